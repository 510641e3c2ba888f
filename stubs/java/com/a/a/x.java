// Stand-in for the protobuf lite runtime under the names the message classes use: MessageLite.
package com.a.a;

public interface x extends com.google.protobuf.MessageLite {
}
