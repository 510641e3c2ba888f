/*
 * Supplies the period-return table through the GridDataSource contract: one header column of
 * period labels, four fixed value columns, then one labelled column per Holding of the first
 * Performance row. Each Performance in the list passed to updateData() becomes one row.
 * getCellView() picks a cell builder by column, and getLabelView() builds header cells by
 * position. Column widths and row heights are fixed once, in the constructor, from GlobalUtils
 * sizes and the screen width.
 */
package com.drabetix.activity;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.drabetix.common.DateUtils;
import com.drabetix.common.GlobalUtils;
import com.drabetix.common.GridCells;
import com.drabetix.common.GridDataSource;
import com.drabetix.common.MathUtils;
import com.drabetix.common.PeriodLabelFormatter;
import com.drabetix.model2.Holding;
import com.drabetix.model2.Performance;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

class SecurityPeriodReturnListAdapter implements GridDataSource {
  final SecurityPeriodReturnActivity activity;

  /**
   * Titles are stored as pairs of a title and an optional subheader; a null second entry makes
   * getLabelView() draw a plain header cell. getHeaderCount() is half this array's length, which
   * gives one period column.
   */
  private String[] periodTitles = new String[] { "区间", null,};
  /**
   * Same title and subheader pairs for the four fixed columns, in the order of getCellView()
   * columns 1 to 4.
   */
  private String[] columnTitles = new String[] {
      "期末价格", null,
      "价格变化", null,
      "区间涨幅", null,
      "期初价格", null
  };
  /**
   * One width per column, indexed by the same position as in getCellView() and getLabelView(). The
   * last entry is also reused for every holding column.
   */
  private int[] columnWidths;
  private int headerHeight = 30;
  private int rowHeight = 40;

  private int returnType;
  private List returns;

  public SecurityPeriodReturnListAdapter(SecurityPeriodReturnActivity activity, Context context) {
    this.activity = activity;
    columnWidths = new int[] { 90, 90, 90, 90, 90 };
    for (int i = 0; i < columnWidths.length; i++) {
      // Every column starts at the same width, the larger of the global header and content widths,
      // which replaces the initial 90s.
      columnWidths[i] = Math.max(GlobalUtils.headerWidth, GlobalUtils.contentWidth); // 不能比header短
    }
    // Header row height and content row height, both scaled up from the global text heights.
    headerHeight = GlobalUtils.headerHeight * 11 / 10;
    // Integer arithmetic truncates the result. For example, a header height of 30 gives 33, and a
    // content height of 25 gives 35.
    rowHeight = GlobalUtils.contentHeight * 14 / 10;

    WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
    Point size = new Point();
    // getSize() fills size with the default display's dimensions; only the width is used below.
    wm.getDefaultDisplay().getSize(size);
    int screenWidth  = size.x;
    int itemWidth = 0;
    for (int width:columnWidths) {
      itemWidth += width;
    }
    if (returns != null && returns.size() > 0) {
      Performance returnObj = (Performance)returns.get(0);
      itemWidth += returnObj.getItemsCount() * columnWidths[columnWidths.length-1];
    }
    // When the screen is wider than the columns, each width is scaled by the same ratio and
    // truncated to int, and the pixels lost to truncation go to column 0. For a 1003 px screen and
    // five 200 px columns, the ratio is 1.003, each column stays at 200, and column 0 gets the
    // remaining 3 for 203.
    if (screenWidth > itemWidth) { // 警告：全小屏下，此表不完整
      double ratio = (double)screenWidth / itemWidth;
      itemWidth = 0;
      for (int i = 0; i < columnWidths.length; i++) {
        columnWidths[i] *= ratio;
        itemWidth += columnWidths[i];
      }
      columnWidths[0] += (screenWidth - itemWidth);
    }
  }

  /**
   * Builds the period label from the row's period code and from its start and end, each converted
   * to a Calendar.
   */
  private View dateRangeCell(int position, View convertView, ViewGroup parent, Performance returnObj) {
    Calendar start = DateUtils.toCalendar(returnObj.getStart());
    Calendar end = DateUtils.toCalendar(returnObj.getEnd());
    String textValue = PeriodLabelFormatter.formatPeriodLabel(returnObj.getPeriodCode(), start, end);
    return GridCells.contentCell(parent.getContext(), textValue, columnWidths[position], rowHeight);
  }

  private View startPriceCell(int position, View convertView, ViewGroup parent, Performance returnObj) {
    String textValue = MathUtils.formatValue(activity.securityType, returnObj.getStartPrice());
    return GridCells.contentCell(parent.getContext(), textValue, columnWidths[position], rowHeight);
  }

  private View endPriceCell(int position, View convertView, ViewGroup parent, Performance returnObj) {
    String textValue = MathUtils.formatValue(activity.securityType, returnObj.getEndPrice());
    return GridCells.contentCell(parent.getContext(), textValue, columnWidths[position], rowHeight);
  }

  /**
   * Shows end price minus start price, formatted for the security type. The sign of the change is
   * passed along to the signed cell builder.
   */
  private View priceChangeCell(int position, View convertView, ViewGroup parent, Performance returnObj) {
    double change = returnObj.getEndPrice() - returnObj.getStartPrice();
    String textValue = MathUtils.formatValue(activity.securityType, change);
    return GridCells.signedContentCell(parent.getContext(), MathUtils.signum(change), textValue, columnWidths[position], rowHeight);
  }

  private View percentChangeCell(int position, View convertView, ViewGroup parent, Performance returnObj) {
    // Percentage with two decimals, e.g. 10 over 11 gives 10.00%; a zero getAdjustedStartPrice() yields an
    // infinite or NaN value.
    double change = 100. * (returnObj.getAdjustedEndPrice() - returnObj.getAdjustedStartPrice()) / returnObj.getAdjustedStartPrice();
    String textValue = String.format("%.2f%%", change);
    return GridCells.signedContentCell(parent.getContext(), MathUtils.signum(change), textValue, columnWidths[position], rowHeight);
  }

  @Override
  public int getRowCount() {
    // The count stays zero until updateData() supplies a non-null list.
    return (returns == null) ? 0 : returns.size();
  }

  @Override
  public View getCellView(int row, int column, View convertView, ViewGroup parent) {
    View cellView = null;
    // A missing list or a row outside it is logged and gives a null view. Columns other than 0 to
    // 4 also give null.
    if (returns != null && (row >= 0 && row < returns.size())) {
      Performance returnObj = (Performance)returns.get(row);
      switch (column) {
        case 0: // 区间
          cellView = dateRangeCell(column, convertView, parent, returnObj);
          break;
        case 1: // 期末价格
          cellView = endPriceCell(column, convertView, parent, returnObj);
          break;
        case 2:
          cellView = priceChangeCell(column, convertView, parent, returnObj);
          break;
        case 3: // 区间涨幅
          cellView = percentChangeCell(column, convertView, parent, returnObj);
          break;
        case 4: // 期初价格
          cellView = startPriceCell(column, convertView, parent, returnObj);
          break;
      }
    } else {
      Log.e("period-return-list", "returns is null or invalid position=" + row);
    }
    return cellView;
  }

  @Override
  public View getLabelView(Context context, int position) {
    // Positions run across the header row. Position 0 is the period column, 1 to 4 are the fixed
    // columns, and higher positions map to holdings of the first Performance, so position 5 is
    // holding 0. Positions past these, or holding positions with no rows loaded, are logged and
    // return null.
    View view = null;
    int headerCount = getHeaderCount();
    if (position < headerCount) { // 区间列标题
      if (periodTitles[position*2+1] != null) {
        view = GridCells.headerCellWithSubheader(context, periodTitles[position*2], periodTitles[position*2+1], columnWidths[position], headerHeight);
      } else {
        view = GridCells.headerCell(context, periodTitles[position*2], columnWidths[position], headerHeight);
      }
    } else if (position-headerCount < columnTitles.length / 2) { // 固定列的标题
      if (columnTitles[(position-headerCount)*2+1] != null) {
        view = GridCells.headerCellWithSubheader(context, columnTitles[(position-headerCount)*2], columnTitles[(position-headerCount)*2+1], columnWidths[position], headerHeight);
      } else {
        view = GridCells.headerCell(context, columnTitles[(position-headerCount)*2], columnWidths[position], headerHeight);
      }
    } else if (returns == null || returns.size() < 1) {
      Log.e("period-return-list", "return is null or no item in it");
    } else {
      int index = position-headerCount-columnTitles.length/2;
      Performance row = (Performance)returns.get(0);
      if (index >= 0 && index < row.getItemsCount()) {
        Holding item = row.getItems(index);
        int columnWidth = columnWidths[columnWidths.length-1];
        // Holdings with no symbol, an empty symbol or the symbol C999999 show only their title.
        // The others add the symbol as a subheader.
        if (!item.hasSymbol() || item.getSymbol().isEmpty() || item.getSymbol().equals("C999999")) {
          view = GridCells.headerCell(context, item.getTitle(), columnWidth, headerHeight);
        } else {
          view = GridCells.headerCellWithSubheader(context, item.getTitle(), item.getSymbol(), columnWidth, headerHeight);
        }
      } else {
        Log.e("period-return-list", "index is out of index number");
      }
    }
    return view;
  }

  /**
   * Keeps a reference to the caller's list instead of copying it, so later changes to that list
   * show up in the grid. The log prints -1 for a null list.
   */
  public void updateData(int returnType, List returns) {
    this.returnType = returnType;
    this.returns = returns;
    Log.d("SecurityPeriodReturnListAdapter", "update to returnType=" + this.returnType + ", returns-cnt=" + (this.returns==null?-1:this.returns.size()));
  }

  /**
   * Sorts the given list in place with a ReturnComparator, and that list need not be the one held
   * from updateData(). Collections.sort is stable, so a sortOrder other than 1 or 2 leaves the
   * order unchanged.
   */
  public void sortReturns(List returns, int sortBy, int sortOrder) { // 1 升，2 降
    Collections.sort(returns, new ReturnComparator(this, sortBy, sortOrder));
  }

  @Override
  public int getHeaderCount() {
    return periodTitles.length/2;
  }

  @Override
  public int getContentCount() {
    // The count is the fixed columns plus one per holding of the first row. For example, three
    // holdings give 7, and with no rows the count is 4.
    return ((returns==null || returns.size() < 1) ? 0 : ((Performance)returns.get(0)).getItemsCount()) + columnTitles.length / 2;
  }

  @Override
  public int getFirstColumnWidth() {
    return columnWidths[0];
  }

  @Override
  public int getHeaderRowHeight() {
    return headerHeight;
  }

  @Override
  public int getRowHeight() {
    return rowHeight;
  }
}
