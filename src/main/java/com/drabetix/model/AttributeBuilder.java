package com.drabetix.model;

/**
 * Builds an Attribute (a benchmark entry); each setter sets the field of the same name.
 */
public final class AttributeBuilder extends ProtoBuilder<Attribute, AttributeBuilder> {
    private int bitField;
    private Object key = "";
    private Object value = "";
    private Object category = "";
    private Object source = "";
    private Object unit = "";

    static AttributeBuilder j() {
        return new AttributeBuilder();
    }

    public AttributeBuilder setKey(String v) {
        bitField |= 0x00000001;
        key = v;
        return this;
    }

    public AttributeBuilder setValue(String v) {
        bitField |= 0x00000002;
        value = v;
        return this;
    }

    public AttributeBuilder setCategory(String v) {
        bitField |= 0x00000004;
        category = v;
        return this;
    }

    public AttributeBuilder setSource(String v) {
        bitField |= 0x00000008;
        source = v;
        return this;
    }

    public AttributeBuilder setUnit(String v) {
        bitField |= 0x00000010;
        unit = v;
        return this;
    }

    @Override
    public AttributeBuilder mergeFrom(Attribute other) {
        if (other.hasKey()) { bitField |= 0x00000001; key = other.key; }
        if (other.hasValue()) { bitField |= 0x00000002; value = other.value; }
        if (other.hasCategory()) { bitField |= 0x00000004; category = other.category; }
        if (other.hasSource()) { bitField |= 0x00000008; source = other.source; }
        if (other.hasUnit()) { bitField |= 0x00000010; unit = other.unit; }
        return this;
    }

    @Override
    public Attribute buildPartial() {
        Attribute result = new Attribute(this);
        result.bitField = bitField;
        result.key = key;
        result.value = value;
        result.category = category;
        result.source = source;
        result.unit = unit;
        return result;
    }
}
