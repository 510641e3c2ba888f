package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Receives the price answers that TransactionEditResultSender posts as what = 10 and passes them to
 * the activity on the thread this handler was created on; other messages are dropped.
 */
class TransactionEditHandler extends Handler {

    final AbstractTransactionEditActivity activity;

    TransactionEditHandler(AbstractTransactionEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // A missing key reads as 0 or null, which onPriceResult treats as a failed answer and only
        // logs.
        if (msg.what == 10) {
            Bundle bundle = msg.getData();
            activity.onPriceResult(bundle.getInt("code"), bundle.getString("message"),
                    bundle.getByteArray("data"));
        }
    }
}
