/*
 * Starts a forced remote reload of all portfolios, null id and reload true, when the refresh
 * button is tapped; logged-out users get no load.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;

class RefreshButtonListener implements View.OnClickListener {
    final PortfolioFragment fragment;

    RefreshButtonListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Log.d("FragmentPortfolio", "start to refresh data by clicking refresh");
        this.fragment.loadPortfolios(null, true);
    }
}
