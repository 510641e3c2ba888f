/*
 * Receives the what-1 messages that PortfolioHoldingsCallback posts, reads code and message back
 * from the data Bundle, and calls the activity's onRefreshDone; messages with any other what value
 * are dropped.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Delivers the holdings refresh result to PortfolioHoldingsActivity.onRefreshDone on the
 * handler's thread.
 */
class PortfolioHoldingsHandler extends Handler {
	final PortfolioHoldingsActivity holdingsActivity;

	PortfolioHoldingsHandler(PortfolioHoldingsActivity holdingsActivity) {
		this.holdingsActivity = holdingsActivity;
	}

	@Override
	public void handleMessage(Message msg) {
    	if (msg.what == 1) {
			Bundle msgBundle = msg.getData();
    		int code = msgBundle.getInt("code");
    		String message = msgBundle.getString("message");
	    	holdingsActivity.onRefreshDone(code, message);
    	}
	}
}
