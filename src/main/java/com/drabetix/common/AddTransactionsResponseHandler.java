/*
 * Turns the HTTP reply to a request on one portfolio into a single ResultCallback result. It
 * reports 700 with no reply, the HTTP status and reason for a non-OK reply, the decoded code plus
 * 1000 for a server error, 600 when the body can't be read or decoded, and 200 on success. On
 * success it also resets the cached portfolio's fetch timestamps and broadcasts an event naming
 * the portfolio.
 */
package com.drabetix.common;

import android.content.Intent;
import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import com.drabetix.model.Portfolio;

class AddTransactionsResponseHandler implements ResponseCallback {
    final PortfolioManager portfolioManager;
    private final String operationName;
    private final String portfolioId;
    private final ResultCallback callback;

    AddTransactionsResponseHandler(PortfolioManager pm, ResultCallback cb,
	    String operation, String pid) {
	this.portfolioManager = pm;
	this.callback = cb;
	this.operationName = operation;
	this.portfolioId = pid;
    }

    @Override
    public void onResponse(HttpResponse response) {
	if (response == null) {
	    callback.onResult(700, "网络不可用？");
	} else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
	    Log.e("ClientPortfolioManager", this.operationName
		    + " failed: " + response.getStatusLine().toString());
	    callback.onResult(response.getStatusLine().getStatusCode(),
		    response.getStatusLine().getReasonPhrase());
	} else {
	    HttpEntity en = response.getEntity();
	    try {
		Portfolio p = Portfolio.parseFrom(EntityUtils.toByteArray(en));

		if (p.getCode() != 0) {
		    callback.onResult(p.getCode() + 1000, p.getMessage());
		} else {
		    PortfolioData pd = portfolioManager.portfolios
			    .get(this.portfolioId);
		    if (pd != null) {
			// Setting all three timestamps to 0 clears the fetch times;
			// TransactionsResponseHandler sets transactionsTimestamp to the current time after a
			// fetch. A portfolio not in the cache is simply skipped.
			pd.holdingsTimestamp = 0;
			pd.transactionsTimestamp = 0;
			pd.performanceTimestamp = 0;
		    }
		    callback.onResult(200, "OK");
		    
		    // The callback runs before the broadcast, so the caller already has its result when
		    // receivers get the event, which carries the portfolio id under portId.
		    Intent intent = new Intent("com.drabetix.EVENT");
		    intent.putExtra("action", 3);
		    intent.putExtra("portId", this.portfolioId);
		    PortfolioManager.appContext.sendBroadcast(intent);
		}
	    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
		Log.e("ClientPortfolioManager",
			"add transactions got: " + e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    } catch (IOException e) {
		Log.e("ClientPortfolioManager",
			"add transactions got: " + e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    }
	}
    }
}
