/*
 * Handler that unpacks code and message from every message's Bundle but acts only on what 1. It
 * passes them to SettingsFragment.onCheckUpgradeDone on this handler's thread.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class SettingsHandler extends Handler {
	final SettingsFragment settingsFragment;

	SettingsHandler(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		Bundle msgBundle = msg.getData();
		int code = msgBundle.getInt("code");
		String message = msgBundle.getString("message");
		if (msg.what == 1) {
			settingsFragment.onCheckUpgradeDone(code, message);
		}
	}
}
