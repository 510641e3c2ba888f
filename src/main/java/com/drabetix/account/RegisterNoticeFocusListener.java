/*
 * On any button of the notice dialog, places input focus on the field passed at construction so
 * the user lands back on the input the notice concerns.
 */
package com.drabetix.account;

import android.content.DialogInterface;
import android.widget.EditText;

class RegisterNoticeFocusListener implements DialogInterface.OnClickListener {
    final AccountRegisterActivity activity;
    private final EditText focusTarget;

    RegisterNoticeFocusListener(AccountRegisterActivity activity, EditText focusTarget) {
        this.activity = activity;
        this.focusTarget = focusTarget;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        focusTarget.requestFocus();
    }
}
