/*
 * Attached to the table's movable list; passes each item click to onPortfolioClick, which opens
 * the portfolio at that position of visiblePortfolios when in range.
 */
package com.drabetix.activity;

import android.view.View;
import android.widget.AdapterView;

class PortfolioItemClickListener implements AdapterView.OnItemClickListener {
    final PortfolioFragment fragment;

    PortfolioItemClickListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.fragment.onPortfolioClick(parent, view, position, id);
    }
}
