/*
 * Edits the account region as free text. onCreate fills the field from the session, and onPause
 * writes the edited text back when it differs from the stored region.
 */
package com.drabetix.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.drabetix.R;
import com.drabetix.common.AccountManager;

public class AccountRegionActivity extends Activity {
	private AccountManager session;

	public void onBackClicked(View anchor) {
		onBackPressed();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_account_region);
		
		session = AccountManager.getInstance();
		EditText editText = findViewById(R.id.inputManualPlace);
		editText.setText(session.getRegion());
	}

	@Override
	public void onPause() {
		super.onPause();
		EditText editText = findViewById(R.id.inputManualPlace);
		String place = editText.getEditableText().toString();
		// getRegion is dereferenced here, so it must not return null. An unchanged value skips
		// setRegion.
		if (!session.getRegion().equals(place))
			session.setRegion(place);
	}
}
