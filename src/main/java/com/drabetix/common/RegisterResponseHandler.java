/*
 * Handles a registration reply. A zero JSON code leads, in this order, to storing login state,
 * resetting the profile snapshot to defaults, reporting 200, and broadcasting a com.drabetix.EVENT
 * intent. Other outcomes give 700, the HTTP status, 1000 plus the app code, or 600 with the
 * exception text.
 */
package com.drabetix.common;

import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler implements ResponseCallback {

	private final AccountResultCallback callback;
	private final String requestTag;
	final AccountManager accountManager;
	
	RegisterResponseHandler(AccountManager accountManager, AccountResultCallback callback, String requestTag) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.requestTag = requestTag;
	}
	
	@Override
	public void onResponse(HttpResponse response) {

		if (response == null) {
			callback.onResult(700, "网络不可用？");
		} else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientAccountManager", requestTag + " failed: " + response.getStatusLine().toString());
			callback.onResult(response.getStatusLine().getStatusCode(), response.getStatusLine().getReasonPhrase());
		} else {
			HttpEntity entity = response.getEntity();
			try {
				String jsonData = EntityUtils.toString(entity);
				JSONObject obj = new JSONObject(jsonData);
				if (obj.getInt("code") != 0) {
					Log.e("ClientAccountManager", requestTag + " failed: code=" + obj.getInt("code"));
					// An app code of 3 is reported as 1003 together with the server's message.
					callback.onResult(1000 + obj.getInt("code"), obj.getString("message"));
				} else {
					JSONObject data = obj.getJSONObject("data");

					// All four fields are read before anything is saved, so a missing one throws
					// JSONException and reports 600 with no state changed.
					String uid = data.getString("uid");
					String nick = data.getString("nick");
					String email = data.getString("email");
					String token = data.getString("token");
					accountManager.saveLoginState(true, uid, nick, email, token);
					// A new account starts from the default snapshot: zero commit time, sex value
					// 2, empty region and avatar, and null favorites and markets.
					accountManager.saveSnapshot(0, 2, "", "", null, null);
					Log.i("ClientAccountManager", "register ok and clear settings");
					// The callback runs before the broadcast, so the caller already sees success
					// if the broadcast fails.
					callback.onResult(200, "OK");

					// notify others
					Intent in = new Intent("com.drabetix.EVENT");
					in.putExtra("action", 0);
					// AccountManager.appContext must be set by this point; a null context throws
					// here.
					AccountManager.appContext.sendBroadcast(in);
				}
			} catch (ParseException e) {
				Log.i("ClientAccountManager", "ParseException: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			} catch (JSONException e) {
				Log.i("ClientAccountManager", "JSONException: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			} catch (IOException e) {
				Log.i("ClientAccountManager", "IOException: " + e.getLocalizedMessage());
				callback.onResult(600, e.getLocalizedMessage());
			}
		}
	}
}
