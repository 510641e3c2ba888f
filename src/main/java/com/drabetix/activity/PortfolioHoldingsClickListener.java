/*
 * Click listener that forwards the clicked view to PortfolioHoldingsActivity.onReloadClicked.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioHoldingsClickListener implements View.OnClickListener {
	final PortfolioHoldingsActivity holdingsActivity;

	PortfolioHoldingsClickListener(PortfolioHoldingsActivity holdingsActivity) {
		this.holdingsActivity = holdingsActivity;
	}

	@Override
	public void onClick(View v) {
		holdingsActivity.onReloadClicked(v);
	}
}
