/*
 * Dialog button listener that sends the import activity back through returnToMainApp, whatever
 * button index it receives.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportActionListener implements DialogInterface.OnClickListener {
    
    final TransactionImportActivity activity;
    
    TransactionImportActionListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnToMainApp();    
    }
}
