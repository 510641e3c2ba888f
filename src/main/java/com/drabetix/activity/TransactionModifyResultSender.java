/*
 * Bridges the update callback to the modify activity by sending a what = 1 message with the code
 * and message, so onSaveDone runs on the handler's thread.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

// callback for updating
class TransactionModifyResultSender implements ResultCallback {
    
    final TransactionModifyActivity activity;
    
    TransactionModifyResultSender(TransactionModifyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(int code, Object messageOrData) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", (String) messageOrData);
         
        Message msg = new Message();
        msg.setData(bundle);
        // 1 for onSaveDone
        msg.what = 1;
        
        // Sent to saveHandler, not to a field named handler. The cast above expects a String or
        // null payload.
        this.activity.saveHandler.sendMessage(msg);
    }

}
