/*
 * Button handler for the no-portfolio dialog; it opens the create-portfolio screen, whose result
 * returns under request code 15.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class CreateNowListener
        implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    CreateNowListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.openCreatePortfolio();
    }
}
