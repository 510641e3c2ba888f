/*
 * Drives the register form through each rejection and then a success. The register helper fills
 * the three fields, moves focus off the field expected to be blamed, submits, and waits for a
 * dialog newer than the one seen before. It then confirms that dialog, asserts that focus came
 * back to that field, and returns the message. Three client-side checks and two server refusals
 * come first, then a registration that finishes the screen, creates the server account and logs
 * the session in with the matching uid.
 */
package com.drabetix.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountRegisterTest extends AppTestCase {
    private AccountRegisterActivity activity;

    /** Fills the form, presses register, confirms the dialog that follows; returns its message. */
    private String register(String nick, String email, String password, int expectFocus) {
        // Each call compares against the dialog present before submitting, because earlier calls
        // leave their confirmed dialog as the latest one and a null check would pass at once.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) activity.findViewById(R.id.inputNick)).setText(nick);
        ((EditText) activity.findViewById(R.id.inputEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.inputPassword)).setText(password);
        // Focus starts elsewhere so the isFocused check proves the dialog moved it. For example,
        // expectFocus inputEmail puts focus on inputNick first, while expectFocus inputNick puts
        // it on inputPassword.
        activity.findViewById(R.id.inputNick == expectFocus ? R.id.inputPassword : R.id.inputNick).requestFocus();
        activity.onRegisterClicked(null);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        String message = shadowOf(dialog).getMessage().toString();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(message, activity.findViewById(expectFocus).isFocused());
        return message;
    }

    @Test
    public void validatorAndServerRefusalsThenRegisterSucceeds() {
        server.addAccount("taken", "taken@example.com", "secret1");
        activity = Robolectric.setupActivity(AccountRegisterActivity.class);

        assertEquals("昵称不能少于3个字符，请重新输入！", register("ab", "new@example.com", "secret2", R.id.inputNick));
        assertEquals("邮箱格式非法，请重新输入！", register("newbie", "new@", "secret2", R.id.inputEmail));
        assertEquals("密码字符个数不能少于6。请重新输入！", register("newbie", "new@example.com", "12345", R.id.inputPassword));
        // codes 5 and 6 from the server: the e-mail, then the nick is taken
        assertEquals("注册失败：该邮箱已注册", register("newbie", "taken@example.com", "secret2", R.id.inputEmail));
        assertEquals("注册失败：该昵称已被使用", register("taken", "new@example.com", "secret2", R.id.inputNick));

        ((EditText) activity.findViewById(R.id.inputNick)).setText("newbie");
        activity.onRegisterClicked(null);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("hasLogin", false));
        assertNotNull(server.account("new@example.com"));
        assertEquals("newbie", server.account("new@example.com").nick);
        assertTrue(AccountManager.getInstance().loggedIn);
        assertEquals(server.account("new@example.com").uid, AccountManager.getInstance().uid);
    }
}
