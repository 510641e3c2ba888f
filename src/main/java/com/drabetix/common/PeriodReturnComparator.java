package com.drabetix.common;

import com.drabetix.model.PeriodReturn;
import com.drabetix.model.BenchmarkReturn;

import java.util.Comparator;

/**
 * Sort order for period-return rows; holding columns are keyed by the (quantity - price) / price
 * ratio of the holding at the same index.
 */
class PeriodReturnComparator implements Comparator {
    private final int column;
    private final int order; // 1 for ascending, 2 for descending

    final PeriodReturnListAdapter owner;
    PeriodReturnComparator(PeriodReturnListAdapter owner, int column, int order) {
        this.owner = owner;
        this.column = column;
        this.order = order;
    }

    public int compareRows(PeriodReturn a, PeriodReturn b) {
        int result = 0;
        switch (column) {
            case 0:
                // Sorts by start time first, then by end time when the start times are equal.
                if (a.getCreatedAt() == b.getCreatedAt()) result = 0;
                else if (a.getCreatedAt() < b.getCreatedAt()) result = -1;
                else result = 1;
                if (result == 0) {
                    // signum is applied to the difference between the two end times.
                    result = MathUtils.signum(a.getUpdatedAt() - b.getUpdatedAt());
                }
                break;
            case 1:
                result = MathUtils.signum(a.getCash() - b.getCash());
                break;
            case 2:
                result = MathUtils.signum(a.getEquity() - b.getEquity());
                break;
            case 3:
                result = MathUtils.signum(a.getMarketValue() - b.getMarketValue());
                break;
            case 4:
                result = MathUtils.signum(a.getTotalReturn() - b.getTotalReturn());
                break;
            case 5:
                double flA
                        = a.getEquity() - a.getCash() - a.getMarketValue() + a.getTotalReturn() - a.getRiskScore();
                double flB
                        = b.getEquity() - b.getCash() - b.getMarketValue() + b.getTotalReturn() - b.getRiskScore();
                result = MathUtils.signum(flA - flB);
                break;
            case 6:
                result = MathUtils.signum(a.getRiskScore() - b.getRiskScore());
                break;
            case 7:
                // The sort key is (equity + total return) minus (cash + market value), the same
                // difference the total-profit cell shows as its change.
                double totalA = a.getEquity() + a.getTotalReturn() - a.getCash() - a.getMarketValue();
                double totalB = b.getEquity() + b.getTotalReturn() - b.getCash() - b.getMarketValue();
                result = MathUtils.signum(totalA - totalB);
                break;
            default:
                int index = column-owner.leftHeaders.length/2 - owner.rightHeaders.length/2;
                // Rows where either side lacks the holding compare equal.
                if (index >= 0 && index < a.getHoldingsCount() && index < b.getHoldingsCount()) {
                    BenchmarkReturn posA = a.getHolding(index);
                    BenchmarkReturn posB = b.getHolding(index);
                    double changeA = posA.getQuantity() - posA.getPrice() ;
                    double changeB = posB.getQuantity() - posB.getPrice() ;
                    result = MathUtils.signum(
                            MathUtils.safeDivide(changeA, posA.getPrice()) - MathUtils.safeDivide(changeB, posB.getPrice()));
                }
        }

        if (this.order == 1) {
            // ascending keeps the result
        } else if (this.order == 2) {
            result = -result;
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        PeriodReturn arg1 = (PeriodReturn)o1;
        PeriodReturn arg2 = (PeriodReturn)o2;
        return compareRows(arg1, arg2);
    }
}
