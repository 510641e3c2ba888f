/*
 * Only logs the id of each newly selected tab; a tab change has no other effect here.
 */
package com.drabetix.activity;

import android.util.Log;
import android.widget.TabHost;

class TransactionAddTabListener implements TabHost.OnTabChangeListener {
  final TransactionAddActivity activity;

  TransactionAddTabListener(TransactionAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onTabChanged(String tabId) {
    Log.e("TransactionAddActivity", "tab changed to " + tabId);
  }
}
