package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Passes the feedback commit result to the activity. what = 1 is the only message handled; any
 * other code is dropped without notice.
 */
class FeedbackHandler extends Handler {

    final FeedbackActivity activity;
    
    FeedbackHandler(FeedbackActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // FeedbackResultSender sends what = 1; the message arrives here on the handler's thread.
        if (msg.what == 1) { // callback of the commit
            Bundle bundle = msg.getData();
            int code = bundle.getInt("code");
            String message = bundle.getString("message");
            activity.onCommitDone(code, message);
        }
     }
}
