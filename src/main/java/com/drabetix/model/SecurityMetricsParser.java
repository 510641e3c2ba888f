/*
 * Supplies SecurityMetrics.PARSER, turning coded input into a SecurityMetrics by running its
 * parsing constructor.
 */
package com.drabetix.model;

/**
 * Parser registered as SecurityMetrics.PARSER. Each call builds a new message from the input.
 */
class SecurityMetricsParser extends com.google.protobuf.AbstractParser<SecurityMetrics>{
    public  SecurityMetrics parseSecurityMetrics(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SecurityMetrics(input,extensionRegistry);
    }
    /**
     * Does not check isInitialized(). AbstractParser's parseFrom methods call this and then check
     * the result themselves.
     */
    @Override
    public SecurityMetrics parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseSecurityMetrics(input, extensionRegistry);
    }
}
