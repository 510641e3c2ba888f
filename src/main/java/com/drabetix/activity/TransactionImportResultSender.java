/*
 * Reports the save result to the import handler as a what = 2 message, which calls onSaveDone with
 * the code and message on the handler's thread.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class TransactionImportResultSender implements ResultCallback {
    
    final TransactionImportActivity activity;
    
    TransactionImportResultSender(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(int code, Object messageOrData) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        // The cast expects a String or null payload.
        bundle.putString("message", (String) messageOrData);
        Message msg = new Message();
        msg.setData(bundle);
        // 2 for onSaveDone
        msg.what = 2;
        this.activity.handler.sendMessage(msg);
    }

}
