/*
 * Dialog button handler that only logs the pressed button index under the select-portfolio tag;
 * the fragment it stores is never used.
 */
package com.drabetix.activity;

import android.content.DialogInterface;
import android.util.Log;

class CancelClickListener implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    CancelClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        Log.i("select-portfolio", "Cancel, which=" + which);
    }
}
