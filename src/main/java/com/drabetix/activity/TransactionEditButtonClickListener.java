/*
 * Opens the activity's date picker for the root view captured at construction, whatever view was
 * clicked.
 */
package com.drabetix.activity;

import android.view.View;

class TransactionEditButtonClickListener implements View.OnClickListener {
	
	final AbstractTransactionEditActivity activity;
	private final View rootView;
	
	TransactionEditButtonClickListener(AbstractTransactionEditActivity activity, View rootView) {
		this.activity = activity;
		this.rootView = rootView;
	}
	
	@Override
	public void onClick(View v) {
		activity.showDatePicker(this.rootView);
	}

}
