/*
 * Decodes and encodes a protocol-buffer message with an int code (field 1), a text message (field
 * 2), a long updated-at value (field 3) and six repeated PeriodReturn lists under fields 10 to 15.
 * WorkspaceParser, reached through PARSER, calls the package-private constructor. That constructor
 * marks seen scalar fields in bitField0_, appends list entries in wire order and stores unknown
 * fields as raw bytes. getSerializedSize and writeTo walk the same fields in the same order, so
 * the computed size matches the bytes written. isInitialized needs field 1, and every PeriodReturn
 * in all six lists must be initialized.
 */
package com.drabetix.model;

import java.util.List;

/**
 * A portfolio's period returns, in one list per period kind: daily, trailing, weekly, monthly,
 * quarterly and yearly. Immutable message whose constructor reads fields until a zero tag or until
 * the unknown-field handler returns false; the getters only read.
 */
public final class Workspace extends
        ProtoMessage implements
        WorkspaceOrBuilder {
    /**
     * Parses one Workspace from input. On failure, the partly filled object is attached to the
     * exception through setUnfinishedMessage.
     */
    Workspace(com.google.protobuf.CodedInputStream input,
              com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Must run first. It gives every list the shared empty list and message_ the empty String,
        // so a field never seen on the wire reads as empty rather than null.
        initFields();
        // Bits 0x8 to 0x100 record which of the six lists this parse has switched to a fresh
        // ArrayList. bitField0_ holds presence only for fields 1 to 3.
        int mutable_bitField0_ = 0;
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream codedOutput =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!parseUnknownField(input, codedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is 1*8 + 0, matching number 1 used for code_ in writeTo(output).
                    case 8: {
                        bitField0_ |= 0x00000001;
                        code_ = input.readInt32();
                        break;
                    }
                    // Tag 18 is 2*8 + 2; the raw bytes are stored, and getMessage turns them into a
                    // String lazily.
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        message_ = bs;
                        break;
                    }
                    // Tag 24 is 3*8 + 0, a varint holding field 3; a repeat overwrites the earlier
                    // value.
                    case 24: {
                        bitField0_ |= 0x00000004;
                        updatedAt_ = input.readInt64();
                        break;
                    }
                    // Tag 82 is 10*8 + 2, for daily_. The first entry replaces the immutable empty
                    // list with an ArrayList, and each later entry is appended, keeping wire
                    // order.
                    case 82: {
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            daily_ = new java.util.ArrayList<PeriodReturn>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        daily_.add(input.readMessage(PeriodReturn.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 90 is field 11, trailing_, handled like daily_ but with its own bit
                    // 0x10.
                    case 90: {
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            trailing_ = new java.util.ArrayList<PeriodReturn>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        trailing_.add(input.readMessage(PeriodReturn.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 98 is field 12, weekly_, with bit 0x20.
                    case 98: {
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            weekly_ = new java.util.ArrayList<PeriodReturn>();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        weekly_.add(input.readMessage(PeriodReturn.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 106 is field 13, monthly_, with bit 0x40.
                    case 106: {
                        if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                            monthly_ = new java.util.ArrayList<PeriodReturn>();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        monthly_.add(input.readMessage(PeriodReturn.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 114 is field 14, quarterly_, with bit 0x80.
                    case 114: {
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            quarterly_ = new java.util.ArrayList<PeriodReturn>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        quarterly_.add(input.readMessage(PeriodReturn.PARSER, extensionRegistry));
                        break;
                    }
                    // Tag 122 is field 15, yearly_, with bit 0x100. Entries for different lists
                    // may interleave on the wire; each one still goes to its own list.
                    case 122: {
                        if (!((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                            yearly_ = new java.util.ArrayList<PeriodReturn>();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        yearly_.add(input.readMessage(PeriodReturn.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partial Workspace attached here has its lists frozen by the time the caller sees
            // it, because the finally block runs before the exception leaves.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Wraps any other I/O error in the protobuf exception type, keeping the same text.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Only lists this parse created are wrapped; untouched lists are still the shared
            // immutable empty list.
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                daily_ = java.util.Collections.unmodifiableList(daily_);
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                trailing_ = java.util.Collections.unmodifiableList(trailing_);
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                weekly_ = java.util.Collections.unmodifiableList(weekly_);
            }
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                monthly_ = java.util.Collections.unmodifiableList(monthly_);
            }
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                quarterly_ = java.util.Collections.unmodifiableList(quarterly_);
            }
            if (((mutable_bitField0_ & 0x00000100) == 0x00000100)) {
                yearly_ = java.util.Collections.unmodifiableList(yearly_);
            }
            // An IOException from codedOutput.flush() is ignored, so unknownFields is always assigned
            // and the final field is set on every path.
            try {
                codedOutput.flush();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Entry point for parsing; WorkspaceParser forwards every call to the constructor above.
     */
    public static com.google.protobuf.Parser<Workspace> PARSER =
            new WorkspaceParser();

    /**
     * Built without input; its lists and message stay null until the static block runs initFields.
     */
    private static final Workspace defaultInstance = new Workspace(true);

    static {
        defaultInstance.initFields();
    }

    // Creates the empty default instance.
    private Workspace(boolean noInit) {
        unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Also throws when the parsed result lacks field 1 or holds an uninitialized PeriodReturn,
     * because AbstractParser.parseFrom checks isInitialized.
     */
    public static Workspace parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    private final com.google.protobuf.ByteString unknownFields;
    /**
     * Presence bits: 0x1 is code_, 0x2 is message_ and 0x4 is updatedAt_. writeTo emits a scalar
     * only when its bit is set.
     */
    private int bitField0_;
    private int code_;

    public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns 0 when field 1 was absent; hasCode tells that case apart.
     */
    public int getCode() {
        return code_;
    }

    /**
     * Holds a String or a ByteString; it is set by initFields before parsing and replaced only
     * with bytes read from the wire.
     */
    private Object message_;

    /**
     * Caches the decoded String only when bs.isValidUtf8() is true; otherwise every call decodes again.
     */
    public String getMessage() {
        Object ref = message_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            // Invalid sequences come out as replacement characters; for example, a lone byte FF
            // yields one U+FFFD.
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                message_ = s;
            }
            return s;
        }
    }

    /**
     * Caches the encoded form back into message_, so message_ can switch between String and byte form
     * across calls.
     */
    public com.google.protobuf.ByteString
    getMessageBytes() {
        // Example: "é" encodes to 2 bytes, so getMessageBytes().size() is 2 while
        // getMessage().length() is 1.
        Object ref = message_;
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            message_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * Reads 0 both when field 3 is absent and when it was sent as 0; only bit 0x4 in bitField0_
     * tells the two apart.
     */
    private long updatedAt_;

    public long getUpdatedAt() {
        return updatedAt_;
    }

    private List<PeriodReturn> daily_;

    /**
     * Returns the stored list itself. It is unmodifiable, either the shared empty list or the
     * wrapper made at the end of parsing, so callers cannot change it.
     */
    public List<PeriodReturn> getDailyList() {
        return daily_;
    }

    public int getDailyCount() {
        return daily_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside the range 0 to getDailyCount() - 1.
     */
    public PeriodReturn getDaily(int index) {
        return daily_.get(index);
    }

    private List<PeriodReturn> trailing_;

    /**
     * Same contract as getDailyList, for field 11.
     */
    public List<PeriodReturn> getTrailingList() {
        return trailing_;
    }

    public int getTrailingCount() {
        return trailing_.size();
    }

    public PeriodReturn getTrailing(int index) {
        return trailing_.get(index);
    }

    private List<PeriodReturn> weekly_;

    /**
     * Same contract as getDailyList, for field 12.
     */
    public List<PeriodReturn> getWeeklyList() {
        return weekly_;
    }

    public int getWeeklyCount() {
        return weekly_.size();
    }

    public PeriodReturn getWeekly(int index) {
        return weekly_.get(index);
    }

    private List<PeriodReturn> monthly_;

    /**
     * Same contract as getDailyList, for field 13.
     */
    public List<PeriodReturn> getMonthlyList() {
        return monthly_;
    }

    public int getMonthlyCount() {
        return monthly_.size();
    }

    public PeriodReturn getMonthly(int index) {
        return monthly_.get(index);
    }

    private List<PeriodReturn> quarterly_;

    /**
     * Same contract as getDailyList, for field 14.
     */
    public List<PeriodReturn> getQuarterlyList() {
        return quarterly_;
    }

    public int getQuarterlyCount() {
        return quarterly_.size();
    }

    public PeriodReturn getQuarterly(int index) {
        return quarterly_.get(index);
    }

    private List<PeriodReturn> yearly_;

    /**
     * Same contract as getDailyList, for field 15.
     */
    public List<PeriodReturn> getYearlyList() {
        return yearly_;
    }

    public int getYearlyCount() {
        return yearly_.size();
    }

    public PeriodReturn getYearly(int index) {
        return yearly_.get(index);
    }

    /**
     * Sets the six lists to the shared immutable empty list; parsing later swaps in its own list
     * only for fields that appear.
     */
    private void initFields() {
        code_ = 0;
        message_ = "";
        updatedAt_ = 0L;
        daily_ = java.util.Collections.emptyList();
        trailing_ = java.util.Collections.emptyList();
        weekly_ = java.util.Collections.emptyList();
        monthly_ = java.util.Collections.emptyList();
        quarterly_ = java.util.Collections.emptyList();
        yearly_ = java.util.Collections.emptyList();
    }
    /**
     * -1 means unknown, 0 false and 1 true. Only the first call walks the lists; later calls
     * return the cached answer.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasCode()) {
            memoizedIsInitialized = 0;
            return false;
        }
        // Checks the lists in the order daily, trailing, weekly, monthly, quarterly, yearly. It
        // stops at the first uninitialized PeriodReturn and caches false.
        for (int i = 0; i < getDailyCount(); i++) {
            if (!getDaily(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getTrailingCount(); i++) {
            if (!getTrailing(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getWeeklyCount(); i++) {
            if (!getWeekly(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getMonthlyCount(); i++) {
            if (!getMonthly(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getQuarterlyCount(); i++) {
            if (!getQuarterly(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < getYearlyCount(); i++) {
            if (!getYearly(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Computes and caches sizes, including each PeriodReturn's through computeMessageSize,
        // before any byte is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, code_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getMessageBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            // Example: updatedAt_ = 1 writes tag byte 24 and then value byte 1; a negative long
            // takes 10 value bytes.
            output.writeInt64(3, updatedAt_);
        }
        // The lists follow the scalars in field order 10 to 15, each element as a separate
        // length-delimited entry, so parsing the output rebuilds the same lists.
        for (int i = 0; i < daily_.size(); i++) {
            output.writeMessage(10, daily_.get(i));
        }
        for (int i = 0; i < trailing_.size(); i++) {
            output.writeMessage(11, trailing_.get(i));
        }
        for (int i = 0; i < weekly_.size(); i++) {
            output.writeMessage(12, weekly_.get(i));
        }
        for (int i = 0; i < monthly_.size(); i++) {
            output.writeMessage(13, monthly_.get(i));
        }
        for (int i = 0; i < quarterly_.size(); i++) {
            output.writeMessage(14, quarterly_.get(i));
        }
        for (int i = 0; i < yearly_.size(); i++) {
            output.writeMessage(15, yearly_.get(i));
        }
        // Unknown fields read during parsing are written last, unchanged.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 until the first getSerializedSize call; after that the stored size is reused.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, code_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getMessageBytes());
        }
        // Example: updatedAt_ = 300 needs a 2-byte varint, so together with its tag this adds 3
        // bytes.
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, updatedAt_);
        }
        // Example: a daily_ list of three 4-byte entries adds 3 × (1 + 1 + 4) = 18 bytes; the tags
        // for fields 10 to 15 each fit in one byte.
        for (int i = 0; i < daily_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(10, daily_.get(i));
        }
        for (int i = 0; i < trailing_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(11, trailing_.get(i));
        }
        for (int i = 0; i < weekly_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(12, weekly_.get(i));
        }
        for (int i = 0; i < monthly_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(13, monthly_.get(i));
        }
        for (int i = 0; i < quarterly_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(14, quarterly_.get(i));
        }
        for (int i = 0; i < yearly_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(15, yearly_.get(i));
        }
        // The total must equal the bytes writeTo emits. If this Workspace is written as a field of
        // another message, this size becomes that field's length prefix.
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }
}
