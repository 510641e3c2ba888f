/*
 * Forwards list item clicks to the fragment's own onItemClick, passing parent, view, position and
 * id unchanged.
 */
package com.drabetix.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final FavoriteFragment fragment;

    ItemClickListener(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        fragment.onItemClick(parent, view, position, id);

    }
}
