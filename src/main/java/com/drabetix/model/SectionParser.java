/*
 * Connects the protobuf Parser API to Section's package-private constructor. Every AbstractParser
 * parse call reaches parsePartialFrom and yields one new Section, either partial or whole.
 */
package com.drabetix.model;

class SectionParser extends com.google.protobuf.AbstractParser<Section> {
    @Override
    public Section parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseSection(input,extensionRegistry);
    }
    public Section parseSection(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return  new Section(input,extensionRegistry);
    }
}
