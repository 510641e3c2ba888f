/*
 * Click listener that forwards the tapped view to PortfolioHomeActivity.onRefreshClicked.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioHomeClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onRefreshClicked(v);
	}
}
