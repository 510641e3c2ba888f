/*
 * Contract a grid data source fulfils: column counts, row heights, the first column's width, a
 * label view per column and a cell view per row and column.
 */
package com.drabetix.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface GridDataSource {
    int getContentCount();

    int getFirstColumnWidth();

    int getHeaderCount();

    View getCellView(int row, int col, View convertView, ViewGroup parent);

    View getLabelView(Context context, int col);

    int getRowCount();

    int getHeaderRowHeight();

    int getRowHeight();
}
