/*
 * Dialog button listener bound to one row index at construction. A click deletes that row, not the
 * button index.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportRetryListener implements DialogInterface.OnClickListener {

    final TransactionImportActivity activity;
    /**
     * Fixed when the dialog is built, so it must still point at the same row when the click
     * arrives.
     */
    private final int index;
    
    TransactionImportRetryListener(TransactionImportActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteTransaction(index);
    }
}
