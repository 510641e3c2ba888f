/*
 * Orders quote rows by title with String.compareTo, which is case-sensitive; PortfolioFragment
 * treats the title as the portfolio id.
 */
package com.drabetix.activity;

import java.util.Comparator;

import com.drabetix.common.QuoteRow;

class PortfolioIdComparator implements Comparator<QuoteRow> {
    final PortfolioFragment fragment;

    PortfolioIdComparator(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int compare(QuoteRow lhs, QuoteRow rhs) {
        return lhs.title.compareTo(rhs.title);
    }
}
