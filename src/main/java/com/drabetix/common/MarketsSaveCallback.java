/*
 * Receives the result of uploadMarkets and only logs the code and message; nothing is stored,
 * retried or forwarded.
 */
package com.drabetix.common;

import android.util.Log;

class MarketsSaveCallback implements AccountResultCallback {
	final AccountManager manager;
	
	MarketsSaveCallback(AccountManager manager) {
		this.manager = manager;
	}

	@Override
	public void onResult(int code, Object response) {
		Log.d("ClientAccountManager", "saveMarkets to server got code=" + code + ", message=" + response);
	}
	
}
