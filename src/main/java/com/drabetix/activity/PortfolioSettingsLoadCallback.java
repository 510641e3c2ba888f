/*
 * Turns a save result, which may arrive off the UI thread, into a what 1 message. The code and
 * message travel in a Bundle, and the message is posted to the activity's saveHandler.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class PortfolioSettingsLoadCallback implements ResultCallback
{
	final PortfolioSettingsActivity activity;
	
	PortfolioSettingsLoadCallback(PortfolioSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onResult(int code, Object data) 
	{
        // Create Message object.
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        // data is cast to String, so a null result travels on as a null message.
        bundle.putString("message", (String)data);

        Message message = new Message();
        message.setData(bundle);
	    
	    message.what = 1;
	    
	    // Send message to UI thread.
        activity.saveHandler.sendMessage(message);
	}
}
