/*
 * Handles the HTTP reply of a security-performance request. It reports 700 with no reply, the HTTP
 * status on a non-OK reply, the FundInfo code plus 1000 on a server error, and 600 on a read or
 * decode failure. On success it stores the performance series on the security's cached
 * SecurityInfo and reports 200 with OK.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import com.drabetix.model2.FundInfo;

class SecurityPerformanceHandler implements ResponseCallback {
    final SuggestionCache securityManager;
    private final ResultCallback callback;
    private final String requestUrl;

    SecurityPerformanceHandler(SuggestionCache sm, ResultCallback cb,
	    String urlString) {
	this.securityManager = sm;
	this.callback = cb;
	this.requestUrl = urlString;
    }

    @Override
    public void onResponse(HttpResponse response) {
	if (response == null) {
	    Log.e("ClientSecurityManager",
		    "getSecurityPerofrmance: network not available");
	    callback.onResult(700, "网络不可用？");
	} else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
	    Log.e("ClientSecurityManager",
		    "http(" + this.requestUrl + ") failed: "
			    + response.getStatusLine().getReasonPhrase());
	    callback.onResult(response.getStatusLine().getStatusCode(),
		    response.getStatusLine().getReasonPhrase());
	} else {
	    HttpEntity en = response.getEntity();
	    try {
		FundInfo fundInfo = FundInfo.parseFrom(EntityUtils
			.toByteArray(en));
		// A nonzero code is a server error, reported plus 1000 with the message string as its
		// message.
		if (fundInfo.getCode() != 0) {
		    callback.onResult(fundInfo.getCode() + 1000,
			    fundInfo.getMessage());
		} else {
		    Log.d("ClientSecurityManager",
			    "getSecurityPerofrmance: decode OK");
		    // The cache entry is picked by the securityId inside the reply, not by anything kept
		    // from the request. A security missing from the cache gets a new entry built from the
		    // reply's id, name and exchange, so the series still have somewhere to go.
		    SecurityInfo info = securityManager.securities
			    .get(fundInfo.getSecurityId());
		    if (info == null) {
			Log.d("ClientSecurityManager",
				"why has no security(" + fundInfo.getSecurityId()
					+ ") in get its performance");
			info = new SecurityInfo(fundInfo.getSecurityId(),
				fundInfo.getName(),
				fundInfo.getExchange());
			securityManager.securities.put(fundInfo.getSecurityId(),
				info);
		    }

		    // The fetch time is stamped first, and then all six series are overwritten together,
		    // so none of them keeps data from an earlier reply.
		    info.performanceUpdateTime = DateUtils.now()
			    .getTimeInMillis();
		    // The performance date comes as a time value.
		    info.performanceDate = DateUtils.toCalendar(fundInfo
			    .getPerformanceDate());
		    info.dailyPerformance = fundInfo.getDailyItems();
		    info.trailingPerformance = fundInfo.getTrailingItems();
		    info.weeklyPerformance = fundInfo.getWeeklyItems();
		    info.monthlyPerformance = fundInfo.getMonthlyItems();
		    info.quarterlyPerformance = fundInfo.getQuarterlyItems();
		    info.yearlyPerformance = fundInfo.getYearlyItems();
		    callback.onResult(200, "OK");
		}
	    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
		Log.e("ClientSecurityManager",
			"getSecurityPerofrmance: " + e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    } catch (IOException e) {
		Log.e("ClientSecurityManager",
			"getSecurityPerofrmance: " + e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    }
	}
    }
}
