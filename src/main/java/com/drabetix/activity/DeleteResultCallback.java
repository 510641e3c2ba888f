/*
 * Turns a delete result from PortfolioManager into a kind 1 message on PortfolioFragment's
 * handler, where ResultHandler passes code and message to handleDeleteResult.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class DeleteResultCallback implements ResultCallback {
    final PortfolioFragment fragment;

    DeleteResultCallback(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int errno, Object result) {
        Bundle data = new Bundle();
        data.putInt("code", errno);
        // The result must be a String or null, or this cast throws.
        data.putString("message", (String) result);
        Message msg = new Message();
        msg.setData(data);
        msg.what = 1;
        this.fragment.handler.sendMessage(msg);
    }
}
