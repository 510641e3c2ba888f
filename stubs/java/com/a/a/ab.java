// Stand-in for the protobuf lite runtime under the names the message classes use: ProtocolStringList.
package com.a.a;

public interface ab extends com.google.protobuf.ProtocolStringList {
}
