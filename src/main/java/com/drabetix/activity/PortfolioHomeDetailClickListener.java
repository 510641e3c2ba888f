/*
 * Click listener that forwards the tapped view to PortfolioHomeActivity.onTransactionsClicked.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioHomeDetailClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeDetailClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onTransactionsClicked(v);
	}
}
