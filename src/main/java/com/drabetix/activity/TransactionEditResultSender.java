/*
 * Packs a result from the shared callback into a Bundle and sends it to the edit activity's
 * handler as a what = 10 message, so it is handled on that handler's thread.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Message;

import com.drabetix.common.ResultCallback;

class TransactionEditResultSender implements ResultCallback {
	
	final AbstractTransactionEditActivity activity;
	
	TransactionEditResultSender(AbstractTransactionEditActivity activity) {
		this.activity = activity;
	}
	
    @Override
    public void onResult(int code, Object messageOrData) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", code);
        // A String goes under "message". Anything else, null included, is cast to byte[] and
        // stored under "data", so the receiver must check which key is set.
        if (messageOrData instanceof String) {
            bundle.putString("message", (String) messageOrData);
        } else {
            bundle.putByteArray("data", (byte[]) messageOrData);
        }
         
        Message msg = new Message();
        msg.setData(bundle);
        msg.what = 10;
        
        this.activity.handler.sendMessage(msg);
    }

}
