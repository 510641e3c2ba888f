/*
 * Unpacks the what 1 messages posted by PortfolioPeriodLoadCallback and calls the activity's
 * onRefreshDone with their code and message. It runs on the looper of the thread that built the
 * handler.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PortfolioPeriodReturnHandler extends Handler
{
	final PortfolioPeriodReturnActivity activity;
	
	PortfolioPeriodReturnHandler(PortfolioPeriodReturnActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message message) 
    {
      // Messages with any other what value are ignored.
      if (message.what == 1)
      {
        // Update UI in UI thread.
        Bundle bundle = message.getData();
        int code = bundle.getInt("code");
        String result = bundle.getString("message");
        
        activity.onRefreshDone(code, result);
      }
    }
}
