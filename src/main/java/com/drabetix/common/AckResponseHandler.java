/*
 * Turns an HTTP reply into a single AccountResultCallback result code. The reply passes three
 * checks in order: that it exists, its HTTP status, and the JSON "code" field in its body. Only a
 * zero code gives 200 "OK", and nothing else in AccountManager is touched.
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

class AckResponseHandler implements ResponseCallback {

	private final AccountResultCallback callback;
	private final String requestTag;
	final AccountManager accountManager;
	
	AckResponseHandler(AccountManager accountManager, AccountResultCallback callback, String requestTag) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.requestTag = requestTag;
	}
	
	@Override
	public void onResponse(HttpResponse response) {

		// A null response means no reply arrived and is reported as 700; any HTTP status other
		// than 200 is passed through with its reason phrase.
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
				// A nonzero app code is shifted past the HTTP range, so code 5 becomes 1005; a
				// missing "code" or "message" key throws JSONException and ends as 600.
				if (obj.getInt("code") != 0) {
					Log.e("ClientAccountManager", requestTag + " failed: code=" + obj.getInt("code"));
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
