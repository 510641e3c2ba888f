package com.drabetix.model;

/**
 * Turns a stream into a SessionRecord by calling the parsing constructor.
 */
class SessionRecordParser extends com.google.protobuf.AbstractParser<SessionRecord> {

    @Override
    public SessionRecord parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Partial parse; AbstractParser's parseFrom checks the required fields afterwards.
        return new SessionRecord(input, extensionRegistry);
    }
}
