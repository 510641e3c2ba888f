package com.drabetix.model;

/**
 * Turns a stream into a Envelope by calling the parsing constructor.
 */
class EnvelopeParser extends com.google.protobuf.AbstractParser<Envelope> {

    /**
     * Required fields are not checked here. AbstractParser.parseFrom calls isInitialized() after
     * this returns.
     */
    @Override
    public Envelope parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Envelope(input, extensionRegistry);
    }
}
