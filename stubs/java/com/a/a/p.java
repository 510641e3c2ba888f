// Stand-in for the protobuf lite runtime under the names the message classes use: GeneratedMessageLite.Builder.
package com.a.a;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public abstract class p<M extends o, B extends p<M, B>>
        extends com.google.protobuf.GeneratedMessageLite.Builder<M, B> {
    protected p() {
    }

    /** getUnknownFields */
    public g c() {
        return new g(getUnknownFields());
    }

    /** mergeFrom */
    public B a(M other) {
        return mergeFrom(other);
    }

    /** buildPartial */
    public M g() {
        return buildPartial();
    }

    @Override
    public abstract M buildPartial();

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
        return buildPartial().isInitialized();
    }

    // MessageLite.Builder asks for these; the project's builders do not go through them.
    @Override
    public M getDefaultInstanceForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public B mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        throw new UnsupportedOperationException();
    }
}
