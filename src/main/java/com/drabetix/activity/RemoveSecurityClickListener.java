/*
 * Handles a search row's remove button: drops the row's security from the activity's selectedList,
 * bumps updateCount and shows the add button again.
 */
package com.drabetix.activity;

import android.view.View;
import android.widget.ImageButton;

import com.drabetix.model2.Security;

import java.util.Iterator;

class RemoveSecurityClickListener implements View.OnClickListener {
  final SecuritySearchAdapter adapter;
  private final Security info;
  private final ImageButton removeButton;
  private final ImageButton addButton;

  RemoveSecurityClickListener(SecuritySearchAdapter adapter, Security info, ImageButton removeButton, ImageButton addButton) {
    this.adapter = adapter;
    this.info = info;
    this.removeButton = removeButton;
    this.addButton = addButton;
  }

  @Override
  public void onClick(View view) {
    // 按代码移除已选的证券
    Iterator iter = adapter.activity.selectedList.iterator();
    // Entries are matched by symbol rather than by identity, so every entry with the same symbol
    // is removed, even if it is a different Security object. Removing through the iterator avoids
    // a ConcurrentModificationException.
    while (iter.hasNext()) {
      Security selected = (Security)iter.next();
      if (info.symbol.equals(selected.symbol)) {
        iter.remove();
      }
    }
    adapter.activity.updateCount ++; // 通知有数据更新
    removeButton.setVisibility(View.GONE);
    addButton.setVisibility(View.VISIBLE);
  }
}
