/*
 * Holds one fund record decoded from the protobuf wire format: a result code and message, identity
 * strings, share and date numbers, and six repeated lists of Performance entries. The stream
 * constructor, reached through PARSER, reads tags into fields, sets a presence bit for each scalar
 * it sees, and freezes the lists when it ends; after that the object is only read. writeTo and
 * getSerializedSize walk the same fields in the same order and gate scalars on the same bits, and
 * writeTo calls the memoized getSerializedSize first. Text fields switch lazily between ByteString
 * and String as their getters are called.
 */
package com.drabetix.model2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FundInfo extends com.drabetix.model.ProtoMessage implements FundInfoOrBuilder
{
    /**
     * Assigned in the static block; parseFrom delegates to it, and each parse builds a new
     * FundInfo through the stream constructor.
     */
    public static com.google.protobuf.Parser<FundInfo> PARSER;
    private static final FundInfo DEFAULT_INSTANCE;

    static {
        // PARSER is set first; the default instance is then built by the constructor that reads
        // nothing and given its field defaults by initFields.
        FundInfo.PARSER = new FundInfoParser();
        DEFAULT_INSTANCE = new FundInfo(true);
        DEFAULT_INSTANCE.initFields();
    }

    /**
     * Holds the bytes of every tag the parser did not recognize, re-encoded as read. writeTo
     * appends them after the known fields and getSerializedSize counts them, so unknown data
     * survives a round trip; the default instance has none.
     */
    private final com.google.protobuf.ByteString unknownFields;
    /**
     * Presence bits for the nine scalar fields, in field order: 0x1 code, 0x2 message, 0x4
     * securityId, 0x8 nameEn, 0x10 issuer, 0x20 name, 0x40 exchange, 0x80 totalShares, 0x100
     * performanceDate. Only the stream constructor sets them, so initFields defaults are never
     * reported as present or written out.
     */
    private int bitField0;
    private int code;
    /**
     * Each text field holds either a String or a ByteString; the getters swap the stored form on
     * demand, so code must test the type before casting.
     */
    private Object message;
    private Object securityId;
    private Object nameEn;
    private Object issuer;
    private Object name;
    private Object exchange;
    private long totalShares;
    private long performanceDate;
    /**
     * Repeated fields have no presence bit; an empty list means none were read and nothing is
     * written.
     */
    private List<Performance> dailyItems;
    private List<Performance> trailingItems;
    private List<Performance> weeklyItems;
    private List<Performance> monthlyItems;
    private List<Performance> quarterlyItems;
    private List<Performance> yearlyItems;
    /**
     * Caches isInitialized: -1 means not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Caches getSerializedSize, with -1 meaning not yet computed. Caching is sound because fields
     * do not change after construction, apart from the String/ByteString swap, which keeps the
     * same encoded bytes.
     */
    private int memoizedSerializedSize;

    /**
     * Each tag is the field number shifted left three bits plus the wire type. So 8 is field 1 as
     * a varint, 18 is field 2 as length-delimited bytes, and 122 is field 15 (15 × 8 + 2) as an
     * embedded message. A scalar seen twice keeps its last value, while repeated fields append.
     */
    FundInfo(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Defaults are set first, so any field absent from the input keeps its default.
        this.initFields();
        // Local bits 0x200 to 0x4000 record which repeated lists got a fresh ArrayList in this
        // parse; the finally block reads them to know which lists to wrap.
        int mutable_bitField0 = 0;
        final com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        // Unknown fields are rewritten into this stream as they are skipped, and the finally block
        // collects them into unknownFields.
        final com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    case 0: {
                        done = true;
                        continue;
                    }
                    default: {
                        // unknown tags are kept; parsing stops when they cannot be read
                        if (!this.parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        continue;
                    }
                    // Field 1, code, read as an int32 varint; setting bit 0x1 is what lets
                    // isInitialized pass.
                    case 8: {
                        this.bitField0 |= 0x1;
                        this.code = input.readInt32();
                        continue;
                    }
                    case 18: {
                        // Text is kept as raw bytes here and decoded only by the String getter, so
                        // malformed UTF-8 does not fail the parse.
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x2;
                        this.message = bs;
                        continue;
                    }
                    case 26: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x4;
                        this.securityId = bs;
                        continue;
                    }
                    case 34: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x8;
                        this.nameEn = bs;
                        continue;
                    }
                    case 42: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x10;
                        this.issuer = bs;
                        continue;
                    }
                    case 50: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x20;
                        this.name = bs;
                        continue;
                    }
                    case 58: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x40;
                        this.exchange = bs;
                        continue;
                    }
                    case 64: {
                        this.bitField0 |= 0x80;
                        this.totalShares = input.readInt64();
                        continue;
                    }
                    case 72: {
                        this.bitField0 |= 0x100;
                        this.performanceDate = input.readInt64();
                        continue;
                    }
                    case 82: {
                        // The first occurrence replaces the shared empty list from initFields,
                        // which rejects add, with a new ArrayList; later occurrences append in
                        // input order. The other five list cases follow the same pattern, each
                        // with its own bit.
                        if ((mutable_bitField0 & 0x200) != 0x200) {
                            this.dailyItems = new ArrayList<Performance>();
                            mutable_bitField0 |= 0x200;
                        }
                        this.dailyItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 90: {
                        if ((mutable_bitField0 & 0x400) != 0x400) {
                            this.trailingItems = new ArrayList<Performance>();
                            mutable_bitField0 |= 0x400;
                        }
                        this.trailingItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 98: {
                        if ((mutable_bitField0 & 0x800) != 0x800) {
                            this.weeklyItems = new ArrayList<Performance>();
                            mutable_bitField0 |= 0x800;
                        }
                        this.weeklyItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 106: {
                        if ((mutable_bitField0 & 0x1000) != 0x1000) {
                            this.monthlyItems = new ArrayList<Performance>();
                            mutable_bitField0 |= 0x1000;
                        }
                        this.monthlyItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 114: {
                        if ((mutable_bitField0 & 0x2000) != 0x2000) {
                            this.quarterlyItems = new ArrayList<Performance>();
                            mutable_bitField0 |= 0x2000;
                        }
                        this.quarterlyItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 122: {
                        if ((mutable_bitField0 & 0x4000) != 0x4000) {
                            this.yearlyItems = new ArrayList<Performance>();
                            mutable_bitField0 |= 0x4000;
                        }
                        this.yearlyItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                }
            }
        }
        catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so the caller can see what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e) {
            // Any other I/O failure is reported as an InvalidProtocolBufferException with the same
            // partial message attached.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so every list built here is made unmodifiable
            // and unknownFields is assigned even for a partial message. Lists still at their
            // defaults are already immutable.
            if ((mutable_bitField0 & 0x200) == 0x200) {
                this.dailyItems = Collections.unmodifiableList(this.dailyItems);
            }
            if ((mutable_bitField0 & 0x400) == 0x400) {
                this.trailingItems = Collections.unmodifiableList(this.trailingItems);
            }
            if ((mutable_bitField0 & 0x800) == 0x800) {
                this.weeklyItems = Collections.unmodifiableList(this.weeklyItems);
            }
            if ((mutable_bitField0 & 0x1000) == 0x1000) {
                this.monthlyItems = Collections.unmodifiableList(this.monthlyItems);
            }
            if ((mutable_bitField0 & 0x2000) == 0x2000) {
                this.quarterlyItems = Collections.unmodifiableList(this.quarterlyItems);
            }
            if ((mutable_bitField0 & 0x4000) == 0x4000) {
                this.yearlyItems = Collections.unmodifiableList(this.yearlyItems);
            }
            try {
                // Pushes buffered unknown-field bytes into the ByteString output before it is
                // copied; an IOException here is not passed on, and whatever was flushed is kept.
                output.flush();
            }
            catch (IOException ex) {}
            finally {
                this.unknownFields = unknownFields.toByteString();
            }
            this.makeExtensionsImmutable();
        }
    }

    /**
     * Leaves every field at its Java default, which is null for the text and list fields.
     * initFields must therefore run before the instance is read, as the static block does; noInit
     * itself is never read.
     */
    private FundInfo(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Sets defaults without touching bitField0, so these values are never serialized; the lists
     * share the immutable empty list and the text fields start as empty Strings.
     */
    private void initFields() {
        this.code = 0;
        this.message = "";
        this.securityId = "";
        this.nameEn = "";
        this.issuer = "";
        this.name = "";
        this.exchange = "";
        this.totalShares = 0L;
        this.performanceDate = 0L;
        this.dailyItems = Collections.emptyList();
        this.trailingItems = Collections.emptyList();
        this.weeklyItems = Collections.emptyList();
        this.monthlyItems = Collections.emptyList();
        this.quarterlyItems = Collections.emptyList();
        this.yearlyItems = Collections.emptyList();
    }

    /**
     * Goes through the library's AbstractParser.parseFrom, which rejects a result whose
     * isInitialized is false, such as input lacking field 1.
     */
    public static FundInfo parseFrom(final byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return FundInfo.PARSER.parseFrom(data);
    }

    /**
     * The returned list cannot be modified: it is either the shared empty list or the list wrapped
     * at the end of parsing.
     */
    public List<Performance> getQuarterlyItems() {
        return this.quarterlyItems;
    }

    public int getQuarterlyItemCount() {
        return this.quarterlyItems.size();
    }

    public List<Performance> getYearlyItems() {
        return this.yearlyItems;
    }

    public int getYearlyItemCount() {
        return this.yearlyItems.size();
    }

    /**
     * index must lie between 0 and getDailyItemCount() - 1, or List.get throws
     * IndexOutOfBoundsException; the other indexed getters follow the same rule.
     */
    public Performance getDailyItem(final int index) {
        return this.dailyItems.get(index);
    }

    /**
     * Calls getSerializedSize first, so this message's size is memoized before writing. Fields go
     * out in field-number order: scalars only when their bit is set, each list element as its own
     * tagged entry, then the unknown bytes. Example: a present code of 5 writes tag byte 8
     * followed by varint 5.
     */
    @Override
    public void writeTo(final com.google.protobuf.CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt32(1, this.code);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            // The bytes getters may replace a cached String with its UTF-8 bytes, so writing can
            // change the stored form.
            output.writeBytes(2, this.getMessageBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(3, this.getSecurityIdBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeBytes(4, this.getNameEnBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeBytes(5, this.getIssuerBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeBytes(6, this.getNameBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeBytes(7, this.getExchangeBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.writeInt64(8, this.totalShares);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.writeInt64(9, this.performanceDate);
        }
        for (int i = 0; i < this.dailyItems.size(); ++i) {
            output.writeMessage(10, this.dailyItems.get(i));
        }
        for (int i = 0; i < this.trailingItems.size(); ++i) {
            output.writeMessage(11, this.trailingItems.get(i));
        }
        for (int i = 0; i < this.weeklyItems.size(); ++i) {
            output.writeMessage(12, this.weeklyItems.get(i));
        }
        for (int i = 0; i < this.monthlyItems.size(); ++i) {
            output.writeMessage(13, this.monthlyItems.get(i));
        }
        for (int i = 0; i < this.quarterlyItems.size(); ++i) {
            output.writeMessage(14, this.quarterlyItems.get(i));
        }
        for (int i = 0; i < this.yearlyItems.size(); ++i) {
            output.writeMessage(15, this.yearlyItems.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    public Performance getTrailingItem(final int index) {
        return this.trailingItems.get(index);
    }

    public Performance getWeeklyItem(final int index) {
        return this.weeklyItems.get(index);
    }

    /**
     * Must add up exactly what writeTo emits, field by field and under the same bit tests, because
     * length prefixes written for this message depend on it. Example: with only code 5 set and no
     * unknown bytes, the size is computeInt32Size(1, 5), one tag byte plus one varint byte, which
     * is 2.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.code);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, this.getMessageBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, this.getSecurityIdBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, this.getNameEnBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, this.getIssuerBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, this.getNameBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, this.getExchangeBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, this.totalShares);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, this.performanceDate);
        }
        for (int i = 0; i < this.dailyItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, this.dailyItems.get(i));
        }
        for (int i = 0; i < this.trailingItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, this.trailingItems.get(i));
        }
        for (int i = 0; i < this.weeklyItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, this.weeklyItems.get(i));
        }
        for (int i = 0; i < this.monthlyItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, this.monthlyItems.get(i));
        }
        for (int i = 0; i < this.quarterlyItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, this.quarterlyItems.get(i));
        }
        for (int i = 0; i < this.yearlyItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(15, this.yearlyItems.get(i));
        }
        // Unknown fields count at their raw length, because their tags are already inside the
        // stored bytes and writeTo copies them out unchanged.
        size += this.unknownFields.size();
        return this.memoizedSerializedSize = size;
    }

    public Performance getMonthlyItem(final int index) {
        return this.monthlyItems.get(index);
    }

    public Performance getQuarterlyItem(final int index) {
        return this.quarterlyItems.get(index);
    }

    /**
     * Checks, in order, that code is present and that every item in each of the six lists is
     * initialized, stopping at the first failure; empty lists pass. The answer is memoized, so the
     * first result holds for the object's lifetime.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!this.hasCode()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.getDailyItemCount(); ++i) {
            if (!this.getDailyItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getTrailingItemCount(); ++i) {
            if (!this.getTrailingItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getWeeklyItemCount(); ++i) {
            if (!this.getWeeklyItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getMonthlyItemCount(); ++i) {
            if (!this.getMonthlyItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getQuarterlyItemCount(); ++i) {
            if (!this.getQuarterlyItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getYearlyItemCount(); ++i) {
            if (!this.getYearlyItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Performance getYearlyItem(final int index) {
        return this.yearlyItems.get(index);
    }

    /**
     * True only when tag 8 appeared in the input: a code of 0 read from the wire counts as
     * present, the default 0 does not.
     */
    public boolean hasCode() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    /**
     * Returns 0 when the field is absent, so check hasCode to tell that apart from a real 0.
     */
    public int getCode() {
        return this.code;
    }

    /**
     * Decodes the stored bytes on demand and caches the String only when bs.isValidUtf8() holds for the
     * bytes; otherwise it decodes again on each call.
     */
    public String getMessage() {
        final Object ref = this.message;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.message = s;
        }
        return s;
    }

    /**
     * Encodes a stored String to UTF-8 once and stores the bytes in its place, so a later
     * getMessage decodes again; a stored ByteString is returned as is.
     */
    public com.google.protobuf.ByteString getMessageBytes() {
        final Object ref = this.message;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.message = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    /**
     * Decodes field 3 on demand, with the same validity-gated caching as getMessage.
     */
    public String getSecurityId() {
        final Object ref = this.securityId;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.securityId = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getSecurityIdBytes() {
        final Object ref = this.securityId;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.securityId = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    /**
     * Bytes form of field 4, used by writeTo and getSerializedSize; a stored String is encoded
     * once and replaced by its bytes.
     */
    public com.google.protobuf.ByteString getNameEnBytes() {
        final Object ref = this.nameEn;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.nameEn = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    /**
     * Performs the same String-to-bytes swap as getNameEnBytes, for field 5.
     */
    public com.google.protobuf.ByteString getIssuerBytes() {
        final Object ref = this.issuer;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.issuer = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    /**
     * Decodes field 6 on demand, as getMessage does for field 2.
     */
    public String getName() {
        final Object ref = this.name;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.name = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getNameBytes() {
        final Object ref = this.name;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.name = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    /**
     * Decodes field 7 on demand, as getMessage does for field 2.
     */
    public String getExchange() {
        final Object ref = this.exchange;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.exchange = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getExchangeBytes() {
        final Object ref = this.exchange;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.exchange = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    /**
     * Returns the raw int64 read from field 9, or 0 when it was absent.
     */
    public long getPerformanceDate() {
        return this.performanceDate;
    }

    /**
     * The list is unmodifiable, so callers must copy it before changing it.
     */
    public List<Performance> getDailyItems() {
        return this.dailyItems;
    }

    public int getDailyItemCount() {
        return this.dailyItems.size();
    }

    public List<Performance> getTrailingItems() {
        return this.trailingItems;
    }

    public int getTrailingItemCount() {
        return this.trailingItems.size();
    }

    public List<Performance> getWeeklyItems() {
        return this.weeklyItems;
    }

    public int getWeeklyItemCount() {
        return this.weeklyItems.size();
    }

    public List<Performance> getMonthlyItems() {
        return this.monthlyItems;
    }

    public int getMonthlyItemCount() {
        return this.monthlyItems.size();
    }
}
