/*
 * Sends a tap on the help section's login button to onLoginClicked, which opens the login screen
 * with request code 14.
 */
package com.drabetix.activity;

import android.view.View;

class LoginButtonListener implements View.OnClickListener {
    final PortfolioFragment fragment;

    LoginButtonListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onLoginClicked(v);
    }
}
