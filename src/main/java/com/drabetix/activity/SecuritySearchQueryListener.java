/*
 * Re-filters the current tab's adapter on every change to the search text; submitting a query only
 * logs it.
 */
package com.drabetix.activity;

import android.util.Log;
import android.widget.SearchView;

class SecuritySearchQueryListener implements SearchView.OnQueryTextListener {
  final SecuritySearchActivity activity;

  SecuritySearchQueryListener(SecuritySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onQueryTextChange(String newText) {
    Log.d("SecuritySearchActivity", "onQueryTextChange: " + newText);
    if (activity.currentAdapter != null) {
      activity.currentAdapter.filter(newText);
    }
    // Returning true marks the change as handled. When no tab adapter is current, the text is
    // ignored.
    return true;
  }

  @Override
  public boolean onQueryTextSubmit(String query) {
    Log.d("SecuritySearchActivity", "onQueryTextSubmit: " + query);
    // Returning false lets the SearchView carry out its default submit action.
    return false;
  }
}
