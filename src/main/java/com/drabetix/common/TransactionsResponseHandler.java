/*
 * Turns the HTTP reply of a transactions request for one portfolio into a ResultCallback result,
 * and on success stores the decoded transaction list on the cached PortfolioData. Errors report
 * 700 with no reply, the HTTP status and reason for a non-OK reply, the server code plus 1000, 404
 * when the portfolio isn't cached, or 600 for a read or decode failure.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import com.drabetix.model.Portfolio;

class TransactionsResponseHandler implements ResponseCallback {
    final PortfolioManager portfolioManager;
    private final String operationName;
    private final String portfolioId;
    private final ResultCallback callback;

    TransactionsResponseHandler(PortfolioManager pm, ResultCallback cb,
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
	    // operationName only labels this log line, so the log names the request that failed.
	    Log.e("ClientPortfolioManager", this.operationName
		    + " failed: " + response.getStatusLine().toString());
	    callback.onResult(response.getStatusLine().getStatusCode(),
		    response.getStatusLine().getReasonPhrase());
	} else {
	    HttpEntity en = response.getEntity();
	    try {
		Portfolio p = Portfolio.parseFrom(EntityUtils.toByteArray(en));

		// A nonzero code is a server error code, offset by 1000 so it cannot collide with HTTP
		// statuses.
		if (p.getCode() != 0) {
		    callback.onResult(p.getCode() + 1000, p.getMessage());
		} else {
		    // A portfolio not in the cache (yet) has nowhere to keep the list.
		    PortfolioData pd = portfolioManager.portfolios
			    .get(this.portfolioId);
		    if (pd == null) {
			callback.onResult(404, "组合不存在：" + this.portfolioId);
			return;
		    }
		    // The timestamp records when the list was fetched; AddTransactionsResponseHandler sets
		    // it back to 0 after its own successful reply.
		    pd.transactionsTimestamp = DateUtils.now().getTimeInMillis();
		    pd.transactions = p.getTransactionsList();
		    callback.onResult(200, "OK");
		}
	    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
		Log.e("ClientPortfolioManager",
			"get transactions got: " + e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    } catch (IOException e) {
		Log.e("ClientPortfolioManager",
			"get transactions got: " + e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    }
	}
    }
}
