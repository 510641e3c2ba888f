/*
 * Sends a tap on the plus button above the portfolio table to addPortfolio, the same handler the
 * help section's add button uses.
 */
package com.drabetix.activity;

import android.view.View;

class AddPortfolioClickListener implements View.OnClickListener {
    final PortfolioFragment fragment;

    AddPortfolioClickListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.addPortfolio(v);
    }
}
