/*
 * Moves the result of an account call onto the feedback activity's handler as a what = 1 message,
 * so onCommitDone later runs on that handler's thread with the code and message.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.AccountResultCallback;

class FeedbackResultSender implements AccountResultCallback {

    final FeedbackActivity activity;
    
    FeedbackResultSender(FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(int code, Object messageOrData) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        // The payload is cast to String, so it must be a String or null.
        bundle.putString("message", (String) messageOrData);
        Message msg = new Message();
        msg.setData(bundle);
        // 1 for onCommitDone
        msg.what = 1;
        this.activity.handler.sendMessage(msg);
    }

}
