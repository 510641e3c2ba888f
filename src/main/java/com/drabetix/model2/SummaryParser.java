package com.drabetix.model2;

/**
 * Turns a stream into a PortfolioSummary by calling the parsing constructor.
 */
class SummaryParser extends com.google.protobuf.AbstractParser<PortfolioSummary> {

    @Override
    public PortfolioSummary parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Partial parse; AbstractParser's parseFrom checks the required fields afterwards.
        return new PortfolioSummary(input, extensionRegistry);
    }
}
