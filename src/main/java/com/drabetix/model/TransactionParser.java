package com.drabetix.model;

/**
 * Turns a stream into a Transaction by calling the parsing constructor.
 */
class TransactionParser extends com.a.a.c {

    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return new Transaction(input, extensionRegistry);
    }
}
