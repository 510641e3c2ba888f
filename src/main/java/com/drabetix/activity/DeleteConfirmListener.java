/*
 * Positive button of the delete confirmation dialog: passes the position captured when the dialog
 * was built to performDelete, which deletes the portfolio at that index of visiblePortfolios.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final PortfolioFragment fragment;
    private final int position;

    DeleteConfirmListener(PortfolioFragment fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.performDelete(this.position);
    }
}
