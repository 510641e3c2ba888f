/*
 * Sends a tap on the help section's register button to onRegisterClicked, which opens registration
 * with request code 14, the same as login.
 */
package com.drabetix.activity;

import android.view.View;

class RegisterButtonListener implements View.OnClickListener {
    final PortfolioFragment fragment;

    RegisterButtonListener(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.onRegisterClicked(v);
    }
}
