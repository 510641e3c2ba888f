/*
 * Holds the app's HTTP session state and its entry points for requests. setSession and
 * clearSession write the static token and uid that each request task reads when it builds its URL
 * and cookie. Each async method starts a new thread running one task, which gets its own client
 * from newClient and reports through a ResponseCallback; doGet instead runs on the calling thread
 * and returns the response.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

public class HttpUtils {
	
	/**
	 * Read directly by the request tasks in this package; while it is null, no uid is added to the
	 * URL.
	 */
	static String userId;
	
	/**
	 * While this is non-null, the POST, PUT and DELETE tasks attach it as a cookie whatever
	 * withSession is; GET requests attach it only with withSession.
	 */
	static String authToken;
	
	/**
	 * 5 * 60 * 1000 = 300000 milliseconds, which is five minutes.
	 */
	public static long refreshIntervalMillis = 5 * 60 * 1000;
	
	private static BasicHttpParams httpParams = null;
	
	/**
	 * Shared client whose cookie store clearSession empties; the requests themselves go out
	 * through newClient instances.
	 */
	private static DefaultHttpClient httpClient = null;
	
	static {
		// The connect timeout and the socket read timeout are both 10 seconds, and the content
		// charset is UTF-8; every client that newClient builds shares these params.
		httpParams = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, 10 * 1000);
		HttpConnectionParams.setSoTimeout(httpParams, 10 * 1000);
		HttpProtocolParams.setContentCharset(httpParams, HTTP.UTF_8);
		httpClient = new DefaultHttpClient(httpParams);
	}
	
	/**
	 * Blocking GET that returns null on a protocol or I/O failure; when withSession is set, the uid is
	 * appended with & and the URL must already hold a query.
	 */
	public static HttpResponse doGet(String url, List headers, boolean withSession) {
		HttpResponse ret = null;
		try {
			final long start = System.currentTimeMillis();
			String realUrl = url;
			if (withSession && userId != null) {
				realUrl = url + "&uid=" + userId;
			}
			HttpGet get = new HttpGet(realUrl);
			if (withSession && authToken != null) {
				get.setHeader("Cookie", "token=\"" + authToken + "\"; uid=\"" + userId + "\"");
			}
			// Caller headers are added after the session cookie with addHeader, so a Cookie header
			// from the caller is sent alongside it rather than replacing it.
			if (headers != null && headers.size() > 0) {
				for (Header h : (List<Header>) headers) {
					get.addHeader(h);
				}
			}
			// Blocks the calling thread until the response arrives or one of the configured
			// timeouts fails the request.
			ret = newClient().execute(get);
			Log.i("httpUtils", "url(" + url + ") takes " + (System.currentTimeMillis() - start) + "ms"); 
		} catch (ClientProtocolException e) {
			Log.d("HttpUtils", "doGet(" + url + ") failed: " + e.getLocalizedMessage());
		} catch (IOException e) {
			Log.d("HttpUtils", "doGet(" + url + ") failed: " + e.getLocalizedMessage());
		}
		return ret;
	}

	public static void clearSession() {
		// Clears the cookies on the shared client as well as the token and uid, so later requests
		// carry neither the uid suffix nor the session cookie.
		httpClient.getCookieStore().clear();
		authToken = null;
		userId = null;
	}
	
	public static void setSession(String token, String uid) {
		authToken = token;
		userId = uid;
	}
	
	/**
	 * Each call spawns a fresh thread, with no pooling and no limit on concurrent requests; the
	 * callback runs on that thread.
	 */
	public static void postFormAsync(String url, List params, boolean withSession, ResponseCallback callback) {
		new Thread(new PostFormTask(withSession, url, params, callback)).start();
	}

	public static void getAsync(String url, boolean withSession, ResponseCallback callback) {
		new Thread(new GetRequestTask(withSession, url, callback)).start();
	}

	public static void postBytesAsync(String url, byte[] data, boolean withSession, ResponseCallback callback) {
		new Thread(new PostBytesTask(withSession, url, data, callback)).start();
	}

	public static void deleteAsync(String url, boolean withSession, ResponseCallback callback) {
		new Thread(new DeleteTask(withSession, url, callback)).start();
	}

	public static void putBytesAsync(String url, byte[] data, boolean withSession, ResponseCallback callback) {
		new Thread(new PutBytesTask(withSession, url, data, callback)).start();
	}
	
	// Every request gets its own client built from the shared parameters
	static HttpClient newClient() {
		return new DefaultHttpClient(httpParams);
	}
}
