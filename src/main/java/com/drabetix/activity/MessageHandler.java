/*
 * Delivers refresh results to a FavoriteFragment on the Looper thread this Handler is bound to. It
 * holds the fragment only weakly, so a pending message does not keep it alive. Results for a
 * collected fragment are logged and dropped, and messages whose what is not 1 are ignored.
 */
package com.drabetix.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

class MessageHandler extends Handler {
    private final WeakReference fragmentRef;

    public MessageHandler(FavoriteFragment fragment){
        fragmentRef = new WeakReference(fragment);
    }

    @Override
    public void handleMessage(Message inputMessage) {
        FavoriteFragment fragment = (FavoriteFragment) fragmentRef.get();
        if (fragment == null) {
            Log.d("FragmentFavorite", "the fragment is destroyed in handleMessage");
            return;
        }
        if (inputMessage.what == 1) {
            Bundle data = inputMessage.getData();
            fragment.onRefreshDone(data.getInt("code"), data.getString("message"));
        }
    }
}
