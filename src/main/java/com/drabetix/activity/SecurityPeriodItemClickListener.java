/*
 * Checks a tapped row of the security period-return list against the tab state set by
 * SecurityPeriodTabChangeListener. It returns early when no known tab is selected. On the trailing
 * tab, type 901, it also returns early for rows whose period code is below 3.
 */
package com.drabetix.activity;

import android.view.View;
import android.widget.AdapterView;

import com.drabetix.model2.Performance;

class SecurityPeriodItemClickListener implements AdapterView.OnItemClickListener
{
	final SecurityPeriodReturnActivity activity;
	
	SecurityPeriodItemClickListener(SecurityPeriodReturnActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		if (activity.currentReturnType < 0 || activity.currentReturnList == null) {
			return;
		}
		if (position < 0 && position >= activity.currentReturnList.size()) { //we get an illegal index
			return;
		}
		
		// The row is read from currentReturnList by the tapped position.
		Performance performance = (Performance) activity.currentReturnList.get(position);
		
		if (activity.currentReturnType == 901) {
			if (performance.getPeriodCode() < 3) {
				return;
			}
		}
	}
}
