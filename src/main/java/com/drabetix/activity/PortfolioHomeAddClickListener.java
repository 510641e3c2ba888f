package com.drabetix.activity;

import android.view.View;

/**
 * Despite its name, this forwards a tap to the period return view.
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
