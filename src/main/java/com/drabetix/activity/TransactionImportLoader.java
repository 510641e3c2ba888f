/*
 * Background job that loads the import data, parses it and reports back to the activity's handler
 * with a what = 1 message.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import java.util.List;

class TransactionImportLoader implements Runnable {

    final TransactionImportActivity activity;
    
    TransactionImportLoader(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        String message = "success";
        int code = 200;

        // With no file data yet, the data is first read from fileUri. Parsing then uses filePath
        // either way.
        if (activity.fileData == null) {
            Log.d("TransactionImportActivity", "data is null, it should be called by VIEW");
            activity.loadFromUri(activity.fileUri);
        }
        List rv = activity.parseFile(activity.filePath);
        
        // A null parse result becomes code 201 with the activity's statusMessage. Otherwise the
        // list replaces transactions, and the code stays 200 with "success".
        if (rv == null) {
            code = 201;
            message = activity.statusMessage;
        } else {
            activity.transactions = rv;
        }
        
        // transactions is assigned before the message is sent, so onLoadTransactionsDone sees the
        // new list.
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", message);
        Message msg = new Message();
        msg.setData(bundle);
        // 1 for onLoadTransactionsDone
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
