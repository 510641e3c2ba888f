/*
 * Forwards any click to the modify activity's saveTransaction, passing the clicked view.
 */
package com.drabetix.activity;

import android.view.View;

class TransactionModifyClickListener implements View.OnClickListener {

    final TransactionModifyActivity activity;
    
    TransactionModifyClickListener(TransactionModifyActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        this.activity.saveTransaction(view);
    }

}
