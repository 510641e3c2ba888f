/*
 * Orders trade records for the trade table, with field numbers matching TradeTableAdapter's
 * columns and the direction number keeping, reversing or flattening the order. sortItems passes
 * one to Collections.sort.
 */
package com.drabetix.common;

import com.drabetix.model.SessionRecord;

import java.util.Comparator;

class TradeComparator implements Comparator {

    final TradeTableAdapter owner;
    private final int order, field;

    TradeComparator(TradeTableAdapter owner, int item, int direction) {
        this.owner = owner;
        this.order = direction;
        this.field = item;
    }

    public int compareItems(SessionRecord a, SessionRecord b) {
        int result;

        switch (this.field) {
            case 0:
                // Compares the full time explicitly instead of casting a long difference, which
                // could overflow int.
                result = a.getTime() == b.getTime() ? 0 : (a.getTime() < b.getTime() ? -1 : 1);
                
                break;
            case 1:
                // Only the millisecond remainders are compared, so times 1500 and 2250 give 500 -
                // 250 = 250 and the first sorts after the second.
                result = (int) (a.getTime() % 1000 - b.getTime() % 1000);
                
                break;
            case 2:
                // Column 2 shows name and code but sorts by name alone, ignoring case.
                result = a.getName().compareToIgnoreCase(b.getName());
                
                break;
            case 3:
                result = a.getTradeType() - b.getTradeType();
                
                break;
            case 4:
                result = MathUtils.signum(a.getQuantity() - b.getQuantity());
                
                break;
            case 5:
                result = MathUtils.signum(a.getPrice() - b.getPrice());
                
                break;
            case 6:
                result = MathUtils.signum(a.getFee() - b.getFee());
                
                break;
            case 7:
                result = a.getFlag() - b.getFlag();
                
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
        // Non-SessionRecord elements fail the cast with ClassCastException.
        return this.compareItems((SessionRecord) a, (SessionRecord) b);
    }

}
