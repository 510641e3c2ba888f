/*
 * Passes the tapped row's adapter position to modifyTransaction, ignoring the view and the row id.
 */
package com.drabetix.activity;

import android.view.View;
import android.widget.AdapterView;

class TransactionImportItemClickListener implements AdapterView.OnItemClickListener {

    final TransactionImportActivity activity;
    
    TransactionImportItemClickListener(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        activity.modifyTransaction(position);
    }
}
