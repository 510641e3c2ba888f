/*
 * Forwards each sort-header tap, with the new column and order, to the activity's
 * sortTransactions. Its boolean result goes back to the list view's cell selection handling.
 */
package com.drabetix.activity;

import android.view.View;

import com.drabetix.common.CellSelectionHandler;

class PortfolioTransactionsSortListener
  implements CellSelectionHandler
{
  final PortfolioTransactionsActivity activity;

  PortfolioTransactionsSortListener(PortfolioTransactionsActivity activity)
  {
    this.activity = activity;
  }

  public boolean onCellSelected(int newSortColumn, int newSortOrder, View view)
  {
    return activity.sortTransactions(newSortColumn, newSortOrder);
  }
}
