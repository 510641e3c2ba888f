/*
 * Item click listener for the holdings list that opens the transactions screen for the tapped row
 * by passing its position to the activity.
 */
package com.drabetix.activity;

import android.view.View;
import android.widget.AdapterView;

class PortfolioHoldingsItemClickListener implements AdapterView.OnItemClickListener {
	final PortfolioHoldingsActivity holdingsActivity;

	PortfolioHoldingsItemClickListener(PortfolioHoldingsActivity holdingsActivity) {
		this.holdingsActivity = holdingsActivity;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Guards openTransactions so it only gets an index valid for visibleHoldings; with 3
		// holdings, positions 0 to 2 pass.
		if (this.holdingsActivity.visibleHoldings == null
				|| position < 0
				|| position >= this.holdingsActivity.visibleHoldings.size()) {
			return;
		}
		
		this.holdingsActivity.openTransactions(position);
    }
}
