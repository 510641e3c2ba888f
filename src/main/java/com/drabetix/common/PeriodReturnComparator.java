/*
 * Orders PeriodReturn rows for the period-return grid by one column. Columns 0 to 7 match the
 * adapter's fixed cells, and higher columns compare the relative price change of one benchmark.
 * The adapter passes itself in, and its header arrays give the offset of the first benchmark
 * column. After the column comparison, the order flag keeps the result, flips it or zeroes it.
 */
package com.drabetix.common;

import com.drabetix.model.PeriodReturn;
import com.drabetix.model.BenchmarkReturn;

import java.util.Comparator;

class PeriodReturnComparator implements Comparator {
    private final int column;
    /**
     * Any other value makes every comparison 0; since Collections.sort is stable, the list then
     * keeps its order.
     */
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
                // Rows with the same start time fall back to the end time, so periods sharing a
                // start are ordered by their end.
                if (a.getStartTime() == b.getStartTime()) result = 0;
                else if (a.getStartTime() < b.getStartTime()) result = -1;
                else result = 1;
                if (result == 0) {
                    result = MathUtils.signum(a.getEndTime() - b.getEndTime());
                }
                break;
            case 1:
                result = MathUtils.signum(a.getStartValue() - b.getStartValue());
                break;
            case 2:
                result = MathUtils.signum(a.getEndValue() - b.getEndValue());
                break;
            case 3:
                result = MathUtils.signum(a.getDeposit() - b.getDeposit());
                break;
            case 4:
                result = MathUtils.signum(a.getWithdrawal() - b.getWithdrawal());
                break;
            case 5:
                // Same formula as the floating-profit cell, e.g. end 120, start 100, deposit 10,
                // withdrawal 5 and realized 3 give 12.
                double flA
                        = a.getEndValue() - a.getStartValue() - a.getDeposit() + a.getWithdrawal() - a.getRealizedProfit();
                double flB
                        = b.getEndValue() - b.getStartValue() - b.getDeposit() + b.getWithdrawal() - b.getRealizedProfit();
                result = MathUtils.signum(flA - flB);
                break;
            case 6:
                result = MathUtils.signum(a.getRealizedProfit() - b.getRealizedProfit());
                break;
            case 7:
                // Total profit is end plus withdrawals minus start and deposits, e.g. 120 + 5 -
                // 100 - 10 = 15.
                double totalA = a.getEndValue() + a.getWithdrawal() - a.getStartValue() - a.getDeposit();
                double totalB = b.getEndValue() + b.getWithdrawal() - b.getStartValue() - b.getDeposit();
                result = MathUtils.signum(totalA - totalB);
                break;
            default:
                // With one left and seven right header pairs this is column - 8, so column 8
                // compares the first benchmark.
                int index = column-owner.leftHeaders.length/2 - owner.rightHeaders.length/2;
                // Rows where either side lacks the holding compare equal.
                if (index >= 0 && index < a.getBenchmarksCount() && index < b.getBenchmarksCount()) {
                    BenchmarkReturn posA = a.getBenchmark(index);
                    BenchmarkReturn posB = b.getBenchmark(index);
                    double changeA = posA.getEndPrice() - posA.getStartPrice() ;
                    double changeB = posB.getEndPrice() - posB.getStartPrice() ;
                    // Benchmarks compare by relative price change, e.g. 10 to 11 is 0.1 and 20 to
                    // 21 is 0.05, so the first sorts higher in ascending order.
                    result = MathUtils.signum(
                            MathUtils.safeDivide(changeA, posA.getStartPrice()) - MathUtils.safeDivide(changeB, posB.getStartPrice()));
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
        return compareRows((PeriodReturn) o1, (PeriodReturn) o2);
    }
}
