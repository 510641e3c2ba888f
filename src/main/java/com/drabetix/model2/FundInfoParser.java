package com.drabetix.model2;

/**
 * Parser that builds FundInfo straight from the input stream.
 */
class FundInfoParser extends com.google.protobuf.AbstractParser<FundInfo>
{
    /**
     * Does not check required fields; a result may lack code.
     */
    @Override
    public FundInfo parsePartialFrom(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new FundInfo(input, extensionRegistry);
    }
}
