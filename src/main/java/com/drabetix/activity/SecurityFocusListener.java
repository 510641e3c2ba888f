/*
 * When the security input loses focus, posts a SecurityGuessTask to the view's queue so the lookup
 * runs after the focus change has finished.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;

class SecurityFocusListener implements View.OnFocusChangeListener {

	final AbstractTransactionEditActivity activity;
	
	SecurityFocusListener(AbstractTransactionEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if ((!hasFocus) && (v != null)) {
			Log.d("TransactionEditActivity", "security input box is losing focus, try guess it...");
			// Posting rather than calling directly defers the work to a later pass of the view's
			// message queue.
			v.post(new SecurityGuessTask(this));
		}
	}
}
