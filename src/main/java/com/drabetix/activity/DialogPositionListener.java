/*
 * Dialog button handler that calls MarketsFragment.removeItem with the list position captured at
 * construction, whichever button value the dialog reports.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class DialogPositionListener implements DialogInterface.OnClickListener {
    final MarketsFragment tab;
    private final int position;

    DialogPositionListener(MarketsFragment fragment, int position) {
        this.tab = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.tab.removeItem(this.position);
    }
}
