/*
 * Dialog button listener that calls the activity's openLogin, whatever button index it is given.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportSubmitListener implements DialogInterface.OnClickListener {

    final TransactionImportActivity activity;
    
    TransactionImportSubmitListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openLogin();
    }
}
