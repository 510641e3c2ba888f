/*
 * Receives the logout result and only writes the code and message to the debug log. Nothing is
 * sent back to the settings screen.
 */
package com.drabetix.account;

import android.util.Log;

import com.drabetix.common.AccountResultCallback;

class LogoutCallback implements AccountResultCallback {
    final AccountSettingActivity activity;

    LogoutCallback(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Object obj) {
        String message = (String) obj;
        Log.d("AccountSettingActivity", "Logout, code=" + code + ", message=" + message);
    }
}
