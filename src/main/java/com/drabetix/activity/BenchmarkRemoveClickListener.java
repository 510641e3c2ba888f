/*
 * Forwards a click on a benchmark row's remove button to the settings activity, with the row
 * position fixed when that row was built.
 */
package com.drabetix.activity;

import android.view.View;

class BenchmarkRemoveClickListener implements View.OnClickListener 
{
	final BenchmarkListAdapter adapter;
	private final int position;
	
	BenchmarkRemoveClickListener(BenchmarkListAdapter adapter, int position) 
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) 
	{
		adapter.activity.onBenchmarkRemoveClicked(this.position);
	}
}
