/*
 * Forwards each click, together with its view, to the activity's onSaveClicked().
 */
package com.drabetix.activity;

import android.view.View;

class TransactionAddClickListener implements View.OnClickListener {
  final TransactionAddActivity activity;

  TransactionAddClickListener(TransactionAddActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.onSaveClicked(v);
  }
}
