/*
 * Broadcast receiver that hands each received intent, with its context, straight to
 * MainActivity.onEventReceived; it keeps no state apart from that activity reference.
 */
package com.drabetix.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainReceiver extends BroadcastReceiver {
    final MainActivity mainActivity;
        
    MainReceiver(MainActivity mainActivity) {
    	this.mainActivity = mainActivity;
    }
    
	@Override
	public void onReceive(Context context, Intent intent) {
		mainActivity.onEventReceived(context, intent);			
	}
}
