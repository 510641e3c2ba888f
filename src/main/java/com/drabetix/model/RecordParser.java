package com.drabetix.model;

/**
 * Parser that builds each Record by running its stream constructor.
 */
class RecordParser extends com.a.a.c {
    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return parseRecord(input,extensionRegistry);
    }
    public Record parseRecord(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return  new Record(input,extensionRegistry);
    }
}
