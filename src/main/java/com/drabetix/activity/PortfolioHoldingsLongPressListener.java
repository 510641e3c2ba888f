package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

/**
 * Forwards a long press on a table cell to the activity's sort handling and returns its consumed
 * flag.
 */
class PortfolioHoldingsLongPressListener implements CellSelectionHandler {
	final PortfolioHoldingsActivity holdingsActivity;

	PortfolioHoldingsLongPressListener(PortfolioHoldingsActivity holdingsActivity) {
		this.holdingsActivity = holdingsActivity;
	}

	@Override
	public boolean onCellSelected(int row, int col, View v) {
		return holdingsActivity.onSortChanged(row, col);
	}
}
