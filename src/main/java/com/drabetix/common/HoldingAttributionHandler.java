/*
 * Turns the HTTP reply of a holding-attribution request into one ResultCallback result. It reports
 * 700 with no reply, the HTTP status and reason for a non-OK reply, and the decoded Catalog's code
 * plus 1000 with its message on a server error. A read or decode failure gives 600, and success
 * gives 200 with the Catalog's entry list as the note.
 */
package com.drabetix.common;

import android.util.Log;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.util.EntityUtils;

import com.drabetix.model.Catalog;

class HoldingAttributionHandler implements ResponseCallback {
    final PortfolioManager portfolioManager;
    private final ResultCallback callback;

    HoldingAttributionHandler(PortfolioManager pm, ResultCallback cb) {
	this.portfolioManager = pm;
	this.callback = cb;
    }

    @Override
    public void onResponse(HttpResponse response) {
	if (response == null) {
	    Log.w("ClientPortfolioManager",
		    "getPortfolioHoldingAttribution failed: network not available?");
	    callback.onResult(700, "网络不可用？");
	} else if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
	    Log.e("ClientPortfolioManager",
		    "getPortfolioHoldingAttribution failed: "
			    + response.getStatusLine().toString());
	    callback.onResult(response.getStatusLine().getStatusCode(),
		    response.getStatusLine().getReasonPhrase());
	} else {
	    Log.d("ClientPortfolioManager",
		    "getPortfolioHoldingAttribution got response");
	    HttpEntity en = response.getEntity();

	    try {
		// The whole body is read into memory and decoded as one Catalog message. Read failures and
		// decode failures both land in the 600 handlers below.
		Catalog c = Catalog.parseFrom(EntityUtils.toByteArray(en));
		// A nonzero code is an error code from the server, and message carries its text.
		if (c.getCode() != 0) {
		    Log.w("ClientPortfolioManager",
			    "getPortfolioHoldingAttribution: get error code="
				    + c.getCode() + ", message="
				    + c.getMessage());
		    callback.onResult(c.getCode() + 1000, c.getMessage());
		} else {
		    Log.d("ClientPortfolioManager",
			    "getPortfolioHoldingAttribution: decode OK");
		    // Unlike the other handlers here, success hands the caller the data itself rather than
		    // a status string, and nothing is cached.
		    callback.onResult(200,c.getEntryList());
		}
	    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
		Log.e("ClientPortfolioManager",
			"getPortfolioHoldingAttribution: "
				+ e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    } catch (IOException e) {
		Log.e("ClientPortfolioManager",
			"getPortfolioHoldingAttribution: "
				+ e.getLocalizedMessage());
		callback.onResult(600, e.getLocalizedMessage());
	    }
	}
    }
}
