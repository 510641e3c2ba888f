/*
 * On any dialog button press, moves input focus to the field chosen at construction so the user
 * can correct the input the registration error refers to.
 */
package com.drabetix.account;

import android.content.DialogInterface;
import android.widget.EditText;

class RegisterErrorFocusListener implements DialogInterface.OnClickListener {
    final AccountRegisterActivity activity;
    private final EditText focusTarget;

    RegisterErrorFocusListener(AccountRegisterActivity activity, EditText focusTarget) {
        this.activity = activity;
        this.focusTarget = focusTarget;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        focusTarget.requestFocus();
    }
}
