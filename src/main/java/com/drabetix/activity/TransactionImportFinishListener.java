package com.drabetix.activity;

import android.content.DialogInterface;

/**
 * Opens the screen for adding a portfolio.
 */
class TransactionImportFinishListener implements DialogInterface.OnClickListener {

    final TransactionImportActivity activity;
    
    TransactionImportFinishListener(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPortfolioAdd();
    }
}
