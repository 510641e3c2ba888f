/*
 * Runnable that calls MarketsFragment.loadData with false when a queue or thread runs it.
 */
package com.drabetix.activity;

class ReloadRunnable implements Runnable {
    final MarketsFragment tab;

    ReloadRunnable(MarketsFragment fragment) {
        this.tab = fragment;
    }

    @Override
    public void run() {
        this.tab.loadData(false);
    }
}
