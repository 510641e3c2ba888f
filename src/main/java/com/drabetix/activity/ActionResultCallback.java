/*
 * Packs an async result code and its message into a Bundle and posts it to MarketsFragment's
 * handler as message kind 1, so that handler's thread deals with it.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class ActionResultCallback implements ResultCallback {
    final MarketsFragment tab;

    ActionResultCallback(MarketsFragment fragment) {
        this.tab = fragment;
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
        this.tab.handler.sendMessage(msg);
    }
}
