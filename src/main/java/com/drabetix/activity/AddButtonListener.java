/*
 * Sends a tap on the help section's add button to addPortfolio, which opens the add screen with
 * request code 11.
 */
package com.drabetix.activity;

import android.view.View;

class AddButtonListener implements View.OnClickListener {
    final PortfolioFragment fragment;

    AddButtonListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.addPortfolio(v);
    }
}
