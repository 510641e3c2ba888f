/*
 * On any button of the retry dialog, returns input focus to the field given at construction so the
 * user can edit it and try logging in again.
 */
package com.drabetix.account;

import android.content.DialogInterface;
import android.widget.EditText;

class LoginRetryFocusListener implements DialogInterface.OnClickListener {
    final AccountLoginActivity activity;
    private final EditText focusTarget;

    LoginRetryFocusListener(AccountLoginActivity activity, EditText focusTarget) {
        this.activity = activity;
        this.focusTarget = focusTarget;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        focusTarget.requestFocus();
    }
}
