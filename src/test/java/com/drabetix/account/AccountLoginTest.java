/*
 * Checks login on one AccountLoginActivity. A wrong password yields a dialog whose message starts
 * with the failure text and leaves the shared AccountManager logged out. The right password then
 * finishes the screen with RESULT_OK and a hasLogin extra of true, and the session holds the
 * account's nick.
 */
package com.drabetix.account;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountLoginTest extends AppTestCase {
    @Test
    public void wrongPasswordFailsThenLoginSucceeds() {
        server.addAccount("tester", "tester@example.com", "secret1");
        AccountLoginActivity activity = Robolectric.setupActivity(AccountLoginActivity.class);
        ((EditText) activity.findViewById(R.id.inputEmail)).setText("tester@example.com");
        ((EditText) activity.findViewById(R.id.inputPassword)).setText("wrong99");
        activity.onLoginClicked(null);
        // Any dialog counts here because none has been shown yet in this method; the message
        // prefix then tells that it is the failure dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("登陆失败"));
        assertFalse(AccountManager.getInstance().loggedIn);

        ((EditText) activity.findViewById(R.id.inputPassword)).setText("secret1");
        activity.onLoginClicked(null);
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("hasLogin", false));
        assertTrue(AccountManager.getInstance().loggedIn);
        assertEquals("tester", AccountManager.getInstance().nick);
    }
}
