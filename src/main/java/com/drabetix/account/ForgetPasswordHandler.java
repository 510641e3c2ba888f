/*
 * Delivers reset results on the handler's thread. Messages tagged resetDoneMessage have their code
 * and message read back from the Bundle and passed to onResetDone.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ForgetPasswordHandler extends Handler {
    final AccountForgetPasswordActivity activity;

    ForgetPasswordHandler(AccountForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == AccountForgetPasswordActivity.resetDoneMessage) {
            Bundle data = msg.getData();
            activity.onResetDone(data.getInt("code"), data.getString("message"));
        }
    }
}
