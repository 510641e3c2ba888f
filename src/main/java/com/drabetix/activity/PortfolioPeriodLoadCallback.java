/*
 * Receives the result of a portfolio period load, which may arrive off the UI thread. It posts the
 * code and message in a Bundle as a what 1 message to the activity's refreshHandler, which then
 * calls onRefreshDone.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.drabetix.common.ResultCallback;

class PortfolioPeriodLoadCallback implements ResultCallback
{
	final PortfolioPeriodReturnActivity activity;
	
	PortfolioPeriodLoadCallback(PortfolioPeriodReturnActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(int code, Object data) 
	{
		Log.e("PortfolioPeriodReturnActivity", "load done, code="+code+", message="+(String)data);

        // Create Message object.
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        bundle.putString("message", (String)data);

        Message message = new Message();
        message.setData(bundle);
	    
	    // PortfolioPeriodReturnHandler acts only on what 1 and drops any other value.
	    message.what = 1;
	    
	    // Send message to UI thread.
        activity.refreshHandler.sendMessage(message);
	}

}
