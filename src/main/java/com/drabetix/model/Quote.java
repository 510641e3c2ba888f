/*
 * Holds one portfolio summary as an immutable protobuf message: two text ids, three int64 dates,
 * thirteen doubles, one boolean, and repeated holdings and benchmarks messages. The parsing
 * constructor reads tagged fields from a CodedInputStream and sets one presence bit per scalar. It
 * collects each list in a local ArrayList and freezes that list in the finally block.
 * getSerializedSize() and writeTo(...) then emit present scalars in field-number order, followed
 * by every list element and the unknown fields kept from parsing. Three derived getters compute
 * cost basis, realized gain and holdings cost from cashIn, cashOut and the holdings list.
 */
package com.drabetix.model;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The summary of one portfolio: its id and name, trading dates, cash, values and gains, holdings
 * and benchmarks. Immutable message with nineteen optional scalar fields and two repeated message
 * fields; each scalar has one presence bit in bitField, set only when the field was parsed or
 * copied from a builder.
 */
public final class Quote extends
        ProtoMessage
        implements PayloadOrBuilder {

    // Parses a message from the wire format; unrecognised fields are kept as unknown fields.
    Quote(com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // initFields() runs first so absent text fields read as "" and the lists as empty rather
        // than null. The getters and the size and write loops rely on these values not being null.
        initFields();
        // Local to this constructor and separate from bitField: it only records which list fields
        // have been swapped for a growable ArrayList during this parse.
        int mutable_bitField0_ = 0;
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // A tag is the field number times eight plus the wire type. For example, 80 is
                // field 10 as a varint, 105 is field 13 as a fixed 64-bit double, and 242 is field
                // 30 as a length-delimited message. Tag 0 marks the end of input.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Tags not matched below are passed to parseUnknownField(...). They are copied into
                        // output, which in turn fills unknownFields. A false return stops parsing,
                        // and everything read so far is kept.
                        if (!parseUnknownField(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 10: {
                        // The raw bytes are kept without decoding; getPortId() turns them into a
                        // String only on first use.
                        com.google.protobuf.ByteString bs = input.readBytes();
                        // Presence bits follow declaration order: bit 0 is portId and bit 18
                        // (0x00040000) is yearGain. The has* methods and the writer rely on these
                        // exact masks.
                        bitField |= 0x00000001;
                        portId = bs;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000002;
                        name = bs;
                        break;
                    }
                    case 80: {
                        bitField |= 0x00000004;
                        // int64 values arrive as varints; if a tag appears more than once, the
                        // last value read wins and the bit is simply set again.
                        tradingDate = input.readInt64();
                        break;
                    }
                    case 88: {
                        bitField |= 0x00000008;
                        previousTradingDate = input.readInt64();
                        break;
                    }
                    case 96: {
                        bitField |= 0x00000010;
                        valueDate = input.readInt64();
                        break;
                    }
                    case 105: {
                        bitField |= 0x00000020;
                        // Doubles use wire type 1, eight fixed bytes, which is why their tags are
                        // odd: 105 for field 13 up to 209 for field 26.
                        cash = input.readDouble();
                        break;
                    }
                    case 113: {
                        bitField |= 0x00000040;
                        previousDayValue = input.readDouble();
                        break;
                    }
                    case 121: {
                        bitField |= 0x00000080;
                        previousDayGain = input.readDouble();
                        break;
                    }
                    case 129: {
                        bitField |= 0x00000100;
                        marketValue = input.readDouble();
                        break;
                    }
                    case 137: {
                        bitField |= 0x00000200;
                        unrealizedGl = input.readDouble();
                        break;
                    }
                    case 145: {
                        bitField |= 0x00000400;
                        cashOutGl = input.readDouble();
                        break;
                    }
                    case 153: {
                        bitField |= 0x00000800;
                        cashIn = input.readDouble();
                        break;
                    }
                    case 161: {
                        bitField |= 0x00001000;
                        cashOut = input.readDouble();
                        break;
                    }
                    // Tag 168 is field 21 with type 0. estimated is the only boolean field.
                    case 168: {
                        bitField |= 0x00002000;
                        estimated = input.readBool();
                        break;
                    }
                    case 177: {
                        bitField |= 0x00004000;
                        gainLoss = input.readDouble();
                        break;
                    }
                    case 185: {
                        bitField |= 0x00008000;
                        dayChange = input.readDouble();
                        break;
                    }
                    case 193: {
                        bitField |= 0x00010000;
                        weekGain = input.readDouble();
                        break;
                    }
                    case 201: {
                        bitField |= 0x00020000;
                        monthGain = input.readDouble();
                        break;
                    }
                    case 209: {
                        bitField |= 0x00040000;
                        yearGain = input.readDouble();
                        break;
                    }
                    case 242: {
                        // mutable_bitField0_ records that holdings was replaced with a growable
                        // list. Until then it holds the immutable empty list set by initFields(),
                        // and adding to that would throw.
                        if (!((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                            holdings = new ArrayList<MetricsRecord>();
                            mutable_bitField0_ |= 0x00080000;
                        }
                        // Each tag 242 appends one holding, so entries keep wire order and
                        // duplicates are kept. readMessage parses the nested bytes with
                        // MetricsRecord.PARSER and the same extension registry.
                        holdings.add(input.readMessage(MetricsRecord.PARSER,
                                extensionRegistry));
                        break;
                    }
                    // Tag 250 is field 31. Benchmarks are accumulated the same way as holdings, using
                    // mutable bit 0x00100000.
                    case 250: {
                        if (!((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
                            benchmarks = new ArrayList<Attribute>();
                            mutable_bitField0_ |= 0x00100000;
                        }
                        benchmarks.add(input.readMessage(Attribute.PARSER,
                                extensionRegistry));
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Partial results are attached to the exception through setUnfinishedMessage(this), so callers can
            // inspect what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only lists that were replaced need wrapping; untouched ones still hold
            // Collections.emptyList(), which is already unmodifiable. Because this runs in
            // finally, a failed parse also leaves the unfinished message with read-only lists.
            if (((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                holdings = Collections.unmodifiableList(holdings);
            }
            if (((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
                benchmarks = Collections.unmodifiableList(benchmarks);
            }
            try {
                // Flushing pushes buffered unknown-field bytes into the buffer before it is
                // snapshotted. The snapshot sits in the inner finally so the final field is
                // assigned even when flush or parsing failed.
                output.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            // makeExtensionsImmutable() is called last, once every field has its final value.
            makeExtensionsImmutable();
        }
    }

    Quote(
            com.google.protobuf.GeneratedMessageLite.Builder builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only by the static initializer; every field keeps its Java default, so text fields and
     * lists are null until initFields() runs.
     */
    private Quote(
            boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    public static com.drabetix.model.PortfolioBuilder newBuilder() {
        return PortfolioBuilder.create();
    }

    private static final Quote DEFAULT_INSTANCE;


    /**
     * These defaults are what the getters return for any field whose presence bit is clear, and
     * the state of DEFAULT_INSTANCE.
     */
    private void initFields() {
        portId = "";
        name = "";
        tradingDate = 0L;
        previousTradingDate = 0L;
        valueDate = 0L;
        cash = 0D;
        previousDayValue = 0D;
        previousDayGain = 0D;
        marketValue = 0D;
        unrealizedGl = 0D;
        cashOutGl = 0D;
        cashIn = 0D;
        cashOut = 0D;
        estimated = false;
        gainLoss = 0D;
        dayChange = 0D;
        weekGain = 0D;
        monthGain = 0D;
        yearGain = 0D;
        // Collections.emptyList() is shared and cannot be added to, which is why the parser swaps
        // in its own ArrayList before the first add.
        holdings = Collections.emptyList();
        benchmarks = Collections.emptyList();
    }

    /**
     * -1 means not yet checked; isInitialized() stores 1 here on its first call.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Starts from a fresh builder and passes prototype to its mergeFrom(...), returning that
     * builder.
     */
    public static com.drabetix.model.PortfolioBuilder newBuilder(Quote prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Quote getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasCashOutGl() {
        return ((bitField & 0x00000400) == 0x00000400);
    }

    /**
     * Returns 0 when the field was never set, because initFields() supplies the default; only
     * hasCashOutGl() tells an absent value from a real 0. The other scalar getters behave the same
     * way.
     */
    public double getCashOutGl() {
        return cashOutGl;
    }

    public boolean hasCashIn() {
        return ((bitField & 0x00000800) == 0x00000800);
    }

    public double getCashIn() {
        return cashIn;
    }

    public boolean hasCashOut() {
        return ((bitField & 0x00001000) == 0x00001000);
    }

    public double getCashOut() {
        return cashOut;
    }

    public boolean hasEstimated() {
        return ((bitField & 0x00002000) == 0x00002000);
    }

    /**
     * Absent and false both read as false here; hasEstimated() separates them.
     */
    public boolean getEstimated() {
        return estimated;
    }

    public boolean hasGainLoss() {
        return ((bitField & 0x00004000) == 0x00004000);
    }

    public double getGainLoss() {
        return gainLoss;
    }

    public boolean hasDayChange() {
        return ((bitField & 0x00008000) == 0x00008000);
    }

    public double getDayChange() {
        return dayChange;
    }

    public boolean hasWeekGain() {
        return ((bitField & 0x00010000) == 0x00010000);
    }

    public double getWeekGain() {
        return weekGain;
    }

    public boolean hasMonthGain() {
        return ((bitField & 0x00020000) == 0x00020000);
    }

    public double getMonthGain() {
        return monthGain;
    }

    public boolean hasYearGain() {
        return ((bitField & 0x00040000) == 0x00040000);
    }

    public double getYearGain() {
        return yearGain;
    }


    /**
     * Raw List of MetricsRecord. On a parsed message it is either the unmodifiable list from the
     * finally block or the shared empty list, so adding to it throws.
     */
    public java.util.List getHoldingsList() {
        return holdings;
    }

    /**
     * Counts the entries parsed under tag 242; 0 when none were present.
     */
    public int getHoldingsCount() {
        return holdings.size();
    }

    public java.util.List getBenchmarksList() {
        return benchmarks;
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0..getHoldingsCount()-1.
     */
    public MetricsRecord getHoldings(int index) {
        return holdings.get(index);
    }

    /** Computed from cashIn (19) and cashOut (20): cash put in minus cash taken out. */
    public double getCostBasis() {
        // Presence bits are not checked, so an absent field counts as 0: cashIn 1000 and cashOut
        // 250 give 750, and cashIn 500 with no cashOut gives 500.
        return cashIn - cashOut;
    }

    /** Computed from holdings (30): the sum of each holding's realizedProfit. */
    public double getRealizedGL() {
        // Starts at 0, so an empty holdings list yields 0.
        double sum = 0;
        for (Object o : holdings) {
            sum += ((MetricsRecord) o).getRealizedProfit();
        }
        return sum;
    }

    /** Computed from holdings (30): the sum of quantity times costPrice (average cost). */
    public double getHoldingsCost() {
        double sum = 0;
        for (Object o : holdings) {
            MetricsRecord r = (MetricsRecord) o;
            // Two holdings of 10 at 5.0 and 4 at 2.5 give 50 + 10 = 60.
            sum += r.getQuantity() * r.getCostPrice();
        }
        return sum;
    }

    /** Reads holdings (30), typed for for-each loops. */
    public java.util.List<MetricsRecord> getRecords() {
        // Same list object as getHoldingsList(), so it is read-only in the same way.
        return holdings;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // getSerializedSize() is called first so the size cache is filled before writing.
        getSerializedSize();
        // Present scalars are written in ascending field number; a field parsed with value 0 is
        // written again, while a field never seen is skipped.
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getPortIdBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getNameBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeInt64(10, tradingDate);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.writeInt64(11, previousTradingDate);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.writeInt64(12, valueDate);
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            output.writeDouble(13, cash);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            output.writeDouble(14, previousDayValue);
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            output.writeDouble(15, previousDayGain);
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            output.writeDouble(16, marketValue);
        }
        if (((bitField & 0x00000200) == 0x00000200)) {
            output.writeDouble(17, unrealizedGl);
        }
        if (((bitField & 0x00000400) == 0x00000400)) {
            output.writeDouble(18, cashOutGl);
        }
        if (((bitField & 0x00000800) == 0x00000800)) {
            output.writeDouble(19, cashIn);
        }
        if (((bitField & 0x00001000) == 0x00001000)) {
            output.writeDouble(20, cashOut);
        }
        if (((bitField & 0x00002000) == 0x00002000)) {
            output.writeBool(21, estimated);
        }
        if (((bitField & 0x00004000) == 0x00004000)) {
            output.writeDouble(22, gainLoss);
        }
        if (((bitField & 0x00008000) == 0x00008000)) {
            output.writeDouble(23, dayChange);
        }
        if (((bitField & 0x00010000) == 0x00010000)) {
            output.writeDouble(24, weekGain);
        }
        if (((bitField & 0x00020000) == 0x00020000)) {
            output.writeDouble(25, monthGain);
        }
        if (((bitField & 0x00040000) == 0x00040000)) {
            output.writeDouble(26, yearGain);
        }
        // All list entries follow the scalars, one length-delimited message per element, holdings
        // before benchmarks; an empty list writes nothing.
        for (int i = 0; i < holdings.size(); i++) {
            output.writeMessage(30, holdings.get(i));
        }
        for (int i = 0; i < benchmarks.size(); i++) {
            output.writeMessage(31, benchmarks.get(i));
        }
        // Unknown fields go last, so a round trip keeps their bytes but places them after every
        // known field.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; the first getSerializedSize() stores the total and later calls
     * return it without recounting.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getPortIdBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getNameBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            // computeInt64Size counts the one-byte tag 80 plus the varint value. A date of 0 takes
            // 1 byte, for 2 in all, while any negative value takes 10.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(10, tradingDate);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(11, previousTradingDate);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(12, valueDate);
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            // A double is the tag plus eight fixed bytes, so field 13 costs 1 + 8 = 9. Fields 16
            // and up need a two-byte tag, such as 129 for marketValue, so they cost 2 + 8 = 10.
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(13, cash);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(14, previousDayValue);
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(15, previousDayGain);
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(16, marketValue);
        }
        if (((bitField & 0x00000200) == 0x00000200)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(17, unrealizedGl);
        }
        if (((bitField & 0x00000400) == 0x00000400)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(18, cashOutGl);
        }
        if (((bitField & 0x00000800) == 0x00000800)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(19, cashIn);
        }
        if (((bitField & 0x00001000) == 0x00001000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(20, cashOut);
        }
        if (((bitField & 0x00002000) == 0x00002000)) {
            // Tag 168 takes two varint bytes and the value one more, so 3.
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(21, estimated);
        }
        if (((bitField & 0x00004000) == 0x00004000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(22, gainLoss);
        }
        if (((bitField & 0x00008000) == 0x00008000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(23, dayChange);
        }
        if (((bitField & 0x00010000) == 0x00010000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(24, weekGain);
        }
        if (((bitField & 0x00020000) == 0x00020000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(25, monthGain);
        }
        if (((bitField & 0x00040000) == 0x00040000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(26, yearGain);
        }
        for (int i = 0; i < holdings.size(); i++) {
            // computeMessageSize adds the two-byte tag, the nested message's size as a varint, and
            // that size itself.
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(30, holdings.get(i));
        }
        for (int i = 0; i < benchmarks.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(31, benchmarks.get(i));
        }
        // Unknown-field bytes are counted as is, matching the raw write at the end of
        // writeTo(...).
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<Quote> PARSER =
            new QuoteParser();


    @Override
    public final boolean isInitialized() {
        // No field is checked, so the first call caches 1 and returns true, and later calls return
        // the cached result.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasPortId() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    // Decodes the stored bytes lazily and caches the string when it is valid UTF-8.
    public String getPortId() {
        // portId holds either a String or the raw bytes, and the getters convert between the two
        // lazily.
        Object ref = portId;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            // Bytes that are not valid UTF-8 are decoded again on every call. They are never
            // cached, so getPortIdBytes() still returns the original bytes.
            if (bs.isValidUtf8()) {
                portId = s;
            }
            return s;
        }
    }

    /**
     * A String is encoded to UTF-8 once and the bytes replace it in portId; a later getPortId()
     * decodes them and, if valid, stores the String back.
     */
    public com.google.protobuf.ByteString getPortIdBytes() {
        Object ref = portId;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            portId = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Lists of nested messages with no presence bit; their entry count stands in for presence, and
     * writeTo(...) emits every entry.
     */
    java.util.List<Attribute> benchmarks;
    java.util.List<MetricsRecord> holdings;
    /**
     * portId and name each hold either a String or a ByteString; the parser stores bytes and the
     * getters swap the stored form.
     */
    Object portId;
    Object name;

    public boolean hasName() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy decode-and-cache rule as getPortId().
     */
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

    /**
     * Same encode-once caching as getPortIdBytes().
     */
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
     * Stored and written as a raw int64 varint; the class applies no date conversion.
     */
    long tradingDate;

    public boolean hasTradingDate() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public long getTradingDate() {
        return tradingDate;
    }

    long previousTradingDate;

    public boolean hasPreviousTradingDate() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public long getPreviousTradingDate() {
        return previousTradingDate;
    }

    long valueDate;

    public boolean hasValueDate() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public long getValueDate() {
        return valueDate;
    }

    double cash;

    public boolean hasCash() {
        return ((bitField & 0x00000020) == 0x00000020);
    }

    public double getCash() {
        return cash;
    }

    double previousDayValue;

    public boolean hasPreviousDayValue() {
        return ((bitField & 0x00000040) == 0x00000040);
    }

    public double getPreviousDayValue() {
        return previousDayValue;
    }

    double previousDayGain;

    public boolean hasPreviousDayGain() {
        return ((bitField & 0x00000080) == 0x00000080);
    }

    public double getPreviousDayGain() {
        return previousDayGain;
    }

    double marketValue;

    public boolean hasMarketValue() {
        return ((bitField & 0x00000100) == 0x00000100);
    }

    public double getMarketValue() {
        return marketValue;
    }

    double unrealizedGl;


    public double getUnrealizedGl() {
        return unrealizedGl;
    }

    public boolean hasUnrealizedGl() {
        return ((bitField & 0x00000200) == 0x00000200);
    }

    /**
     * Bits 0 to 18 mark the nineteen scalars as parsed, and the two lists have no bit here. On
     * DEFAULT_INSTANCE it is 0, so every has*() returns false.
     */
    int bitField;

    /**
     * Raw bytes of unrecognised tags, counted by getSerializedSize() and appended by writeTo(...).
     */
    final com.google.protobuf.ByteString unknownFields;

    double cashOutGl;


    double cashIn;


    double cashOut;


    boolean estimated;


    double gainLoss;


    double dayChange;


    double weekGain;


    double monthGain;


    /**
     * yearGain holds the highest presence bit, 0x00040000; the list bits used while parsing start
     * right above it at 0x00080000.
     */
    double yearGain;

    static {
        // The noInit constructor leaves fields null, so initFields() must run here before
        // getDefaultInstance() shares the instance.
        DEFAULT_INSTANCE = new Quote(true);
        DEFAULT_INSTANCE.initFields();
    }

}
