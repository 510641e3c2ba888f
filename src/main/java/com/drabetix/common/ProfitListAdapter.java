/*
 * Supplies the per-security profit grid: one frozen name column plus eleven content columns
 * covering profit changes, weight, contribution, holdings, prices and trades of SecurityMetrics
 * rows. The constructor sizes the twelve columns from GlobalUtils and stretches them to the screen
 * width. setItems supplies the rows that getCellView and getRowCount read. sortItems reorders a
 * list the caller passes in with ProfitComparator, whose column numbers follow the same 0 to 11
 * layout as getCellView. Header labels come in header and subheader pairs, so half an array's
 * length gives its column count.
 */
package com.drabetix.common;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.drabetix.model.SecurityMetrics;

import java.util.Collections;
import java.util.List;

public class ProfitListAdapter implements GridDataSource {

    private List items;

    // pairs of header and optional subheader
    static String leftHeaders[] = {"证券名称", null};
    /**
     * Pairs with a non-null second entry become two-line headers for columns 6, 7, 10 and 11,
     * whose cells likewise show a quantity over a price.
     */
    private String rightHeaders[] = {
            "浮盈变化", null, "实现盈亏", null,
            "总盈亏变化", null, "期末权重", null, "盈亏贡献", null,
            "期初数量", "平均成本", "期末数量", "平均成本",
            "期初价格", null, "期末价格", null,
            "期间买入", "平均成本", "期间卖出", "平均价格",
    };

    private int headerHeight = 30;
    private int rowHeight = 40;
    /**
     * Twelve widths, one per column from the name column to the sell column.
     */
    private int columnWidths[]  = {90, 90, 90, 90,
                           90, 90, 90, 90,
                           90, 90, 90, 90};

    public ProfitListAdapter(Context c) {
        for (int i = 0; i < columnWidths.length; i++) {
            // Each column starts at the larger of the global header and content widths.
            columnWidths[i] = Math.max(GlobalUtils.headerWidth, GlobalUtils.contentWidth);
        }

        // With integer arithmetic a global header height of 30 gives 33 and a content height of 40
        // gives 56.
        headerHeight = GlobalUtils.headerHeight * 11 / 10;
        rowHeight = GlobalUtils.contentHeight * 14 / 10;

        WindowManager wm = (WindowManager) c.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int screenWidth = size.x;
        int totalWidth = 0; for (int v : columnWidths ) { totalWidth += v; }
        // Widening scales each column by one ratio and gives the truncation remainder to column 0,
        // e.g. twelve columns of 100 on a 1205-pixel screen become 100 each, with column 0 at 105;
        // a narrower screen leaves the widths as they are.
        if (screenWidth > totalWidth) {
            double r = (double)screenWidth / (double)totalWidth;
            int occupied = 0;
            for (int i = 0; i < columnWidths.length; i++) {
                columnWidths[i] = (int)(columnWidths[i] * r);
                occupied += columnWidths[i];
            }
            columnWidths[0] += screenWidth - occupied;
        }
    }

    @Override
    public int getHeaderCount() { return leftHeaders.length/2; }

    @Override
    public int getContentCount() { return rightHeaders.length/2; }

    @Override
    public int getFirstColumnWidth() { return columnWidths[0]; }

    @Override
    public int getHeaderRowHeight() { return headerHeight; }

    @Override
    public int getRowHeight() { return rowHeight; }

    private View createNameView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        // A row with symbol "C999999" shows only its name, while other rows add their code as
        // subtext.
        if (item.getSymbol().equals("C999999")) {
            view = GridCells.contentCell(parent.getContext(), item.getName(), columnWidths[column], rowHeight);
        } else {
            view = GridCells.contentCellWithSubtext(parent.getContext(),
                    item.getName(), item.getCode(), columnWidths[column], rowHeight);
        }
        return view;
    }

    private View createFloatingProfitView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        double profit = item.getFloatingProfit();
        // The latest-change cell gets base plus profit as the current value and base as the
        // reference, so the shown change equals the floating profit.
        double base = item.getBase() + profit;
        // For example, base 1000 and floating profit 50 pass 1050 against 1000, a change of 50.
        view = GridCells.latestChangeCell(parent.getContext(), base, item.getBase(), columnWidths[column], rowHeight);
        return view;
    }

    private View createRealizedProfitView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        double profit = item.getRealizedProfit();
        // Same approach with realized profit, e.g. base 1000 and realized -20 pass 980 against
        // 1000.
        double base = item.getBase() + profit;
        view = GridCells.latestChangeCell(parent.getContext(), base, item.getBase(), columnWidths[column], rowHeight);
        return view;
    }

    private View createTotalProfitView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        // The sum is passed as the current value against base, so the change shown is the
        // floating plus realized profit.
        double profit = item.getBase() + item.getFloatingProfit() + item.getRealizedProfit();
        // For example, base 1000, floating 50 and realized -20 pass 1030 against 1000, a change of
        // 30.
        view = GridCells.latestChangeCell(parent.getContext(), profit, item.getBase(), columnWidths[column], rowHeight);
        return view;
    }

    private View createEndWeightView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        // Weight goes to an unsigned percent cell, while contribution below uses the signed
        // variant.
        view = GridCells.percentCell(parent.getContext(), item.getWeight(), columnWidths[column], rowHeight);
        return view;
    }

    private View createContributionView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        view = GridCells.signedPercentCell(parent.getContext(), item.getContribution(), columnWidths[column], rowHeight);
        return view;
    }

    private View createStartHoldingView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        // The quantity is the main text and the start cost price the subtext, both with two
        // decimals, matching the header pair for this column.
        view = GridCells.contentCellWithSubtext(parent.getContext(),
                String.format("%.2f", item.getStartQuantity()), String.format("%.2f", item.getStartCostPrice()), columnWidths[column], rowHeight);
        return view;
    }

    private View createEndHoldingView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        view = GridCells.contentCellWithSubtext(parent.getContext(),
                String.format("%.2f", item.getEndQuantity()), String.format("%.2f", item.getEndCostPrice()), columnWidths[column], rowHeight);
        return view;
    }

    private View createStartPriceView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        // Prices go through MathUtils.formatValue with the security type instead of a fixed
        // two-decimal format.
        view = GridCells.contentCell(parent.getContext(),
                MathUtils.formatValue(item.getType(), item.getStartPrice()), columnWidths[column], rowHeight);
        return view;
    }

    private View createEndPriceView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        view = GridCells.contentCell(parent.getContext(), MathUtils.formatValue(item.getType(), item.getEndPrice()), columnWidths[column], rowHeight);
        return view;
    }

    private View createBuyView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        // The buy quantity is shown with two decimals, and the buy price is formatted by type as
        // the subtext.
        view = GridCells.contentCellWithSubtext(parent.getContext(),
                String.format("%.2f", item.getBuyQuantity()), MathUtils.formatValue(item.getType(), item.getBuyPrice()), columnWidths[column], rowHeight);
        return view;
    }

    private View createSellView(int column, View carriable, ViewGroup parent, SecurityMetrics item) {
        View view;
        view = GridCells.contentCellWithSubtext(parent.getContext(),
                String.format("%.2f", item.getSellQuantity()), MathUtils.formatValue(item.getType(), item.getSellPrice()), columnWidths[column], rowHeight);
        return view;
    }

    @Override
    public View getCellView(int row, int column, View carriable, ViewGroup parent) {
        // Starting at null means an invalid row or column returns null without any log entry.
        View view = null;
        if (items != null && row >= 0 && row < items.size()) {
            SecurityMetrics item = (SecurityMetrics)items.get(row);

            switch (column) {
                case 0:
                    view = createNameView(column, carriable, parent, item);
                    break;
                case 1:
                    view = createFloatingProfitView(column, carriable, parent, item);
                    break;
                case 2:
                    view = createRealizedProfitView(column, carriable, parent, item);
                    break;
                case 3:
                    view = createTotalProfitView(column, carriable, parent, item);
                    break;
                case 4:
                    view = createEndWeightView(column, carriable, parent, item);
                    break;
                case 5:
                    view = createContributionView(column, carriable, parent, item);
                    break;
                case 6:
                    view = createStartHoldingView(column, carriable, parent, item);
                    break;
                case 7:
                    view = createEndHoldingView(column, carriable, parent, item);
                    break;
                case 8:
                    view = createStartPriceView(column, carriable, parent, item);
                    break;
                case 9:
                    view = createEndPriceView(column, carriable, parent, item);
                    break;
                case 10:
                    view = createBuyView(column, carriable, parent, item);
                    break;
                case 11:
                    view = createSellView(column, carriable, parent, item);
                    break;
                default:
                    break;
            }
        }
        return view;
    }

    @Override
    public View getLabelView(Context context, int index) {
        View view;
        int count = getHeaderCount();
        // Index 0 is the frozen name header, indexes 1 to 11 map to rightHeaders pairs, and
        // anything higher returns null.
        if (index < count) {
            if (leftHeaders[index*2 + 1] != null) {
                view = GridCells.headerCellWithSubheader(context,
                        leftHeaders[index*2], leftHeaders[index*2 + 1], columnWidths[index], headerHeight);
            } else {
                view = GridCells.headerCell(context, leftHeaders[index*2], columnWidths[index], headerHeight);
            }
        } else if (index - count < getContentCount()) {
            index -= count;
            if (rightHeaders[index*2 + 1] != null) {
                view = GridCells.headerCellWithSubheader(context,
                        rightHeaders[index*2], rightHeaders[index*2 + 1], columnWidths[count + index], headerHeight);
            } else {
                view = GridCells.headerCell(context, rightHeaders[index*2], columnWidths[count + index], headerHeight);
            }
        } else {
            view = null;
        }
        return view;
    }

    @Override
    public int getRowCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List items) {
        // Stores the caller's list reference, so later changes to that list show in the grid.
        this.items = items;
    }

    public void sortItems(List items, int column, int order) {
        // Sorts the given list in place; order 1 is ascending, 2 descending, and any other value
        // leaves the order unchanged.
        Collections.sort(items, new ProfitComparator(this, column, order));
    }
}
