/*
 * Dialog button listener holding the download url from the upgrade reply. A click passes that url
 * to SettingsFragment.openUrl, which completes relative paths and opens the url with a view
 * intent.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class UpgradeClickListener implements DialogInterface.OnClickListener {
	final SettingsFragment settingsFragment;
	private final String url;

	UpgradeClickListener(SettingsFragment settingsFragment, String url) {
		this.settingsFragment = settingsFragment;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		this.settingsFragment.openUrl(this.url);
	}
}
