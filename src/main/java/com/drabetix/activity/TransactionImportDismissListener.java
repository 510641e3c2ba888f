/*
 * Dialog button listener that calls the activity's openPortfolioAdd, whatever button was pressed.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportDismissListener implements DialogInterface.OnClickListener {

    final TransactionImportActivity activity;
    
    TransactionImportDismissListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPortfolioAdd();
    }
}
