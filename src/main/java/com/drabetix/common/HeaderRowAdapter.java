/*
 * List adapter for the frozen part of a FreezePanesListView. Counts, items and ids come from the
 * list view, and each row is a new horizontal LinearLayout holding the cells of columns 0 to
 * fixedCount-1, at the data source's row height.
 */
package com.drabetix.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

/*package*/ class HeaderRowAdapter extends BaseAdapter {
    final FreezePanesListView listView;

    HeaderRowAdapter(FreezePanesListView listView) {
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
        // With fixedCount 1 only column 0 is added. convertView is passed to every cell call
        // rather than reused for the row.
        for (int col = 0; col < listView.fixedCount; ++col) {
            row.addView(listView.getCellView(position, col, convertView, parent));
        }
        return row;
    }
}
