package com.drabetix.model;

/**
 * Immutable message of five optional string fields, each with a presence bit in bitField, bit 0 to
 * bit 4 in field order.
 */
public final class Attribute extends
        ProtoMessage
        implements AttributeOrBuilder {

    // Parses a message from the wire format; unrecognised fields are kept as unknown fields.
    Attribute(com.google.protobuf.CodedInputStream input,
                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // Every known tag is a length-delimited string field. Tags 10, 18, 26, 34 and 42
                // are fields 1 to 5.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are kept in unknownFields. A false return from parseUnknownField(...)
                        // ends parsing early.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The bytes are stored undecoded; conversion happens in the matching
                        // getter.
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000001;
                        key = bs;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000002;
                        value = bs;
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000004;
                        category = bs;
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000008;
                        source = bs;
                        break;
                    }
                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000010;
                        unit = bs;
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The message parsed so far is attached to the exception.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // An IOException while flushing is ignored so that the assignment below still
                // happens.
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    Attribute(
            com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only used to build DEFAULT_INSTANCE, whose fields are filled afterwards by initFields().
     */
    private Attribute(
            boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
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
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fills the size cache before writing.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getKeyBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getValueBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getCategoryBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getSourceBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getUnitBytes());
        }
        output.writeRawBytes(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getKeyBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getValueBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getCategoryBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(4, getSourceBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, getUnitBytes());
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<Attribute> PARSER =
            new AttributeParser();


    @Override
    public final boolean isInitialized() {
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
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                key = s;
            }
            return s;
        }
    }

    /**
     * The encoded bytes replace the String, so repeated serialisation does not re-encode.
     */
    public com.google.protobuf.ByteString getKeyBytes() {
        Object ref = key;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            key = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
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
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                value = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getValueBytes() {
        Object ref = value;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            value = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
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
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                category = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getCategoryBytes() {
        Object ref = category;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            category = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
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
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                source = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getSourceBytes() {
        Object ref = source;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            source = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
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
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                unit = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getUnitBytes() {
        Object ref = unit;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            unit = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    int bitField;

    private byte memoizedIsInitialized = -1;
    final com.google.protobuf.ByteString unknownFields;

    static {
        DEFAULT_INSTANCE = new Attribute(true);
        DEFAULT_INSTANCE.initFields();
    }

}
