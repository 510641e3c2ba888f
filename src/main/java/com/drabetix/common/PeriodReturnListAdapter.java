/*
 * Supplies the period-return grid with sizes, header views and cell views through the
 * GridDataSource methods. setData stores the PeriodReturn rows that the row count, the cells and
 * the benchmark columns read. Until then, cell lookups log and return null, and label lookups do
 * the same past the fixed headers. Columns 0 to 7 are fixed: the period label, values, flows and
 * profits. Each further column shows one benchmark, whose count and names come from the first row.
 * sortItems reorders a list the caller passes in with PeriodReturnComparator, which reads this
 * adapter's header arrays to find where benchmarks begin.
 */
package com.drabetix.common;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.drabetix.model.PeriodReturn;
import com.drabetix.model.BenchmarkReturn;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class PeriodReturnListAdapter implements GridDataSource {

    // pairs of header and optional subheader
    String leftHeaders[] = {"区间", null};
    /**
     * Seven header and subheader pairs for columns 1 to 7; length/2 serves as the fixed content
     * count here and in PeriodReturnComparator, so adding a pair moves the first benchmark column.
     */
    String rightHeaders[] = {"期初市值", null, "期末市值", null, "期间投入", null, "期间取现", null, "浮盈变化", null, "兑现盈亏", null, "总盈亏", null};
    /**
     * Eight widths, one per fixed column; every benchmark column reuses the last entry.
     */
    private int columnWidths[];
    private int headerHeight;
    private int rowHeight;

    private List items;
    private int periodType;

    public PeriodReturnListAdapter(Context c) {
        headerHeight = 30;
        rowHeight = 40;
        columnWidths = new int[] { 90, 90, 90, 90, 90, 90, 90, 90};

        for (int i = 0; i < columnWidths.length; i++) {
            // Every column starts at the larger of the global header and content widths, so all
            // eight begin equal.
            columnWidths[i] = Math.max(GlobalUtils.headerWidth, GlobalUtils.contentWidth);
        }

        // With integer arithmetic the header row is 110% and a data row 140% of the global
        // heights, e.g. 30 becomes 33 and 40 becomes 56.
        headerHeight = GlobalUtils.headerHeight * 11 / 10;
        rowHeight = GlobalUtils.contentHeight * 14 / 10;

        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int width = size.x;
        int totalWidth = 0; for (int v : columnWidths ) { totalWidth += v; }

        // Add more columns based on holding's count
        if (items != null && items.size() > 0) {
            PeriodReturn mostRecent = (PeriodReturn)items.get(0);
            int customizedColumnWidth = columnWidths[columnWidths.length-1];
            totalWidth += mostRecent.getBenchmarksCount() * customizedColumnWidth;
        }
        // When the screen is wider than the columns, each width is scaled by one ratio and the
        // remainder lost in the int casts goes to column 0, so the sum matches the screen exactly.
        // For example, eight columns of 100 on a 1001-pixel screen become 125 each, and column 0
        // becomes 126. On a narrower screen the widths stay as they are.
        if (width > totalWidth) {
            double ratio = (double)width / (double)totalWidth;
            int occupied = 0;
            for (int i = 0; i < columnWidths.length; i++) {
                columnWidths[i] = (int)(columnWidths[i] * ratio);
                occupied += columnWidths[i];
            }
            columnWidths[0] += width - occupied;
        }
    }

    @Override
    public int getHeaderCount() { return leftHeaders.length/2; }

    @Override
    public int getContentCount() {
        // Seven fixed content columns plus one per benchmark of the first row. A later row with
        // fewer benchmarks reaches the logged null branch of createBenchmarkView for the missing
        // ones.
        int contentCount = 0;
        // Add more columns based on holding's count
        if (items != null && items.size() >= 1) {
            PeriodReturn mostRecent = (PeriodReturn)items.get(0);
            contentCount = mostRecent.getBenchmarksCount();
        }
        return contentCount + rightHeaders.length/2;
    }

    @Override
    public int getFirstColumnWidth() { return columnWidths[0]; }

    @Override
    public int getHeaderRowHeight() { return headerHeight; }

    @Override
    public int getRowHeight() { return rowHeight; }


    private View createPeriodView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        Calendar from = DateUtils.toCalendar(item.getStartTime());
        Calendar to = DateUtils.toCalendar(item.getEndTime());

        // The row's code picks the label, and the calendars only matter for codes 910 to 914.
        String periodLabel = PeriodLabelFormatter.formatPeriodLabel(item.getCode(), from, to);
        return GridCells.contentCell(parent.getContext(), periodLabel, columnWidths[column], rowHeight);
    }

    private View createStartValueView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        return GridCells.contentCell(parent.getContext(),
                String.format("%.2f", item.getStartValue()), columnWidths[column], rowHeight);
    }

    private View createEndValueView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        return GridCells.contentCell(parent.getContext(),
                String.format("%.2f", item.getEndValue()), columnWidths[column], rowHeight);
    }

    private View createDepositView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        return GridCells.contentCell(parent.getContext(),
                String.format("%.2f", item.getDeposit()), columnWidths[column], rowHeight);
    }

    private View createWithdrawalView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        return GridCells.contentCell(parent.getContext(),
                String.format("%.2f", item.getWithdrawal()), columnWidths[column], rowHeight);
    }

    private View createFloatingProfitView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        // The value change not explained by flows or realized profit, e.g. 120 - 100 - 10 + 5 - 3
        // = 12; its signum picks the sign styling.
        double floatingProfit = item.getEndValue() - item.getStartValue() - item.getDeposit() + item.getWithdrawal() - item.getRealizedProfit();
        return GridCells.signedContentCell(parent.getContext(),
                MathUtils.signum(floatingProfit), String.format("%.2f",floatingProfit), columnWidths[column], rowHeight);
    }

    private View createRealizedProfitView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        return GridCells.signedContentCell(parent.getContext(),
                MathUtils.signum(item.getRealizedProfit()), String.format("%.2f", item.getRealizedProfit()), columnWidths[column], rowHeight);
    }

    private View createTotalProfitView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        // End value plus withdrawals is compared against start value plus deposits, e.g. 115 + 5
        // against 100 + 10 is a change of 10 on a base of 110.
        double total = item.getEndValue() + item.getWithdrawal();
        double base = item.getStartValue() + item.getDeposit();
        return GridCells.latestChangeCell(parent.getContext(), total, base, columnWidths[column], rowHeight);
    }

    private View createBenchmarkView(int column, View carriable, ViewGroup parent, PeriodReturn item) {
        View view;
        // Column 8 maps to benchmark 0, the same offset PeriodReturnComparator uses.
        int index = column-leftHeaders.length/2 - rightHeaders.length/2;
        if (index >= 0 && index < item.getBenchmarksCount()) {
            BenchmarkReturn p = item.getBenchmark(index);
            int customizedColumnWidth = columnWidths[columnWidths.length-1];
            view = GridCells.latestChangeCell(parent.getContext(), p.getEndPrice(), p.getStartPrice(), customizedColumnWidth, rowHeight);
        } else {
            Log.e("period-return-list", "index=" + index + " is out of benchmark(size=" + item.getBenchmarksCount() +")");
            // A row without this benchmark yields a null view, so the grid must accept null cells.
            view = null;
        }
        return view;
    }

    @Override
    public View getCellView(int row, int column, View carriable, ViewGroup parent) {
        View view;
        if (items != null && row >= 0 && row < items.size()) {
            PeriodReturn item = (PeriodReturn)items.get(row);
            switch (column) {
                case 0:
                    view = createPeriodView(column, carriable, parent, item);
                    break;
                case 1:
                    view = createStartValueView(column, carriable, parent, item);
                    break;
                case 2:
                    view = createEndValueView(column, carriable, parent, item);
                    break;
                case 3:
                    view = createDepositView(column, carriable, parent, item);
                    break;
                case 4:
                    view = createWithdrawalView(column, carriable, parent, item);
                    break;
                case 5:
                    view = createFloatingProfitView(column, carriable, parent, item);
                    break;
                case 6:
                    view = createRealizedProfitView(column, carriable, parent, item);
                    break;
                case 7:
                    view = createTotalProfitView(column, carriable, parent, item);
                    break;
                default:
                    // Every column past 7 is treated as a benchmark, including columns beyond this
                    // row's own benchmark count.
                    view = createBenchmarkView(column, carriable, parent, item);
                    break;
            }
        } else {
            Log.e("period-return-list", "returns is null or invalid position=" + row);
            view = null;
        }
        return view;
    }

    @Override
    public View getLabelView(Context context, int index) {
        View view;
        int headerCount = getHeaderCount();
        // Index 0 is the frozen period header, indexes 1 to 7 map to rightHeaders pairs, and
        // higher indexes name benchmarks from the first row.
        if (index < headerCount) {
            if (leftHeaders[index*2 + 1] != null) {
                view = GridCells.headerCellWithSubheader(context,
                        leftHeaders[index*2], leftHeaders[index*2 + 1], columnWidths[index], headerHeight);
            } else {
                view = GridCells.headerCell(context, leftHeaders[index*2], columnWidths[index], headerHeight);
            }
        } else if (index - headerCount < rightHeaders.length/2) {
            index -= headerCount;
            // Every subheader in rightHeaders is null, so the fixed columns get single-line
            // headers.
            if (rightHeaders[index*2 + 1] != null) {
                view = GridCells.headerCellWithSubheader(context,
                        rightHeaders[index*2], rightHeaders[index*2 + 1], columnWidths[headerCount + index], headerHeight);
            } else {
                view = GridCells.headerCell(context, rightHeaders[index*2], columnWidths[headerCount + index], headerHeight);
            }
        } else if (items != null && items.size() >= 1) {
            // Index 8 maps to benchmark 0, matching the cell and comparator offsets.
            int subIndex = index-headerCount - rightHeaders.length / 2;
            // holding columns are taken from the first item
            PeriodReturn mostRecent = (PeriodReturn) items.get(0);
            if (subIndex >= 0 && subIndex < mostRecent.getBenchmarksCount()) {
                BenchmarkReturn position = mostRecent.getBenchmark(subIndex);
                int customizedColumnWidth = columnWidths[columnWidths.length - 1];
                // Only a non-empty symbol other than "C999999" adds the code as a subheader.
                if (position.hasSymbol() && !position.getSymbol().isEmpty() && !position.getSymbol().equals("C999999")) {
                    // The benchmark name becomes the header and its code the subheader; hasSymbol
                    // is checked before getSymbol is read.
                    view = GridCells.headerCellWithSubheader(context,
                            position.getName(), position.getCode(), customizedColumnWidth, headerHeight);
                } else {
                    view = GridCells.headerCell(context, position.getName(), customizedColumnWidth, headerHeight);
                }
            } else {
                Log.e("period-return-list", "index is out of index number");
                view = null;
            }
        } else {
            Log.e("period-return-list", "return is null or no item in it");
            view = null;
        }
        return view;
    }

    @Override
    public int getRowCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * periodType is stored but not read.
     */
    public void setData(int periodType, List items) {
        this.periodType = periodType;
        this.items = items;
    }

    public void sortItems(List items, int column, int order) {
        // Sorts the given list in place, which need not be the stored list; order 1 is ascending,
        // 2 descending, and any other value keeps the order.
        Collections.sort(items, new PeriodReturnComparator(this, column, order));
    }
}
