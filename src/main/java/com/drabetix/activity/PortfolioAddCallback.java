/*
 * Turns a ResultCallback result into a Message with what 1 and a Bundle holding the code and the
 * result cast to a String. It posts that message to PortfolioAddActivity's handler, so the result
 * is consumed on that handler's thread.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class PortfolioAddCallback implements ResultCallback {
	final PortfolioAddActivity addActivity;

	PortfolioAddCallback(PortfolioAddActivity addActivity) {
		this.addActivity = addActivity;
	}

	@Override
	public void onResult(int code, Object obj) {
		Bundle bundle = new Bundle();
		bundle.putInt("code", code);
		bundle.putString("message", (String)obj);
		Message msg = new Message();
		msg.setData(bundle);
		msg.what = 1;
		addActivity.handler.sendMessage(msg);				
	}
}
