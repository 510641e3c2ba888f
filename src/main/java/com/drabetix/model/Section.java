/*
 * Decodes and encodes a protocol-buffer message with an int code (field 1), a text message (field
 * 2) and a repeated list of Quote messages (field 10). The constructor, reached through
 * SectionParser via PARSER, reads tags until tag 0 or until parseUnknownField returns false. It
 * collects each Quote in arrival order and keeps unrecognised fields as raw bytes. writeTo and
 * getSerializedSize emit the scalar fields that are present, then every Quote, then those bytes.
 * isInitialized requires only field 1.
 */
package com.drabetix.model;

import java.util.List;

/**
 * The portfolio summary reply: code, message and one Quote per portfolio under number 10.
 */
public final class Section extends
        ProtoMessage implements
        SectionOrBuilder {
    Section(com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Gives portfolios_ the shared empty list and message_ the empty String before any tag is
        // read.
        initFields();
        // Local bit 0x4 records that portfolios_ has been switched from the shared empty list to a
        // private ArrayList; it exists only while parsing.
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
                    // Tag 8 is field 1 as a varint; a later copy overwrites the earlier value.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        code_ = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2. The bytes are stored as read, and getMessage decodes them
                    // when asked.
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        message_ = bs;
                        break;
                    }
                    // Tag 82 is 10*8 + 2, the number that writeTo(output) uses for portfolios_.
                    case 82: {
                        // The empty list from initFields cannot be added to, so the first Quote
                        // creates an ArrayList. Later Quotes are appended in wire order,
                        // duplicates included.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            portfolios_ = new java.util.ArrayList<Quote>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        portfolios_.add(input.readMessage(Quote.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on error alike, so even a partial Section handed out with
            // an exception holds a read-only list.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                portfolios_ = java.util.Collections.unmodifiableList(portfolios_);
            }
            // unknownFields is always assigned, even when codedOutput.flush() fails.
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
     * Shared parser: parseFrom and the other AbstractParser entry points go through SectionParser
     * to the constructor above.
     */
    public static com.google.protobuf.Parser<Section> PARSER =
            new SectionParser();

    /**
     * Empty instance; once the static block has run initFields, it has code 0, an empty message
     * and no Quotes.
     */
    private static final Section defaultInstance = new Section(true);

    static {
        defaultInstance.initFields();
    }

    // Creates the empty default instance.
    private Section(boolean noInit) {
        unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Throws InvalidProtocolBufferException for malformed bytes. It also throws when field 1 is
     * missing, because AbstractParser.parseFrom checks isInitialized on the result.
     */
    public static Section parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    private final com.google.protobuf.ByteString unknownFields;
    /**
     * Presence bits: 0x1 is code_ and 0x2 is message_. The repeated field has no bit; only its
     * size decides whether anything is written.
     */
    private int bitField0_;
    private int code_;

    public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getCode() {
        return code_;
    }

    /**
     * Holds a String or a ByteString; initFields starts it as the empty String.
     */
    private Object message_;

    /**
     * Caches the decoded String only when bs.isValidUtf8() is true.
     */
    public String getMessage() {
        Object ref = message_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                message_ = s;
            }
            return s;
        }
    }

    /**
     * Stores the encoded bytes back into message_ for later calls.
     */
    public com.google.protobuf.ByteString
    getMessageBytes() {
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
     * Either the shared empty list or, after at least one Quote has been parsed, an unmodifiable
     * list; never null.
     */
    private List<Quote> portfolios_;

    public int getPortfoliosCount() {
        return portfolios_.size();
    }

    /**
     * Throws IndexOutOfBoundsException when index is negative or not below getPortfoliosCount().
     */
    public Quote getPortfolios(int index) {
        return portfolios_.get(index);
    }

    private void initFields() {
        code_ = 0;
        message_ = "";
        portfolios_ = java.util.Collections.emptyList();
    }
    /**
     * -1 means unknown, 0 false and 1 true. Only field 1 is checked; the Quotes are not.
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
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Fills memoizedSerializedSize, and through computeMessageSize each Quote's cached size,
        // before anything is written.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, code_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getMessageBytes());
        }
        // Each Quote is written as its own field-10 entry, in list order; an empty list writes
        // nothing.
        for (int i = 0; i < portfolios_.size(); i++) {
            output.writeMessage(10, portfolios_.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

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
        // Example: two Quotes of 3 bytes each add 2 × (1 tag byte + 1 length byte + 3) = 10 bytes.
        for (int i = 0; i < portfolios_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(10, portfolios_.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }
}
