/*
 * Called with the upgrade check result. It copies the code and the result cast to String into a
 * what-1 Message and posts it to SettingsFragment.messageHandler, so onCheckUpgradeDone runs on
 * that handler's thread.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.AccountResultCallback;

class UpgradeCheckListener implements AccountResultCallback {
	final SettingsFragment settingsFragment;

	UpgradeCheckListener(SettingsFragment settingsFragment) {
		this.settingsFragment = settingsFragment;
	}

	@Override
	public void onResult(int code, Object obj) {
		Bundle bundle = new Bundle();
		bundle.putInt("code", code);
		bundle.putString("message", (String) obj);
		Message msg = new Message();
		msg.setData(bundle);
		msg.what = 1;
		settingsFragment.messageHandler.sendMessage(msg);
	}
}
