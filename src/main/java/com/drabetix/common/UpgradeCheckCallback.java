/*
 * Turns the HTTP reply to an upgrade check into an AccountResultCallback result, using the same
 * codes as FeedbackCallback: 700 for no response, 600 for a non-200 status or an unreadable body,
 * and 1000 plus the server code for a nonzero JSON code. On code 0 the callback gets 200 and the
 * JSON object under "data", passed as a string.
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

class UpgradeCheckCallback implements ResponseCallback {

	final AccountManager manager;
	private final AccountResultCallback callback;
	private final String url;
	
	UpgradeCheckCallback(AccountManager manager, AccountResultCallback callback, String url) {
		this.manager = manager;
		this.callback = callback;
		this.url = url;
	}
	
	@Override
	public void onResponse(HttpResponse response) {
		if (response == null) {
			callback.onResult(700, "网络不可用？");
			return;
		}
		
		// The reason phrase of the status line is passed on as the message, and the body is not
		// read.
		if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientAccountManager", url + " failed: " + response.getStatusLine().toString());
			callback.onResult(600, response.getStatusLine().getReasonPhrase());
			return;
		}

		HttpEntity entity = response.getEntity();
		try {
			String respStr = EntityUtils.toString(entity);
			JSONObject json = new JSONObject(respStr);
			if (json.getInt("code") != 0) {
				Log.e("ClientAccountManager", url + " failed: code=" + json.getInt("code"));
				// For example, a server code of 5 reaches the caller as 1005 with the server
				// message.
				callback.onResult(1000 + json.getInt("code"), json.getString("message"));
			} else {
				// A successful reply must carry a data object; without one, getJSONObject throws
				// and the caller gets 600 with a JSON error.
				JSONObject info = json.getJSONObject("data");
				callback.onResult(200, info.toString());
			}
		} catch (ParseException pe) {
			Log.d("ClientAccountManager", "parse error: " + pe.getLocalizedMessage());
			callback.onResult(600, "parsing error: " + pe.getLocalizedMessage());
		} catch (JSONException je) {
			Log.d("ClientAccountManager", "JSON error: " + je.getLocalizedMessage());
			callback.onResult(600, "JSON error: " + je.getLocalizedMessage());
		} catch (IOException ioe) {
			Log.d("ClientAccountManager", "IO error: " + ioe.getLocalizedMessage());
			callback.onResult(600, "I/O error: " + ioe.getLocalizedMessage());
		}
	}

}
