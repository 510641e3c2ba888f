/*
 * Performs one HTTP GET on the thread that HttpUtils.getAsync starts and reports the response, or
 * null on failure, through the callback. It reads the shared session fields from HttpUtils. With
 * withSession set and a uid present, it appends the uid to the query, and it adds the session
 * cookie only under the same flag.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;

class GetRequestTask implements Runnable {
	
	private final boolean withSession;
	private final String url;
	private final ResponseCallback callback;
	
	GetRequestTask(boolean withSession, String url, ResponseCallback callback) {
		this.withSession = withSession;
		this.url = url;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			final long start = System.currentTimeMillis();
			String realUrl = url;
			// Appending with & assumes the URL already has a query, as in DeleteTask and doGet.
			if (withSession && HttpUtils.userId != null) {
				realUrl += "&uid=" + HttpUtils.userId;
			}
			HttpGet get = new HttpGet(realUrl);
			// The session cookie is sent only when withSession is set, unlike the POST, PUT and DELETE
			// tasks.
			if (withSession && HttpUtils.authToken != null) {
				get.setHeader("Cookie", "token=\"" + HttpUtils.authToken + "\"; uid=\"" + HttpUtils.userId + "\"");
			}
			HttpResponse resp = HttpUtils.newClient().execute(get);
			final long end = System.currentTimeMillis();
			Log.i("httpUtils", "url(" + url + ") takes " + (end - start) + "ms");
			// onResponse is called on this background thread, and the response is passed on
			// unread, so the callback is left to consume its entity.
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
