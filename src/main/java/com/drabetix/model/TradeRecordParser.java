package com.drabetix.model;

/**
 * Turns a stream into a TradeRecord by calling the parsing constructor.
 */
class TradeRecordParser extends com.google.protobuf.AbstractParser<TradeRecord> {

    @Override
    public TradeRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new TradeRecord(input, extensionRegistry);
    }
}
