package com.drabetix.model;

/**
 * Turns a stream into a PortfolioIdentity by calling the parsing constructor.
 */
class PortfolioIdentityParser extends com.google.protobuf.AbstractParser<PortfolioIdentity> {

    @Override
    public PortfolioIdentity parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new PortfolioIdentity(input, extensionRegistry);
    }
}
