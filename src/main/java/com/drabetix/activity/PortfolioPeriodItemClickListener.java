/*
 * Opens the holdings screen for a tapped row of the portfolio period-return list. The tab change
 * listener sets the activity's currentTabCode and currentList, and this listener does nothing
 * until a known tab is selected. It passes portId, the period type and the row's start and end
 * times, converted to dates and formatted as text, as intent extras.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabetix.common.DateUtils;
import com.drabetix.model.PeriodReturn;

import java.util.Date;

class PortfolioPeriodItemClickListener implements AdapterView.OnItemClickListener
{
	final PortfolioPeriodReturnActivity activity;
	
	PortfolioPeriodItemClickListener(PortfolioPeriodReturnActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) 
	{
		if (activity.currentTabCode < 0 || activity.currentList == null) {
			return;
		}
		if (position < 0 && position >= activity.currentList.size()) { //we get an illegal index
			return;
		}
		
		// The row as shown: the current tab's list may be sorted, its copy in the sort listener.
		PortfolioPeriodSortListener shown = activity.sortListeners.get(activity.tabHost.getCurrentView().getId());
		// The sort listener registered under the current tab view's id holds the rows in display
		// order, so the tapped position is looked up there rather than in currentList.
		PeriodReturn periodReturn = (PeriodReturn) shown.sortedReturns.get(position);
		
		int periodType = activity.currentTabCode;
		// On the trailing tab, code 901, the row's own code replaces the tab code as the period
		// type.
		if (periodType == 901) {
			// trailing rows carry their own period type
			periodType = periodReturn.getCode();
		}
		
		Intent intent = new Intent(activity, PortfolioHoldingsActivity.class);
		intent.putExtra("portId", activity.portId);
		intent.putExtra("periodType", periodType);
		Date startDate = DateUtils.toDate(periodReturn.getStartTime());
		intent.putExtra("startDate", DateUtils.formatDate(startDate));
		Date endDate = DateUtils.toDate(periodReturn.getEndTime());
		intent.putExtra("endDate", DateUtils.formatDate(endDate));
		
		activity.startActivity(intent);
	}

}
