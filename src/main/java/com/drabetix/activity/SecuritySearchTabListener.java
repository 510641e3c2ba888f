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
    // Tab ids must match these four strings exactly; any other id leaves no adapter, so queries
    // are ignored until a known tab is chosen.
    activity.pendingQuery = tabId;
    
    if (activity.pendingQuery.equals("favorites")) {
      activity.marketAdapter = activity.favoritesAdapter;
    } else if (activity.pendingQuery.equals("stock")) {
      activity.marketAdapter = activity.stocksAdapter;
    } else if (activity.pendingQuery.equals("fund")) {
      activity.marketAdapter = activity.fundsAdapter;
    } else if (activity.pendingQuery.equals("index")) {
      activity.marketAdapter = activity.indexesAdapter;
    } else {
      activity.marketAdapter = null;
    }
    
    if (activity.marketAdapter != null) {
      Log.d("SecuritySearchActivity", "onTabEnter " + activity.pendingQuery);
      // Reapplies the current query to the adapter of the newly selected tab.
      activity.applyQuery(activity.marketAdapter);
    }
  }
}
