package com.drabetix.model;

/**
 * Turns a stream into a HoldingRecord by calling the parsing constructor.
 */
class HoldingRecordParser extends com.google.protobuf.AbstractParser<HoldingRecord> {

    @Override
    public HoldingRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new HoldingRecord(input, extensionRegistry);
    }
}
