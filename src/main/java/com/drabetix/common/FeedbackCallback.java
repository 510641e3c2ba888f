/*
 * Turns the HTTP reply to a feedback post into an AccountResultCallback result. A null response
 * gives 700. A non-200 status, or a body that cannot be read or parsed, gives 600 with a reason. A
 * JSON body whose code is nonzero gives 1000 plus that code with the server message, and code 0
 * gives 200 with "OK".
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

class FeedbackCallback implements ResponseCallback {

	final AccountManager manager;
	
	private final AccountResultCallback callback;
	private final String url;

	FeedbackCallback(AccountManager manager, AccountResultCallback callback, String url) {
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
		// Non-200 HTTP statuses stop here, before the body is read, and their reason phrase
		// becomes the message.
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
				// For example, a body of {"code":3,"message":"..."} is reported as 1003 with that
				// message; a missing message field throws JSONException and becomes 600.
				callback.onResult(1000 + json.getInt("code"), json.getString("message"));
			} else {
				callback.onResult(200, "OK");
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
