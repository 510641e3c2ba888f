package com.drabetix.activity;

import java.util.Comparator;

import com.drabetix.common.QuoteRow;

/**
 * Orders rows by title, which is the portfolio id. This is the neutral order of the table.
 */
class PortfolioIdComparator implements Comparator {
    final PortfolioFragment fragment;

    PortfolioIdComparator(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    public int compareById(QuoteRow lhs, QuoteRow rhs) {
        // Plain String ordering; a null title would throw.
        return lhs.title.compareTo(rhs.title);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareById((QuoteRow) lhs, (QuoteRow) rhs);
    }
}
