/*
 * Scroll listener kept by a FreezePanesListView; both callbacks are empty, so scroll events from
 * the list it is attached to cause no action.
 */
package com.drabetix.common;

import android.widget.AbsListView;

/*package*/ class HeaderScrollListener implements AbsListView.OnScrollListener {
    final FreezePanesListView listView;

    HeaderScrollListener(FreezePanesListView columnListView) {
        listView = columnListView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
// Do Nothing
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }
}
