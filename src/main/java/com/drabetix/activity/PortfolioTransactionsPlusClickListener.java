/*
 * Passes each click on its view, with the view, to PortfolioTransactionsActivity.onPlusClicked.
 */
package com.drabetix.activity;

import android.view.View;

class PortfolioTransactionsPlusClickListener
  implements View.OnClickListener
{
  final PortfolioTransactionsActivity activity;

  PortfolioTransactionsPlusClickListener(PortfolioTransactionsActivity activity)
  {
    this.activity = activity;
  }

  public void onClick(View v)
  {
    this.activity.onPlusClicked(v);
  }
}
