/*
 * Grid data source for a portfolio holdings table: one frozen column with each holding's name and
 * code, then nine value columns from latest price through contribution. The constructor sizes
 * columns and rows from the cell measurements in GlobalUtils, so GlobalUtils.init must have run
 * first. setData supplies the PortfolioData and the MetricsRecord rows and precomputes the divisor
 * the contribution column needs. getLabelView and getCellView then build a new view on each call,
 * picking a builder by column index, and sortRows orders a list in place with HoldingComparator.
 */
package com.drabetix.common;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import com.drabetix.model.MetricsRecord;

public class PortfolioTableAdapter implements GridDataSource {
    /**
     * Raw list whose elements are cast to MetricsRecord when a cell is built; it is null until
     * setData, which gives a row count of 0.
     */
    private List rows;
    PortfolioData dataSource = null;
    /**
     * Divisor for the contribution column when the portfolio's total gain/loss is zero; it is set
     * in setData.
     */
    private double totalValue = 0.00;

    /**
     * Pairs of title and optional subtitle, two slots per column; a null subtitle yields a
     * single-line header. This array defines one frozen column.
     */
    private String[] headerLabels = new String[] {
            "名称/代码", null,
    };

    /**
     * Nine pairs for the value columns, in the same order as getCellView cases 1 to 9. The first
     * subtitle slot is overwritten with the trading date in getLabelView.
     */
    private String[] contentLabels = new String[] {
            "价格/净值", "2015-01-01",
            "当日涨跌", null,
            "当日盈亏", null,
            "持仓数", null,
            "市值", null,
            "平均成本", null,
            "权重", null,
            "浮盈亏", null,
            "贡献率", null,
    };

    /**
     * These defaults are always overwritten by the constructor.
     */
    private int headerRowHeight = 30;
    private int rowHeight = 40;
    private int[] columnWidths = new int[]{90, 90, 90, 90, 90, 90, 90, 90, 90, 90};

    public PortfolioTableAdapter(Context context) {
        // Every column starts at the larger of the measured header and content widths, so all
        // widths are equal before stretching.
        for (int i = 0; i < columnWidths.length; ++i) {
            columnWidths[i] = Math.max(GlobalUtils.headerWidth, GlobalUtils.contentWidth);
        }
        // Integer arithmetic: a header height of 40 gives 44 and a content height of 50 gives 70.
        headerRowHeight = GlobalUtils.headerHeight * 11 / 10;
        rowHeight = GlobalUtils.contentHeight * 14 / 10;
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        int screenWidth = size.x;

        int sum = 0;
        for (int i : columnWidths) {
            sum += i;
        }
        // Columns are stretched only when the screen is wider than their total; otherwise they
        // keep their measured widths.
        if (screenWidth > sum) {
            double ratio = screenWidth / (double)sum;
            sum = 0;
            for (int i = 0; i < columnWidths.length; ++i) {
                // The compound assignment truncates each scaled width to an int, and column 0
                // takes the lost pixels. For example, ten widths of 95 (sum 950) on a 1085-pixel
                // screen scale to 108 each, summing 1080, so column 0 becomes 113.
                columnWidths[i] *= ratio;
                sum += columnWidths[i];
            }
            columnWidths[0] += screenWidth - sum;
        }
    }

    private View buildNameCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // A record whose symbol equals this literal gets a one-line cell with only its name; every
        // other record also shows its code beneath.
        if (r.getSymbol().equals("C999999")) {
            return GridCells.contentCell(parent.getContext(), r.getName(), columnWidths[col], rowHeight);
        }
        return GridCells.contentCellWithSubtext(parent.getContext(), r.getName(), r.getCode(), columnWidths[col], rowHeight);
    }

    private View buildLatestPriceCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // The quote date is passed only when it falls on a different day from the portfolio's
        // trading date; on the same day null is passed instead.
        Calendar quoteDate = DateUtils.toCalendar(r.getTimestamp());
        Calendar shownDate = DateUtils.isSameDay(quoteDate, DateUtils.toCalendar(dataSource.portfolio.getTradingDate())) ? null
                : quoteDate;
        String price = MathUtils.formatValue(r.getType(), r.getPrice());
        return GridCells.marketCapCell(parent.getContext(), shownDate, r.getEstimated(), price, r.getChange(),
                columnWidths[col], rowHeight);
    }

    private View buildDayChangeCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // The previous price is derived as price minus change: a price of 10.50 with a change of
        // 0.50 compares 10.50 against 10.00.
        return GridCells.latestChangeCell(parent.getContext(), r.getPrice(), r.getPrice() - r.getChange(),
                columnWidths[col], rowHeight);
    }

    private View buildDayProfitCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // Day profit is quantity times the per-unit change, e.g. 200 × 0.50 gives 100.00; its sign
        // is passed to the cell along with the text.
        double dayProfit = r.getQuantity() * r.getChange();
        return GridCells.signedContentCell(parent.getContext(), MathUtils.signum(dayProfit),
                String.format("%.2f", dayProfit), columnWidths[col], rowHeight);
    }

    private View buildQuantityCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        return GridCells.contentCell(parent.getContext(), String.format("%.2f", r.getQuantity()),
                columnWidths[col], rowHeight);
    }

    private View buildMarketValueCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        return GridCells.contentCell(parent.getContext(), String.format("%.2f", r.getQuantity() * r.getPrice()),
                columnWidths[col], rowHeight);
    }

    private View buildAverageCostCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        return GridCells.contentCell(parent.getContext(), String.format("%.2f", r.getCostPrice()),
                columnWidths[col], rowHeight);
    }

    private View buildWeightCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // Weight is this holding's market value over the portfolio's market value, divided through
        // MathUtils.safeDivide.
        double weight = MathUtils.safeDivide(r.getQuantity() * r.getPrice(), dataSource.portfolio.getMarketValue());
        return GridCells.percentCell(parent.getContext(), weight,
                columnWidths[col], rowHeight);
    }

    private View buildFloatingPnlCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // Compares current value with cost value: 100 units at 12 against a cost of 10 compares
        // 1200 with 1000.
        double current = r.getQuantity() * r.getPrice();
        double origin = r.getQuantity() * r.getCostPrice();
        return GridCells.latestChangeCell(parent.getContext(), current, origin,
                columnWidths[col], rowHeight);
    }

    private View buildRealizedCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // Sale proceeds net of fees: selling 100 at 12 with a fee of 5 shows 1195.00.
        double current = r.getSellQuantity() * r.getSellPrice() - r.getFee();
        return GridCells.contentCell(parent.getContext(), String.format("%.2f", current),
                columnWidths[col], rowHeight);
    }

    private View buildReturnCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // The two values passed to the cell are net proceeds and net proceeds minus realized
        // profit, so they differ by exactly getRealizedProfit().
        double originValue = r.getSellQuantity() * r.getSellPrice();
        double currentValue = r.getRealizedProfit();
        double realizedValue = originValue - r.getFee();
        return GridCells.latestChangeCell(parent.getContext(), realizedValue, realizedValue - currentValue,
                columnWidths[col], rowHeight);
    }

    private View buildContributionCell(int col, View convertView, ViewGroup parent, MetricsRecord r) {
        // Unrealized gain of this holding, quantity × (price − cost).
        double current = r.getQuantity() * (r.getPrice() - r.getCostPrice());
        double contribution;
        // With a zero total gain/loss, the divisor is totalValue, the sum of absolute holding
        // gains from setData: gains of +300 and −300 give 600, so +300 shows 0.5. When totalValue
        // is also zero, the result is 0.
        if (MathUtils.isZero(dataSource.portfolio.getGainLoss())) {
            contribution = MathUtils.isZero(totalValue) ? 0 : current / totalValue;
        } else {
            contribution = current / dataSource.portfolio.getGainLoss();
            // Dividing by a negative total flips signs, so negating keeps the result's sign equal
            // to the holding's own gain: with a −1000 total, −200 gives −0.2 and +100 gives +0.1.
            if (dataSource.portfolio.getGainLoss() < 0) {
                contribution = -contribution;
            }
        }
        return GridCells.signedPercentCell(parent.getContext(), contribution, columnWidths[col], rowHeight);
    }

    @Override
    public int getRowCount() {
        return rows == null ? 0 : rows.size();
    }

    @Override
    public View getCellView(int row, int col, View convertView, ViewGroup parent) {
        // Returns null when no data is set, when the row is out of range, or when the column has
        // no builder. A new view is built on each call; convertView is handed to the builders, but
        // none of them reads it.
        View view = null;
            if (dataSource == null || row < 0 || row >= rows.size()) {
                return view;
            }
            MetricsRecord record = (MetricsRecord)rows.get(row);
            switch (col) {
                case 0:
                    view = buildNameCell(col, convertView, parent, record);
                    break;
                case 1:
                    view = buildLatestPriceCell(col, convertView, parent, record);
                    break;
                case 2:
                    view = buildDayChangeCell(col, convertView, parent, record);
                    break;
                case 3:
                    view = buildDayProfitCell(col, convertView, parent, record);
                    break;
                case 4:
                    view = buildQuantityCell(col, convertView, parent, record);
                    break;
                case 5:
                    view = buildMarketValueCell(col, convertView, parent, record);
                    break;
                case 6:
                    view = buildAverageCostCell(col, convertView, parent, record);
                    break;
                case 7:
                    view = buildWeightCell(col, convertView, parent, record);
                    break;
                case 8:
                    view = buildFloatingPnlCell(col, convertView, parent, record);
                    break;
                case 9:
                    view = buildContributionCell(col, convertView, parent, record);
                    break;
                case 10:
                    view = buildRealizedCell(col, convertView, parent, record);
                    break;
                case 11:
                    view = buildReturnCell(col, convertView, parent, record);
                    break;
                default:
                    view = null;
                    break;
            }
        return view;
    }

    @Override
    public View getLabelView(Context context, int col) {
        int headerCount = getHeaderCount();
        View view = null;
        int index;
        // Columns below the header count read headerLabels; later columns read contentLabels
        // offset by the header count. With one header column, column 3 uses pair index (3 − 1) × 2
        // = 4, the third content label, which matches getCellView case 3.
        if (col < headerCount) {
            index = col * 2;
            if (headerLabels[index + 1] != null) {
                view = GridCells.headerCellWithSubheader(context, headerLabels[index], headerLabels[index + 1],
                        columnWidths[col], headerRowHeight);
            } else {
                view = GridCells.headerCell(context, headerLabels[index],
                        columnWidths[col], headerRowHeight);
            }
        } else if (col - headerCount < getContentCount()) {
            // Column 1's subtitle is rewritten on every call, so it follows the current trading
            // date, and it is cleared when no data is set.
            if (col == 1) {
                if (dataSource == null) {
                    contentLabels[1] = null;
                } else {
                    contentLabels[1] = DateUtils.formatDate(DateUtils.toCalendar(dataSource.portfolio.getTradingDate()));
                }
            }
            index = (col - headerCount) * 2;
            if (contentLabels[index + 1] != null) {
                view = GridCells.headerCellWithSubheader(context, contentLabels[index], contentLabels[index + 1],
                        columnWidths[col], headerRowHeight);
            } else {
                view = GridCells.headerCell(context, contentLabels[index],
                        columnWidths[col], headerRowHeight);
            }
        }
        return view;
    }

    public void setData(PortfolioData dataSource, List rows) {
        this.dataSource = dataSource;
        this.rows = rows;
        // dataSource must be non-null here. With a zero total gain/loss, totalValue sums the
        // absolute unrealized gains over the portfolio's holdings list, which may differ from
        // rows; otherwise it is the total itself.
        if (MathUtils.isZero(dataSource.portfolio.getGainLoss())) {
            totalValue = 0;
            for (MetricsRecord record : (List<MetricsRecord>)dataSource.portfolio.getHoldingsList()) {
                double current = record.getQuantity() * (record.getPrice() - record.getCostPrice());
                totalValue += Math.abs(current);
            }
        } else {
            totalValue = dataSource.portfolio.getGainLoss();
        }
    }

    public void sortRows(List records, int column, int order) {
        // Sorts the given list in place; HoldingComparator receives this adapter along with the
        // column and order and decides how they apply.
        Collections.sort(records, new HoldingComparator(this, column, order));
    }

    @Override
    public int getHeaderCount() {
        // Each label takes two array slots, so both counts are half the array lengths: 1 header
        // column and 9 content columns.
        return headerLabels.length / 2;
    }

    @Override
    public int getContentCount() {
        return contentLabels.length / 2;
    }

    @Override
    public int getFirstColumnWidth() {
        // After stretching, this width includes any pixels left over from truncation.
        return columnWidths[0];
    }

    @Override
    public int getHeaderRowHeight() {
        return headerRowHeight;
    }

    @Override
    public int getRowHeight() {
        return rowHeight;
    }
}
