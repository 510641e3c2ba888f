package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

/**
 * Hands the selected cell's row and column to sortRows and returns whether it handled the event.
 */
class TransactionImportItemLongClickListener implements CellSelectionHandler {

    final TransactionImportActivity activity;
    
    TransactionImportItemLongClickListener(TransactionImportActivity activity) {
        this.activity = activity;
    }    
    
    @Override
    public boolean onCellSelected(int row, int col, View cell) {
        return activity.sortRows(row, col);
    }
}
