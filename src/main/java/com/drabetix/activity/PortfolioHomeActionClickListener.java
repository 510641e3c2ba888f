/*
 * Click listener that passes the tapped view on to PortfolioHomeActivity.showMoreMenu.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioHomeActionClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeActionClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.showMoreMenu(v);
	}
}
