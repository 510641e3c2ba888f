/*
 * Opens the activity's time picker for the root view captured at construction, whatever view was
 * clicked.
 */
package com.drabetix.activity;

import android.view.View;

class TransactionEditSecondClickListener implements View.OnClickListener {
	
	final AbstractTransactionEditActivity activity;
	private final View rootView;
	
	TransactionEditSecondClickListener(AbstractTransactionEditActivity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	
	@Override
	public void onClick(View v) {
		activity.showTimePicker(this.rootView);
	}

}
