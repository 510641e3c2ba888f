package com.drabetix.model;

/**
 * Builds the create/update portfolio request. setName sets label (field 1, the display name),
 * setDescription sets description (field 2, the comma-joined benchmark secIds) and setPortId sets
 * owner (field 3, the portfolio id; update only).
 */
public final class EnvelopeBuilder extends ProtoBuilder<Envelope, EnvelopeBuilder> {
    private int bitField;
    private Object label = "";
    private Object description = "";
    private Object owner = "";

    static EnvelopeBuilder create() {
        return new EnvelopeBuilder();
    }

    public EnvelopeBuilder setName(String name) {
        bitField |= 0x00000001;
        label = name;
        return this;
    }

    public EnvelopeBuilder setDescription(String desc) {
        bitField |= 0x00000002;
        description = desc;
        return this;
    }

    public EnvelopeBuilder setPortId(String portId) {
        bitField |= 0x00000004;
        owner = portId;
        return this;
    }

    @Override
    public EnvelopeBuilder mergeFrom(Envelope other) {
        if (other.hasLabel()) { bitField |= 0x00000001; label = other.label; }
        if (other.hasDescription()) { bitField |= 0x00000002; description = other.description; }
        if (other.hasOwner()) { bitField |= 0x00000004; owner = other.owner; }
        return this;
    }

    @Override
    public Envelope buildPartial() {
        Envelope result = new Envelope(this);
        result.bitField = bitField;
        result.label = label;
        result.description = description;
        result.owner = owner;
        return result;
    }
}
