/*
 * Posts a login result to the activity's handler as a Bundle holding code and message, with what
 * 1. LoginHandler matches that value and those key names, so they must change together.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.AccountResultCallback;

class LoginCallback implements AccountResultCallback {
    final AccountLoginActivity activity;

    LoginCallback(AccountLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Object obj) {
        String message = (String) obj;
        Bundle data = new Bundle();
        data.putInt("code", code);
        data.putString("message", message);
        Message msg = new Message();
        msg.setData(data);
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
