// Stand-in for the protobuf lite runtime under the names the message classes use: MessageLiteOrBuilder.
package com.a.a;

public interface z extends com.google.protobuf.MessageLiteOrBuilder {
}
