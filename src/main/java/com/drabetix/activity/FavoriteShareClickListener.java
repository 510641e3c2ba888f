/*
 * Click handler that passes the clicked view to the fragment's shareFavorites.
 */
package com.drabetix.activity;

import android.view.View;

class FavoriteShareClickListener implements View.OnClickListener {

    final FavoriteFragment fragment;

    FavoriteShareClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.shareFavorites(view);
    }
}
