// Stand-in for the protobuf lite runtime under the names the message classes use: CodedInputStream.
package com.a.a;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public class j {
    final CodedInputStream in;

    j(CodedInputStream in) {
        this.in = in;
    }

    /** readTag */
    public int a() throws IOException {
        return in.readTag();
    }

    /** readMessage(Parser, ExtensionRegistryLite) */
    public x a(aa parser, n extensionRegistry) throws IOException {
        return in.readMessage(parser, extensionRegistry.registry);
    }

    /** readDouble */
    public double b() throws IOException {
        return in.readDouble();
    }

    /** pushLimit */
    public int b(int byteLimit) throws IOException {
        return in.pushLimit(byteLimit);
    }

    /** readInt64 */
    public long c() throws IOException {
        return in.readInt64();
    }

    /** popLimit */
    public void c(int oldLimit) {
        in.popLimit(oldLimit);
    }

    /** readInt32 */
    public int d() throws IOException {
        return in.readInt32();
    }

    /** readBool */
    public boolean e() throws IOException {
        return in.readBool();
    }

    /** readBytes */
    public g f() throws IOException {
        return new g(in.readBytes());
    }

    /** readRawVarint32 */
    public int g() throws IOException {
        return in.readRawVarint32();
    }

    /** getBytesUntilLimit */
    public int l() {
        return in.getBytesUntilLimit();
    }
}
