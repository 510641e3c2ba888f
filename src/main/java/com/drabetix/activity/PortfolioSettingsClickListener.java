/*
 * Passes each click on its view, with the view, to PortfolioSettingsActivity.onSaveClicked.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioSettingsClickListener implements View.OnClickListener
{
	final PortfolioSettingsActivity activity;
	
	PortfolioSettingsClickListener(PortfolioSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.onSaveClicked(v);
	}
}
