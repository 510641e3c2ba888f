/*
 * Points the activity's currentReturnType and currentReturnList at the selected tab's performance
 * list. The lists are taken from the SecurityInfo that the SuggestionCache singleton holds under
 * the activity's secId. Tab ids trailing, daily, weekly, monthly, quarterly and yearly map to
 * codes 901 and 910 to 914. The item click listener reads both fields.
 */
package com.drabetix.activity;

import android.util.Log;
import android.widget.TabHost;

import com.drabetix.common.SecurityInfo;
import com.drabetix.common.SuggestionCache;

class SecurityPeriodTabChangeListener implements TabHost.OnTabChangeListener
{
	final SecurityPeriodReturnActivity activity;
	
	SecurityPeriodTabChangeListener(SecurityPeriodReturnActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onTabChanged(String tabId) 
	{
		SuggestionCache cache = SuggestionCache.getInstance();
		
		SecurityInfo securityInfo = cache.securities.get(activity.secId);
		// Without cached data for this security both fields keep the previous tab's values.
		if (securityInfo == null) {
			Log.e("SecurityPeriodReturnActivity", "no security is available!");
			return;
		}
				
		if (tabId.equals("trailing")) {
			activity.currentReturnType = 901;
			activity.currentReturnList = securityInfo.trailingPerformance;
		} else if (tabId.equals("daily")) {
			activity.currentReturnType = 910;
			activity.currentReturnList = securityInfo.dailyPerformance;
		} else if (tabId.equals("weekly")) {
			activity.currentReturnType = 911;
			activity.currentReturnList = securityInfo.weeklyPerformance;
		} else if (tabId.equals("monthly")) {
			activity.currentReturnType = 912;
			activity.currentReturnList = securityInfo.monthlyPerformance;
		} else if (tabId.equals("quarterly")) {
			activity.currentReturnType = 913;
			activity.currentReturnList = securityInfo.quarterlyPerformance;
		} else if (tabId.equals("yearly")) {
			activity.currentReturnType = 914;
			activity.currentReturnList = securityInfo.yearlyPerformance;
		} else {
			// An unknown tab id sets -1 and null, so item clicks are ignored until a known tab is
			// chosen.
			activity.currentReturnType = -1;
			activity.currentReturnList = null;			
		}
		
		// The count is logged as -1 when no list is selected.
		Log.e("SecurityPeriodReturnActivity", "change to tab="+tabId+", returns-cnt="+(activity.currentReturnList == null ? -1 : activity.currentReturnList.size()));
	}
}
