/*
 * Keeps the rows shown in one period-return tab in step with that tab's sort header. setData
 * stores the original list and copies it into sortedReturns. It then re-sorts with the list view's
 * current column and order, or hands the copy straight to the adapter. A header tap reaches the
 * same sortReturns through onCellSelected, and the item click listener reads sortedReturns to map
 * a tapped position to a row.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;

import com.drabetix.common.CellSelectionHandler;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.PeriodReturnListAdapter;

import java.util.ArrayList;
import java.util.List;

class PortfolioPeriodSortListener implements CellSelectionHandler
{
  final PortfolioPeriodReturnActivity activity;
  FreezePanesListView listView;
  PeriodReturnListAdapter adapter;
  List returns;
  List sortedReturns;
  int periodType;
  
  public PortfolioPeriodSortListener(PortfolioPeriodReturnActivity activity, FreezePanesListView listView, PeriodReturnListAdapter adapter)
  {
    this.activity = activity;
    this.listView = listView;
    this.adapter = adapter;
  }
  
  public void setData(int periodType, List returns)
  {
    this.periodType = periodType;

    this.returns = returns;
    
    if (this.returns != null) {
      // Sorting works on this copy, so the caller's list keeps its order and can be restored
      // later.
      sortedReturns = new ArrayList();
      sortedReturns.addAll(this.returns);
    } else {
      sortedReturns = null;
    }

    // A new data load keeps any sort already chosen; column below 0 or order 0 means the rows are
    // shown unsorted.
    if (listView.getCurrentSortColumn() >= 0 && listView.getCurrentSortOrder() != 0) {
      sortReturns(listView.getCurrentSortColumn(), listView.getCurrentSortOrder(), true);
    } else {
      adapter.setData(periodType, sortedReturns);
      listView.refreshData(true);
    }
  }
  
  @Override
  public boolean onCellSelected(int newSortColumn, int newSortOrder, View view)
  {
    return sortReturns(newSortColumn, newSortOrder, false);
  }
  
  boolean sortReturns(int newSortColumn, int newSortOrder, boolean cached)
  {
    if (listView == null || adapter == null || sortedReturns == null) {
      Log.d("PortfolioPeriodReturnActivity", "why listView/listAdapter/returns is null in onSortChanged?!");
      return false;
    }

    // Order 0 rebuilds the copy from returns, giving back the original order instead of sorting.
    if (newSortOrder == 0)
    {
      sortedReturns = new ArrayList();
      if (returns != null) {
        sortedReturns.addAll(returns);
      }
    }
    else
    {
      adapter.sortItems(sortedReturns, newSortColumn, newSortOrder);
    }

    adapter.setData(periodType, sortedReturns);

    // The cached flag is true when called from setData and false for a header tap.
    listView.refreshData(cached);
    return true;
  }
}
