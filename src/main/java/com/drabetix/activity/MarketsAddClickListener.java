/*
 * Click listener that hands every click, with its view, to MarketsFragment.onAddClicked.
 */
package com.drabetix.activity;

import android.view.View;

class MarketsAddClickListener implements View.OnClickListener {
    final MarketsFragment tab;

    MarketsAddClickListener(MarketsFragment fragment) {
        this.tab = fragment;
    }

    @Override
    public void onClick(View v) {
        this.tab.onAddClicked(v);
    }
}
