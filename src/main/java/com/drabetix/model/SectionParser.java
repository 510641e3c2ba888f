package com.drabetix.model;

/**
 * Parser that builds each Section by running its stream constructor.
 */
class SectionParser extends com.a.a.c {
    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return parseSection(input,extensionRegistry);
    }
    public Section parseSection(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return  new Section(input,extensionRegistry);
    }
}
