package com.drabetix.model;

/**
 * Base of the message classes. MessageLite asks every message for its default instance and for
 * builders; the app reaches messages and builders through their own static methods, so only the
 * messages that are rebuilt from a message override these.
 */
public abstract class ProtoMessage extends com.google.protobuf.GeneratedMessageLite {
    protected ProtoMessage() {
    }

    protected ProtoMessage(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // This is the constructor that each builder's buildPartial reaches through new X(this).
        super(builder);
    }

    @Override
    public com.google.protobuf.MessageLite getDefaultInstanceForType() {
        // A subclass that is rebuilt from a message overrides all three methods; anywhere else
        // these calls throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public com.google.protobuf.MessageLite.Builder newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public com.google.protobuf.MessageLite.Builder toBuilder() {
        throw new UnsupportedOperationException();
    }
}
