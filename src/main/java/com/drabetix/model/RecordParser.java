/*
 * Adapts the package-private Record constructor to the protobuf Parser API. AbstractParser
 * supplies the parseFrom variants, which reach parsePartialFrom and so build one new Record per
 * call.
 */
package com.drabetix.model;

class RecordParser extends com.google.protobuf.AbstractParser<Record> {
    @Override
    public Record parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parseRecord(input,extensionRegistry);
    }
    public Record parseRecord(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return  new Record(input,extensionRegistry);
    }
}
