/*
 * Keeps the rows shown in one security period-return tab in step with that tab's sort header.
 * setData stores the original list and copies it into sortedReturns. It then re-sorts with the
 * list view's current column and order, or passes the copy to the adapter's updateData. A header
 * tap reaches the same sortReturns through onCellSelected.
 */
package com.drabetix.activity;

import android.util.Log;
import android.view.View;

import com.drabetix.common.CellSelectionHandler;
import com.drabetix.common.FreezePanesListView;

import java.util.ArrayList;
import java.util.List;

class SecurityPeriodSortListener implements CellSelectionHandler {
	final SecurityPeriodReturnActivity activity;
	FreezePanesListView listView;
	SecurityPeriodReturnListAdapter adapter;
	/**
	 * The list as given, kept unsorted so order 0 can restore it.
	 */
	List returns;
	List sortedReturns;
	int periodType;
	
	public SecurityPeriodSortListener(SecurityPeriodReturnActivity activity, FreezePanesListView listView, SecurityPeriodReturnListAdapter adapter) {
		this.activity = activity;
		this.listView = listView;
		this.adapter = adapter;
	}
	
	public void setData(int periodType, List returns) {
		this.periodType = periodType;
		
		this.returns = returns;
		
		if (this.returns != null) {
			// Sorting works on this copy, so the caller's list is never reordered.
			this.sortedReturns = new ArrayList();
			this.sortedReturns.addAll(this.returns);
		} else {
			// With a null list, later header taps return false until data arrives.
			this.sortedReturns = null;
		}
				
		// A column below 0 or an order of 0 means no sort is active, so the copy is shown as it
		// came.
		if (this.listView.getCurrentSortColumn() >= 0 && 
			this.listView.getCurrentSortOrder() != 0) {
			//sort again
			sortReturns(this.listView.getCurrentSortColumn(), this.listView.getCurrentSortOrder(), true);
		} else {
			this.adapter.updateData(periodType, this.sortedReturns);
			this.listView.refreshData(true);
		}
	}

	@Override
	public boolean onCellSelected(int newSortColumn, int newSortOrder, View view) {
		return sortReturns(newSortColumn, newSortOrder, false);
		
	}
	
	boolean sortReturns(int newSortColumn, int newSortOrder, boolean cached) {
		if (this.listView == null || this.adapter == null || this.sortedReturns == null) {
			Log.d("SecurityPeriodReturnActivity", "why listView/listAdapter/returns is null in onSortChanged?!");
			return false;
		}
		
		if (newSortOrder == 0) { //get the origin
			this.sortedReturns = new ArrayList();
			if (this.returns != null) {
				this.sortedReturns.addAll(this.returns);
			}
		} else {
			// Sorts sortedReturns through the adapter's sortReturns, using the column and order.
			adapter.sortReturns(this.sortedReturns, newSortColumn, newSortOrder);
		}
		
		this.adapter.updateData(this.periodType, this.sortedReturns);
		// The cached flag is true when called from setData and false for a header tap.
		this.listView.refreshData(cached);
		
		return true;
	}
}
