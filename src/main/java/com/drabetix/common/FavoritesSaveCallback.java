/*
 * Receives the result of uploadFavorites and only logs the code and message; nothing is stored,
 * retried or forwarded.
 */
package com.drabetix.common;

import android.util.Log;

class FavoritesSaveCallback implements AccountResultCallback {
	final AccountManager manager;
	
	FavoritesSaveCallback(AccountManager manager) {
		this.manager = manager;
	}
	
	@Override
	public void onResult(int code, Object response) {
		Log.d("ClientAccountManager", "saveFavorites to server got code=" + code + ", message=" + response);
	}

}
