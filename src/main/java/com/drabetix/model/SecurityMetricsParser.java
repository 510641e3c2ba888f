package com.drabetix.model;

/**
 * Parser registered as SecurityMetrics.parser. Each call builds a new message from the input.
 */
class SecurityMetricsParser extends com.a.a.c{
    public  SecurityMetrics parseSecurityMetrics(com.a.a.j input, com.a.a.n extensionRegistry) throws com.a.a.r {
        return new SecurityMetrics(input,extensionRegistry);
    }
    @Override
    public Object a(com.a.a.j input, com.a.a.n extensionRegistry ) throws com.a.a.r {
        return parseSecurityMetrics(input, extensionRegistry);
    }
}
