/*
 * On the handler's Looper thread, passes the code and message from messages with what 1 to
 * onChangeDone and ignores all others.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ChangePasswordHandler extends Handler {
    final AccountChangePasswordActivity activity;

    ChangePasswordHandler(AccountChangePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Bundle data = msg.getData();
            activity.onChangeDone(data.getInt("code"), data.getString("message"));
        }
    }
}
