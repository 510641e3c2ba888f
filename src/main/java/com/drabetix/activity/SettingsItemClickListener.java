/*
 * Maps a tapped settings row position to the matching SettingsFragment action, passing a null view
 * to each.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SettingsItemClickListener implements AdapterView.OnItemClickListener {
	final SettingsFragment settingsFragment;

	SettingsItemClickListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Log.e("FragmentSettings", "clicked position=" + position);
		// Cases mirror the content positions in SettingsAdapter.getView; separator positions 1, 4,
		// 7 and 10 match no case and do nothing.
		switch (position) {
		case 0:
			settingsFragment.onAccountClick(null);
			break;
		case 2:
			settingsFragment.onDemoClick(null);
			break;
		case 3:
			settingsFragment.onHowToClick(null);
			break;
		case 5:
			settingsFragment.onPrivacyClick(null);
			break;
		case 6:
			settingsFragment.onDisclaimerClick(null);
			break;
		case 8:
			settingsFragment.onAboutClick(null);
			break;
		case 9:
			settingsFragment.onCheckUpdateClick(null);
			break;
		case 11:
			settingsFragment.onFeedbackClick(null);
			break;
		}
	}
}
