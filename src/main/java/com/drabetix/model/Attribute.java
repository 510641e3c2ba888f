/*
 * Holds one security's five text fields as an immutable message that is read from and written to
 * the protobuf wire format. The parsing constructor fills the fields and their presence bits from
 * a CodedInputStream, and keeps unrecognised tags as raw bytes. getSerializedSize() and
 * writeTo(...) then emit only the fields whose bit is set, in field order, followed by those raw
 * bytes. Each text field is stored as an Object that the String and Bytes getters convert between,
 * caching the form they produce. A shared default instance with empty strings and no bits set is
 * built once in the static initializer.
 */
package com.drabetix.model;

/**
 * A benchmark security: symbol, exchange, type, code and name, five optional string fields, each
 * with a presence bit in bitField, bit 0 to bit 4 in field order.
 */
public final class Attribute extends
        ProtoMessage
        implements AttributeOrBuilder {

    // Parses a message from the wire format; unrecognised fields are kept as unknown fields.
    Attribute(com.google.protobuf.CodedInputStream input,
                      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // initFields() runs before reading so that an absent field holds "" rather than null. The
        // getters cast any non-String value to ByteString and would fail on null.
        initFields();
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        // Unknown tags are copied through this stream into the buffer, which becomes unknownFields
        // in the finally block.
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Tag 0 means the input is exhausted. A tag is the field number shifted left three
                // bits plus the wire type, here 2 for length-delimited, so 10, 18, 26, 34 and 42
                // are fields 1 to 5. The default branch is written first but runs only when no
                // case label matches.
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
                        com.google.protobuf.ByteString bs = input.readBytes();
                        // If a tag appears twice, the later value replaces the earlier one and the
                        // bit is simply set again.
                        bitField |= 0x00000001;
                        symbol = bs;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000002;
                        exchange = bs;
                        break;
                    }
                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000004;
                        type = bs;
                        break;
                    }
                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000008;
                        code = bs;
                        break;
                    }
                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000010;
                        name = bs;
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, so a caller can see which
            // fields were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O failures are rewrapped, so they reach the caller as
            // InvalidProtocolBufferException with the partial message attached.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // Flushing pushes buffered unknown-field bytes into the buffer before it is
                // snapshotted. The snapshot sits in the inner finally so the final field is
                // assigned even when flush or parsing failed.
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
     * Used only by the static initializer; unknownFields is set to empty and the text fields stay
     * null until initFields() runs.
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
        return AttributeBuilder.create();
    }


    /**
     * These are the values the getters return when a presence bit is clear, and the state of
     * DEFAULT_INSTANCE.
     */
    private void initFields() {
        symbol = "";
        exchange = "";
        type = "";
        code = "";
        name = "";
    }


    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Computing the size first fills memoizedSerializedSize, and on its first run it calls
        // each present field's get*Bytes(), encoding String values before the writes below.
        getSerializedSize();
        // Fields go out in ascending field number, each only when its bit is set; a field left at
        // "" by initFields() and never parsed is not written.
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getSymbolBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getExchangeBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getTypeBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getCodeBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getNameBytes());
        }
        // Unknown fields kept from parsing are appended last, byte for byte, so they survive a
        // parse-and-write round trip.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the first getSerializedSize() stores the total here and later
     * calls return it without recounting.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            // computeBytesSize counts the one-byte tag, a varint length and the bytes, so a symbol
            // of "AAPL" adds 1 + 1 + 4 = 6.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getSymbolBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getExchangeBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getTypeBytes());
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(4, getCodeBytes());
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, getNameBytes());
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<Attribute> PARSER =
            new AttributeParser();


    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call caches 1 in memoizedIsInitialized and returns
        // true, and later calls return the cached result.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasSymbol() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    // Decodes the stored bytes lazily and caches the string when it is valid UTF-8.
    public String getSymbol() {
        // symbol holds either a String or bytes. The string is cached only when the bytes are valid
        // UTF-8, so invalid input is decoded on each call.
        Object ref = symbol;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                symbol = s;
            }
            return s;
        }
    }

    /**
     * A String is encoded to UTF-8 once and the bytes replace it in symbol; a later getSymbol()
     * decodes them and, if valid, stores the String back.
     */
    public com.google.protobuf.ByteString getSymbolBytes() {
        Object ref = symbol;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            symbol = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Each text field holds either a String or a ByteString; the parser stores bytes and the
     * getters swap the stored form as they are used.
     */
    Object symbol;
    Object exchange;

    public boolean hasExchange() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy decode rule as getSymbol().
     */
    public String getExchange() {
        Object ref = exchange;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                exchange = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getExchangeBytes() {
        Object ref = exchange;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            exchange = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    Object type;

    public boolean hasType() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    /**
     * Same lazy decode rule as getSymbol(); the Bytes getters for type, code and name follow the
     * encode-once rule of getSymbolBytes().
     */
    public String getType() {
        Object ref = type;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                type = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getTypeBytes() {
        Object ref = type;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            type = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    Object code;

    public boolean hasCode() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public String getCode() {
        Object ref = code;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                code = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getCodeBytes() {
        Object ref = code;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            code = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    Object name;

    public boolean hasName() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public String getName() {
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    public com.google.protobuf.ByteString getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            name = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * The parsing constructor ORs in one bit per field read; on DEFAULT_INSTANCE it stays 0, so
     * every has*() returns false there.
     */
    int bitField;

    private byte memoizedIsInitialized = -1;
    /**
     * Raw bytes of tags the parser did not recognise; getSerializedSize() counts them and
     * writeTo(...) appends them.
     */
    final com.google.protobuf.ByteString unknownFields;

    static {
        // The noInit constructor leaves the text fields null, so initFields() must run here before
        // the instance is shared.
        DEFAULT_INSTANCE = new Attribute(true);
        DEFAULT_INSTANCE.initFields();
    }

}
