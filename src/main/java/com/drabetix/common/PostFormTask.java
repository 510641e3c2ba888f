/*
 * Posts a list of form parameters as a URL-encoded UTF-8 body in one HTTP POST, running on the
 * thread that HttpUtils.postFormAsync starts. Session fields from HttpUtils supply the uid query
 * and the cookie, and a fresh client from newClient sends the request. The response, or null after
 * a protocol or I/O failure, goes to the callback on that thread.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.protocol.HTTP;

class PostFormTask implements Runnable {
	
	private final boolean withSession;
	private final String url;
	/**
	 * Raw list that is passed straight to UrlEncodedFormEntity, so it must hold NameValuePair
	 * items.
	 */
	private final List params;
	private final ResponseCallback callback;
	
	PostFormTask(boolean withSession, String url, List params, ResponseCallback callback) {
		this.withSession = withSession;
		this.url = url;
		this.params = params;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			final long start = System.currentTimeMillis();
			String realUrl = url;
			if (withSession && HttpUtils.userId != null) {
				// ? begins the query here, so the URL must not carry one already.
				realUrl += "?uid=" + HttpUtils.userId;
			}
			HttpPost post = new HttpPost(realUrl);
			HttpEntity entity;
			// An unsupported encoding would raise UnsupportedEncodingException, an IOException
			// subclass, so it would reach the null callback below.
			entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(entity);
			// The cookie goes with every request once a token is set, whatever withSession is.
			if (HttpUtils.authToken != null) {
				post.setHeader("Cookie", "token=\"" + HttpUtils.authToken + "\"; uid=\"" + HttpUtils.userId + "\"");
			}
			HttpResponse resp = HttpUtils.newClient().execute(post);
			final long end = System.currentTimeMillis();
			Log.i("httpUtils", "url(" + url + ") takes " + (end - start) + "ms");
			// The callback runs on this worker thread; reading the response entity is left to it.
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
