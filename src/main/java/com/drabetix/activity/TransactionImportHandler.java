/*
 * Runs on the handler's thread and routes messages from the loader and the result senders to the
 * activity by their what code: 1 loaded transactions, 2 save done, 3 portfolios loaded.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class TransactionImportHandler extends Handler {

    final TransactionImportActivity activity;
    
    TransactionImportHandler(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void handleMessage(Message msg) {
        // Code and message are read before dispatch. A Bundle without them yields 0 and null, and
        // a message with any other what is read and then dropped.
        Bundle bundle = msg.getData();
        int code = bundle.getInt("code");
        String message = bundle.getString("message");
        
        if (msg.what == 1) { // to onLoadTransactionsDone
            activity.onLoadTransactionsDone(code, message);
        } else if (msg.what == 2) { // to onSaveDone
            activity.onSaveDone(code, message);
        } else if (msg.what == 3) { // to onLoadPortfoliosDone
            activity.onLoadPortfoliosDone(code, message);
        }
     }
}
