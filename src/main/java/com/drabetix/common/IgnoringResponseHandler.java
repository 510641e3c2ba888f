/*
 * Handles replies whose outcome the caller does not act on. Every branch reports 200 to the
 * AccountResultCallback, so a caller cannot tell success from failure by the code. Only the
 * message differs: it is "OK" on a zero app code, and otherwise it describes what was ignored,
 * such as an HTTP status, an app code, or the text of a parse or I/O exception. Failures are still
 * logged under the request tag.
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

class IgnoringResponseHandler implements ResponseCallback {

	private final AccountResultCallback callback;
	private final String requestTag;
	final AccountManager accountManager;
	
	IgnoringResponseHandler(AccountManager accountManager, AccountResultCallback callback, String requestTag) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.requestTag = requestTag;
	}
	
	@Override
	public void onResponse(HttpResponse response) {

		// Even a missing response counts as success here.
		if (response == null) {
			callback.onResult(200, "Ignore network down");
		} else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
			Log.e("ClientAccountManager", requestTag + " failed: " + response.getStatusLine().toString());
			// The HTTP status and reason phrase are folded into the message so they can still be
			// shown or logged.
			callback.onResult(200, "ignore code=" + response.getStatusLine().getStatusCode() + ", message=" + response.getStatusLine().getReasonPhrase());
		} else {
			HttpEntity entity = response.getEntity();
			try {
				String jsonData = EntityUtils.toString(entity);
				JSONObject obj = new JSONObject(jsonData);
				// A nonzero app code keeps its raw value in the message rather than being offset
				// by 1000.
				if (obj.getInt("code") != 0) {
					Log.e("ClientAccountManager", requestTag + " failed: code=" + obj.getInt("code"));
					callback.onResult(200, "ignore app-code=" + obj.getInt("code") + ", message=" + obj.getString("message"));
				} else {
					callback.onResult(200, "OK");
				}
			} catch (ParseException e) {
				Log.d("ClientAccountManager", "parse error: " + e.getLocalizedMessage());
				callback.onResult(200, "ignore parsing error: " + e.getLocalizedMessage());
			} catch (JSONException e) {
				Log.d("ClientAccountManager", "JSON error: " + e.getLocalizedMessage());
				callback.onResult(200, "ignore JSON error: " + e.getLocalizedMessage());
			} catch (IOException e) {
				Log.d("ClientAccountManager", "IO error: " + e.getLocalizedMessage());
				callback.onResult(200, "ignore I/O error: " + e.getLocalizedMessage());
			}

		}
	}
}
