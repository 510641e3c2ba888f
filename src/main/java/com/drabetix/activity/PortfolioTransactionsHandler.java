package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Runs the transactions screen's callbacks on the looper thread: what 1 shows the load result, 2
 * the delete result, 3 finishes a summary reload.
 */
class PortfolioTransactionsHandler extends Handler
{
	final PortfolioTransactionsActivity activity;

	PortfolioTransactionsHandler(PortfolioTransactionsActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message)
	{
		int code;
		String data;
		// The code and message are read for every message, including ones whose what value is not
		// handled.
		Bundle bundle = message.getData();
		code = bundle.getInt("code");
		data = bundle.getString("message");

		if (message.what == 1)
		{
			activity.onLoadDone(code, data);
		}
		else if (message.what == 2)
		{
			activity.onDeleteResult(code, data);
		}
		else if (message.what == 3)
		{
			activity.onSummaryReloadDone(code, data);
		}
	}
}
