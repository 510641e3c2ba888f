package com.drabetix.model2;

/**
 * Immutable message holding one security's summary quote. Each optional field has a presence bit
 * in bitField0. A field whose bit is clear still returns its initFields default, so callers must
 * check has*() to tell "absent" from "zero".
 */
public final class PortfolioSummary extends
        com.a.a.o
        implements SummaryOrBuilder {
    // Use PortfolioSummary.newBuilder() to construct.
    PortfolioSummary(com.a.a.p builder) {
        super(builder);
        this.unknownFields = builder.c();
    }

    /**
     * Skips initFields, so this constructor is only safe for DEFAULT_INSTANCE, which the static
     * block fills right after construction.
     */
    private PortfolioSummary(boolean noInit) {
        this.unknownFields = com.a.a.g.a;
    }

    /**
     * Shared and never modified. Every field is left at its default and every presence bit is
     * clear.
     */
    private static final PortfolioSummary DEFAULT_INSTANCE = new PortfolioSummary(true);

    // The default instance starts out with empty values.
    static {
        DEFAULT_INSTANCE.initFields();
    }

    public static com.drabetix.model2.PortfolioSummary getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Tags this class does not recognise are kept here and written back out by a(), so data
     * survives a read-modify-write round trip.
     */
    final com.a.a.g unknownFields;

    // Presence bits, one per optional field
    int bitField0;

    public static com.a.a.aa PARSER =
            new SummaryParser();

    // optional string Ticker

    Object ticker;

    // optional string Exchange

    Object exchange;

    // optional string Sector

    Object sector;

    // optional string Currency

    Object currency;

    // optional string Description

    Object description;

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
     * -1 means not yet computed, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * -1 means not yet computed. The cached size is never invalidated, so fields must not change
     * after construction.
     */
    private int memoizedSerializedSize = -1;

    /**
     * Parses a message from the stream. Each tag is (field number << 3) | wire type; for example,
     * field 1 as a length-delimited string gives 1<<3|2 = 10. If a field is repeated in the input,
     * the last value wins and its bit simply stays set.
     */
    PortfolioSummary(com.a.a.j input,
                             com.a.a.n extensionRegistry)
            throws com.a.a.r {
        // Defaults go in first so that any field missing from the input reads as empty or zero.
        initFields();

        com.a.a.i unknownFieldsCodedBuilder =
                com.a.a.g.h();
        com.a.a.l output =
                com.a.a.l.a(unknownFieldsCodedBuilder);

        boolean done = false;
        try {
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        // Tag 0 marks the end of input.
                        done = true;
                        break;

                    case 10: {
                        com.a.a.g bs = input.f();
                        bitField0 |= 0x00000001;
                        ticker = bs;
                        break;
                    }

                    case 18: {
                        com.a.a.g bs = input.f();
                        bitField0 |= 0x00000002;
                        exchange = bs;
                        break;
                    }

                    case 26: {
                        com.a.a.g bs = input.f();
                        bitField0 |= 0x00000004;
                        sector = bs;
                        break;
                    }

                    case 34: {
                        com.a.a.g bs = input.f();
                        bitField0 |= 0x00000008;
                        currency = bs;
                        break;
                    }

                    case 42: {
                        com.a.a.g bs = input.f();
                        bitField0 |= 0x00000010;
                        description = bs;
                        break;
                    }


                    case 48: {
                        bitField0 |= 0x00000020;
                        volume = input.c();
                        break;
                    }

                    case 56: {
                        bitField0 |= 0x00000040;
                        marketCap = input.c();
                        break;
                    }

                    case 64: {
                        bitField0 |= 0x00000080;
                        timestamp = input.c();
                        break;
                    }

                    // Field 10 with wire type 1 (64-bit): 10<<3|1 = 81. No field 9 exists in this
                    // message.
                    case 81: {
                        bitField0 |= 0x00000100;
                        price = input.b();
                        break;
                    }

                    case 89: {
                        bitField0 |= 0x00000200;
                        change = input.b();
                        break;
                    }

                    case 97: {
                        bitField0 |= 0x00000400;
                        changePercent = input.b();
                        break;
                    }

                    case 105: {
                        bitField0 |= 0x00000800;
                        high = input.b();
                        break;
                    }

                    // Field 14 as a varint: 14<<3|0 = 112.
                    case 112: {
                        bitField0 |= 0x00001000;
                        active = input.e();
                        break;
                    }

                    default: {
                        // Unrecognised tags are copied into the unknown-field buffer. A false
                        // result also ends parsing.
                        if (!a(input, output,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (com.a.a.r e) {
            // The parse exception is rethrown with this partly built message attached.
            throw e.a(this);
        } catch (java.io.IOException e) {
            // Plain I/O failures are turned into the parse exception type so callers handle a
            // single kind of error.
            throw new com.a.a.r(e.getMessage()).a(this);
        } finally {
            // Runs on success and on failure alike, so unknownFields is always assigned, even for
            // a partial message. A flush error here is ignored.
            try {
                output.a();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFieldsCodedBuilder.a();
            }
            c();
        }
    }

    /**
     * Empty string, zero or false for every field. Presence bits are not touched.
     */
    private void initFields() {
        ticker = "";
        exchange = "";
        sector = "";
        currency = "";
        description = "";
        volume = 0L;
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
            throws com.a.a.r {
        return (com.drabetix.model2.PortfolioSummary) PARSER.b(data);
    }

    /**
     * Builders are SecurityPriceBuilder, not a type named after this class.
     */
    public static SecurityPriceBuilder newBuilder() {
        return com.drabetix.model2.SecurityPriceBuilder.j();
    }

    public static SecurityPriceBuilder newBuilder(com.drabetix.model2.PortfolioSummary prototype) {
        return newBuilder().a(prototype);
    }

    public boolean hasPrice() {
        return ((bitField0 & 0x00000100) == 0x00000100);
    }

    public double getPrice() {
        return price;
    }

    public boolean hasChange() {
        return ((bitField0 & 0x00000200) == 0x00000200);
    }

    public double getChange() {
        return change;
    }

    public boolean hasChangePercent() {
        return ((bitField0 & 0x00000400) == 0x00000400);
    }

    public double getChangePercent() {
        return changePercent;
    }

    public boolean hasHigh() {
        return ((bitField0 & 0x00000800) == 0x00000800);
    }

    public double getHigh() {
        return high;
    }

    public boolean hasActive() {
        return ((bitField0 & 0x00001000) == 0x00001000);
    }

    public boolean getActive() {
        return active;
    }

    public com.drabetix.model2.SecurityPriceBuilder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Writes only the fields whose presence bit is set, in field-number order, followed by the
     * unknown fields. The d() call comes first so that the size cache is filled before any nested
     * length prefixes are needed.
     */
    @Override
    public void a(com.a.a.l output)
            throws java.io.IOException {
        d();
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            output.a(1, getTickerBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            output.a(2, getExchangeBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            output.a(3, getSectorBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            output.a(4, getCurrencyBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            output.a(5, getDescriptionBytes());
        }

        if (((bitField0 & 0x00000020) == 0x00000020)) {
            output.a(6, volume);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            output.a(7, marketCap);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            output.a(8, timestamp);
        }

        // double price
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            // Written under field number 10, matching tag 81 in the parser.
            output.a(10, price);
        }

        // double change
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            output.a(11, change);
        }

        // double change percent
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            output.a(12, changePercent);
        }

        // double high
        if (((bitField0 & 0x00000800) == 0x00000800)) {
            output.a(13, high);
        }

        // bool active
        if (((bitField0 & 0x00001000) == 0x00001000)) {
            output.a(14, active);
        }

        output.c(this.unknownFields);
    }

    /**
     * Serialized byte size, computed once and memoized. It must count exactly the fields that a()
     * writes, or length prefixes will disagree with the bytes.
     */
    @Override
    public int d() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0 & 0x00000001) == 0x00000001)) {
            size += com.a.a.l
                    .b(1, getTickerBytes());
        }
        if (((bitField0 & 0x00000002) == 0x00000002)) {
            size += com.a.a.l
                    .b(2, getExchangeBytes());
        }
        if (((bitField0 & 0x00000004) == 0x00000004)) {
            size += com.a.a.l
                    .b(3, getSectorBytes());
        }
        if (((bitField0 & 0x00000008) == 0x00000008)) {
            size += com.a.a.l
                    .b(4, getCurrencyBytes());
        }
        if (((bitField0 & 0x00000010) == 0x00000010)) {
            size += com.a.a.l
                    .b(5, getDescriptionBytes());
        }

        if (((bitField0 & 0x00000020) == 0x00000020)) {
            size += com.a.a.l
                    .b(6, volume);
        }
        if (((bitField0 & 0x00000040) == 0x00000040)) {
            size += com.a.a.l
                    .b(7, marketCap);
        }
        if (((bitField0 & 0x00000080) == 0x00000080)) {
            size += com.a.a.l
                    .b(8, timestamp);
        }

        // double price
        if (((bitField0 & 0x00000100) == 0x00000100)) {
            size += com.a.a.l.b(10, price);
        }

        // double change
        if (((bitField0 & 0x00000200) == 0x00000200)) {
            size += com.a.a.l.b(11, change);
        }

        // double change percent
        if (((bitField0 & 0x00000400) == 0x00000400)) {
            size += com.a.a.l.b(12, changePercent);
        }

        // double high
        if (((bitField0 & 0x00000800) == 0x00000800)) {
            size += com.a.a.l.b(13, high);
        }

        // bool active
        if (((bitField0 & 0x00001000) == 0x00001000)) {
            size += com.a.a.l.b(14, active);
        }
        // Unknown fields are counted so that round-tripped data keeps the same size.
        size += unknownFields.a();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * No field is required, so this is always true once computed.
     */
    @Override
    public final boolean e() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    public boolean hasTicker() {
        return ((bitField0 & 0x00000001) == 0x00000001);
    }

    /**
     * Decodes the stored bytes on demand. The decoded String is cached only when the g() check on
     * the bytes passes; otherwise every call decodes again.
     */
    public String getTicker() {
        Object ref = ticker;
        if (!(ref instanceof String)) {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                ticker = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    /**
     * Encodes a String value once and keeps the encoded form, so repeated serialisation avoids
     * re-encoding.
     */
    public com.a.a.g
    getTickerBytes() {
        Object ref = ticker;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a((String) ref);
            ticker = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    public boolean hasExchange() {
        return ((bitField0 & 0x00000002) == 0x00000002);
    }

    public String getExchange() {
        Object ref = exchange;
        if (!(ref instanceof String)) {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                exchange = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.a.a.g
    getExchangeBytes() {
        Object ref = exchange;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a((String) ref);
            exchange = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    public boolean hasSector() {
        return ((bitField0 & 0x00000004) == 0x00000004);
    }

    public String getSector() {
        Object ref = sector;
        if (!(ref instanceof String)) {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                sector = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.a.a.g
    getSectorBytes() {
        Object ref = sector;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a((String) ref);
            sector = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    public boolean hasCurrency() {
        return ((bitField0 & 0x00000008) == 0x00000008);
    }

    public String getCurrency() {
        Object ref = currency;
        if (!(ref instanceof String)) {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                currency = s;
            }
            return s;
        } else {
            return (String) ref;
        }
    }

    public com.a.a.g
    getCurrencyBytes() {
        Object ref = currency;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a((String) ref);
            currency = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    public boolean hasDescription() {
        return ((bitField0 & 0x00000010) == 0x00000010);
    }

    public com.a.a.g
    getDescriptionBytes() {
        Object ref = description;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a((String) ref);
            description = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    // optional int64 Volume = 6;
    long volume;

    public boolean hasVolume() {
        return ((bitField0 & 0x00000020) == 0x00000020);
    }

    public long getVolume() {
        return volume;
    }

    // optional int64 Marketcap = 7;
    long marketCap;

    /**
     * Bit 0x40 guards marketCap, tag 56 (field 7 as a varint).
     */
    public boolean hasMarketCap() {
        return ((bitField0 & 0x00000040) == 0x00000040);
    }

    public long getMarketCap() {
        return marketCap;
    }

    // optional int64 Time stamp = 8

    public boolean hasTimestamp() {
        // Bit 0x80 guards timestamp, tag 64 (field 8 as a varint).
        return ((bitField0 & 0x00000080) == 0x00000080);
    }

    public long getTimestamp() {
        return timestamp;
    }
}
