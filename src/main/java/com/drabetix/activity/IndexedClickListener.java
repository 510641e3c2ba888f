/*
 * Dialog handler bound to one list index when it is built; any button removes the favorite at that
 * index, and which is ignored.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class IndexedClickListener implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;
    private final int index;

    IndexedClickListener(FavoriteFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        fragment.removeFavorite(index);
    }
}
