/*
 * Orders quote rows for the quote table. The field number picks the same column that
 * QuoteTableAdapter draws, and the direction number keeps, reverses or flattens the order. The
 * adapter's sortItems builds one per sort and hands it to Collections.sort, which calls compare
 * and, through it, compareItems.
 */
package com.drabetix.common;

import java.util.Comparator;

class QuoteComparator implements Comparator {

    final QuoteTableAdapter owner;
    private final int order, field;

    QuoteComparator(QuoteTableAdapter owner, int item, int direction) {
        this.owner = owner;
        this.order = direction;
        this.field = item;
    }

    /**
     * Column 0 sorts by label text, column 1 by latest value and columns 2 to 6 by relative
     * changes. Numeric differences become an int through MathUtils.signum rather than a cast, and
     * an unknown field makes all rows compare as equal.
     */
    public int compareItems(QuoteRow a, QuoteRow b) {
        int result;
        double x, y;

        switch (this.field) {
            case 0:
                result = a.label.compareTo(b.label);
                
                break;
            case 1:
                result = MathUtils.signum(a.latestValue - b.latestValue);
                
                break;
            case 2:
                x = MathUtils.safeDivide(a.change, a.latestValue);
                y = MathUtils.safeDivide(b.change, b.latestValue);
                
                result = MathUtils.signum(x - y);
                
                break;
            case 3:
                x = a.dayValue - a.dayAgoValue;
                y = b.dayValue - b.dayAgoValue;
                
                result = MathUtils.signum(MathUtils.safeDivide(x, a.dayAgoValue) - MathUtils.safeDivide(y, b.dayAgoValue));
                
                break;
            case 4:
                // The week change is taken relative to its base. A row at 110 against 100 gives
                // 0.10 and one at 50 against 40 gives 0.25, so the signum of the difference is
                // negative and the first row sorts first in order 1.
                x = a.currentValue - a.weekAgoValue;
                y = b.currentValue - b.weekAgoValue;
                
                result = MathUtils.signum(MathUtils.safeDivide(x, a.weekAgoValue) - MathUtils.safeDivide(y, b.weekAgoValue));
                
                break;
            case 5:
                x = a.currentValue - a.monthAgoValue;
                y = b.currentValue - b.monthAgoValue;
                
                result = MathUtils.signum(MathUtils.safeDivide(x, a.monthAgoValue) - MathUtils.safeDivide(y, b.monthAgoValue));
                
                break;
            case 6:
                x = a.currentValue - a.yearAgoValue;
                y = b.currentValue - b.yearAgoValue;
                
                result = MathUtils.signum(MathUtils.safeDivide(x, a.yearAgoValue) - MathUtils.safeDivide(y, b.yearAgoValue));
                
                break;
            default:
                result = 0;
                
                break;
        }
        
        // order 1 keeps the result, 2 reverses it, any other value treats all items as equal
        if (this.order != 1) {
            if (this.order == 2) {
                result = -result;
            } else {
                result = 0;
            }
        }
        
        return result;
    }

    @Override
    public int compare(Object a, Object b) {
        // Both arguments must be QuoteRow objects; anything else fails the cast with
        // ClassCastException.
        return this.compareItems((QuoteRow) a, (QuoteRow) b);
    }

}
