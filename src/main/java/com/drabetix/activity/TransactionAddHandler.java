/*
 * Receives the save results that TransactionAddCallback posts as what == 1 messages. It unpacks
 * their code and message and passes them to handleSaveResult() on this handler's thread; other
 * messages are ignored.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class TransactionAddHandler extends Handler {
  final TransactionAddActivity activity;

  TransactionAddHandler(TransactionAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {
    if (msg.what == 1) {
      Bundle content = msg.getData();
      int code = content.getInt("code");
      String message = content.getString("message");
      activity.handleSaveResult(code, message);
    }
  }
}
