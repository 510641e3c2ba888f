/*
 * Drives the change-password screen of a logged-in account against the stub server and checks that
 * the new credentials are both stored and used. After a successful change, the server's password
 * hash and the session token must differ from the values read beforehand. The new token must also
 * be written to the "token" preference. A later settings sync must still be accepted with code
 * 200, and the account's sex must reach the server.
 */
package com.drabetix.account;

import android.widget.EditText;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class AccountChangePasswordTest extends AppTestCase {
    @Test
    public void newTokenIsKeptAndUsedLater() {
        loggedIn("tester", "tester@example.com", "secret1");
        AccountManager session = AccountManager.getInstance();
        // Both values are read before the change so the assertions below can prove each one was
        // replaced.
        String oldToken = session.token;
        String oldHash = server.account("tester@example.com").passwordHash;
        AccountChangePasswordActivity activity = Robolectric.setupActivity(AccountChangePasswordActivity.class);
        ((EditText) activity.findViewById(R.id.inputOldPassword)).setText("secret1");
        ((EditText) activity.findViewById(R.id.inputPassword)).setText("secret22");
        activity.onClickChangePassword(null);
        waitFor(activity::isFinishing);
        assertEquals("密码更改成功", ShadowToast.getTextOfLatestToast());
        assertNotEquals(oldHash, server.account("tester@example.com").passwordHash);
        assertNotEquals(oldToken, session.token);
        assertEquals(session.token, session.getPreferences().getString("token", ""));

        // the server dropped the old token: a later request only passes with the new one
        session.setSex(1);
        AtomicInteger code = new AtomicInteger();
        session.syncSettings((result, message) -> code.set(result));
        waitFor(() -> code.get() != 0);
        assertEquals(200, code.get());
        assertEquals(1, server.account("tester@example.com").sex);
    }
}
