/*
 * Supplies an eight-column trade grid through GridDataSource. A header column shows date and time,
 * then seven columns show the millisecond part, name and code, trade type, quantity, price, fee
 * and a flag shown for some trade types. The constructor sizes columns and rows from GlobalUtils
 * and the screen width, and setItems stores the list that getRowCount and getCellView read by
 * index. sortItems orders a list with TradeComparator using the same column numbers, and label
 * arrays hold title and subtitle pairs, halved to give the header and content counts.
 */
package com.drabetix.common;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.drabetix.model.SessionRecord;
import com.drabetix.model.TradeCodes;

import java.util.Calendar;
import java.util.Collections;

public class TradeTableAdapter implements GridDataSource {

    private String[] headerLabels = {"日期/时间", null};
    /**
     * Seven title/subtitle pairs for columns 1 to 7; only the first has a subtitle, so only column
     * 1 gets a two-line header.
     */
    private String[] detailLabels = {"序号", "（毫秒）", "证劵/代码", null, "交易类型", null, "数量", null, "成交单价", null, "手续费", null, "附加现金存取", null};
    private int textHeight = 30;
    private int rowHeight = 40;
    private int[] columnWidths = {90, 90, 90, 90, 90, 90, 90, 90};

    private java.util.List items;

    public TradeTableAdapter(Context context) {
        for (int i = 0; i < columnWidths.length; i++) {
            columnWidths[i] = Math.max(GlobalUtils.headerWidth, GlobalUtils.contentWidth);
        }

        // Integer arithmetic truncates: a header height of 40 gives 44 and a content height of 40
        // gives 56.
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

        // stretch the columns to fill the screen; the rounding remainder goes to the second column
        if (realWidth > plannedWidth) {
            double ratio = realWidth * 1.0 / plannedWidth;
            plannedWidth = 0;
            
            for (int i = 0; i < columnWidths.length; i++) {
                // Each scaled width is truncated to int. Eight columns of 100 on a 1084-pixel
                // screen give a ratio of 1.355 and widths of 135 summing to 1080, so column 1
                // grows to 139.
                columnWidths[i] *= ratio;
                plannedWidth += columnWidths[i];
            }

            columnWidths[1] += realWidth - plannedWidth;
        }
    }

    @Override
    public int getRowCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public View getCellView(int row, int col, View oldView, ViewGroup parent) {
        // Out-of-range rows, or calls before setItems, produce no view.
        if (this.items == null || row < 0 || row >= this.items.size()) {
            return null;
        }

        SessionRecord item = (SessionRecord) this.items.get(row);

        switch (col) {
            case 0:
                return buildTimeCell(col, oldView, parent, item);
            case 1:
                return buildMillisCell(col, oldView, parent, item);
            case 2:
                return buildCodeCell(col, oldView, parent, item);
            case 3:
                return buildTypeCell(col, oldView, parent, item);
            case 4:
                return buildQuantityCell(col, oldView, parent, item);
            case 5:
                return buildPriceCell(col, oldView, parent, item);
            case 6:
                return buildFeeCell(col, oldView, parent, item);
            case 7:
                return buildFlagCell(col, oldView, parent, item);
            default:
                return null;
        }
    }

    /**
     * Converts the stored millisecond time to a Calendar and shows the date with the time beneath.
     */
    View buildTimeCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        Calendar cal = DateUtils.fromMillis(item.getTime());
        
        return GridCells.contentCellWithSubtext(parent.getContext(), DateUtils.formatDate(cal), DateUtils.formatTime(cal), columnWidths[col], rowHeight);
    }

    @Override
    public View getLabelView(Context context, int col) {
        View result = null;
        int boundary = getHeaderCount();

        if (col < boundary) {
            int index = col * 2;

            if (headerLabels[index + 1] != null) {
                result = GridCells.headerCellWithSubheader(context, headerLabels[index], headerLabels[index + 1], columnWidths[col], textHeight);
            } else {
                result = GridCells.headerCell(context, headerLabels[index], columnWidths[col], textHeight);
            }
        } else if (col - boundary < getContentCount()) {
            int index = (col - boundary) * 2;

            if (detailLabels[index + 1] != null) {
                result = GridCells.headerCellWithSubheader(context, detailLabels[index], detailLabels[index + 1], columnWidths[col], textHeight);
            } else {
                result = GridCells.headerCell(context, detailLabels[index], columnWidths[col], textHeight);
            }
        }

        return result;
    }

    /**
     * Keeps the list by reference, so sorting or editing it changes what the grid shows.
     */
    public void setItems(java.util.List items) {
        this.items = items;
    }

    public void sortItems(java.util.List items, int column, int direction) {
        Collections.sort(items, new TradeComparator(this, column, direction));
    }

    @Override
    public int getHeaderCount() {
        return headerLabels.length / 2;
    }

    View buildMillisCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        Calendar cal = DateUtils.fromMillis(item.getTime());
        
        // Zero-pads to three digits, so 7 milliseconds shows as 007.
        return GridCells.contentCell(parent.getContext(), String.format("%03d", cal.get(Calendar.MILLISECOND)), columnWidths[col], rowHeight);
    }

    @Override
    public int getContentCount() {
        return detailLabels.length / 2;
    }

    View buildCodeCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        // Records whose symbol equals C999999 show only the name; all others show the name with
        // the code beneath.
        return (item.getSymbol().equals("C999999") ? GridCells.contentCell(parent.getContext(), item.getName(), columnWidths[col], rowHeight) : GridCells.contentCellWithSubtext(parent.getContext(), item.getName(), item.getCode(), columnWidths[col], rowHeight));
    }

    @Override
    public int getFirstColumnWidth() {
        // Sums the widths of all header columns, which with one header pair is just column 0.
        int result = 0;

        for (int i = 0; i < getHeaderCount(); i++) {
            result += columnWidths[i];
        }

        return result;
    }

    View buildTypeCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        return GridCells.contentCell(parent.getContext(), TradeCodes.toName(item.getTradeType()), columnWidths[col], rowHeight);
    }

    @Override
    public int getHeaderRowHeight() {
        return textHeight;
    }

    View buildQuantityCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        // Uses two fixed decimals in the default locale; for example, 3.5 becomes 3.50.
        return GridCells.contentCell(parent.getContext(), String.format("%.2f", item.getQuantity()), columnWidths[col], rowHeight);
    }

    @Override
    public int getRowHeight() {
        return rowHeight;
    }

    View buildPriceCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        // Formatting depends on the record's type as well as the price.
        return GridCells.contentCell(parent.getContext(), MathUtils.formatValue(item.getType(), item.getPrice()), columnWidths[col], rowHeight);
    }

    View buildFeeCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        return GridCells.contentCell(parent.getContext(), String.format("%.2f", item.getFee()), columnWidths[col], rowHeight);
    }

    View buildFlagCell(int col, View oldView, ViewGroup parent, SessionRecord item) {
        // Only trade types 1, 4 and 5 get text: the first label when the flag is nonzero, the
        // second when it is zero. All other types leave the cell empty.
        String text = (item.getTradeType() == 1 || item.getTradeType() == 4 || item.getTradeType() == 5 ? (item.getFlag() != 0 ? "是" : "否") : "");
        
        return GridCells.contentCell(parent.getContext(), text, columnWidths[col], rowHeight);
    }
    
}
