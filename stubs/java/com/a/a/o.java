// Stand-in for the protobuf lite runtime under the names the message classes use: GeneratedMessageLite.
package com.a.a;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import java.io.IOException;
import java.io.OutputStream;

public abstract class o extends com.google.protobuf.GeneratedMessageLite implements x {
    protected o() {
    }

    protected o(p builder) {
        super(builder);
    }

    /** writeTo(CodedOutputStream) */
    public abstract void a(l output) throws IOException;

    /** getSerializedSize */
    public abstract int d();

    /** isInitialized */
    public abstract boolean e();

    /** parseUnknownField, copying the unknown field into unknownFields */
    protected boolean a(j input, l unknownFields, n extensionRegistry, int tag) throws IOException {
        return parseUnknownField(input.in, unknownFields.out, extensionRegistry.registry, tag);
    }

    /** makeExtensionsImmutable */
    protected void c() {
        makeExtensionsImmutable();
    }

    /** toByteArray */
    public byte[] a() {
        return toByteArray();
    }

    /** writeTo(OutputStream) */
    public void a(OutputStream output) throws IOException {
        writeTo(output);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        a(new l(output));
    }

    @Override
    public int getSerializedSize() {
        return d();
    }

    @Override
    public boolean isInitialized() {
        return e();
    }

    // MessageLite asks for these; the message classes do not go through them.
    @Override
    public MessageLite getDefaultInstanceForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite.Builder newBuilderForType() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MessageLite.Builder toBuilder() {
        throw new UnsupportedOperationException();
    }
}
