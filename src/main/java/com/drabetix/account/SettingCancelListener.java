/*
 * Cancel button handler for settings dialogs; it only logs which button was pressed and changes no
 * state.
 */
package com.drabetix.account;

import android.content.DialogInterface;
import android.util.Log;

class SettingCancelListener implements DialogInterface.OnClickListener {
    final AccountSettingActivity activity;

    SettingCancelListener(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("AccountSettingActivity", "Cancel, which=" + which);
    }
}
