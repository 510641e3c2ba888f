/*
 * Sends a raw byte array as the body of one HTTP PUT on the thread that HttpUtils.putBytesAsync
 * starts. Like the POST tasks, it adds the uid with ? when withSession is set, and it attaches the
 * session cookie whenever a token exists. The response, or null after a protocol or I/O failure,
 * reaches the callback on that thread.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.ByteArrayEntity;

class PutBytesTask implements Runnable {
	
	private final boolean withSession;
	private final String url;
	private final byte[] body;
	private final ResponseCallback callback;
	
	PutBytesTask(boolean withSession, String url, byte[] body, ResponseCallback callback) {
		this.withSession = withSession;
		this.url = url;
		this.body = body;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			final long start = System.currentTimeMillis();
			String realUrl = url;
			if (withSession && HttpUtils.userId != null) {
				// ? begins the query, as in the POST tasks, so the URL must not already hold one.
				realUrl += "?uid=" + HttpUtils.userId;
			}
			HttpPut put = new HttpPut(realUrl);
			// No content type is set on the entity or on the request here.
			put.setEntity(new ByteArrayEntity(body));
			// The cookie goes with every request once a token is set, whatever withSession is.
			if (HttpUtils.authToken != null) {
				put.setHeader("Cookie", "token=\"" + HttpUtils.authToken + "\"; uid=\"" + HttpUtils.userId + "\"");
			}
			HttpResponse resp = HttpUtils.newClient().execute(put);
			final long end = System.currentTimeMillis();
			Log.i("httpUtils", "url(" + url + ") takes " + (end - start) + "ms");
			// The response is passed on unconsumed, and the callback owns reading its entity.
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
