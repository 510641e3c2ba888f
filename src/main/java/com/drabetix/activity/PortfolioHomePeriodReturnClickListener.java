package com.drabetix.activity;

import android.view.View;

/**
 * Forwards a tap to the period return view of the activity.
 */
class PortfolioHomePeriodReturnClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomePeriodReturnClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onPeriodReturnClicked(v);
	}
}
