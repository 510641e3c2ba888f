package com.drabetix.common;

import com.drabetix.model.SecurityMetrics;

import java.util.Comparator;

/**
 * Sort order for ProfitListAdapter rows; the column numbers must match the cell builders in
 * getCellView.
 */
class ProfitComparator implements Comparator {
    private final int column;
    private final int order; // 1 for ascending, 2 for descending

    final ProfitListAdapter owner;
    ProfitComparator(ProfitListAdapter owner, int column, int order) {
        this.owner = owner;
        this.column = column;
        this.order = order;
    }

    /**
     * Ratio columns compare profit divided by base through safeDivide; the other columns
     * compare one raw value through the signum of the difference. A column outside 0-11 leaves the
     * result at 0, so the order is kept.
     */
    public int compareRows(SecurityMetrics a, SecurityMetrics b) {
        int result = 0;
        switch (column) {
            case 0:
                // String compareTo returns any int, not only -1, 0 or 1, and it throws if either
                // industry is null.
                result = a.getName().compareTo(b.getName());
                break;
            case 1:
                result = MathUtils.signum(
                        MathUtils.safeDivide(a.getFloatingProfit(), a.getBase()) -
                                MathUtils.safeDivide(b.getFloatingProfit(), b.getBase()));
                break;
            case 2:
                result = MathUtils.signum(
                        MathUtils.safeDivide(a.getRealizedProfit(), a.getBase()) -
                                MathUtils.safeDivide(b.getRealizedProfit(), b.getBase()));
                break;
            case 3:
                // The sort key here leaves out the base term that the total-profit cell
                // adds to its shown value, so the sort order and the displayed figure are computed
                // differently.
                result = MathUtils.signum(
                        MathUtils.safeDivide(a.getFloatingProfit() + a.getRealizedProfit(),
                                a.getBase()) -
                                MathUtils.safeDivide(b.getFloatingProfit() + b.getRealizedProfit(),
                                        b.getBase()));
                break;
            case 4:
                result = MathUtils.signum(a.getWeight() - b.getWeight());
                break;
            case 5:
                result = MathUtils.signum(a.getContribution() - b.getContribution());
                break;
            case 6:
                result = MathUtils.signum(a.getStartQuantity() - b.getStartQuantity());
                break;
            case 7:
                result = MathUtils.signum(a.getEndQuantity() - b.getEndQuantity());
                break;
            case 8:
                result = MathUtils.signum(a.getStartPrice() - b.getStartPrice());
                break;
            case 9:
                result = MathUtils.signum(a.getEndPrice() - b.getEndPrice());
                break;
            case 10:
                result = MathUtils.signum(a.getBuyQuantity() - b.getBuyQuantity());
                break;
            case 11:
                result = MathUtils.signum(a.getSellQuantity() - b.getSellQuantity());
                break;
        }

        if (this.order == 1) {
            // ascending keeps the result
        } else if (this.order == 2) {
            result = -result;
        } else {
            // Any order code other than 1 or 2 makes every pair compare equal, so the stable sort
            // leaves the list as it was.
            result = 0;
        }
        return result;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareRows((SecurityMetrics) o1, (SecurityMetrics) o2);
    }
}
