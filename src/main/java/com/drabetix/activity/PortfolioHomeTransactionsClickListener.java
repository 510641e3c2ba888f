package com.drabetix.activity;

import android.view.View;

/**
 * Forwards a tap to the transactions list of the activity.
 */
class PortfolioHomeTransactionsClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeTransactionsClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onTransactionsClicked(v);
	}
}
