/*
 * Holds one tracked security and refreshes it from raw quote text. Each apply method splits the
 * text on underscores, equals signs, double quotes and commas, then finds the first matching entry
 * in the caller's list. It overwrites that entry's date, price and change in place and returns it;
 * too few fields or no match gives null. toCode and joinCodes go the other way, turning entries
 * into prefixed codes joined by commas.
 */
package com.drabetix.common;

import com.drabetix.model2.FundCodes;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

public class StockQuote {

    public String name;
    public String exchange;
    public String category;
    public String code;
    public Calendar date;
    public double price;
    public double change;

    /**
     * The date starts null and price and change start at zero until one of the apply methods fills
     * them.
     */
    public StockQuote(String name, String exchange, String category, String code) {
        this.name = name;
        this.exchange = exchange;
        this.category = category;
        this.code = code;
        this.date = null;
        this.price = 0.0;
        this.change = 0.0;
    }

    public static StockQuote applyQuoteWithDate(String input, Calendar now, List quotes) {
        // Adjacent delimiters leave empty fields that still count toward the indices: a_b="c,d"
        // splits into a, b, an empty field, c and d, since String.split drops only trailing
        // empties.
        String[] fields = input.split("[_=\",]");

        if (fields.length < 8) {
            return null;
        }

        // Drops the first two characters of the symbol field; only entries whose category is XI
        // can match.
        String code = fields[3].substring(2);

        StockQuote target = null;
        
        for (Iterator it = quotes.iterator(); it.hasNext(); ) {
            StockQuote q = (StockQuote) it.next();

            if (q.category.equals("XI") && q.code.equals(code)) {
                target = q;
                break;
            }
        }

        if (target == null) {
            return null;
        }

        target.date = DateUtils.copy(now);
        target.price = Double.parseDouble(fields[6]);
        // The change is this price minus the value in field 7; non-numeric fields throw
        // NumberFormatException.
        target.change = target.price - Double.parseDouble(fields[7]);

        return target;
    }

    public static StockQuote applyQuote(String input, List quotes) {
        String[] fields = input.split("[_=\",]");

        if (fields.length < 36) {
            return null;
        }

        // A zero in field 5 rejects the line before any entry is searched.
        if (Double.parseDouble(fields[5]) == 0) {
            return null;
        }

        // the first two characters of the symbol name the exchange ("sh" or "sz")
        String code = fields[2].substring(2);
        String exchange = fields[2].substring(0, 2);

        StockQuote target = null;
        
        for (Iterator it = quotes.iterator(); it.hasNext(); ) {
            StockQuote q = (StockQuote) it.next();

            if (FundCodes.isFundKind(q.category)) {
                continue;
            }

            if (!((exchange.equals("sh") && q.exchange.equals("XSHG")) || (exchange.equals("sz") && q.exchange.equals("XSHE")))) {
                continue;
            }

            if (q.code.equals(code)) {
                target = q;
                break;
            }
        }

        if (target == null) {
            return null;
        }

        // The date comes from fields 34 and 35 joined by a space; the price comes from field 7 and
        // the change is read directly from field 6.
        target.date = DateUtils.parse(fields[34] + " " + fields[35]);
        target.price = Double.parseDouble(fields[7]);
        target.change = Double.parseDouble(fields[6]);
        
        return target;
    }
    
    public static String joinCodes(java.util.List quotes) {
        if (quotes == null || quotes.size() < 1) {
            return "";
        }

        StringBuilder buffer = new StringBuilder();
        boolean first = true;

        for (Iterator it = quotes.iterator(); it.hasNext(); ) {
            StockQuote q = (StockQuote) it.next();

            if (first) {
                first = false;
            } else {
                buffer.append(",");
            }

            buffer.append(q.toCode());
        }

        return buffer.toString();
    }

    public static StockQuote applyFundQuote(String input, List quotes) {
        String[] fields = input.split("[_=\",]");

        if (fields.length < 14) {
            return null;
        }

        // Unlike the other parsers, this one uses the code field whole, and only fund-kind entries
        // match.
        String code = fields[3];

        StockQuote target = null;
        
        for (Iterator it = quotes.iterator(); it.hasNext(); ) {
            StockQuote q = (StockQuote) it.next();

            if (FundCodes.isFundKind(q.category) && q.code.equals(code)) {
                target = q;
                break;
            }
        }

        if (target == null) {
            return null;
        }

        target.date = DateUtils.parse(fields[12] + " " + fields[6]);
        target.price = Double.parseDouble(fields[7]);
        target.change = Double.parseDouble(fields[8]);

        return target;
    }

    public String toCode() {
        // The exchange prefixes mirror the ones applyQuote strips; unknown exchanges get xx.
        if (FundCodes.isFundKind(category)) {
            return "fu_" + code;
        } else if (exchange.equals("XSHG")) {
            return "sh" + code;
        } else if (exchange.equals("XSHE")) {
            return "sz" + code;
        } else {
            return "xx" + code;
        }
    }
    
}
