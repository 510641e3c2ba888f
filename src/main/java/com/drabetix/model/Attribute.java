package com.drabetix.model;

/**
 * Immutable message of five optional string fields, each with a presence bit in bitField, bit 0 to
 * bit 4 in field order.
 */
public final class Attribute extends
        com.a.a.o
        implements AttributeOrBuilder {

    // Parses a message from the wire format; unrecognised fields are kept as unknown fields.
    Attribute(com.a.a.j input,
                      com.a.a.n extensionRegistry)
            throws com.a.a.r {
        initFields();
        com.a.a.i unknownFields = com.a.a.g.h();
        com.a.a.l output =
                com.a.a.l.a(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // Every known tag is a length-delimited string field. Tags 10, 18, 26, 34 and 42
                // are fields 1 to 5.
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are kept in unknownFields. A false return from a(...)
                        // ends parsing early.
                        if (!a(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The bytes are stored undecoded; conversion happens in the matching
                        // getter.
                        com.a.a.g bs = input.f();
                        bitField |= 0x00000001;
                        key = bs;
                        break;
                    }
                    case 18: {
                        com.a.a.g bs = input.f();
                        bitField |= 0x00000002;
                        value = bs;
                        break;
                    }
                    case 26: {
                        com.a.a.g bs = input.f();
                        bitField |= 0x00000004;
                        category = bs;
                        break;
                    }
                    case 34: {
                        com.a.a.g bs = input.f();
                        bitField |= 0x00000008;
                        source = bs;
                        break;
                    }
                    case 42: {
                        com.a.a.g bs = input.f();
                        bitField |= 0x00000010;
                        unit = bs;
                        break;
                    }
                }
            }
        } catch (com.a.a.r e) {
            // The message parsed so far is attached to the exception.
            throw e.a(this);
        } catch (java.io.IOException e) {
            throw new com.a.a.r(
                    e.getMessage()).a(this);
        } finally {
            try {
                // An IOException while flushing is ignored so that the assignment below still
                // happens.
                output.a();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.a();
            }
            c();
        }
    }

    Attribute(
            com.a.a.p builder) {
        super(builder);
        this.unknownFields = builder.c();
    }

    /**
     * Only used to build DEFAULT_INSTANCE, whose fields are filled afterwards by initFields().
     */
    private Attribute(
            boolean noInit) {
        this.unknownFields = com.a.a.g.a;
    }

    private static final Attribute DEFAULT_INSTANCE;

    public static Attribute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static com.drabetix.model.AttributeBuilder newBuilder() {
        return AttributeBuilder.j();
    }


    /**
     * Absent strings read as "", but has*() still reports false for them.
     */
    private void initFields() {
        key = "";
        value = "";
        category = "";
        source = "";
        unit = "";
    }


    @Override
    public void a(com.a.a.l output)
            throws java.io.IOException {
        // Fills the size cache before writing.
        d();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.a(1, getKeyBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.a(2, getValueBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.a(3, getCategoryBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.a(4, getSourceBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.a(5, getUnitBytes());
        }
        output.c(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int d() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.a.a.l
                    .b(1, getKeyBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.a.a.l
                    .b(2, getValueBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.a.a.l
                    .b(3, getCategoryBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += com.a.a.l
                    .b(4, getSourceBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += com.a.a.l
                    .b(5, getUnitBytes());
        }
        size += unknownFields.a();
        memoizedSerializedSize = size;
        return size;
    }

    public static com.a.a.aa PARSER =
            new AttributeParser();


    @Override
    public final boolean e() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasKey() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    // Decodes the stored bytes lazily and caches the string when it is valid UTF-8.
    public String getKey() {
        // key holds either a String or bytes. The string is cached only when the bytes are valid
        // UTF-8, so invalid input is decoded on each call.
        Object ref = key;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                key = s;
            }
            return s;
        }
    }

    /**
     * The encoded bytes replace the String, so repeated serialisation does not re-encode.
     */
    public com.a.a.g getKeyBytes() {
        Object ref = key;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a(
                            (String) ref);
            key = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    Object key;
    Object value;

    public boolean hasValue() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy decode rule as getKey().
     */
    public String getValue() {
        Object ref = value;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                value = s;
            }
            return s;
        }
    }

    public com.a.a.g getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a(
                            (String) ref);
            value = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    Object category;

    public boolean hasCategory() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public String getCategory() {
        Object ref = category;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                category = s;
            }
            return s;
        }
    }

    public com.a.a.g getCategoryBytes() {
        Object ref = category;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a(
                            (String) ref);
            category = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    Object source;

    public boolean hasSource() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public String getSource() {
        Object ref = source;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                source = s;
            }
            return s;
        }
    }

    public com.a.a.g getSourceBytes() {
        Object ref = source;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a(
                            (String) ref);
            source = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    Object unit;

    public boolean hasUnit() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public String getUnit() {
        Object ref = unit;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                unit = s;
            }
            return s;
        }
    }

    public com.a.a.g getUnitBytes() {
        Object ref = unit;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a(
                            (String) ref);
            unit = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    int bitField;

    private byte memoizedIsInitialized = -1;
    final com.a.a.g unknownFields;

    static {
        DEFAULT_INSTANCE = new Attribute(true);
        DEFAULT_INSTANCE.initFields();
    }

}
