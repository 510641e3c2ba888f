/*
 * Dispatches popup menu choices to PortfolioHomeActivity. Most items call an activity action with
 * a null view; the show-zero item flips its own checked state and passes the new state to
 * setShowZero.
 */
package com.drabetix.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.drabetix.R;

class PortfolioHomeMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeMenuItemClickListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.miAddTransaction:
			this.homeActivity.onAddTransactionClicked(null);
			break;
		case R.id.miImportTransaction:
			this.homeActivity.onImportClicked(null);
			break;
		case R.id.miTransactionHistory:
			this.homeActivity.onTransactionsClicked(null);
			break;
		case R.id.miPeriodsReturn:
			this.homeActivity.onPeriodReturnClicked(null);
			break;
		case R.id.miShowZero:
			// The toggle happens before setShowZero reads it, so the activity receives the state
			// after the flip.
			item.setChecked(!item.isChecked());
			this.homeActivity.setShowZero(item.isChecked());
			break;
		case R.id.miShare:
			this.homeActivity.onShareClicked(null);
			break;
		}
		// Reports every click as handled, including ids not listed above.
		return true;
	}
}
