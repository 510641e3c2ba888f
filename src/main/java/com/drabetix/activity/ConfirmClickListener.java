/*
 * Dialog button handler that calls openLogin on its fragment, whichever button was pressed.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    ConfirmClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.openLogin();
    }
}
