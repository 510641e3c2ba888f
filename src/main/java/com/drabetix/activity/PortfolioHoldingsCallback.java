/*
 * Bridges a holdings load result to PortfolioHoldingsActivity's handler. On code 200 the result
 * object is stored as the activity's allHoldings list and the message becomes "OK"; any other code
 * treats the result as an error string. Either way a what-1 message carrying code and message is
 * posted.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

import java.util.List;

class PortfolioHoldingsCallback implements ResultCallback {
	final PortfolioHoldingsActivity holdingsActivity;

	PortfolioHoldingsCallback(PortfolioHoldingsActivity holdingsActivity) {
		this.holdingsActivity = holdingsActivity;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onResult(int code, Object obj) {
		Bundle bundle = new Bundle();
		bundle.putInt("code", code);
		if ( code != 200 ) {
			bundle.putString("message", (String)obj);
		} else {
			// The list is assigned on the calling thread, before the message is posted.
			this.holdingsActivity.allHoldings = (List)obj;
			bundle.putInt("code", code);
			bundle.putString("message", "OK");
		}
		Message msg = new Message();
		msg.setData(bundle);
		msg.what = 1;
		this.holdingsActivity.handler.sendMessage(msg);				
	}
}
