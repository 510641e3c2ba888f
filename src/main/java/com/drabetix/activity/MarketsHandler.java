/*
 * Delivers refresh results to the fragment: a message with what 1 has its bundle's code and
 * message passed to onRefreshDone, and other messages are ignored.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

class MarketsHandler extends Handler {
	
	final MarketsFragment fragment;
	
	MarketsHandler(MarketsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			Log.e("FragmentMarkets", "got response for refresh");
			Bundle bundle = msg.getData();
			int code = bundle.getInt("code");
			String message = bundle.getString("message");
			fragment.onRefreshDone(code, message);
		}
	}
}
