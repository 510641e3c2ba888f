/*
 * Handles a token refresh reply. A zero JSON code replaces only the stored token and reports 200.
 * The other outcomes give 700 when no reply arrived, the HTTP status, 1000 plus the app code, or
 * 600 with the exception text. Unlike the login handlers, it sends no broadcast.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

class TokenResponseHandler implements ResponseCallback {

	private final AccountResultCallback callback;
	private final String requestTag;
	final AccountManager accountManager;
	
	TokenResponseHandler(AccountManager accountManager, AccountResultCallback callback, String requestTag) {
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
				// An app code of 7 comes out as 1007 with the server's message.
				if (obj.getInt("code") != 0) {
					Log.e("ClientAccountManager", requestTag + " failed: code=" + obj.getInt("code"));
					callback.onResult(1000 + obj.getInt("code"), obj.getString("message"));
				} else {
					// A missing "data" object or "token" key throws JSONException and reports 600
					// before anything is saved.
					JSONObject data = obj.getJSONObject("data");
					String token = data.getString("token");
					// uid, nick and email are passed back from the manager's current fields, so
					// only the token changes.
					accountManager.saveLoginState(true, accountManager.uid, accountManager.nick, accountManager.email, token);
					callback.onResult(200, "OK");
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
