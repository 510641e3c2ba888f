/*
 * Hands a password-reset result to the activity's handler as a Bundle of code and message. It is
 * tagged with resetDoneMessage, so ForgetPasswordHandler routes it to onResetDone.
 */
package com.drabetix.account;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.AccountResultCallback;

class ForgetPasswordCallback implements AccountResultCallback {
    final AccountForgetPasswordActivity activity;

    ForgetPasswordCallback(AccountForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int code, Object obj) {
        // A null result is sent as an empty message.
        String message = (obj == null) ? "" : (String) obj;
        Bundle data = new Bundle();
        data.putInt("code", code);
        data.putString("message", message);
        Message msg = new Message();
        msg.setData(data);
        msg.what = AccountForgetPasswordActivity.resetDoneMessage;
        activity.handler.sendMessage(msg);
    }
}
