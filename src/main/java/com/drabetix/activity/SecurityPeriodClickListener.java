/*
 * Passes each click on its view, with the view, to SecurityPeriodReturnActivity.shareScreenshot.
 */
package com.drabetix.activity;

import android.view.View;

class SecurityPeriodClickListener implements View.OnClickListener
{
	final SecurityPeriodReturnActivity activity;
	
	SecurityPeriodClickListener(SecurityPeriodReturnActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.shareScreenshot(v);
	}
}
