/*
 * Logs a debug message and passes each click, with the clicked view, to
 * DemoActivity.onEnterClicked.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;

class DemoEnterClickListener implements View.OnClickListener
{
	final DemoActivity activity;
	
	DemoEnterClickListener(DemoActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		Log.d("DemoActivity", "enter clicked at last page!");
		activity.onEnterClicked(v);
	}

}
