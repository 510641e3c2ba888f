/*
 * On OK in the holding chooser, opens the transactions of the selected portfolio for the row
 * position captured when the dialog was built.
 */
package com.drabetix.activity;

import android.content.DialogInterface;
import android.util.Log;

class ViewTransactionConfirmListener
        implements DialogInterface.OnClickListener {

    private final int position;

    final FavoriteFragment fragment;

    ViewTransactionConfirmListener(FavoriteFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.d("select-portfolio", "OK, which=" + which + ", select=" + fragment.selectedPortId);
        // Passes only the first space-separated token of the entry; for example, "P1 Growth" gives
        // "P1".
        fragment.openTransactions(position, fragment.selectedPortId.split(" ")[0]);
    }
}
