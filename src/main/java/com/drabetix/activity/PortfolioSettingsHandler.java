/*
 * Receives the what 1 messages posted by PortfolioSettingsLoadCallback and calls onSaveDone on the
 * handler's looper thread, with the code and message taken from the Bundle. Other what values are
 * ignored.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class PortfolioSettingsHandler extends Handler
{
	final PortfolioSettingsActivity activity;
	
	PortfolioSettingsHandler(PortfolioSettingsActivity activity)
	{
		this.activity = activity;
	}
	
    @Override
    public void handleMessage(Message message) 
    {
      if (message.what == 1)
      {
        // Update UI in UI thread.
        Bundle bundle = message.getData();
        int code = bundle.getInt("code");
        String result = bundle.getString("message");
        
        activity.onSaveDone(code, result);
      }
    }
}
