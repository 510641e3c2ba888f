/*
 * A grid built from two side-by-side ListViews, a fixed part and a movable part, each with its own
 * header row and both filled from one GridDataSource. setAdapter must run after the child views
 * exist, because it looks up the lists and header rows by id; it then installs the row adapters,
 * touch forwarders and scroll listeners and builds the headers. Each header view gets a
 * ColumnClickListener with its overall column index, fixed columns first. onSortClicked asks the
 * CellSelectionHandler before it changes the sort state and the arrow icons.
 */
package com.drabetix.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.drabetix.R;

public class FreezePanesListView extends LinearLayout {

    /**
     * currentSortColumn is -1 while no column is sorted. currentSortOrder is 0 for none, 1 for
     * ascending, and 2 for descending (down arrow); 2 is the only other value onSortClicked
     * produces.
     */
    protected int fixedCount, movableCount, currentSortOrder = 0,
	    currentSortColumn = -1;
    protected View currentSortView = null;
    protected GridDataSource adapter;
    protected ListView fixedList;
    public ListView movableList;
    private final int noSortOrder = 0;
    private final int ascendingOrder = 1;

    public FreezePanesListView(Context context, AttributeSet attrs) {
	super(context, attrs);
    }

    public Object getItem(int position) {
	return null;
    }

    public long getItemId(int position) {
	return position;
    }

    public GridDataSource getAdapter() {
	return adapter;
    }

    public int getCount() {
	return adapter != null ? adapter.getRowCount() : 0;
    }

    public int getCurrentSortColumn() {
	return currentSortColumn;
    }

    public int getCurrentSortOrder() {
	return currentSortOrder;
    }

    public int getFixedColumnsWidth() {
	return adapter != null ? adapter.getFirstColumnWidth() : 0;
    }

    /**
     * setAdapter must have run first, since fixedList and movableList are only assigned there.
     * With refresh true, the counts and both header rows are also rebuilt from the adapter.
     */
    public void refreshData(boolean refresh) {
	if (refresh) {
	    fixedCount = adapter.getHeaderCount();
	    movableCount = adapter.getContentCount();
	    populateFixedHeaders();
	    populateMovableHeaders();
	}

	((BaseAdapter) fixedList.getAdapter()).notifyDataSetChanged();
	((BaseAdapter) movableList.getAdapter()).notifyDataSetChanged();
    }

    /**
     * The field is assigned first because setupFixedAdapter sizes the fixed list through
     * getFixedColumnsWidth, which reads it. The counts must be set before the header rows are
     * built.
     */
    public void setAdapter(GridDataSource adapter) {
	this.adapter = adapter;
	fixedCount = adapter.getHeaderCount();
	movableCount = adapter.getContentCount();

	fixedList = (ListView) findViewById(R.id.fixedList);
	movableList = (ListView) findViewById(R.id.movableList);
	movableList.setPadding(0, 0, -20, 0);
	
	setupFixedAdapter(new HeaderRowAdapter(this));
	setupMovableAdapter(new ContentRowAdapter(this));

	populateFixedHeaders();
	populateMovableHeaders();
    }

    public void setSortChangedListener(CellSelectionHandler sortChangedListener) {
	this.sortChangedListener = sortChangedListener;
    }

    /**
     * Returns null when no adapter is set. i is the overall column index, so it can be compared
     * directly with currentSortColumn.
     */
    protected View createHeaderView(int i) {
	View rowView;
	if (adapter != null) {
	    rowView = adapter.getLabelView(getContext(), i);
	    rowView.setOnClickListener(new ColumnClickListener(this, i));
	    if (currentSortColumn == i && currentSortOrder != noSortOrder) {
		// A rebuilt header takes over from the old one, whose arrow onSortClicked would hide.
		currentSortView = rowView;
		ImageView iv = (ImageView) rowView.findViewById(R.id.imgArrow);
		iv.setVisibility(View.VISIBLE);
		iv.setImageResource(currentSortOrder == ascendingOrder ? R.drawable.arrow_up
			: R.drawable.arrow_down);
	    }
	} else {
	    rowView = null;
	}
	return rowView;
    }

    public View getCellView(int row, int col, View v, ViewGroup parent) {
	if (adapter != null) {
	    return adapter.getCellView(row, col, v, parent);
	}
	return null;
    }

    protected void populateFixedHeaders() {
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		adapter.getHeaderRowHeight());
	LinearLayout head = (LinearLayout) findViewById(R.id.fixedHeaders);
	// Old header views are removed first, so repeated calls from refreshData replace the row
	// rather than append to it.
	head.removeAllViews();
	head.setLayoutParams(params);
	for (int i = 0; i < fixedCount; i++) {
	    head.addView(createHeaderView(i));
	}
    }

    protected void populateMovableHeaders() {
	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
		android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
		adapter.getHeaderRowHeight());

	LinearLayout head = (LinearLayout) findViewById(R.id.movableHeaders);
	head.removeAllViews();
	head.setLayoutParams(params);
	for (int i = 0; i < movableCount; i++) {
	    // Offset by fixedCount so movable headers share the index space of createHeaderView and
	    // onSortClicked.
	    head.addView(createHeaderView(i + fixedCount));
	}
    }

    int touchSource = -1; 
    private CellSelectionHandler sortChangedListener;

    protected void onSortClicked(int position, View head) {
	if (sortChangedListener != null) {
	    // Clicking the sorted column again cycles its order 1, 2, 0, 1 (ascending, descending,
	    // none). Any other column starts at ascending; for example, column 3 at order 2, then a
	    // click on column 5, gives column 5 at order 1.
	    int newOrder = position == currentSortColumn ? (currentSortOrder + 1) % 3
		    : ascendingOrder;
	    Log.d("FreezePanesListView", "current: pos=" + currentSortColumn
		    + ", order=" + currentSortOrder + " ==> pos=" + position
		    + ", order=" + newOrder);
	    // Nothing changes unless the listener returns true.
	    if (sortChangedListener.onCellSelected(position, newOrder, head)) {
		// The previous header's arrow is hidden before the clicked header takes over as
		// currentSortView.
		if (currentSortColumn >= 0 && currentSortView != null) {
		    ImageView arrow = (ImageView) currentSortView
			    .findViewById(R.id.imgArrow);
		    arrow.setVisibility(View.INVISIBLE);
		}

		currentSortColumn = position;
		currentSortOrder = newOrder;
		currentSortView = head;

		ImageView arrow = (ImageView) head.findViewById(R.id.imgArrow);
		arrow.setVisibility(newOrder == noSortOrder ? View.INVISIBLE
			: View.VISIBLE);
		arrow.setImageResource(newOrder == ascendingOrder ? R.drawable.arrow_up
			: R.drawable.arrow_down);
	    }
	}
    }

    /**
     * The fixed list's width is pinned to the adapter's first column width.
     */
    void setupFixedAdapter(BaseAdapter adapter) {
	ListView list = (ListView) findViewById(R.id.fixedList);
	list.setAdapter(adapter);
	list.setLayoutParams(new LinearLayout.LayoutParams(
		getFixedColumnsWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));
	list.setOnTouchListener(new HeaderTouchForwarder(this));
	list.setOnScrollListener(new HeaderScrollListener(this));
    }

    void setupMovableAdapter(BaseAdapter adapter) {
	ListView list = (ListView) findViewById(R.id.movableList);
	list.setAdapter(adapter);
	list.setOnTouchListener(new ContentTouchForwarder(this));
	list.setOnScrollListener(new ContentScrollListener(this));
    }
}
