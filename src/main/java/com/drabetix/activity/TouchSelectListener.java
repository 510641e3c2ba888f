/*
 * Cell selection handler that asks the fragment to sort by the given column and order, passing
 * false, and returns its answer; selectedView is ignored.
 */
package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

class TouchSelectListener implements CellSelectionHandler {

    final FavoriteFragment fragment;

    TouchSelectListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onCellSelected(int sortColumn, int sortOrder, View selectedView) {
        return fragment.sortRows(sortColumn, sortOrder, false);
    }
}
