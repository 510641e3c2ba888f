package com.drabetix.model;

/**
 * Base of the builders: build() checks the required fields of buildPartial()'s result. Builders
 * are filled through their setters and mergeFrom(message), never from a stream.
 */
public abstract class ProtoBuilder<M extends ProtoMessage, B extends ProtoBuilder<M, B>>
        extends com.google.protobuf.GeneratedMessageLite.Builder<M, B> {

    @Override
    public abstract M buildPartial();

    /**
     * Calls buildPartial once and checks that same result, so a message missing a required field
     * is never returned.
     */
    @Override
    public M build() {
        M result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }

    @Override
    public boolean isInitialized() {
        // Builds a whole message only to ask it; each call costs one full buildPartial.
        return buildPartial().isInitialized();
    }

    @Override
    public M getDefaultInstanceForType() {
        // Builders that need a default instance override this; RepeatedBytesMessageBuilder does.
        throw new UnsupportedOperationException();
    }

    @Override
    public B mergeFrom(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        // Reading from a stream fails here unless a subclass overrides it, as
        // RepeatedBytesMessageBuilder does.
        throw new UnsupportedOperationException();
    }
}
