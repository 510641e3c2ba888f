package com.drabetix.model;

/**
 * Turns a stream into a Benchmark by calling the parsing constructor.
 */
class BenchmarkParser extends com.google.protobuf.AbstractParser<Benchmark> {

    @Override
    public Benchmark parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Benchmark(input, extensionRegistry);
    }
}
