/*
 * A dialog button listener that asks the transactions activity to delete the entry at the position
 * fixed when the dialog was built. whichButton is not checked.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class PortfolioTransactionsDeleteListener implements DialogInterface.OnClickListener
{
	final PortfolioTransactionsActivity activity;
	private final int position;

	PortfolioTransactionsDeleteListener(PortfolioTransactionsActivity activity, int position)
	{
		this.activity = activity;
		this.position = position;
	}

	public void onClick(DialogInterface dialog, int whichButton)
	{
		this.activity.sendDelete(this.position);
	}
}
