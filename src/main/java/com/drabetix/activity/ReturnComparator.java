/*
 * Orders Performance rows for the period-return table by one column, chosen by sortKey, in the
 * direction chosen by sortOrder. compare() only casts both arguments and delegates to
 * compareReturns().
 */
package com.drabetix.activity;

import com.drabetix.common.MathUtils;
import com.drabetix.model2.Performance;

import java.util.Comparator;

class ReturnComparator implements Comparator {
  final SecurityPeriodReturnListAdapter adapter;
  private final int sortKey;
  private final int sortOrder;

  ReturnComparator(SecurityPeriodReturnListAdapter adapter, int sortBy, int sortOrder) {
    this.adapter = adapter;
    this.sortKey = sortBy;
    this.sortOrder = sortOrder;
  }

  public int compareReturns(Performance r1, Performance r2) {
    int result = 0;
    switch (sortKey) {
      case 0: // 区间
        // Key 0 sorts by period start, and ties fall back to the end, so two periods that start
        // together are ordered by which one ends first.
        if (r1.getStart() == r2.getStart()) {
          result = 0;
        } else if (r1.getStart() < r2.getStart()) {
          result = -1;
        } else {
          result = 1;
        }
        if (result == 0) {
          result = MathUtils.signum(r1.getEnd() - r2.getEnd());
        }
        break;
      case 1: // 期末价格
        result = MathUtils.signum(r1.getEndPrice() - r2.getEndPrice());
        break;
      case 2: // 价格变化
        // Key 2 compares absolute price moves. A row going from 10 to 12 (+2) sorts after one
        // going from 50 to 51 (+1).
        result = MathUtils.signum((r1.getEndPrice() - r1.getStartPrice()) - (r2.getEndPrice() - r2.getStartPrice()));
        break;
      case 3: // 区间涨幅
        // Key 3 compares percent change on adjusted prices. A move from 10 to 11 gives 10 and
        // sorts after a move from 100 to 105, which gives 5.
        result = MathUtils.signum((r1.getAdjustedEndPrice() - r1.getAdjustedStartPrice()) * 100.0 / r1.getAdjustedStartPrice() - (r2.getAdjustedEndPrice() - r2.getAdjustedStartPrice()) * 100.0 / r2.getAdjustedStartPrice());
        break;
      case 4: // 期初价格
        result = MathUtils.signum(r1.getStartPrice() - r2.getStartPrice());
        break;
    }
    // Order 1 keeps the ascending result and order 2 negates it. Any other order makes every pair
    // equal, as does an unknown sortKey.
    if (sortOrder == 1) { // order
      // do nothing
    } else if (sortOrder == 2) { // reverse
      result = -result;
    } else {
      result = 0;
    }
    return result;
  }

  @Override
  public int compare(Object o1, Object o2) {
    Performance r1 = (Performance)o1;
    Performance r2 = (Performance)o2;
    return compareReturns(r1, r2);
  }
}
