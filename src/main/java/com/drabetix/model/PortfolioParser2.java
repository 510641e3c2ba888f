package com.drabetix.model;

/**
 * Parser registered as Portfolio2.parser. Each call builds a new Portfolio2 from the input.
 */
class PortfolioParser2 extends com.a.a.c {

    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return parsePortfolio2(input, extensionRegistry);
    }

    public Portfolio2 parsePortfolio2(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return new Portfolio2(input, extensionRegistry);
    }
}
