package com.drabetix.model;

/**
 * Builds a Benchmark; each setter sets the field of the same name.
 */
public final class BenchmarkBuilder extends ProtoBuilder<Benchmark, BenchmarkBuilder> {
    private int bitField;
    private Object symbol = "";
    private Object exchange = "";
    private Object type = "";
    private Object code = "";
    private Object name = "";

    static BenchmarkBuilder create() {
        return new BenchmarkBuilder();
    }

    public BenchmarkBuilder setSymbol(String v) {
        bitField |= 0x00000001;
        symbol = v;
        return this;
    }

    public BenchmarkBuilder setExchange(String v) {
        bitField |= 0x00000002;
        exchange = v;
        return this;
    }

    public BenchmarkBuilder setType(String v) {
        bitField |= 0x00000004;
        type = v;
        return this;
    }

    public BenchmarkBuilder setCode(String v) {
        bitField |= 0x00000008;
        code = v;
        return this;
    }

    public BenchmarkBuilder setName(String v) {
        bitField |= 0x00000010;
        name = v;
        return this;
    }

    @Override
    public BenchmarkBuilder mergeFrom(Benchmark other) {
        if (other.hasSymbol()) { bitField |= 0x00000001; symbol = other.symbol; }
        if (other.hasExchange()) { bitField |= 0x00000002; exchange = other.exchange; }
        if (other.hasType()) { bitField |= 0x00000004; type = other.type; }
        if (other.hasCode()) { bitField |= 0x00000008; code = other.code; }
        if (other.hasName()) { bitField |= 0x00000010; name = other.name; }
        return this;
    }

    @Override
    public Benchmark buildPartial() {
        Benchmark result = new Benchmark(this);
        result.bitField = bitField;
        result.symbol = symbol;
        result.exchange = exchange;
        result.type = type;
        result.code = code;
        result.name = name;
        return result;
    }
}
