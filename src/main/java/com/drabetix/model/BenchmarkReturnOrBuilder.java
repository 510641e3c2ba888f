package com.drabetix.model;

/**
 * Read view shared by the message type; it adds no members.
 */
public interface BenchmarkReturnOrBuilder
		extends
        com.google.protobuf.MessageLiteOrBuilder {

}
