/*
 * Deferred task posted from onCreateView that loads the favorites data without forcing a refresh.
 */
package com.drabetix.activity;

class RefreshRunnable
        implements Runnable {

    final FavoriteFragment fragment;

    RefreshRunnable(FavoriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadData(false);
    }
}
