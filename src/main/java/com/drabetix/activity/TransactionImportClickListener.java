/*
 * Forwards any click to the import activity's onSaveClicked, passing the clicked view unchanged.
 */
package com.drabetix.activity;

import android.view.View;

class TransactionImportClickListener implements View.OnClickListener {
    
    final TransactionImportActivity activity;
    
    TransactionImportClickListener(TransactionImportActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        activity.onSaveClicked(view);
    }
}
