package com.drabetix.activity;

import android.view.View;

/**
 * Forwards a tap to the add-transaction action of the activity.
 */
class PortfolioHomeAddTransactionClickListener implements View.OnClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeAddTransactionClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onClick(View v) {
		this.homeActivity.onAddTransactionClicked(v);
	}
}
