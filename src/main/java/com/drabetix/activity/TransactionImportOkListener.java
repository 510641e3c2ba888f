/*
 * On OK, takes the first space-separated token of the selected portfolio entry as portId and
 * starts saving.
 */
package com.drabetix.activity;

import android.content.DialogInterface;
import android.util.Log;

class TransactionImportOkListener implements DialogInterface.OnClickListener {

    final TransactionImportActivity activity;
    
    TransactionImportOkListener(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which){
        // handle the selection result
        Log.d("TransactionImportActivity", "OK, which=" + which + ", select=" + activity.selectedPortfolio);
        
        // port ID needed for transaction storing
        activity.portId = activity.selectedPortfolio.split(" ", 2)[0];
        // portId must be set before saveTransactions. Example: "12 Growth" gives portId "12", and
        // an entry with no space is used whole. selectedPortfolio must be non-null here.
        activity.saveTransactions();
    }
}
