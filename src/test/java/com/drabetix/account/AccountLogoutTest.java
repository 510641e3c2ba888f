/*
 * Logs out through the account settings list and checks every layer the logout touches. The
 * activity must finish with RESULT_OK and hasLogout, and AccountManager and its preferences must
 * be cleared. A com.drabetix.EVENT broadcast with action 1 must be sent, and the stub server must
 * eventually forget the old token.
 */
package com.drabetix.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountLogoutTest extends AppTestCase {
    @Test
    public void logoutClearsLocalStateTellsServerAndReloadsTabs() {
        loggedIn("tester", "tester@example.com", "secret1");
        // Kept because the logout empties the session token, and the old value is needed
        // afterwards to query the server.
        String token = AccountManager.getInstance().token;
        AccountSettingActivity activity = Robolectric.setupActivity(AccountSettingActivity.class);
        ListView list = activity.findViewById(R.id.accountSettingList);
        // Position and id 11 select the settings row that triggers the logout.
        list.performItemClick(null, 11, 11);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("hasLogout", false));
        AccountManager session = AccountManager.getInstance();
        assertFalse(session.loggedIn);
        assertEquals("", session.token);
        assertFalse(session.getPreferences().getBoolean("isLogin", true));
        assertEquals("", session.getPreferences().getString("uid", null));
        Intent event = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("com.drabetix.EVENT", event.getAction());
        assertEquals(1, event.getIntExtra("action", -1));
        // The local checks above hold at once, but the server's removal of the token is only
        // awaited.
        waitFor(() -> !server.hasToken(token));
    }
}
