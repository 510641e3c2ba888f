/*
 * Supplies a seven-column quote grid through GridDataSource: one header column for the name, then
 * six data columns for the latest value, its change, and changes over a day, week, month and year.
 * The constructor fixes column widths and row heights from GlobalUtils and the screen width.
 * setData then stores the date range and row list that getRowCount, getCellView and getLabelView
 * read. Label arrays hold title and subtitle pairs, so the counts are half their lengths, and
 * sortItems orders a list with QuoteComparator using the same column numbers as getCellView.
 */
package com.drabetix.common;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Collections;

public class QuoteTableAdapter implements GridDataSource {

    /**
     * Title and subtitle pairs; a null subtitle yields a single-line header cell.
     */
    private String[] headerLabels = {"名称", null};
    /**
     * Six title/subtitle pairs for data columns 1 to 6; getLabelView overwrites slots 1 and 5 from
     * the stored dates each time it draws those columns.
     */
    private String[] rangeLabels = {"最新价/市值", "2015-01-01", "涨跌幅", null, "前一天", "2015-01-01", "近一周", null, "最近一月", null, "最近一年", null};
    private int textHeight = 30;
    private int rowHeight = 40;
    private int[] columnWidths = {90, 90, 90, 90, 90, 90, 90};

    private Calendar startDate;
    private Calendar endDate;
    private java.util.List items;

    public QuoteTableAdapter(Context context) {
        for (int i = 0; i < columnWidths.length; i++) {
            columnWidths[i] = Math.max(GlobalUtils.headerWidth, GlobalUtils.contentWidth);
        }

        // Integer arithmetic scales and truncates: a header height of 33 gives 363 / 10 = 36, and
        // a content height of 40 gives 56.
        textHeight = GlobalUtils.headerHeight * 11 / 10;
        rowHeight = GlobalUtils.contentHeight * 14 / 10;

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);

        int realWidth = size.x;
        int plannedWidth = 0;
        
        for (int width : columnWidths) {
            plannedWidth += width;
        }

        // stretch the columns to fill the screen; the rounding remainder goes to the first column
        if (realWidth > plannedWidth) {
            double ratio = realWidth * 1.0 / plannedWidth;
            plannedWidth = 0;
            
            for (int i = 0; i < columnWidths.length; i++) {
                // The compound assignment truncates each scaled width to int. With seven columns
                // of 100 on a 1080-pixel screen the ratio is about 1.543, each width becomes 154,
                // the sum is 1078 and column 0 grows to 156.
                columnWidths[i] *= ratio;
                plannedWidth += columnWidths[i];
            }

            columnWidths[0] += realWidth - plannedWidth;
        }
    }

    @Override
    public int getRowCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public View getCellView(int row, int col, View oldView, ViewGroup parent) {
        // Rows outside the list, or any call before setData supplies a list, produce no view.
        if (this.items == null || row < 0 || row >= this.items.size()) {
            return null;
        }

        QuoteRow item = (QuoteRow) this.items.get(row);

        switch (col) {
            case 0:
                return buildNameCell(col, oldView, parent, item);
            case 1:
                return buildLatestValueCell(col, oldView, parent, item);
            case 2:
                return buildChangeCell(col, oldView, parent, item);
            case 3:
                return buildDayChangeCell(col, oldView, parent, item);
            case 4:
                return buildWeekChangeCell(col, oldView, parent, item);
            case 5:
                return buildMonthChangeCell(col, oldView, parent, item);
            case 6:
                return buildYearChangeCell(col, oldView, parent, item);
            default:
                return null;
        }
    }

    /**
     * Shows the code beneath the label only when the code is non-empty.
     */
    View buildNameCell(int col, View oldView, ViewGroup parent, QuoteRow item) {
        return item.code == null || item.code.isEmpty() ? GridCells.contentCell(parent.getContext(), item.label, columnWidths[col], rowHeight) : GridCells.contentCellWithSubtext(parent.getContext(), item.label, item.code, columnWidths[col], rowHeight);
    }

    @Override
    public View getLabelView(Context context, int col) {
        View result = null;
        int boundary = getHeaderCount();

        // Label columns 1 and 3 map to rangeLabels slots 1 and 5, the subtitles for the price and
        // previous-day columns.
        if (col == 1) {
            int index = (col - getHeaderCount()) * 2 + 1;

            if (startDate == null) {
                rangeLabels[index] = null;
            } else {
                rangeLabels[index] = DateUtils.formatDate(startDate);
            }
        } else if (col == 3) {
            int index = (col - getHeaderCount()) * 2 + 1;

            if (endDate == null) {
                rangeLabels[index] = null;
            } else {
                rangeLabels[index] = DateUtils.formatDate(endDate);
            }
        }

        // Columns below the header count draw header labels; the rest index rangeLabels offset by the
        // header count.
        if (col < boundary) {
            int index = col * 2;

            if (headerLabels[index + 1] != null) {
                result = GridCells.headerCellWithSubheader(context, headerLabels[index], headerLabels[index + 1], columnWidths[col], textHeight);
            } else {
                result = GridCells.headerCell(context, headerLabels[index], columnWidths[col], textHeight);
            }
        } else if (col - boundary < getContentCount()) {
            int index = (col - boundary) * 2;

            if (rangeLabels[index + 1] != null) {
                result = GridCells.headerCellWithSubheader(context, rangeLabels[index], rangeLabels[index + 1], columnWidths[col], textHeight);
            } else {
                result = GridCells.headerCell(context, rangeLabels[index], columnWidths[col], textHeight);
            }
        }

        return result;
    }

    
    /**
     * Replaces the range dates and rows together. The list is kept by reference, so callers that
     * sort or edit it change what the grid shows.
     */
    public void setData(Calendar startDate, Calendar endDate, java.util.List items) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.items = items;
    }

    /**
     * Sorts the given list in place, which need not be the stored one; column and direction follow
     * QuoteComparator's field and order numbers.
     */
    public void sortItems(java.util.List items, int column, int direction) {
        Collections.sort(items, new QuoteComparator(this, column, direction));
    }

    @Override
    public int getHeaderCount() {
        return headerLabels.length / 2;
    }

    View buildLatestValueCell(int col, View oldView, ViewGroup parent, QuoteRow item) {
        // The quote date is passed only when no start date is set or when it falls on a different
        // day from the start date; otherwise the cell gets null.
        Calendar latest = startDate == null ? item.quoteDate : (DateUtils.isSameDay(startDate, item.quoteDate) ? null : item.quoteDate);
        String extra = MathUtils.formatValue(item.symbol, item.latestValue);
        
        return GridCells.marketCapCell(parent.getContext(), latest, item.marked, extra, item.change, columnWidths[col], rowHeight);
    }

    @Override
    public int getContentCount() {
        return rangeLabels.length / 2;
    }

    View buildChangeCell(int col, View oldView, ViewGroup parent, QuoteRow item) {
        // The earlier value handed to the cell is the latest value minus the change, so a latest
        // value of 12 with a change of 2 is shown against 10.
        return GridCells.latestChangeCell(parent.getContext(), item.latestValue, item.latestValue - item.change, columnWidths[col], rowHeight);
    }

    @Override
    public int getFirstColumnWidth() {
        // This is only the single header column's width, which already carries the rounding
        // remainder.
        return columnWidths[0];
    }

    View buildDayChangeCell(int col, View oldView, ViewGroup parent, QuoteRow item) {
        return GridCells.latestChangeCell(parent.getContext(), item.dayValue, item.dayAgoValue, columnWidths[col], rowHeight);
    }

    @Override
    public int getHeaderRowHeight() {
        return textHeight;
    }

    /**
     * Week, month and year cells all measure currentValue against the matching earlier value, the
     * same pairs QuoteComparator ranks.
     */
    View buildWeekChangeCell(int col, View oldView, ViewGroup parent, QuoteRow item) {
        return GridCells.latestChangeCell(parent.getContext(), item.currentValue, item.weekAgoValue, columnWidths[col], rowHeight);
    }

    @Override
    public int getRowHeight() {
        return rowHeight;
    }

    View buildMonthChangeCell(int col, View oldView, ViewGroup parent, QuoteRow item) {
        return GridCells.latestChangeCell(parent.getContext(), item.currentValue, item.monthAgoValue, columnWidths[col], rowHeight);
    }

    View buildYearChangeCell(int col, View oldView, ViewGroup parent, QuoteRow item) {
        return GridCells.latestChangeCell(parent.getContext(), item.currentValue, item.yearAgoValue, columnWidths[col], rowHeight);
    }
    
}
