/*
 * Opens the security period-return screen for a tapped transaction row. The record is read from
 * the activity's filteredTransactions, so the index matches the filtered list. The record's
 * symbol, code, name and type are passed as extras.
 */
package com.drabetix.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.drabetix.model.SessionRecord;

class PortfolioTransactionsItemClickListener implements AdapterView.OnItemClickListener
{
	final PortfolioTransactionsActivity activity;

	PortfolioTransactionsItemClickListener(PortfolioTransactionsActivity activity)
	{
		this.activity = activity;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// A null list or an index outside it is ignored.
		if ((activity.filteredTransactions == null) || ((position < 0) || (position >= activity.filteredTransactions.size())))
		{
			return;
		}

		SessionRecord record = (SessionRecord)activity.filteredTransactions.get(position);
		// Null records and records whose symbol equals C999999 open nothing.
		if ((record == null) || (record.getSymbol().equals("C999999")))
		{
			return;
		}

		Intent intent = new Intent(activity, SecurityPeriodReturnActivity.class);
		// The extra keys differ from the getter names: secId takes the symbol and ticker takes the
		// code.
		intent.putExtra("secId", record.getSymbol());
		intent.putExtra("ticker", record.getCode());
		intent.putExtra("shortName", record.getName());
		intent.putExtra("securityType", record.getType());
		activity.startActivity(intent);
	}
}
