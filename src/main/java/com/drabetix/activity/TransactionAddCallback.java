package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

/**
 * Moves a save result from any thread to saveHandler as a message with what == 1.
 */
class TransactionAddCallback implements ResultCallback {
  final TransactionAddActivity activity;

  TransactionAddCallback(TransactionAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onResult(int code, Object result) {
    Bundle content = new Bundle();
    content.putInt("code", code);
    // The result must be a String or null; any other type throws ClassCastException.
    content.putString("message", (String)result);
    Message msg = new Message();
    msg.setData(content);
    msg.what = 1;
    // saveHandler must already be set when a result arrives.
    activity.saveHandler.sendMessage(msg);
  }
}
