package com.drabetix.model;

/**
 * Read-side view of Benchmark; no methods of its own are declared.
 */
public interface BenchmarkOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {

}
