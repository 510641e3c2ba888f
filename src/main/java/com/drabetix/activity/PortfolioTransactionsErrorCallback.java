/*
 * Puts a delete request's result code and message into a Bundle and posts them to the activity's
 * shared handler. onDeleteResult therefore runs on that handler's looper thread, not on the thread
 * that reported the result.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

/**
 * Posts a what 2 message, which the handler turns into onDeleteResult.
 */
class PortfolioTransactionsErrorCallback
  implements ResultCallback
{
  final PortfolioTransactionsActivity activity;

  PortfolioTransactionsErrorCallback(PortfolioTransactionsActivity activity)
  {
    this.activity = activity;
  }

  public void onResult(int code, Object data)
  {
    Bundle bundle = new Bundle();
    bundle.putInt("code", code);
    bundle.putString("message", (String)data);

    Message message = new Message();
    message.setData(bundle);

    // The load and refresh callbacks post to the same handler with what 1 and 3; this value alone
    // picks the activity method.
    message.what = 2;

    this.activity.handler.sendMessage(message);
  }
}
