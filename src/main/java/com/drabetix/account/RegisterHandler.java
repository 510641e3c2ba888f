/*
 * Hands results tagged 1 from RegisterCallback to onRegisterDone on the handler's thread, reading
 * the message under "extra" to match how it was stored.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class RegisterHandler extends Handler {
    final AccountRegisterActivity activity;

    RegisterHandler(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Bundle data = msg.getData();
            activity.onRegisterDone(data.getInt("code"), data.getString("extra"));
        }
    }
}
