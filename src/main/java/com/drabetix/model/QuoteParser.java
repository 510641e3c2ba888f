package com.drabetix.model;

/**
 * Turns a stream into a Quote by calling the parsing constructor.
 */
class QuoteParser extends com.a.a.c {

    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return new Quote(input, extensionRegistry);
    }
}
