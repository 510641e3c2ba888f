package com.drabetix.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the add-transactions request: setPortId sets value (field 1), addAllTransactions appends
 * SessionRecords to items (field 2).
 */
public final class RepeatedBytesMessageBuilder
        extends ProtoBuilder<RepeatedBytesMessage, RepeatedBytesMessageBuilder> {
    private int bitField0;
    private Object value = "";
    private List items = new ArrayList();

    static RepeatedBytesMessageBuilder create() {
        return new RepeatedBytesMessageBuilder();
    }

    public RepeatedBytesMessageBuilder setPortId(String portId) {
        bitField0 |= 1;
        value = portId;
        return this;
    }

    public RepeatedBytesMessageBuilder addAllTransactions(List transactions) {
        items.addAll(transactions);
        return this;
    }

    @Override
    public RepeatedBytesMessageBuilder mergeFrom(RepeatedBytesMessage other) {
        if (other.hasValue()) {
            bitField0 |= 1;
            value = other.value;
        }
        items.addAll(other.items);
        return this;
    }

    @Override
    public RepeatedBytesMessage buildPartial() {
        RepeatedBytesMessage result = new RepeatedBytesMessage(this);
        result.bitField0 = bitField0;
        result.value = value;
        result.items = Collections.unmodifiableList(new ArrayList(items));
        return result;
    }

    @Override
    public RepeatedBytesMessage build() {
        RepeatedBytesMessage result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public RepeatedBytesMessage getDefaultInstanceForType() {
        return RepeatedBytesMessage.getDefaultInstance();
    }

    @Override
    public boolean isInitialized() {
        return buildPartial().isInitialized();
    }

    @Override
    public RepeatedBytesMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return mergeFrom(RepeatedBytesMessage.PARSER.parsePartialFrom(input, extensionRegistry));
    }
}
