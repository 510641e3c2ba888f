package com.drabetix.model;

/**
 * Turns a stream into a Quote by calling the parsing constructor.
 */
class QuoteParser extends com.google.protobuf.AbstractParser<Quote> {

    @Override
    public Quote parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Partial: required fields are not checked here, and AbstractParser's parseFrom checks
        // them afterwards.
        return new Quote(input, extensionRegistry);
    }
}
