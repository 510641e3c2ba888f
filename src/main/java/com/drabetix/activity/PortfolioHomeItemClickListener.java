/*
 * Item click listener for the home list. It looks up the tapped row's MetricsRecord in
 * visibleItems and starts PortfolioTransactionsActivity for a result. The extras are the portfolio
 * name and that record's symbol, code and name.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabetix.model.MetricsRecord;

class PortfolioHomeItemClickListener implements AdapterView.OnItemClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeItemClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Out-of-range positions are dropped so the get below cannot throw.
		if (position < 0 || position >= this.homeActivity.visibleItems.size()) {
			return;
		}
		
		MetricsRecord clickedItem = this.homeActivity.visibleItems.get(position);
		Intent intent = new Intent(this.homeActivity, PortfolioTransactionsActivity.class);
		intent.putExtra("portId", this.homeActivity.portfolio.name);
		intent.putExtra("secId", clickedItem.getSymbol());
		intent.putExtra("ticker", clickedItem.getCode());
		intent.putExtra("shortName", clickedItem.getName());
		// The result comes back to the activity's onActivityResult tagged with request code 13.
		this.homeActivity.startActivityForResult(intent, 13); //PORTFOLIO_TRANSACTIONS_ACTIVITY
    }
}
