/*
 * When a button of the error dialog is pressed, puts focus on the form field matching the error
 * code. Code 1006 focuses the nickname input, 1005 the email input, and any other code leaves
 * focus unchanged. The fields are looked up by id on each click.
 */
package com.drabetix.account;

import android.content.DialogInterface;
import android.widget.EditText;

import com.drabetix.R;

class RegisterErrorDialogListener implements DialogInterface.OnClickListener {
    final AccountRegisterActivity activity;
    private final int errorCode;

    RegisterErrorDialogListener(AccountRegisterActivity activity, int errorCode) {
        this.activity = activity;
        this.errorCode = errorCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (errorCode == 1006) {
            EditText inputNick = activity.findViewById(R.id.inputNick);
            inputNick.requestFocus();
        } else if (errorCode == 1005) {
            EditText inputEmail = activity.findViewById(R.id.inputEmail);
            inputEmail.requestFocus();
        }
    }
}
