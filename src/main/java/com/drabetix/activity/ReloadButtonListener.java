/*
 * Handles the reload button shown after a failed refresh: hides the help section and the button
 * itself, then starts a forced remote reload of all portfolios.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;
import android.widget.Button;

class ReloadButtonListener implements View.OnClickListener {
    final PortfolioFragment fragment;
    private final Button reloadButton;

    ReloadButtonListener(PortfolioFragment fragment, Button button) {
        this.fragment = fragment;
        this.reloadButton = button;
    }

    @Override
    public void onClick(View v) {
        Log.d("FragmentPortfolio", "start to reload data...");
        this.fragment.helpSection.setVisibility(View.GONE);
        // When logged out, loadPortfolios returns at once and the section stays hidden until the
        // next updateView.
        this.reloadButton.setVisibility(View.GONE);
        this.fragment.loadPortfolios(null, true);
    }
}
