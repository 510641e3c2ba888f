/*
 * Maps an HTTP reply to one AccountResultCallback code. The checks run in order: 700 when no
 * response arrived, the HTTP status and reason phrase when it is not 200, 1000 plus the JSON
 * "code" when that is nonzero, and 200 "OK" when it is zero. It does not touch account state.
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

class StrictAckResponseHandler implements ResponseCallback {

	private final AccountResultCallback callback;
	private final String requestTag;
	final AccountManager accountManager;
	
	StrictAckResponseHandler(AccountManager accountManager, AccountResultCallback callback, String requestTag) {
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
				// A missing "code" or "message" key throws JSONException and is reported as 600,
				// not as an app error.
				if (obj.getInt("code") != 0) {
					Log.e("ClientAccountManager", requestTag + " failed: code=" + obj.getInt("code"));
					// App code 12 is reported as 1012.
					callback.onResult(1000 + obj.getInt("code"), obj.getString("message"));
				} else {
					callback.onResult(200, "OK");
				}
			} catch (ParseException e) {
				Log.d("ClientAccountManager", "parse error: " + e.getLocalizedMessage());
				callback.onResult(600, "parsing JSON error");
			} catch (JSONException e) {
				Log.d("ClientAccountManager", "JSON error: " + e.getLocalizedMessage());
				callback.onResult(600, "JSON error");
			} catch (IOException e) {
				Log.d("ClientAccountManager", "IO error: " + e.getLocalizedMessage());
				callback.onResult(600, "I/O error");
			}

		}
	}
}
