/*
 * Dialog button listener that only logs the button index under the import activity's tag. It
 * changes no activity state, so the import stays as it was.
 */
package com.drabetix.activity;

import android.content.DialogInterface;
import android.util.Log;

class TransactionImportCancelListener implements DialogInterface.OnClickListener {
    
    final TransactionImportActivity activity;
    
    TransactionImportCancelListener(TransactionImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // just log this operation and do nothing
        Log.i("TransactionImportActivity", "Cancel, which=" + which);
    }
}
