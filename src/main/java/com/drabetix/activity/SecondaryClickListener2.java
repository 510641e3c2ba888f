package com.drabetix.activity;

import android.view.View;

/**
 * Click handler that opens the fragment's search.
 */
class SecondaryClickListener2 implements View.OnClickListener {

    final FavoriteFragment fragment;

    SecondaryClickListener2(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openSearch(view);
    }
}
