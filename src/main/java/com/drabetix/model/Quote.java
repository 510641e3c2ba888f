package com.drabetix.model;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Immutable message with nineteen optional scalar fields and two repeated message fields; each
 * scalar has one presence bit in bitField, set only when the field was parsed or copied from a
 * builder.
 */
public final class Quote extends
        ProtoMessage
        implements QuoteOrBuilder {

    // Parses a message from the wire format; unrecognised fields are kept as unknown fields.
    Quote(com.google.protobuf.CodedInputStream input,
                  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        int mutable_bitField0_ = 0;
        com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left by three, plus a wire type; for
                // example, 10 is field 1 with type 2, and 105 is field 13 with type 1. A tag of 0
                // marks the end of input.
                int tag = input.readTag();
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
                        // The raw bytes are kept without decoding; getName() turns them into a
                        // String only on first use.
                        com.google.protobuf.ByteString bs = input.readBytes();
                        // Presence bits follow declaration order: bit 0 is name and bit 18
                        // (0x00040000) is low52. The has* methods and the writer rely on these
                        // exact masks.
                        bitField |= 0x00000001;
                        name = bs;
                        break;
                    }
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |= 0x00000002;
                        label = bs;
                        break;
                    }
                    // Tag 80 is field 10 with wire type 0, so it is read as a varint-sized
                    // integer.
                    case 80: {
                        bitField |= 0x00000004;
                        openTime = input.readInt64();
                        break;
                    }
                    case 88: {
                        bitField |= 0x00000008;
                        closeTime = input.readInt64();
                        break;
                    }
                    case 96: {
                        bitField |= 0x00000010;
                        volume = input.readInt64();
                        break;
                    }
                    // Tag 105 is field 13 with wire type 1, a 64-bit double, and so on up to tag
                    // 209 for field 26.
                    case 105: {
                        bitField |= 0x00000020;
                        open = input.readDouble();
                        break;
                    }
                    case 113: {
                        bitField |= 0x00000040;
                        high = input.readDouble();
                        break;
                    }
                    case 121: {
                        bitField |= 0x00000080;
                        low = input.readDouble();
                        break;
                    }
                    case 129: {
                        bitField |= 0x00000100;
                        close = input.readDouble();
                        break;
                    }
                    case 137: {
                        bitField |= 0x00000200;
                        bid = input.readDouble();
                        break;
                    }
                    case 145: {
                        bitField |= 0x00000400;
                        ask = input.readDouble();
                        break;
                    }
                    case 153: {
                        bitField |= 0x00000800;
                        bidSize = input.readDouble();
                        break;
                    }
                    case 161: {
                        bitField |= 0x00001000;
                        askSize = input.readDouble();
                        break;
                    }
                    // Tag 168 is field 21 with type 0. halted is the only boolean field.
                    case 168: {
                        bitField |= 0x00002000;
                        halted = input.readBool();
                        break;
                    }
                    case 177: {
                        bitField |= 0x00004000;
                        vwap = input.readDouble();
                        break;
                    }
                    case 185: {
                        bitField |= 0x00008000;
                        change = input.readDouble();
                        break;
                    }
                    case 193: {
                        bitField |= 0x00010000;
                        changePercent = input.readDouble();
                        break;
                    }
                    case 201: {
                        bitField |= 0x00020000;
                        high52 = input.readDouble();
                        break;
                    }
                    case 209: {
                        bitField |= 0x00040000;
                        low52 = input.readDouble();
                        break;
                    }
                    // Tag 242 is field 30, length-delimited. Each occurrence appends one
                    // HoldingRecord, so repeated entries keep their wire order and duplicates are
                    // kept.
                    case 242: {
                        // mutable_bitField0_ records that points has been replaced with a growable
                        // list. Until then it holds the immutable empty list set by initFields(),
                        // and adding to that would throw.
                        if (!((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                            points = new ArrayList<HoldingRecord>();
                            mutable_bitField0_ |= 0x00080000;
                        }
                        points.add(input.readMessage(HoldingRecord.PARSER,
                                extensionRegistry));
                        break;
                    }
                    // Tag 250 is field 31. Tags are accumulated the same way as points, using
                    // mutable bit 0x00100000.
                    case 250: {
                        if (!((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
                            tags = new ArrayList<Benchmark>();
                            mutable_bitField0_ |= 0x00100000;
                        }
                        tags.add(input.readMessage(Benchmark.PARSER,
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
            // The list is wrapped only if this parse created it; otherwise it is still the shared
            // empty list.
            if (((mutable_bitField0_ & 0x00080000) == 0x00080000)) {
                points = Collections.unmodifiableList(points);
            }
            if (((mutable_bitField0_ & 0x00100000) == 0x00100000)) {
                tags = Collections.unmodifiableList(tags);
            }
            try {
                // Flushes buffered unknown-field bytes. An IOException here is ignored so that
                // unknownFields is still set.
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
     * Used only for DEFAULT_INSTANCE. Its fields are filled by the static block that calls
     * initFields().
     */
    private Quote(
            boolean noInit) {
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    public static com.drabetix.model.QuoteBuilder newBuilder() {
        return QuoteBuilder.create();
    }

    private static final Quote DEFAULT_INSTANCE;


    /**
     * Defaults reported when a field is absent: empty strings, zeros, false and empty lists.
     * Presence is tracked separately by bitField, so a parsed 0 and a missing field differ only in
     * has*().
     */
    private void initFields() {
        name = "";
        label = "";
        openTime = 0L;
        closeTime = 0L;
        volume = 0L;
        open = 0D;
        high = 0D;
        low = 0D;
        close = 0D;
        bid = 0D;
        ask = 0D;
        bidSize = 0D;
        askSize = 0D;
        halted = false;
        vwap = 0D;
        change = 0D;
        changePercent = 0D;
        high52 = 0D;
        low52 = 0D;
        points = Collections.emptyList();
        tags = Collections.emptyList();
    }

    /**
     * Three states: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    public static com.drabetix.model.QuoteBuilder newBuilder(Quote prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public static Quote getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasAsk() {
        return ((bitField & 0x00000400) == 0x00000400);
    }

    public double getAsk() {
        return ask;
    }

    public boolean hasBidSize() {
        return ((bitField & 0x00000800) == 0x00000800);
    }

    public double getBidSize() {
        return bidSize;
    }

    public boolean hasAskSize() {
        return ((bitField & 0x00001000) == 0x00001000);
    }

    public double getAskSize() {
        return askSize;
    }

    public boolean hasHalted() {
        return ((bitField & 0x00002000) == 0x00002000);
    }

    public boolean getHalted() {
        return halted;
    }

    public boolean hasVwap() {
        return ((bitField & 0x00004000) == 0x00004000);
    }

    public double getVwap() {
        return vwap;
    }

    public boolean hasChange() {
        return ((bitField & 0x00008000) == 0x00008000);
    }

    public double getChange() {
        return change;
    }

    public boolean hasChangePercent() {
        return ((bitField & 0x00010000) == 0x00010000);
    }

    public double getChangePercent() {
        return changePercent;
    }

    public boolean hasHigh52() {
        return ((bitField & 0x00020000) == 0x00020000);
    }

    public double getHigh52() {
        return high52;
    }

    public boolean hasLow52() {
        return ((bitField & 0x00040000) == 0x00040000);
    }

    public double getLow52() {
        return low52;
    }


    /**
     * This returns the stored list itself. After parsing it is unmodifiable or the shared empty
     * list, so callers cannot change it.
     */
    public java.util.List getPointsList() {
        return points;
    }

    public int getPointsCount() {
        return points.size();
    }

    public java.util.List getTagsList() {
        return tags;
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside 0..getPointsCount()-1.
     */
    public HoldingRecord getPoints(int index) {
        return (HoldingRecord) points.get(index);
    }

    /** Reads openTime (10): the current trading day (ms). */
    public long getTradingDate() {
        return openTime;
    }

    /** Reads openTime (10), the trading day the figures are dated with. */
    public long getAsOfDay() {
        return openTime;
    }

    /** Reads openTime (10), the day the holdings' price times are compared with. */
    public long getTimestamp() {
        return openTime;
    }

    /** Reads closeTime (11): the previous trading day (ms). */
    public long getPreviousTradingDate() {
        return closeTime;
    }

    /** Reads volume (12): the day getTradingDayValue was valued on (ms). */
    public long getValueDate() {
        return volume;
    }

    /** Reads open (13): cash balance. */
    public double getCash() {
        return open;
    }

    /** Reads open (13): cash balance. */
    public double getCashBalance() {
        return open;
    }

    /** Reads close (16): market value, cash included (written by QuoteBuilder.setMarketValue). */
    public double getMarketValue() {
        return close;
    }

    /** Reads close (16): market value, cash included. */
    public double getMarketCap() {
        return close;
    }

    /** Reads close (16): market value, cash included; the holdings' weights are taken of it. */
    public double getTotalMarketValue() {
        return close;
    }

    /** Reads close (16): the market value on the trading day. */
    public double getTradingDayValue() {
        return close;
    }

    /** Reads change (23): change of the market value on the trading day. */
    public double getTradingDayChange() {
        return change;
    }

    /** Reads change (23): change of the market value on the trading day. */
    public double getMarketChange() {
        return change;
    }

    /**
     * Reads halted (21): true when a price in the figures is estimated (written by
     * QuoteBuilder.setInvesting); the portfolio row passes it as the estimated mark.
     */
    public boolean getTradingDayChangePercent() {
        return halted;
    }

    /** Reads high (14): the market value on the previous trading day. */
    public double getPreviousDayValue() {
        return high;
    }

    /**
     * Reads low (15): change of the market value on the previous trading day (the list subtracts
     * it from getPreviousDayValue to get the day before).
     */
    public double getPreviousDayBaseValue() {
        return low;
    }

    /**
     * Reads changePercent (24): gain since the start of the week (the list subtracts it from the
     * latest value to get the week's base).
     */
    public double getWeekStartValue() {
        return changePercent;
    }

    /** Reads high52 (25): gain since the start of the month, used as getWeekStartValue. */
    public double getMonthStartValue() {
        return high52;
    }

    /** Reads low52 (26): gain since the start of the year, used as getWeekStartValue. */
    public double getYearStartValue() {
        return low52;
    }

    /** Reads bid (17): unrealized gain/loss (written by QuoteBuilder.setUnrealizedGl). */
    public double getUnrealizedGL() {
        return bid;
    }

    /**
     * Reads vwap (22): total gain/loss, market value minus cash in plus cash out (written by
     * QuoteBuilder.setGainLoss).
     */
    public double getTotalValue() {
        return vwap;
    }

    /** Reads vwap (22): total gain/loss, the base of the holdings' contribution sort. */
    public double getTotalProfit() {
        return vwap;
    }

    /** Reads askSize (20): cumulative cash taken out. */
    public double getCumulativeOutCash() {
        return askSize;
    }

    /** Reads ask (18): gain/loss on the cash taken out. */
    public double getCumulativeOutGL() {
        return ask;
    }

    /** Computed from bidSize (19) and askSize (20): cash put in minus cash taken out. */
    public double getCostBasis() {
        return bidSize - askSize;
    }

    /** Computed from points (30): the sum of each holding's realizedProfit. */
    public double getRealizedGL() {
        double sum = 0;
        for (Object o : points) {
            sum += ((HoldingRecord) o).getRealizedProfit();
        }
        return sum;
    }

    /** Computed from points (30): the sum of quantity times costPrice (average cost). */
    public double getHoldingsCost() {
        double sum = 0;
        for (Object o : points) {
            HoldingRecord r = (HoldingRecord) o;
            sum += r.getQuantity() * r.getCostPrice();
        }
        return sum;
    }

    /** Reads points (30): the holdings. */
    public java.util.List getHoldings() {
        return points;
    }

    /** Reads points (30): the holdings. */
    public java.util.List getHoldingsList() {
        return points;
    }

    /** Reads points (30): the holdings. */
    public java.util.List getMetricsList() {
        return points;
    }

    /** Reads points (30): the holdings. */
    @SuppressWarnings("unchecked")
    public java.util.List<HoldingRecord> getRecords() {
        return points;
    }

    /** Reads tags (31): the benchmarks. */
    public java.util.List getBenchmarkList() {
        return tags;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // getSerializedSize() is called first so the size cache is filled before writing.
        getSerializedSize();
        if (((bitField & 0x00000001) == 0x00000001)) {
            output.writeBytes(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getLabelBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            output.writeInt64(10, openTime);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            output.writeInt64(11, closeTime);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            output.writeInt64(12, volume);
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            output.writeDouble(13, open);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            output.writeDouble(14, high);
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            output.writeDouble(15, low);
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            output.writeDouble(16, close);
        }
        if (((bitField & 0x00000200) == 0x00000200)) {
            output.writeDouble(17, bid);
        }
        if (((bitField & 0x00000400) == 0x00000400)) {
            output.writeDouble(18, ask);
        }
        if (((bitField & 0x00000800) == 0x00000800)) {
            output.writeDouble(19, bidSize);
        }
        if (((bitField & 0x00001000) == 0x00001000)) {
            output.writeDouble(20, askSize);
        }
        if (((bitField & 0x00002000) == 0x00002000)) {
            output.writeBool(21, halted);
        }
        if (((bitField & 0x00004000) == 0x00004000)) {
            output.writeDouble(22, vwap);
        }
        if (((bitField & 0x00008000) == 0x00008000)) {
            output.writeDouble(23, change);
        }
        if (((bitField & 0x00010000) == 0x00010000)) {
            output.writeDouble(24, changePercent);
        }
        if (((bitField & 0x00020000) == 0x00020000)) {
            output.writeDouble(25, high52);
        }
        if (((bitField & 0x00040000) == 0x00040000)) {
            output.writeDouble(26, low52);
        }
        // Repeated entries are written even when empty of content. Their order matches the list,
        // so a round trip preserves it.
        for (int i = 0; i < points.size(); i++) {
            output.writeMessage(30, (com.google.protobuf.MessageLite) points.get(i));
        }
        for (int i = 0; i < tags.size(); i++) {
            output.writeMessage(31, (com.google.protobuf.MessageLite) tags.get(i));
        }
        // Unknown fields from parsing are written back unchanged, so fields this class does not
        // know survive a round trip.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not computed. The cache stays valid because the message never changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(1, getNameBytes());
        }
        if (((bitField & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getLabelBytes());
        }
        if (((bitField & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(10, openTime);
        }
        if (((bitField & 0x00000008) == 0x00000008)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(11, closeTime);
        }
        if (((bitField & 0x00000010) == 0x00000010)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(12, volume);
        }
        if (((bitField & 0x00000020) == 0x00000020)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(13, open);
        }
        if (((bitField & 0x00000040) == 0x00000040)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(14, high);
        }
        if (((bitField & 0x00000080) == 0x00000080)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(15, low);
        }
        if (((bitField & 0x00000100) == 0x00000100)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(16, close);
        }
        if (((bitField & 0x00000200) == 0x00000200)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(17, bid);
        }
        if (((bitField & 0x00000400) == 0x00000400)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(18, ask);
        }
        if (((bitField & 0x00000800) == 0x00000800)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(19, bidSize);
        }
        if (((bitField & 0x00001000) == 0x00001000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(20, askSize);
        }
        if (((bitField & 0x00002000) == 0x00002000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(21, halted);
        }
        if (((bitField & 0x00004000) == 0x00004000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(22, vwap);
        }
        if (((bitField & 0x00008000) == 0x00008000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(23, change);
        }
        if (((bitField & 0x00010000) == 0x00010000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(24, changePercent);
        }
        if (((bitField & 0x00020000) == 0x00020000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(25, high52);
        }
        if (((bitField & 0x00040000) == 0x00040000)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeDoubleSize(26, low52);
        }
        for (int i = 0; i < points.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(30, (com.google.protobuf.MessageLite) points.get(i));
        }
        for (int i = 0; i < tags.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(31, (com.google.protobuf.MessageLite) tags.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    public static com.google.protobuf.Parser<Quote> PARSER =
            new QuoteParser();


    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasName() {
        return ((bitField & 0x00000001) == 0x00000001);
    }

    // Decodes the stored bytes lazily and caches the string when it is valid UTF-8.
    public String getName() {
        // name holds either a String or the raw bytes, and the getters convert between the two
        // lazily.
        Object ref = name;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            // Bytes that are not valid UTF-8 are decoded again on every call. They are never
            // cached, so getNameBytes() still returns the original bytes.
            if (bs.isValidUtf8()) {
                name = s;
            }
            return s;
        }
    }

    /**
     * Encodes the String once and caches the bytes in place of it, so later serialisation skips
     * re-encoding.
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
     * Raw List types; entries are cast by the getters and by the writer.
     */
    java.util.List tags;
    java.util.List points;
    Object name;
    Object label;

    public boolean hasLabel() {
        return ((bitField & 0x00000002) == 0x00000002);
    }

    /**
     * Same lazy decode-and-cache rule as getName().
     */
    public String getLabel() {
        Object ref = label;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                label = s;
            }
            return s;
        }
    }

    /**
     * Same encode-once caching as getNameBytes().
     */
    public com.google.protobuf.ByteString getLabelBytes() {
        Object ref = label;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            label = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    long openTime;

    public boolean hasOpenTime() {
        return ((bitField & 0x00000004) == 0x00000004);
    }

    public long getOpenTime() {
        return openTime;
    }

    long closeTime;

    public boolean hasCloseTime() {
        return ((bitField & 0x00000008) == 0x00000008);
    }

    public long getCloseTime() {
        return closeTime;
    }

    long volume;

    public boolean hasVolume() {
        return ((bitField & 0x00000010) == 0x00000010);
    }

    public long getVolume() {
        return volume;
    }

    double open;

    public boolean hasOpen() {
        return ((bitField & 0x00000020) == 0x00000020);
    }

    public double getOpen() {
        return open;
    }

    double high;

    public boolean hasHigh() {
        return ((bitField & 0x00000040) == 0x00000040);
    }

    public double getHigh() {
        return high;
    }

    double low;

    public boolean hasLow() {
        return ((bitField & 0x00000080) == 0x00000080);
    }

    public double getLow() {
        return low;
    }

    double close;

    public boolean hasClose() {
        return ((bitField & 0x00000100) == 0x00000100);
    }

    public double getClose() {
        return close;
    }

    double bid;


    public double getBid() {
        return bid;
    }

    public boolean hasBid() {
        return ((bitField & 0x00000200) == 0x00000200);
    }

    /**
     * Presence bits for the scalar fields; see the masks used in the parser.
     */
    int bitField;

    /**
     * Bytes of unrecognised fields, kept so they can be reserialised.
     */
    final com.google.protobuf.ByteString unknownFields;

    double ask;


    double bidSize;


    double askSize;


    boolean halted;


    double vwap;


    double change;


    double changePercent;


    double high52;


    double low52;

    static {
        DEFAULT_INSTANCE = new Quote(true);
        DEFAULT_INSTANCE.initFields();
    }

}
