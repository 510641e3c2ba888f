/*
 * Click handler that forwards the clicked view to the fragment's onRefreshClicked.
 */
package com.drabetix.activity;

import android.view.View;

class FavoriteRefreshClickListener implements View.OnClickListener {

    final FavoriteFragment fragment;

    FavoriteRefreshClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onRefreshClicked(view);
    }
}
