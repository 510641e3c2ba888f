package com.drabetix.model;

/**
 * Parser registered as Portfolio2.parser. Each call builds a new Portfolio2 from the input.
 */
class PortfolioParser2 extends com.google.protobuf.AbstractParser<Portfolio2> {

    @Override
    public Portfolio2 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parsePortfolio2(input, extensionRegistry);
    }

    public Portfolio2 parsePortfolio2(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Portfolio2(input, extensionRegistry);
    }
}
