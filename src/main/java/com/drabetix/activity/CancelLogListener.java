/*
 * Handles the chooser's cancel button by logging the button index; closing is left to the dialog
 * itself.
 */
package com.drabetix.activity;

import android.content.DialogInterface;
import android.util.Log;

class CancelLogListener
        implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    CancelLogListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i("FragmentFavorite", "Cancel, which=" + which);
    }
}
