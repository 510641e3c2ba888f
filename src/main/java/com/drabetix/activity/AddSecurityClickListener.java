/*
 * Handles a search row's add button: appends the row's security to the activity's shared
 * selectedList, bumps updateCount and swaps the row to show its remove button instead.
 */
package com.drabetix.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageButton;

import com.drabetix.model2.Security;

class AddSecurityClickListener implements View.OnClickListener {
  final SecuritySearchAdapter adapter;
  private final Security info;
  private final ImageButton addButton;
  private final ImageButton removeButton;

  AddSecurityClickListener(SecuritySearchAdapter adapter, Security info, ImageButton addButton, ImageButton removeButton) {
    this.adapter = adapter;
    this.info = info;
    this.addButton = addButton;
    this.removeButton = removeButton;
  }

  @Override
  public void onClick(View view) {
    // In mode 4 at most four entries may be selected. With four already present, a dialog states
    // the limit and neither the list nor the buttons change.
    if (adapter.activity.mode == 4 && adapter.activity.selectedList.size() >= 4) {
      AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
      builder.setIcon(null)
        .setTitle("温馨提示")
        .setMessage("业绩基准对比指数的个数不能超过4个。")
        .setPositiveButton("确定", null);
      builder.show();
    } else {
      adapter.activity.selectedList.add(info);
      adapter.activity.updateCount ++; // 通知有数据更新
      addButton.setVisibility(View.GONE);
      removeButton.setVisibility(View.VISIBLE);
    }
  }
}
