/*
 * On OK in the portfolio chooser, starts adding a transaction for the row position captured when
 * the dialog was built.
 */
package com.drabetix.activity;

import android.content.DialogInterface;
import android.util.Log;

class AddTransactionConfirmListener
        implements DialogInterface.OnClickListener {

    private final int position;

    final FavoriteFragment fragment;

    AddTransactionConfirmListener(FavoriteFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("FragmentFavorite", "OK, which=" + which + ", select=" + fragment.selectedPortId);
        // Only the first space-separated token of the stored entry is passed as the portfolio id;
        // for example, "P1 Growth" gives "P1".
        fragment.addTransaction(position, fragment.selectedPortId.split(" ")[0]);
    }
}
