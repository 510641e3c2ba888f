/*
 * Collects the five string fields of an Attribute, marks in bitField which ones were given, and
 * hands both to the Attribute made by buildPartial; mergeFrom can fill the builder from an
 * existing Attribute before more setters run.
 */
package com.drabetix.model;

/**
 * Builds an Attribute (a benchmark entry); each setter sets the field of the same name.
 */
public final class AttributeBuilder extends ProtoBuilder<Attribute, AttributeBuilder> {
    /**
     * One bit per field in setter order: symbol 0x01, exchange 0x02, type 0x04, code 0x08, name
     * 0x10; setting symbol and name gives 0x11.
     */
    private int bitField;
    private Object symbol = "";
    private Object exchange = "";
    private Object type = "";
    private Object code = "";
    private Object name = "";

    static AttributeBuilder create() {
        return new AttributeBuilder();
    }

    public AttributeBuilder setSymbol(String v) {
        bitField |= 0x00000001;
        symbol = v;
        return this;
    }

    public AttributeBuilder setExchange(String v) {
        bitField |= 0x00000002;
        exchange = v;
        return this;
    }

    public AttributeBuilder setType(String v) {
        bitField |= 0x00000004;
        type = v;
        return this;
    }

    public AttributeBuilder setCode(String v) {
        bitField |= 0x00000008;
        code = v;
        return this;
    }

    public AttributeBuilder setName(String v) {
        bitField |= 0x00000010;
        name = v;
        return this;
    }

    @Override
    public AttributeBuilder mergeFrom(Attribute other) {
        // Only the fields other has are taken, so a field set here but absent in other keeps its
        // value; the stored object is copied as is.
        if (other.hasSymbol()) { bitField |= 0x00000001; symbol = other.symbol; }
        if (other.hasExchange()) { bitField |= 0x00000002; exchange = other.exchange; }
        if (other.hasType()) { bitField |= 0x00000004; type = other.type; }
        if (other.hasCode()) { bitField |= 0x00000008; code = other.code; }
        if (other.hasName()) { bitField |= 0x00000010; name = other.name; }
        return this;
    }

    @Override
    public Attribute buildPartial() {
        Attribute result = new Attribute(this);
        // The bits go along so the result carries which fields were set, besides their values.
        result.bitField = bitField;
        result.symbol = symbol;
        result.exchange = exchange;
        result.type = type;
        result.code = code;
        result.name = name;
        return result;
    }
}
