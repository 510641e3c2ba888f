/*
 * On the handler's thread, unpacks messages with what 1 from LoginCallback and passes their code
 * and message to onLoginDone; other messages are ignored.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler {
    final AccountLoginActivity activity;

    LoginHandler(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Bundle data = msg.getData();
            activity.onLoginDone(data.getInt("code"), data.getString("message"));
        }
    }
}
