/*
 * Parses a RepeatedBytesMessage from a CodedInputStream by running its parsing constructor.
 */
package com.drabetix.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Turns a stream into a RepeatedBytesMessage by calling the parsing constructor.
 */
class RepeatedBytesMessageParser extends AbstractParser<RepeatedBytesMessage> {

    @Override
    public RepeatedBytesMessage parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // No required-field check here; AbstractParser's parseFrom methods add it after this call.
        return new RepeatedBytesMessage(input, extensionRegistry);
    }
}
