/*
 * Logs the click and forwards it, with the clicked view, to the welcome activity's onEnterClicked.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;

class WelcomeEnterListener implements View.OnClickListener {

    final WelcomeAcitivity activity;
    
    WelcomeEnterListener(WelcomeAcitivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        Log.d("WelcomeAcitivity", "enter after last page clicked");
        activity.onEnterClicked(view);
    }

}
