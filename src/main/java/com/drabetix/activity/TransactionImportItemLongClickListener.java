package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

/**
 * Hands the selected sort column and order to sortRows and returns whether it handled the event.
 */
class TransactionImportItemLongClickListener implements CellSelectionHandler {

    final TransactionImportActivity activity;
    
    TransactionImportItemLongClickListener(TransactionImportActivity activity) {
        this.activity = activity;
    }    
    
    @Override
    public boolean onCellSelected(int newSortColumn, int newSortOrder, View cell) {
        return activity.sortRows(newSortColumn, newSortOrder);
    }
}
