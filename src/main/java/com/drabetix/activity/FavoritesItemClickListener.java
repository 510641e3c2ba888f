/*
 * Answers a tap in the favorites tab by looking the entry up in favoritesAdapter's filtered list
 * and then either returning it or opening its period returns.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.drabetix.model2.Security;

class FavoritesItemClickListener implements AdapterView.OnItemClickListener {
  final SecuritySearchActivity activity;

  FavoritesItemClickListener(SecuritySearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView l, View v, int position, long id) {
    Security item = (Security)activity.favoritesAdapter.getItem(position);
    // A null item means the position fell outside the filtered list, and the tap is ignored. In
    // mode 1 the security goes to finishWithResult(); any other mode opens its period returns.
    if (item != null) {
      Log.d("SecuritySearchActivity", "item(secId=" + item.symbol + ", name=" + item.name + ") is clicked");
      if (activity.mode == 1) {
        activity.finishWithResult(item);
      } else {
        activity.openPeriodReturn(item);
      }
    }
  }
}
