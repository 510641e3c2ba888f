/*
 * Posts a registration result to the activity's handler with what 1. Unlike the other callbacks,
 * it stores the message under "extra", the key RegisterHandler reads.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.AccountResultCallback;

class RegisterCallback implements AccountResultCallback {
    final AccountRegisterActivity activity;

    RegisterCallback(AccountRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Object obj) {
        String message = (String) obj;
        Bundle data = new Bundle();
        data.putInt("code", code);
        data.putString("extra", message);
        Message msg = new Message();
        msg.setData(data);
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
