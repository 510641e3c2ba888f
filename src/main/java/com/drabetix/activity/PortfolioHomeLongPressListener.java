package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

/**
 * Forwards a sort column click to the activity's sort handling and returns whether it was handled.
 */
class PortfolioHomeLongPressListener implements CellSelectionHandler {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeLongPressListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public boolean onCellSelected(int column, int order, View v) {
		return homeActivity.onSortChanged(column, order);
	}
}
