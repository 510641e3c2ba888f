/*
 * Handler for the chooser's "new" button; it opens portfolio creation, after which
 * onPortfolioAddResult reuses pendingPosition.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class NewPortfolioButtonListener
        implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    NewPortfolioButtonListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openCreatePortfolio();
    }
}
