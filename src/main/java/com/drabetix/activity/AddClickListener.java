/*
 * Click listener that hands every click, with its view, to MarketsFragment.onRefreshClicked.
 */
package com.drabetix.activity;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    final MarketsFragment tab;

    AddClickListener(MarketsFragment fragment) {
        this.tab = fragment;
    }

    @Override
    public void onClick(View v) {
        this.tab.onRefreshClicked(v);
    }
}
