/*
 * Scroll listener kept by a FreezePanesListView; both callbacks ignore their events, so scrolling
 * the list it is attached to triggers nothing here.
 */
package com.drabetix.common;

import android.widget.AbsListView;

/*package*/ class ContentScrollListener implements AbsListView.OnScrollListener {
    final FreezePanesListView listView;

    ContentScrollListener(FreezePanesListView columnListView) {
        listView = columnListView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Do Nothing
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
