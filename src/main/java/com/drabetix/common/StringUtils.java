/*
 * Two string helpers: lowercase hex encoding of bytes, and joining objects with a separator.
 */
package com.drabetix.common;

public class StringUtils {

    private static String hexDigits = "0123456789abcdef";

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();

        for (byte b : bytes) {
            // Masking before the shift keeps sign extension out, so byte -1 gives f for both
            // nibbles and 0x0a gives 0a.
            builder.append(hexDigits.charAt((b & 0xf0) >> 4));
            builder.append(hexDigits.charAt((b & 0x0f) >> 0));
        }

        return builder.toString();
    }
    
    public static String join(Object[] list, String sep) {
        if (list == null || list.length == 0) {
            return "";
        }

        StringBuilder buffer = new StringBuilder();
        boolean first = true;

        for (Object obj : list) {
            if (first) {
                first = false;
            } else {
                buffer.append(sep);
            }

            // StringBuilder.append writes a null element as the text null.
            buffer.append(obj);
        }

        return buffer.toString();
    }

}
