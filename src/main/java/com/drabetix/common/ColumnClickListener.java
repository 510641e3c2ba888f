/*
 * Click listener tied to one column index: each click passes that column and the clicked view to
 * the owning FreezePanesListView's onSortClicked.
 */
package com.drabetix.common;

import android.view.View;

/*package*/ class ColumnClickListener implements View.OnClickListener {
    final FreezePanesListView listView;
    private final int column;

    ColumnClickListener(FreezePanesListView columnListView, int col) {
        listView = columnListView;
        column = col;
    }

    @Override
    public void onClick(View v) {
        listView.onSortClicked(column, v);
    }
}
