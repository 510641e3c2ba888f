/*
 * Deferred first load posted from PortfolioFragment.onCreateView when the cache is invalid;
 * running later lets getView() find the refresh spinner.
 */
package com.drabetix.activity;

import android.util.Log;

class InitialLoadRunnable implements Runnable {
    final PortfolioFragment fragment;

    InitialLoadRunnable(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Log.d("FragmentPortfolio", "onCreateView, need async loading data");
        // Null id and no forced reload.
        this.fragment.loadPortfolios(null, false);
    }
}
