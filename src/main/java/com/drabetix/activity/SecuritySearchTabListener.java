/*
 * Tracks the selected search tab. It stores the tab id on the activity, points currentAdapter at
 * the matching adapter and re-applies the search query to it, so that text changes then filter the
 * visible tab.
 */
package com.drabetix.activity;

import android.util.Log;
import android.widget.TabHost;

class SecuritySearchTabListener implements TabHost.OnTabChangeListener {
  final SecuritySearchActivity activity;

  SecuritySearchTabListener(SecuritySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabChanged(String tabId) {
    Log.e("SecuritySearchActivity", "tab changed to " + tabId);
    activity.currentTabId = tabId;
    
    if (activity.currentTabId.equals("favorites")) {
      activity.currentAdapter = activity.favoritesAdapter;
    } else if (activity.currentTabId.equals("stock")) {
      activity.currentAdapter = activity.stocksAdapter;
    } else if (activity.currentTabId.equals("fund")) {
      activity.currentAdapter = activity.fundsAdapter;
    } else if (activity.currentTabId.equals("index")) {
      activity.currentAdapter = activity.indexesAdapter;
    } else {
      // An unknown tab id clears currentAdapter. That also stops query changes from filtering
      // anything until a known tab is chosen.
      activity.currentAdapter = null;
    }
    
    if (activity.currentAdapter != null) {
      Log.d("SecuritySearchActivity", "onTabEnter " + activity.currentTabId);
      activity.applyQuery(activity.currentAdapter);
    }
  }
}
