package com.drabetix.model;

/**
 * Parser registered as SecurityProfit.PARSER. Each call builds a new message from the input.
 */
class SecurityProfitParser extends com.google.protobuf.AbstractParser<SecurityProfit>{
    public  SecurityProfit parseSecurityProfit(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new SecurityProfit(input,extensionRegistry);
    }
    @Override
    public SecurityProfit parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseSecurityProfit(input, extensionRegistry);
    }
}
