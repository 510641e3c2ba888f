package com.drabetix.model2;

/**
 * Turns a stream into a PortfolioSummary by calling the parsing constructor.
 */
class SummaryParser extends com.a.a.c {

    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return new PortfolioSummary(input, extensionRegistry);
    }
}
