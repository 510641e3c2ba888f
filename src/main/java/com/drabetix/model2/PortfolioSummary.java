/*
 * Holds a security's price summary in protobuf wire form. It uses the same five text fields and
 * field 6 trading day as PortfolioDetail, then field 7 market capitalisation and field 8
 * timestamp, then on fields 10 to 14 a price, a change, a change percentage, a high and an active
 * flag. The stream constructor fills the fields and sets one bitField0 bit per field. The has-
 * methods test those bits, while the getters return stored values regardless. writeTo and
 * getSerializedSize emit and count the same flagged fields in the same order, ending with the
 * unknown bytes kept from parsing. No case reads field number 9, so such a tag goes to
 * parseUnknownField.
 */
package com.drabetix.model2;

public final class PortfolioSummary extends
        com.drabetix.model.ProtoMessage
        implements SummaryOrBuilder {
    // Use PortfolioSummary.newBuilder() to construct.
    PortfolioSummary(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // Keeps the builder's unknown bytes, so writeTo puts them back after the known fields.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE, and the flag is ignored. The text fields stay null until the
     * static block runs initFields.
     */
    private PortfolioSummary(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Every presence bit is zero, so all has- methods on this instance return false.
     */
    private static final PortfolioSummary DEFAULT_INSTANCE = new PortfolioSummary(true);

    // The default instance starts out with empty values.
    static {
        // Gives the shared instance "" text and zero numbers, so its getters neither fail on null
        // nor return null.
        DEFAULT_INSTANCE.initFields();
    }

    public static com.drabetix.model2.PortfolioSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Tags this class does not recognise are kept here and written back out by writeTo(), so data
     * survives a read-modify-write round trip.
     */
    final com.google.protobuf.ByteString unknownFields;

    // Presence bits, one per optional field
    int bitField0;

    public static com.google.protobuf.Parser<PortfolioSummary> PARSER =
            new SummaryParser();

    // optional string SecurityId

    Object securityId;

    // optional string Exchange

    Object exchange;

    // optional string Type

    Object type;

    // optional string Code

    Object code;

    // optional string Name

    Object name;

    /**
     * Field 8, bit 0x80. Case 64 reads it and writeTo writes it back as field 8.
     */
    long timestamp;
    // optional double price
    double price;

    // optional double change
    double change;

    // optional double change percent
    double changePercent;

    // optional double high
    double high;

    // optional bool active
    boolean active;

    /**
     * Starts at -1; isInitialized sets it to 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Starts at -1 and is filled once by getSerializedSize; nothing here clears it.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Reads tags until 0 or until parseUnknownField returns false. Case values are (field << 3) |
     * wire type; for example 89 = (11 << 3) | 1 is field 11 as a double, and 112 = (14 << 3) | 0
     * is field 14 as a varint bool. A repeated field keeps its last value.
     */
    PortfolioSummary(com.google.protobuf.CodedInputStream input,
                             com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults first, so absent fields read as "", 0 or false.
        initFields();

        // Collects unrecognised tags; the finally block freezes them into unknownFields.
        com.google.protobuf.ByteString.Output unknownFieldsCodedBuilder =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsCodedBuilder);

        boolean done = false;
        try {
            while (!done) {
                // A 0 tag means end of input and ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    // Text stays as raw bytes until a String getter decodes it.
                    case 10: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000001;
                        securityId = bs;
                        break;
                    }

                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000002;
                        exchange = bs;
                        break;
                    }

                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000004;
                        type = bs;
                        break;
                    }

                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000008;
                        code = bs;
                        break;
                    }

                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0 |= 0x00000010;
                        name = bs;
                        break;
                    }


                    // Field 6, bit 0x20. The tradingDay field it fills is declared near its
                    // accessors, below.
                    case 48: {
                        bitField0 |= 0x00000020;
                        tradingDay = input.readInt64();
                        break;
                    }

                    // 56 = (7 << 3) | 0. This class reads field 7 into marketCap, where
                    // PortfolioDetail reads the same tag into startTime.
                    case 56: {
                        bitField0 |= 0x00000040;
                        marketCap = input.readInt64();
                        break;
                    }

                    case 64: {
                        bitField0 |= 0x00000080;
                        timestamp = input.readInt64();
                        break;
                    }

                    // After tag 64 the next case is 81 (field 10). Bits stay consecutive, so field
                    // 10 takes bit 0x100 even though field 9 is skipped.
                    case 81: {
                        bitField0 |= 0x00000100;
                        price = input.readDouble();
                        break;
                    }

                    case 89: {
                        bitField0 |= 0x00000200;
                        change = input.readDouble();
                        break;
                    }

                    case 97: {
                        bitField0 |= 0x00000400;
                        changePercent = input.readDouble();
                        break;
                    }

                    case 105: {
                        bitField0 |= 0x00000800;
                        high = input.readDouble();
                        break;
                    }

                    // 112 = (14 << 3) | 0: a bool comes as a varint, not fixed 8 bytes.
                    case 112: {
                        bitField0 |= 0x00001000;
                        active = input.readBool();
                        break;
                    }

                    // Catches field 9 and any tag whose wire type does not match its case. A false
                    // result from parseUnknownField ends the loop.
                    default: {
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly read message for the caller.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors become InvalidProtocolBufferException with the same partial
            // message.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            try {
                // A flush error is ignored; the inner finally still captures the buffered unknown
                // bytes.
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                // Assigned in a finally block, so it is set even when parsing throws.
                this.unknownFields = unknownFieldsCodedBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Resets values only; bitField0 is untouched, so presence is unchanged.
     */
    private void initFields() {
        securityId = "";
        exchange = "";
        type = "";
        code = "";
        name = "";
        tradingDay = 0L;
        marketCap = 0L;
        timestamp = 0L;

        // double price
        price = 0.0;

        // double change
        change = 0.0;

        // double change percent
        changePercent = 0.0;

        // double high
        high = 0.0;

        // bool active
        active = false;
    }

    public static com.drabetix.model2.PortfolioSummary parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Uses the shared PARSER. The field is public and not final, so whatever it holds at call
        // time does the parsing.
        return PARSER.parseFrom(data);
    }

    /**
     * Starts an empty builder; SecurityPriceBuilder.setPrice is the one setter.
     */
    public static SecurityPriceBuilder newBuilder() {
        return com.drabetix.model2.SecurityPriceBuilder.create();
    }

    public static SecurityPriceBuilder newBuilder(com.drabetix.model2.PortfolioSummary prototype) {
        // Merges prototype into an empty builder, giving an editable copy.
        return newBuilder().mergeFrom(prototype);
    }

    public boolean hasPrice() {
        // Bit 0x100 belongs to field 10 here, set by case 81.
        return ((bitField0 & 0x00000100) == 0x00000100);
    }

    public double getPrice() {
        // Reads 0.0 when absent; use hasPrice to tell that from a real zero.
        return price;
    }

    public boolean hasChange() {
        return ((bitField0 & 0x00000200) == 0x00000200);
    }

    public double getChange() {
        // Bit 0x200 is set by case 89 (field 11).
        return change;
    }

    public boolean hasChangePercent() {
        return ((bitField0 & 0x00000400) == 0x00000400);
    }

    public double getChangePercent() {
        // Bit 0x400 comes from field 12, tag 97.
        return changePercent;
    }

    public boolean hasHigh() {
        return ((bitField0 & 0x00000800) == 0x00000800);
    }

    public double getHigh() {
        // Returns 0.0 when field 13 was not read.
        return high;
    }

    public boolean hasActive() {
        return ((bitField0 & 0x00001000) == 0x00001000);
    }

    public boolean getActive() {
        // Reads false when absent, the same as an explicit false.
        return active;
    }

    public com.drabetix.model2.SecurityPriceBuilder toBuilder() {
        // Same as newBuilder(this): the builder starts with this message's values.
        return newBuilder(this);
    }

    /**
     * Writes only the fields whose presence bit is set, in field-number order, followed by the
     * unknown fields. The getSerializedSize() call comes first so that the size cache is filled before any nested
     * length prefixes are needed.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        getSerializedSize();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getSecurityIdBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getExchangeBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.writeBytes(3, getTypeBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getCodeBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.writeBytes(5, getNameBytes());
        }

        if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.writeInt64(6, tradingDay);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            // Written as field 7, the same number the constructor reads into marketCap.
            output.writeInt64(7, marketCap);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            output.writeInt64(8, timestamp);
        }

        // double price
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            // Field 10 matches tag 81 in the constructor, so a written price parses back into
            // price.
            output.writeDouble(10, price);
        }

        // double change
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            output.writeDouble(11, change);
        }

        // double change percent
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            output.writeDouble(12, changePercent);
        }

        // double high
        if (((bitField0 & 0x00000800) == 0x00000800)) {
            output.writeDouble(13, high);
        }

        // bool active
        if (((bitField0 & 0x00001000) == 0x00001000)) {
            // Field 14, varint, matching tag 112.
            output.writeBool(14, active);
        }

        // Unknown bytes, including any field 9 read earlier, go out last.
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Serialized byte size, computed once and memoized. It must count exactly the fields that writeTo()
     * writes, or length prefixes will disagree with the bytes.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getSecurityIdBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getExchangeBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(3, getTypeBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(4, getCodeBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(5, getNameBytes());
        }

        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(6, tradingDay);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(7, marketCap);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(8, timestamp);
        }

        // double price
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            // An 8-byte double plus a one-byte tag: 9 bytes.
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(10, price);
        }

        // double change
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(11, change);
        }

        // double change percent
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(12, changePercent);
        }

        // double high
        if (((bitField0 & 0x00000800) == 0x00000800)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(13, high);
        }

        // bool active
        if (((bitField0 & 0x00001000) == 0x00001000)) {
            // A one-byte tag plus a one-byte varint: 2 bytes.
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(14, active);
        }
        // Must match the writeRawBytes call at the end of writeTo.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        // No required fields exist, so the first call records 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasSecurityId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes the stored bytes on demand. The decoded String is cached only when the isValidUtf8() check on
     * the bytes passes; otherwise every call decodes again.
     */
    public String getSecurityId() {
        Object ref = securityId;
        if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            // On failure the bytes stay stored, so getSecurityIdBytes keeps returning the original
            // input unchanged.
            if (bs.isValidUtf8()) {
                securityId = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getSecurityIdBytes() {
        Object ref = securityId;
        // Encodes a String once and stores the bytes; a later getSecurityId decodes them back
        // again.
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            securityId = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public boolean hasExchange() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public String getExchange() {
        // Same lazy decode as getSecurityId: "" when the field is absent.
        Object ref = exchange;
        if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                exchange = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getExchangeBytes() {
        Object ref = exchange;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            exchange = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public boolean hasType() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public String getType() {
        // Returns "" when field 3 is absent, since initFields set it and no bit is checked.
        Object ref = type;
        if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                type = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getTypeBytes() {
        Object ref = type;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            type = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public boolean hasCode() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public String getCode() {
        // Returns "" when field 4 was not read.
        Object ref = code;
        if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                code = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.google.protobuf.ByteString
    getCodeBytes() {
        Object ref = code;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            code = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public boolean hasName() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    /**
     * Besides hasName, this is the class's only accessor for name. An absent name comes back as
     * the empty ByteString encoded from initFields' "".
     */
    public com.google.protobuf.ByteString
    getNameBytes() {
        Object ref = name;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            name = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    // optional int64 trading day = 6: the trading day of the price (ms)
    long tradingDay;

    public boolean hasTradingDay() {
        // Bit 0x20 is set by case 48.
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    public long getTradingDay() {
        // Reads 0 when field 6 is absent.
        return tradingDay;
    }

    // optional int64 Marketcap = 7;
    long marketCap;

    public boolean hasMarketCap() {
        // Bit 0x40 is set by case 56.
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public long getMarketCap() {
        // Reads 0 when field 7 is absent; hasMarketCap tells that from a real 0.
        return marketCap;
    }

    // optional int64 Time stamp = 8

    public boolean hasTimestamp() {
        // Bit 0x80 is set by case 64.
        return ((bitField0 & 0x00000080) == 0x00000080);
    }

    public long getTimestamp() {
        // Reads 0 when field 8 is absent.
        return timestamp;
    }
}
