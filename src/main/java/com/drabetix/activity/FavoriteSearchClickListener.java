/*
 * Click handler that passes the clicked view to the fragment's openSearch.
 */
package com.drabetix.activity;

import android.view.View;

class FavoriteSearchClickListener implements View.OnClickListener {

    final FavoriteFragment fragment;

    FavoriteSearchClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openSearch(view);
    }
}
