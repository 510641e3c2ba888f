/*
 * Receiving end of PortfolioAddCallback. For messages with what 1 it reads the code and message
 * back from the Bundle and passes them to PortfolioAddActivity.onCreateDone; other what values are
 * ignored.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PortfolioAddHandler extends Handler {
	final PortfolioAddActivity addActivity;

	PortfolioAddHandler(PortfolioAddActivity addActivity) {
		this.addActivity = addActivity;
	}

	@Override
	public void handleMessage(Message msg) {
    	if (msg.what == 1) {
    		Bundle bundle = msg.getData();
    		int code = bundle.getInt("code");
    		String message = bundle.getString("message");
    		addActivity.onCreateDone(code, message);
    	}
	}
}
