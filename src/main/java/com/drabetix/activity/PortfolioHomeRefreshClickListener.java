package com.drabetix.activity;

import android.view.View;

/**
 * Forwards a tap to the activity's refresh action.
 */
class PortfolioHomeRefreshClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeRefreshClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onRefreshClicked(v);
	}
}
