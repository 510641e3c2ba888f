package com.drabetix.activity;

import android.content.DialogInterface;

/**
 * Goes back to the main app.
 */
class TransactionImportReturnToAppListener implements DialogInterface.OnClickListener {
    
    final TransactionImportActivity activity;
    
    TransactionImportReturnToAppListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnToMainApp();    
    }
}
