/*
 * Turns a ResultCallback result into a Message with what 1 that carries code and message. It sends
 * that Message to the fragment's handler, so onRefreshDone runs on the handler's thread; obj must
 * be a String or null.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class ResultMessageListener implements ResultCallback {

    final FavoriteFragment fragment;

    ResultMessageListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int code, Object obj) {
        Bundle data = new Bundle();
        data.putInt("code", code);
        data.putString("message", (String) obj);
        Message msg = new Message();
        msg.setData(data);
        msg.what = 1;
        fragment.handler.sendMessage(msg);
    }
}
