/*
 * Unpacks the code and message Bundles posted by the fragment's result callbacks and dispatches by
 * kind: 1 to handleDeleteResult, 2 to onRefreshDone.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class ResultHandler extends Handler {
    final PortfolioFragment fragment;

    ResultHandler(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        int errno = data.getInt("code");
        String message = data.getString("message");
        // Messages of any other kind are ignored.
        if (msg.what == 1) {
            this.fragment.handleDeleteResult(errno, message);
        } else if (msg.what == 2) {
            this.fragment.onRefreshDone(errno, message);
        }
    }
}
