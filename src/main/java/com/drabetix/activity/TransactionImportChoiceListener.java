/*
 * Records the portfolio entry picked in a choice dialog in the activity's selectedPortfolio, where
 * the OK listener later reads it.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class TransactionImportChoiceListener implements DialogInterface.OnClickListener {

    final TransactionImportActivity activity;
    private final String[] choices;
    
    TransactionImportChoiceListener(TransactionImportActivity activity, String[] choices) {
        this.activity = activity;
        this.choices = choices;
    }
    
    /**
     * which is used as an index into choices, so it must be a list position within the array.
     */
    @Override
    public void onClick(DialogInterface dialog, int which){
        // record the selection result
        activity.selectedPortfolio = choices[which];
    }
}
