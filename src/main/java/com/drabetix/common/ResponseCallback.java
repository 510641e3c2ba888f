/*
 * Receives the result of an asynchronous request: the response, or null when the request failed.
 */
package com.drabetix.common;

import org.apache.http.HttpResponse;

public interface ResponseCallback {

	public void onResponse(HttpResponse resp);
}
