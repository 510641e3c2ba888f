/*
 * Dismiss listener for the popup menu that only writes a debug log line; it does not touch the
 * activity it holds.
 */
package com.drabetix.activity;

import android.util.Log;
import android.widget.PopupMenu;

class PortfolioHomePopupDismissListener implements PopupMenu.OnDismissListener {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomePopupDismissListener(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void onDismiss(PopupMenu menu) {
		Log.d("PortfolioHomeActivity", "popup menu is dismissed!");
	}
}
