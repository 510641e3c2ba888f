package com.drabetix.model;

/**
 * Turns a stream into an Attribute by calling the parsing constructor.
 */
class AttributeParser extends com.google.protobuf.AbstractParser<Attribute> {

    @Override
    public Attribute parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Parsing errors come from the Attribute constructor; this method adds no checks of its
        // own.
        return new Attribute(input, extensionRegistry);
    }
}
