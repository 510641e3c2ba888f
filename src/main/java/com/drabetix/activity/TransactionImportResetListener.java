/*
 * Dialog button listener that ends the import activity through finishWithResult, ignoring the
 * button index.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportResetListener implements DialogInterface.OnClickListener {
    
    final TransactionImportActivity activity;
    
    TransactionImportResetListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finishWithResult();
    }
}
