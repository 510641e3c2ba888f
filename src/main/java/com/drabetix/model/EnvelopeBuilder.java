package com.drabetix.model;

/**
 * Builds the create/update portfolio request. setName sets name (field 1, the display name),
 * setDescription sets description (field 2, the comma-joined benchmark secIds) and setPortId sets
 * portId (field 3, the portfolio id; update only).
 */
public final class EnvelopeBuilder extends ProtoBuilder<Envelope, EnvelopeBuilder> {
    /**
     * Bits: 0x1 name, 0x2 description, 0x4 portId. buildPartial copies them, so has*() on the
     * Envelope matches what was set.
     */
    private int bitField;
    private Object name = "";
    private Object description = "";
    private Object portId = "";

    static EnvelopeBuilder create() {
        return new EnvelopeBuilder();
    }

    public EnvelopeBuilder setName(String name) {
        bitField |= 0x00000001;
        this.name = name;
        return this;
    }

    public EnvelopeBuilder setDescription(String desc) {
        bitField |= 0x00000002;
        description = desc;
        return this;
    }

    public EnvelopeBuilder setPortId(String portId) {
        bitField |= 0x00000004;
        this.portId = portId;
        return this;
    }

    @Override
    public EnvelopeBuilder mergeFrom(Envelope other) {
        // Only fields present in other are copied. Absent ones keep this builder's values.
        if (other.hasName()) { bitField |= 0x00000001; name = other.name; }
        if (other.hasDescription()) { bitField |= 0x00000002; description = other.description; }
        if (other.hasPortId()) { bitField |= 0x00000004; portId = other.portId; }
        return this;
    }

    @Override
    public Envelope buildPartial() {
        Envelope result = new Envelope(this);
        result.bitField = bitField;
        result.name = name;
        result.description = description;
        result.portId = portId;
        return result;
    }
}
