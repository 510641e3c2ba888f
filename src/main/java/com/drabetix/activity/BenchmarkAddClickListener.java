/*
 * Forwards each click on the benchmark list's plus button to the settings activity's
 * onBenchmarkAddClicked, through the adapter's activity field.
 */
package com.drabetix.activity;

import android.view.View;

class BenchmarkAddClickListener implements View.OnClickListener 
{
	final BenchmarkListAdapter adapter;
	
	BenchmarkAddClickListener(BenchmarkListAdapter adapter) 
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) 
	{
		adapter.activity.onBenchmarkAddClicked();
	}
}
