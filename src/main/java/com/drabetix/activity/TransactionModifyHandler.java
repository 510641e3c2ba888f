/*
 * Receives the update result on the handler's thread and passes the code and message to
 * onSaveDone. It acts only on what = 1, as sent by TransactionModifyResultSender, and drops any
 * other code.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class TransactionModifyHandler extends Handler {

    final TransactionModifyActivity activity;
    
    TransactionModifyHandler(TransactionModifyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {        
        if (msg.what == 1) { // callback of the update
            Bundle bundle = msg.getData();
            int code = bundle.getInt("code");
            String message = bundle.getString("message");
            this.activity.onSaveDone(code, message);
        }
     }

}
