package com.drabetix.activity;

import android.view.View;

/**
 * Forwards a tap to the period return view of the activity.
 */
class PortfolioHomeAddClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeAddClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onPeriodReturnClicked(v);
	}
}
