package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import com.drabetix.model2.FundInfo;

/**
 * Decodes a security's performance tables into its cached SecurityInfo.
 */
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
		// A nonzero kind is a server error code, reported plus 1000 with the code string as its
		// message.
		if (fundInfo.getKind() != 0) {
		    callback.onResult(fundInfo.getKind() + 1000,
			    fundInfo.getCode());
		} else {
		    Log.d("ClientSecurityManager",
			    "getSecurityPerofrmance: decode OK");
		    SecurityInfo info = securityManager.securities
			    .get(fundInfo.getNameCn());
		    // A security not yet cached is added here so its performance is not lost.
		    if (info == null) {
			Log.d("ClientSecurityManager",
				"why has no security(" + fundInfo.getNameCn()
					+ ") in get its performance");
			info = new SecurityInfo(fundInfo.getNameCn(),
				fundInfo.getMarketString(),
				fundInfo.getCategoryString());
			securityManager.securities.put(fundInfo.getNameCn(),
				info);
		    }

		    info.performanceUpdateTime = DateUtils.now()
			    .getTimeInMillis();
		    // Float shares supply the performance date's time value.
		    info.performanceDate = DateUtils.toCalendar(fundInfo
			    .getFloatShares());
		    info.monthlyPerformance = fundInfo.getPrimaryItems();
		    info.yearlyPerformance = fundInfo.getSecondaryItems();
		    info.quarterlyPerformance = fundInfo.getTertiaryItems();
		    info.sectorPerformance = fundInfo.getQuaternaryItems();
		    info.indexPerformance = fundInfo.getQuinaryItems();
		    info.peerPerformance = fundInfo.getSenaryItems();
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
