package com.drabetix.activity;

import android.content.DialogInterface;

/**
 * Opens the screen for adding a portfolio.
 */
class TransactionImportAddPortfolioListener implements DialogInterface.OnClickListener {

    final TransactionImportActivity activity;
    
    TransactionImportAddPortfolioListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.openPortfolioAdd();
    }
}
