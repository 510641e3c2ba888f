/*
 * Points the activity's currentTabCode and currentList at the data for the selected tab. The data
 * comes from the PortfolioData that the PortfolioManager singleton holds under the activity's
 * portId. The item click listener reads both fields: 901 marks the trailing tab, whose rows carry
 * their own period type, and 910 to 914 mark the daily to yearly tabs.
 */
package com.drabetix.activity;

import android.util.Log;
import android.widget.TabHost;

import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;

class PortfolioPeriodTabChangeListener implements TabHost.OnTabChangeListener
{
	final PortfolioPeriodReturnActivity activity;
	
	PortfolioPeriodTabChangeListener(PortfolioPeriodReturnActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onTabChanged(String tabId) 
	{
		PortfolioManager portfolioManager = PortfolioManager.getInstance();
		
		PortfolioData portfolioData = portfolioManager.portfolios.get(activity.portId);
		// Without data for this portfolio both fields keep the previous tab's values.
		if (portfolioData == null) {
			Log.e("PortfolioPeriodReturnActivity", "no data available!");
			return;
		}
				
		if (tabId.equals("trailing")) {
			activity.currentTabCode = 901;
			activity.currentList = portfolioData.periodPerformance;
		} else if (tabId.equals("daily")) {
			activity.currentTabCode = 910;
			activity.currentList = portfolioData.performanceSummary;
		} else if (tabId.equals("weekly")) {
			activity.currentTabCode = 911;
			activity.currentList = portfolioData.assetAllocation;
		} else if (tabId.equals("monthly")) {
			activity.currentTabCode = 912;
			activity.currentList = portfolioData.sectorAllocation;
		} else if (tabId.equals("quarterly")) {
			activity.currentTabCode = 913;
			activity.currentList = portfolioData.regionAllocation;
		} else if (tabId.equals("yearly")) {
			activity.currentTabCode = 914;
			activity.currentList = portfolioData.dividends;
		} else {
			// An unknown tab id sets -1 and null, so item clicks are ignored until a known tab is
			// chosen.
			activity.currentTabCode = -1;
			activity.currentList = null;			
		}
		
		Log.e("PortfolioPeriodReturnActivity", "update finished?");
	}
}
