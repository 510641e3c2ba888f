package com.drabetix.model2;

/**
 * Parser that builds FundInfo straight from the input stream.
 */
class FundInfoParser extends com.a.a.c
{
    @Override
    public Object a(final com.a.a.j input, final com.a.a.n extensionRegistry) throws com.a.a.r {
        return parsePartialFrom(input, extensionRegistry);
    }

    /**
     * Does not check required fields; a result may lack kind.
     */
    public FundInfo parsePartialFrom(final com.a.a.j input, final com.a.a.n extensionRegistry) throws com.a.a.r {
        return new FundInfo(input, extensionRegistry);
    }
}
