/*
 * List adapter for the movable part of a FreezePanesListView. Counts, items and ids come straight
 * from the list view, and each row is a horizontal LinearLayout that holds the cells of the
 * movable columns, at the data source's row height.
 */
package com.drabetix.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/*package*/ class ContentRowAdapter extends BaseAdapter {
    final FreezePanesListView listView;

    ContentRowAdapter(FreezePanesListView listView) {
        this.listView = listView;
    }

    @Override
    public int getCount() {
        return listView.getCount();
    }

    @Override
    public Object getItem(int position) {
        return listView.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return listView.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT,
                listView.adapter.getRowHeight());
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(params);
        // Movable columns are numbered after the fixed ones, so with fixedCount 1 and movableCount
        // 9 this asks for columns 1 through 9. A new row is built on every call, and convertView
        // is handed to each cell call rather than reused for the row.
        for (int col = 0; col < listView.movableCount; ++col) {
            row.addView(listView.getCellView(position, listView.fixedCount + col, convertView, parent));
        }
        return row;
    }
}
