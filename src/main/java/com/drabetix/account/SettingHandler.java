/*
 * Delivers save results tagged 1 from SettingCallback on the handler's thread by calling
 * onSaveDone with the code and message from the Bundle.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler {
    final AccountSettingActivity activity;

    SettingHandler(AccountSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            Bundle data = msg.getData();
            activity.onSaveDone(data.getInt("code"), data.getString("message"));
        }
    }
}
