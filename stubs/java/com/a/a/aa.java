// Stand-in for the protobuf lite runtime under the names the message classes use: Parser.
package com.a.a;

public interface aa extends com.google.protobuf.Parser<x> {
    /** parsePartialFrom(CodedInputStream, ExtensionRegistryLite) */
    Object a(j input, n extensionRegistry) throws r;

    /** parseFrom(byte[]) */
    Object b(byte[] data) throws r;
}
