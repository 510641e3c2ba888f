/*
 * Dialog button listener that calls the activity's returnToCaller, whatever button was pressed.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportStartListener implements DialogInterface.OnClickListener {
    
    final TransactionImportActivity activity;
    
    TransactionImportStartListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.returnToCaller();
    }
}
