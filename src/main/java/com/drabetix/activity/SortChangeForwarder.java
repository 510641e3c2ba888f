/*
 * Passes sort column and order changes from a table header to MarketsFragment.onSortChanged with
 * its third argument false, returning that method's result.
 */
package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

class SortChangeForwarder implements CellSelectionHandler {
    final MarketsFragment tab;

    SortChangeForwarder(MarketsFragment fragment) {
        this.tab = fragment;
    }

    @Override
    public boolean onCellSelected(int colIndex, int sortOrder, View view) {
        return this.tab.onSortChanged(colIndex, sortOrder, false);
    }
}
