package com.drabetix.activity;

import android.view.View;

/**
 * Refreshes the price with reason code 1 whenever the watched box loses focus.
 */
class TransactionEditFocusListener implements View.OnFocusChangeListener {

	final AbstractTransactionEditActivity activity;
	
	TransactionEditFocusListener(AbstractTransactionEditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// if the focus just leave our box
		if ((!hasFocus) && v != null) {
			// refresh the price
			activity.refreshPrice(1);
		}
	}

}
