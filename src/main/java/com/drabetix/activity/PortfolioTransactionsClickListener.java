/*
 * Passes each click on its view, with the view, to PortfolioTransactionsActivity.onReloadClicked.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioTransactionsClickListener implements View.OnClickListener
{
	final PortfolioTransactionsActivity activity;

	PortfolioTransactionsClickListener(PortfolioTransactionsActivity activity)
	{
		this.activity = activity;
	}

	public void onClick(View v)
	{
		activity.onReloadClicked(v);
	}

}
