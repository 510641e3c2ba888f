/*
 * Runs one HTTP DELETE on whatever thread executes it, which is the thread that
 * HttpUtils.deleteAsync starts. The static session fields in HttpUtils decide the uid query suffix
 * and the cookie header, and a fresh client from HttpUtils.newClient sends the request. The
 * callback then receives the response, or null after a protocol or I/O failure.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpDelete;

class DeleteTask implements Runnable {
	
	private final boolean withSession;
	private final String url;
	private final ResponseCallback callback;
	
	DeleteTask(boolean withSession, String url, ResponseCallback callback) {
		this.withSession = withSession;
		this.url = url;
		this.callback = callback;
	}

	@Override
	public void run() {
		try {
			final long start = System.currentTimeMillis();
			String realUrl = url;
			// The uid is appended with &, so the URL passed in must already carry a query string.
			if (withSession && HttpUtils.userId != null) {
				realUrl += "&uid=" + HttpUtils.userId;
			}
			HttpDelete delete = new HttpDelete(realUrl);
			// The cookie goes with every request once a token is set, whatever withSession is.
			if (HttpUtils.authToken != null) {
				delete.setHeader("Cookie", "token=\"" + HttpUtils.authToken + "\"; uid=\"" + HttpUtils.userId + "\"");
			}
			HttpResponse resp = HttpUtils.newClient().execute(delete);
			final long end = System.currentTimeMillis();
			Log.i("HttpUtils", "url(" + url + ") takes " + (end - start) + "ms");
			// The callback runs on this worker thread, not on the thread that called deleteAsync.
			callback.onResponse(resp);
		} catch (ClientProtocolException e) {
			callback.onResponse(null);
			e.printStackTrace();
		} catch (IOException e) {
			callback.onResponse(null);
			e.printStackTrace();
		}
	}
}
