// Stand-in for the protobuf lite runtime under the names the message classes use: ByteString.Output.
package com.a.a;

import com.google.protobuf.ByteString;

public class i extends java.io.OutputStream {
    private final ByteString.Output out;

    i(ByteString.Output out) {
        this.out = out;
    }

    @Override
    public void write(int b) {
        out.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) {
        out.write(b, off, len);
    }

    /** toByteString */
    public g a() {
        return new g(out.toByteString());
    }
}
