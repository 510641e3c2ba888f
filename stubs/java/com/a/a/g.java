// Stand-in for the protobuf lite runtime under the names the message classes use: ByteString.
package com.a.a;

import com.google.protobuf.ByteString;

public class g {
    /** EMPTY */
    public static final g a = new g(ByteString.EMPTY);

    final ByteString bytes;

    g(ByteString bytes) {
        this.bytes = bytes;
    }

    /** copyFromUtf8 */
    public static g a(String text) {
        return new g(ByteString.copyFromUtf8(text));
    }

    /** newOutput */
    public static i h() {
        return new i(ByteString.newOutput());
    }

    /** size */
    public int a() {
        return bytes.size();
    }

    /** toStringUtf8 */
    public String f() {
        return bytes.toStringUtf8();
    }

    /** isValidUtf8 */
    public boolean g() {
        return bytes.isValidUtf8();
    }
}
