/*
 * Checks account form input and hashes passwords. Each validator returns null when the value
 * passes, or a fixed user-facing error string for the first rule it breaks.
 */
package com.drabetix.account;

import com.drabetix.common.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class AccountValidator {

    public static String validateEmail(String email) {
        String error = null;
        if (email == null || email.isEmpty()) {
            error = "邮箱不能为空";
        } else {
            // Only the first '@' is checked, and it needs at least one character on each side. So
            // "a@b" passes, while "@b" (i=0), "ab@" (i=2, length 3) and text without '@' (i=-1)
            // fail.
            int i = email.indexOf('@');
            if (i < 1 || i >= email.length() - 1) {
                error = "邮箱格式非法";
            }
        }
        return error;
    }

    public static String validateNickname(String nickname) {
        String error = null;
        if (nickname == null || nickname.isEmpty()) {
            error = "不能为空";
        } else {
            // Length counts UTF-16 chars; 3 to 16 inclusive pass.
            char[] chars = nickname.toCharArray();
            if (chars.length < 3) {
                error = "不能少于3个字符";
            } else if (chars.length > 16) {
                error = "字符不能多余16个";
            }
        }
        return error;
    }

    public static String validatePassword(String password) {
        String error = null;
        // Expects a non-null password; 6 to 16 chars inclusive pass.
        if (password.isEmpty()) {
            error = "不能为空";
        } else {
            char[] chars = password.toCharArray();
            if (chars.length < 6) {
                error = "字符个数不能少于6";
            } else if (chars.length > 16) {
                error = "字符个数不能多余16";
            }
        }
        return error;
    }

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as hex via StringUtils.toHex. If either
     * exception is caught, it prints a note to standard error and returns null.
     */
    public static String hashPassword(String plain) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashed = digest.digest(plain.getBytes("UTF-8"));
            result = StringUtils.toHex(hashed);
        } catch (NoSuchAlgorithmException e) {
            System.err.println("no SHA-256 found");
        } catch (UnsupportedEncodingException e) {
            System.err.println("encoding SHA-256 failed");
        }
        return result;
    }
}
