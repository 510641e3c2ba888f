package com.drabetix.model;

/**
 * Read view of BenchmarkReturn; it adds no members.
 */
public interface BenchmarkReturnOrBuilder
		extends
        com.google.protobuf.MessageLiteOrBuilder {

}
