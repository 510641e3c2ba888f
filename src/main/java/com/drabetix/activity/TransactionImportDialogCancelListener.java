/*
 * When a dialog is cancelled, dismisses the activity's progress dialog if one is showing and
 * clears the field.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportDialogCancelListener implements DialogInterface.OnCancelListener {

    final TransactionImportActivity activity;
    
    TransactionImportDialogCancelListener(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onCancel(DialogInterface dialog) {
        // just dismiss the progress dialog
        if (activity.progressDialog != null) {
            activity.progressDialog.dismiss();
            // Clearing the reference turns a second cancel into a no-op.
            activity.progressDialog = null;
        }
    }
}
