/*
 * Relays the outcome of PortfolioManager.loadPortfolios to PortfolioFragment's handler as a kind 2
 * message, which ResultHandler routes to onRefreshDone to hide the spinner and update the table.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class RefreshResultCallback implements ResultCallback {
    final PortfolioFragment fragment;

    RefreshResultCallback(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(int resultCode, Object obj) {
        Bundle data = new Bundle();
        data.putInt("code", resultCode);
        // The result must be a String or null, or this cast throws.
        data.putString("message", (String) obj);
        Message msg = new Message();
        msg.setData(data);
        msg.what = 2;
        this.fragment.handler.sendMessage(msg);
    }
}
