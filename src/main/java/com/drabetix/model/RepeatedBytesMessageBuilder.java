/*
 * Collects a portId and a list of transactions and copies them into a RepeatedBytesMessage in
 * buildPartial. Unlike the base builder, it can also be filled from a stream: the stream is parsed
 * into a whole message first, then merged.
 */
package com.drabetix.model;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the add-transactions request: setPortId sets portId (field 1), addAllTransactions appends
 * SessionRecords to transactions (field 2).
 */
public final class RepeatedBytesMessageBuilder
        extends ProtoBuilder<RepeatedBytesMessage, RepeatedBytesMessageBuilder> {
    private int bitField0;
    private Object portId = "";
    private List transactions = new ArrayList();

    static RepeatedBytesMessageBuilder create() {
        return new RepeatedBytesMessageBuilder();
    }

    public RepeatedBytesMessageBuilder setPortId(String portId) {
        // Bit 0 marks portId present; mergeFrom sets the same bit.
        bitField0 |= 1;
        this.portId = portId;
        return this;
    }

    public RepeatedBytesMessageBuilder addAllTransactions(List transactions) {
        // Appends to what is held; a null list makes ArrayList.addAll throw NullPointerException.
        this.transactions.addAll(transactions);
        return this;
    }

    @Override
    public RepeatedBytesMessageBuilder mergeFrom(RepeatedBytesMessage other) {
        if (other.hasPortId()) {
            bitField0 |= 1;
            portId = other.portId;
        }
        transactions.addAll(other.transactions);
        return this;
    }

    @Override
    public RepeatedBytesMessage buildPartial() {
        RepeatedBytesMessage result = new RepeatedBytesMessage(this);
        result.bitField0 = bitField0;
        result.portId = portId;
        // An unmodifiable copy, so later adds on this builder leave the built message unchanged.
        result.transactions = Collections.unmodifiableList(new ArrayList(transactions));
        return result;
    }

    @Override
    public RepeatedBytesMessage getDefaultInstanceForType() {
        return RepeatedBytesMessage.getDefaultInstance();
    }

    @Override
    public RepeatedBytesMessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        // Parsed transactions are appended to any already held, and a parsed portId replaces the
        // current one.
        return mergeFrom(RepeatedBytesMessage.PARSER.parsePartialFrom(input, extensionRegistry));
    }
}
