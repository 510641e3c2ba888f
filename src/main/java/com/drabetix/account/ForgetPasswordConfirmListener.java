/*
 * Dialog button handler that logs the confirmation and then leaves the forgot-password screen the
 * same way the back key would.
 */
package com.drabetix.account;

import android.content.DialogInterface;
import android.util.Log;

class ForgetPasswordConfirmListener implements DialogInterface.OnClickListener {
    final AccountForgetPasswordActivity activity;

    ForgetPasswordConfirmListener(AccountForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("", "confirmed OK");
        activity.onBackPressed();
    }
}
