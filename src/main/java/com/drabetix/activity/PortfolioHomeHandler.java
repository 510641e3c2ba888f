/*
 * Handler for PortfolioHomeActivity. For messages with what 1 it reads the code and message from
 * the data Bundle and calls onRefreshDone; other what values are ignored.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PortfolioHomeHandler extends Handler {
	final PortfolioHomeActivity homeActivity;

	PortfolioHomeHandler(PortfolioHomeActivity homeActivity) {
		this.homeActivity = homeActivity;
	}

	@Override
	public void handleMessage(Message msg) {
    	if (msg.what == 1) {
			Bundle msgBundle = msg.getData();
    		int code = msgBundle.getInt("code");
    		String message = msgBundle.getString("message");
	    	homeActivity.onRefreshDone(code, message);
    	}
	}
}
