/*
 * Forwards header sort changes of the portfolio table to sortPortfolios without a forced reload,
 * passing back its result, which is true on every path.
 */
package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

class SortChangeListener implements CellSelectionHandler {
    final PortfolioFragment fragment;

    SortChangeListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCellSelected(int colIndex, int sortOrder, View view) {
        return this.fragment.sortPortfolios(colIndex, sortOrder, false);
    }
}
