package com.drabetix.model;

/**
 * Turns a stream into a Envelope by calling the parsing constructor.
 */
class EnvelopeParser extends com.a.a.c {

    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return new Envelope(input, extensionRegistry);
    }
}
