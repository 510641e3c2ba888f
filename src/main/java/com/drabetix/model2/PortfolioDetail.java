/*
 * Holds one security's quote record in protobuf wire form: five text identifiers, four int64
 * times, an estimated-price flag, and seven doubles (one change and six prices). The stream
 * constructor reads tags into fields and sets one presence bit per field in bitField0. The has-
 * methods test those bits, while the getters return the stored value whatever the bit says.
 * writeTo and getSerializedSize walk the same bits in the same field order, and both also include
 * the unknown bytes kept by the parser. The text fields switch lazily between String and
 * ByteString, depending on which getter ran last.
 */
package com.drabetix.model2;

/**
 * Immutable by API, but not in memory: the text getters overwrite their Object fields with a
 * converted form. Both memo caches are also written on first use.
 */
public final class PortfolioDetail extends
        com.drabetix.model.ProtoMessage
        implements ItemOrBuilder {
    // Use PortfolioDetail.newBuilder() to construct.
    PortfolioDetail(com.google.protobuf.GeneratedMessageLite.Builder builder) {
        // Takes over the builder's unknown bytes, so writeTo re-emits them after the fields the
        // builder set.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Only DEFAULT_INSTANCE is built this way, and the boolean is ignored. It skips initFields, so
     * the five text fields stay null until the static block runs.
     */
    private PortfolioDetail(boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Every presence bit is zero here, so each has- method returns false and writeTo emits only
     * the empty unknown bytes.
     */
    private static final PortfolioDetail DEFAULT_INSTANCE = new PortfolioDetail(true);

    // The default instance starts out with empty values.
    static {
        // Without this call, getType and the other text getters would cast a null reference and
        // then fail calling toStringUtf8 on it.
        DEFAULT_INSTANCE.initFields();
    }

    public static PortfolioDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Raw bytes of tags that no case in the stream constructor handles. writeTo appends them
     * unchanged and getSerializedSize counts them through size().
     */
    final com.google.protobuf.ByteString unknownFields;

    // Presence bits, one per optional field
    int bitField0;

    public static com.google.protobuf.Parser<PortfolioDetail> PARSER =
            new DetailParser();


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


    // optional int64 trading day = 6: the trading day the latest price belongs to (ms)
    long tradingDay;

    // optional int64 start time = 7: the previous trading day (ms), the base of the day's change
    long startTime;


    // optional int64 quote time = 8: time of the latest price
    long quoteTime;


    // optional int64 last Trade time = 9
    long lastTradeTime;

    // optional double quote change = 10: change of the latest price from the previous close
    double quoteChange;

    // optional bool estimated = 11: true when the latest price is estimated
    boolean estimated;

    // optional double start base price = 12: the close on the trading day before the start time
    double startBasePrice;

    // optional double start price = 13: the close on the start day
    double startPrice;

    // optional double quote price = 14: the latest price
    double quotePrice;

    // optional double week ago price = 15
    double weekAgoPrice;

    // optional double month ago price = 16
    double monthAgoPrice;

    // optional double year ago price = 17
    double yearAgoPrice;


    /**
     * Starts at -1, meaning not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Starts at -1, meaning not yet computed. Nothing in this class resets it, so the first
     * computed size is returned from then on.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Reads tags until tag 0 or until parseUnknownField returns false. Each case value packs the
     * field number and wire type as (field << 3) | type. For example, 48 = (6 << 3) | 0 is field 6
     * as a varint, and 81 = (10 << 3) | 1 is field 10 as a 64-bit double. A field that appears
     * twice keeps the last value read.
     */
    PortfolioDetail(com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults go in first, so fields missing from the input read as empty strings, 0 or false
        // rather than null.
        initFields();

        // Collects the bytes of unrecognised tags; the finally block turns them into
        // unknownFields.
        com.google.protobuf.ByteString.Output unknownFieldsCodedBuilder =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsCodedBuilder);

        boolean done = false;
        try {
            while (!done) {
                // At the end of input readTag returns 0, which case 0 turns into loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;

                    // Text is kept as the raw ByteString here, and UTF-8 decoding waits until a
                    // String getter is called.
                    case 10: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        // Bit 0x1 marks field 1. Each following field number takes the next bit,
                        // up to 0x10000 for field 17.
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


                    // A varint int64; bit 0x20 is what hasTradingDay tests.
                    case 48: {
                        bitField0 |= 0x00000020;
                        tradingDay = input.readInt64();
                        break;
                    }

                    case 56: {
                        bitField0 |= 0x00000040;
                        startTime = input.readInt64();
                        break;
                    }

                    case 64: {
                        bitField0 |= 0x00000080;
                        quoteTime = input.readInt64();
                        break;
                    }

                    case 72: {
                        bitField0 |= 0x00000100;
                        lastTradeTime = input.readInt64();
                        break;
                    }

                    // (10 << 3) | 1: wire type 1 is the fixed 8-byte form that readDouble
                    // consumes.
                    case 81: {
                        bitField0 |= 0x00000200;
                        quoteChange = input.readDouble();
                        break;
                    }

                    // (11 << 3) | 0: the bool travels as a varint, unlike the doubles around it.
                    case 88: {
                        bitField0 |= 0x00000400;
                        estimated = input.readBool();
                        break;
                    }

                    case 97: {
                        bitField0 |= 0x00000800;
                        startBasePrice = input.readDouble();
                        break;
                    }

                    case 105: {
                        bitField0 |= 0x00001000;
                        startPrice = input.readDouble();
                        break;
                    }

                    case 113: {
                        bitField0 |= 0x00002000;
                        quotePrice = input.readDouble();
                        break;
                    }

                    case 121: {
                        bitField0 |= 0x00004000;
                        weekAgoPrice = input.readDouble();
                        break;
                    }

                    // (16 << 3) | 1 = 129 is above 127, so the tag takes two bytes on the wire.
                    // readTag returns the decoded value, so the case still matches.
                    case 129: {
                        bitField0 |= 0x00008000;
                        monthAgoPrice = input.readDouble();
                        break;
                    }

                    case 137: {
                        bitField0 |= 0x00010000;
                        yearAgoPrice = input.readDouble();
                        break;
                    }

                    // Any other tag lands here, including a known field number sent with a
                    // different wire type, such as 49 for field 6. A false return from
                    // parseUnknownField stops the loop.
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
            // Attaches the partly filled message, so the caller can see what had been read before
            // the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O error is rewrapped as InvalidProtocolBufferException carrying the same
            // partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so unknownFields gets assigned even when parsing
            // throws.
            try {
                // Pushes buffered unknown bytes into unknownFieldsCodedBuilder before they are
                // captured. A flush failure is ignored, and the inner finally keeps whatever
                // reached the buffer.
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFieldsCodedBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Sets each field to its proto default. bitField0 is left alone, so calling this does not
     * change what the has- methods report.
     */
    private void initFields() {
        securityId = "";
        exchange = "";
        type = "";
        code = "";
        name = "";
        tradingDay = 0L;
        startTime = 0L;
        quoteTime = 0L;
        // Written as an int literal; it widens to 0L.
        lastTradeTime = 0;
        quoteChange = 0.0;
        estimated = false;
        startBasePrice = 0.0;
        startPrice = 0.0;
        quotePrice = 0.0;
        weekAgoPrice = 0.0;
        // The int 0 widens to 0.0, the same default as the other doubles.
        monthAgoPrice = 0;
        yearAgoPrice = 0;
    }

    public static DetailBuilder newBuilder() {
        return com.drabetix.model2.DetailBuilder.create();
    }

    /**
     * Copies prototype into a fresh builder through mergeFrom, which gives a starting point for a
     * modified copy.
     */
    public static DetailBuilder newBuilder(com.drabetix.model2.PortfolioDetail prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    /**
     * Returns the stored value without checking bit 0x80, so an absent quoteTime reads as 0.
     */
    public long getQuoteTime() {
        return this.quoteTime;
    }

    public boolean hasLastTradeTime() {
        // Bit 0x100 is set only by case 72 (field 9).
        return ((bitField0 & 0x00000100) == 0x00000100);
    }

    /**
     * Returns 0 both when the field is absent and when it was sent as 0; only hasLastTradeTime
     * tells them apart.
     */
    public long getLastTradeTime() {
        return this.lastTradeTime;
    }

    public boolean hasQuoteChange() {
        return ((bitField0 & 0x00000200) == 0x00000200);
    }

    /**
     * Returns 0.0 when absent, which a real zero change also reads as without hasQuoteChange.
     */
    public double getQuoteChange() {
        return quoteChange;
    }

    public boolean hasEstimated() {
        return ((bitField0 & 0x00000400) == 0x00000400);
    }

    /**
     * Reads false when absent, the same as an explicit false.
     */
    public boolean getEstimated() {
        return estimated;
    }

    public boolean hasStartBasePrice() {
        return ((bitField0 & 0x00000800) == 0x00000800);
    }

    public double getStartBasePrice() {
        return startBasePrice;
    }

    public boolean hasStartPrice() {
        return ((bitField0 & 0x00001000) == 0x00001000);
    }

    /**
     * The has- check matters here: a missing start price reads as 0.0, not as an unknown value.
     */
    public double getStartPrice() {
        return startPrice;
    }

    public boolean hasQuotePrice() {
        return ((bitField0 & 0x00002000) == 0x00002000);
    }

    public double getQuotePrice() {
        // Returns 0.0 unless field 14 was parsed or set.
        return quotePrice;
    }

    public boolean hasWeekAgoPrice() {
        return ((bitField0 & 0x00004000) == 0x00004000);
    }

    public double getWeekAgoPrice() {
        return weekAgoPrice;
    }

    public boolean hasMonthAgoPrice() {
        return ((bitField0 & 0x00008000) == 0x00008000);
    }

    public double getMonthAgoPrice() {
        return monthAgoPrice;
    }

    public boolean hasYearAgoPrice() {
        return ((bitField0 & 0x00010000) == 0x00010000);
    }

    public double getYearAgoPrice() {
        // The int literal 0 from initFields reads back as 0.0 when field 17 is absent.
        return yearAgoPrice;
    }

    /** Reads code (4): the ticker code. */
    public String getSecurityCode() {
        // Goes through getCode, so the first call may replace the stored ByteString with the
        // decoded String.
        return getCode();
    }

    /** Reads type (3): the security type, which the list formats the prices by. */
    public String getSecurityType() {
        return getType();
    }

    /**
     * Writes fields in ascending field-number order and appends unknown fields last. Calling getSerializedSize()
     * first fills the size cache.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        getSerializedSize();
        // Only flagged fields are written. A value present without its bit is dropped, and a
        // flagged field holding the default is still written.
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            // getSecurityIdBytes may encode a String and store the result, so writing can change
            // the field's held type.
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
            output.writeInt64(7, startTime);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            // quoteTime goes out only when bit 0x80 is set, even though getQuoteTime returns the
            // stored value either way.
            output.writeInt64(8, quoteTime);
        }
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            output.writeInt64(9, lastTradeTime);
        }
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            output.writeDouble(10, quoteChange);
        }
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            output.writeBool(11, estimated);
        }
        if (((bitField0 & 0x00000800) == 0x00000800)) {
            output.writeDouble(12, startBasePrice);
        }
        if (((bitField0 & 0x00001000) == 0x00001000)) {
            output.writeDouble(13, startPrice);
        }
        if (((bitField0 & 0x00002000) == 0x00002000)) {
            output.writeDouble(14, quotePrice);
        }
        if (((bitField0 & 0x00004000) == 0x00004000)) {
            output.writeDouble(15, weekAgoPrice);
        }
        if (((bitField0 & 0x00008000) == 0x00008000)) {
            output.writeDouble(16, monthAgoPrice);
        }
        if (((bitField0 & 0x00010000) == 0x00010000)) {
            output.writeDouble(17, yearAgoPrice);
        }

        // Unknown bytes always follow the known fields, whatever their position in the original
        // input.
        output.writeRawBytes(this.unknownFields);
    }

    /**
     * Must add exactly the fields that writeTo() writes. The result is memoized.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            // A cached size is returned without re-reading the bits, so it reflects the state at
            // the first call.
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
            // computeBytesSize counts the tag, the length varint and the payload. A 4-byte code
            // costs 1 + 1 + 4 = 6 bytes.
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
                    .computeInt64Size(7, startTime);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(8, quoteTime);
        }

        if (((bitField0 & 0x00000100) == 0x00000100)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(9, lastTradeTime);
        }

        if (((bitField0 & 0x00000200) == 0x00000200)) {
            // A double costs 8 bytes plus its tag; field 10 has a one-byte tag, so this adds 9.
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(10, quoteChange);
        }

        if (((bitField0 & 0x00000400) == 0x00000400)) {
            // One tag byte plus one varint byte: adds 2.
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(11, estimated);
        }

        if (((bitField0 & 0x00000800) == 0x00000800)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(12, startBasePrice);
        }

        if (((bitField0 & 0x00001000) == 0x00001000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(13, startPrice);
        }

        if (((bitField0 & 0x00002000) == 0x00002000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(14, quotePrice);
        }

        if (((bitField0 & 0x00004000) == 0x00004000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(15, weekAgoPrice);
        }

        if (((bitField0 & 0x00008000) == 0x00008000)) {
            // The tag for field 16 needs two bytes, so this adds 2 + 8 = 10.
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(16, monthAgoPrice);
        }

        if (((bitField0 & 0x00010000) == 0x00010000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(17, yearAgoPrice);
        }



        // Counts the unknown bytes, which writeTo appends verbatim.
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

        // No field is required, so there is nothing to check. The first call stores 1, and from
        // then on every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasSecurityId() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes lazily and caches the String only when the isValidUtf8() check on the bytes passes.
     */
    public String getSecurityId() {
        Object ref = securityId;
        if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            // Invalid UTF-8 decodes with replacement characters. Keeping the bytes means
            // getSecurityIdBytes still returns the original input rather than a re-encoding of the
            // altered text.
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
        // A String (from initFields or a prior getSecurityId) is encoded once and replaces the
        // field, so later calls reuse the bytes. Alternating String and Bytes calls keep swapping
        // the field's type.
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

    /**
     * An absent exchange returns the empty string set by initFields, since no bit is checked.
     */
    public String getExchange() {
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

    /**
     * getSecurityType returns this same value.
     */
    public String getType() {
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

    /**
     * Reached from getSecurityCode as well.
     */
    public String getCode() {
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

    public String getName() {
        // An absent name reads as the empty string, the same as a name sent empty.
        Object ref = name;
        if (!(ref instanceof String)) {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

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

    // optional int64 trading day = 6

    public boolean hasTradingDay() {
        // Bit 0x20 is set by case 48 (field 6).
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    public long getTradingDay() {
        return tradingDay;
    }

    // optional int64 start time = 7

    public boolean hasStartTime() {
        // Bit 0x40 is set by case 56 (field 7).
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public long getStartTime() {
        return startTime;
    }

    // optional int64 quote time = 8

    public boolean hasQuoteTime() {
        // Bit 0x80 is set by case 64 (field 8). getQuoteTime ignores this bit.
        return ((bitField0 & 0x00000080) == 0x00000080);
    }

}
