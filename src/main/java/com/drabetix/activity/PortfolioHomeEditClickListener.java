/*
 * Click listener that forwards the tapped view to PortfolioHomeActivity.onAddTransactionClicked.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioHomeEditClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeEditClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onAddTransactionClicked(v);
	}
}
