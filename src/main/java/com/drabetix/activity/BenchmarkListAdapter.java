/*
 * Backs the benchmark list on the portfolio settings screen with the activity's benchmarks list,
 * plus a trailing plus row while fewer than four benchmarks exist. getCount and getView agree on
 * the layout. A position below the list size gets a security row whose remove button reports that
 * index to the activity. The position equal to the size gets the plus row, whose button calls
 * onBenchmarkAddClicked.
 */
package com.drabetix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabetix.R;
import com.drabetix.model.Attribute;
import com.drabetix.model2.Security;

class BenchmarkListAdapter  extends BaseAdapter 
{	
	final PortfolioSettingsActivity activity;
	
	BenchmarkListAdapter(PortfolioSettingsActivity activity)
	{
		this.activity = activity;
	}
	
	View createRow(int position, View view, ViewGroup parent)
	{
		View v = null;
        // A null list or an index outside it gives a null view.
        if (activity.benchmarks == null || (position < 0 || position >= activity.benchmarks.size())) {
          return v;
        }
        Attribute benchmark = (Attribute)activity.benchmarks.get(position);

        v = View.inflate(parent.getContext(), R.layout.benchmark_row_security, null);

        TextView txtCode = (TextView)v.findViewById(R.id.txtCode);
        TextView txtName = (TextView)v.findViewById(R.id.txtName);
        TextView txtType = (TextView)v.findViewById(R.id.txtType);

        txtCode.setText(benchmark.getCode());
        txtName.setText(benchmark.getName());

        String type = Security.resolveMarket(benchmark.getType(), benchmark.getExchange(), "");
        txtType.setText(type);

        ImageButton btnRemove = (ImageButton)v.findViewById(R.id.btnRemove);
        // The listener keeps the position it was built with, so it matches the list only until the
        // benchmarks change and the rows are rebuilt.
        btnRemove.setOnClickListener(new BenchmarkRemoveClickListener(this, position));

        return v;
	}
	
	View createPlusRow(View view, ViewGroup parent)
	{
      View v = View.inflate(parent.getContext(), R.layout.benchmark_row_plus, null);

      ImageButton btnPlus = (ImageButton)v.findViewById(R.id.btnPlus);

      btnPlus.setOnClickListener(new BenchmarkAddClickListener(this));

      return v;
	}
	
	@Override
	public int getCount()
	{
      // a trailing "plus" row is shown while fewer than 4 benchmarks exist
      if (activity.benchmarks == null) return 1;
      if (activity.benchmarks.size() < 4) return activity.benchmarks.size() + 1;
      return activity.benchmarks.size();
	}
	
	@Override
	public Object getItem(int pos)
	{
	      if (activity.benchmarks == null || (pos < 0 || pos >= activity.benchmarks.size())) {
	          return null;
	        }
           return activity.benchmarks.get(pos);
	}
	
	@Override
	public long getItemId(int pos)
	{
		return pos;
	}
	
	@Override
	public View getView(int position, View inView, ViewGroup parent)
	{
		View v;
		// Example with two benchmarks: getCount is 3, positions 0 and 1 build security rows and
		// position 2 builds the plus row. With four benchmarks getCount is 4, so no position
		// reaches the plus row.
		if ((activity.benchmarks != null) && (position != activity.benchmarks.size()))
	      v = createRow(position, inView, parent);
	    else {
	      v = createPlusRow(inView, parent);
	    }
	    return v;
	}
}
