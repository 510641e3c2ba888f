/*
 * Posts a callback result to the import handler as a what = 3 message, which
 * TransactionImportHandler routes to onLoadPortfoliosDone with the code and message.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class TransactionImportErrorSender implements ResultCallback {
    
    final TransactionImportActivity activity;
    
    TransactionImportErrorSender(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResult(int code, Object messageOrData) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        // The payload is cast first, so it must be a String or null.
        bundle.putString("message", (String) messageOrData);
        Message msg = new Message();
        msg.setData(bundle);
        // 3 for onLoadPortfoliosDone
        msg.what = 3;
        this.activity.handler.sendMessage(msg);
    }

}
