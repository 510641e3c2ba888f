/*
 * Passes the checked radio button id to applyTransactionType each time the group's selection
 * changes, and logs it first.
 */
package com.drabetix.activity;

import android.util.Log;
import android.widget.RadioGroup;

class TransactionTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
	
	final AbstractTransactionEditActivity activity;
	
	TransactionTypeChangeListener (AbstractTransactionEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// update transaction type
		Log.d("TransactionEditActivity", "type changed to " + checkedId);
		// checkedId is a view id. RadioGroup reports -1 when the selection is cleared.
		this.activity.applyTransactionType(checkedId);
	}

}
