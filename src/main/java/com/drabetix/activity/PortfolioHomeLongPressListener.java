package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

/**
 * Forwards a long press on a cell to the activity's sort handling and returns its consumed flag.
 */
class PortfolioHomeLongPressListener implements CellSelectionHandler {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeLongPressListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public boolean onCellSelected(int row, int col, View v) {
		return homeActivity.onSortChanged(row, col);
	}
}
