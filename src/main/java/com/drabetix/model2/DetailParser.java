package com.drabetix.model2;

/**
 * Turns a stream into a PortfolioDetail by calling the parsing constructor.
 */
class DetailParser extends com.google.protobuf.AbstractParser<PortfolioDetail> {

    @Override
    public PortfolioDetail parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Partial parse; AbstractParser's parseFrom checks the required fields afterwards.
        return new PortfolioDetail(input, extensionRegistry);
    }
}
