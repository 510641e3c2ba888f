package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

/**
 * Forwards a sort column click to the activity's sort handling and returns whether it was
 * handled.
 */
class PortfolioHoldingsLongPressListener implements CellSelectionHandler {
	final PortfolioHoldingsActivity holdingsActivity;

	PortfolioHoldingsLongPressListener(PortfolioHoldingsActivity holdingsActivity) {
		this.holdingsActivity = holdingsActivity;
	}

	@Override
	public boolean onCellSelected(int column, int order, View v) {
		return holdingsActivity.onSortChanged(column, order);
	}
}
