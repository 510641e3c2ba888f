package com.drabetix.model;

/**
 * Turns a stream into a MetricsRecord by calling the parsing constructor.
 */
class MetricsRecordParser extends com.google.protobuf.AbstractParser<MetricsRecord> {

    /**
     * Required fields are not checked here. AbstractParser.parseFrom calls isInitialized() after
     * this returns.
     */
    @Override
    public MetricsRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new MetricsRecord(input, extensionRegistry);
    }
}
