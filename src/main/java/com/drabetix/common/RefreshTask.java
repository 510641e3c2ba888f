/*
 * Background loop that keeps SuggestionCache's stock, fund and index suggestion data current, and
 * works only while Wi-Fi is connected. It never returns, and interruptions during its sleeps are
 * ignored.
 */
package com.drabetix.common;

import android.util.Log;

/*package*/ class RefreshTask implements Runnable {
    private static final String TAG = "ClientSecurityManager";

    final SuggestionCache manager;

    /*package*/ RefreshTask(SuggestionCache securityManager) {
        manager = securityManager;
    }

    @Override
    public void run() {
        while (true) {
            // Without Wi-Fi it checks again every 10 seconds.
            if (!manager.isWifiConnected()) {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    // do nothing
                }
            } else {
                long currentTimeMillis = DateUtils.now().getTimeInMillis();
                // If a full refresh finished within the last day, it waits an hour before checking
                // again.
                if (currentTimeMillis < manager.lastRefreshTime + SuggestionCache.DAY_MILLIS) {
                    try {
                        Thread.sleep(SuggestionCache.HOUR_MILLIS);
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                    continue;
                }
                Log.d(TAG, "start to update suggestion data");
                manager.loadCacheStatus();
                int updatedCount = 0;
                if (manager.refreshStockSuggestions()) {
                    ++updatedCount;
                }
                if (manager.refreshFundSuggestions()) {
                    ++updatedCount;
                }
                if (manager.refreshIndexSuggestions()) {
                    ++updatedCount;
                }
                Log.d(TAG, "updated " + updatedCount + " suggestion data OK");
                // The cache status is saved after any success, but lastRefreshTime moves only when
                // all three refreshes succeed. With two of three, for example, the loop sleeps
                // five minutes and then retries all three.
                if (updatedCount > 0) {
                    manager.saveCacheStatus();
                }
                if (updatedCount >= 3) {
                    manager.lastRefreshTime = currentTimeMillis;
                } else {
                    try {
                        Thread.sleep(SuggestionCache.FIVE_MINUTES_MILLIS);
                    } catch (InterruptedException e) {
                        // do nothing
                    }
                }
            }
        }
    }
}
