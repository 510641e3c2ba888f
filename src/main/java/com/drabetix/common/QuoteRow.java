/*
 * Plain mutable record for one quote-table row, read directly by the table adapter for drawing and
 * by the comparator for sorting.
 */
package com.drabetix.common;

import java.util.Calendar;

public class QuoteRow {

    public int kind;
    public String title;
    public String tag;
    public String symbol;
    public String code;
    public String label;
    public Calendar quoteDate;
    public double latestValue;
    public double change;
    public boolean marked;
    public Calendar baseDate;
    public double dayValue;
    public double dayAgoValue;
    public double currentValue;
    public double weekAgoValue;
    public double monthAgoValue;
    public double yearAgoValue;

    /**
     * Sets kind to 1 and copies every argument into a field, several under other names: exchange
     * becomes title, market tag, category symbol and name label. The Calendar arguments are stored
     * by reference, so later changes to them show through the row.
     */
    public static QuoteRow create(String exchange, String market, String category, String code, String name, Calendar quoteDate, double latestValue, double change, boolean marked, Calendar baseDate, double dayValue, double dayAgoValue, double currentValue, double weekAgoValue, double monthAgoValue, double yearAgoValue) {
        QuoteRow result = new QuoteRow();

        result.kind = 1;
        result.title = exchange;
        result.tag = market;
        result.symbol = category;
        result.code = code;
        result.label = name;
        result.quoteDate = quoteDate;
        result.latestValue = latestValue;
        result.change = change;
        result.marked = marked;
        result.baseDate = baseDate;
        result.dayValue = dayValue;
        result.dayAgoValue = dayAgoValue;
        result.currentValue = currentValue;
        result.weekAgoValue = weekAgoValue;
        result.monthAgoValue = monthAgoValue;
        result.yearAgoValue = yearAgoValue;

        return result;
    }
    
}
