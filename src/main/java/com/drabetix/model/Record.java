/*
 * Decodes and encodes a protocol-buffer message holding an int code (field 1), a text message
 * (field 2) and a nested Transaction (field 3). PARSER uses RecordParser, which calls the
 * package-private constructor. That constructor reads tags until it sees tag 0 or until
 * parseUnknownField returns false, notes each field it sees in bitField0_, and keeps unrecognised
 * fields as raw bytes. writeTo and getSerializedSize emit only the fields whose bits are set, in
 * field-number order, then those raw bytes, so unknown data survives a round trip. isInitialized
 * requires field 1 and, when it is present, an initialized Transaction.
 */
package com.drabetix.model;

/**
 * Immutable message with code, message and an optional nested Transaction under number 3.
 */
public final class Record extends
        ProtoMessage implements
        RecordOrBuilder {
    /**
     * Builds a Record straight from the wire. On a read failure, the partly filled instance is
     * attached to the thrown exception so callers can see what was read before the error.
     */
    Record(com.google.protobuf.CodedInputStream input,
           com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Sets portfolio_ to the Transaction default, so getPortfolio never returns null even when
        // number 3 is absent.
        initFields();
        // Unknown fields are gathered in this in-memory buffer and frozen into the final
        // unknownFields field in the finally block.
        com.google.protobuf.ByteString.Output unknownFields =
                com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream codedOutput =
                com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                // Each tag is the field number times 8 plus the wire type. Java picks a case by
                // value, not by position, so default only catches tags that no other case lists.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // The loop stops when this returns false; it is handed the codedOutput
                        // buffer that later becomes unknownFields.
                        if (!parseUnknownField(input, codedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 as a varint. A repeated field 1 overwrites code_, so the
                    // last value read wins.
                    case 8: {
                        bitField0_ |= 0x00000001;
                        code_ = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2, length-delimited. The bytes are kept undecoded, so
                    // invalid UTF-8 does not fail the parse; a repeat overwrites the earlier
                    // bytes.
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField0_ |= 0x00000002;
                        message_ = bs;
                        break;
                    }
                    // Tag 26 is 3*8 + 2. If portfolio appears more than once, each new copy is merged
                    // into the earlier one through a builder instead of replacing it.
                    case 26: {
                        TransactionBuilder subBuilder = null;
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            subBuilder = portfolio_.toBuilder();
                        }
                        portfolio_ = input.readMessage(Transaction.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(portfolio_);
                            portfolio_ = subBuilder.buildPartial();
                        }
                        // Set after the merge so that, on the next repeat, portfolio_ holds the
                        // merged value.
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches this partly built Record, so a caller can inspect the
            // fields read so far.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is rethrown as InvalidProtocolBufferException with the same
            // text, which keeps the constructor's declared exception type.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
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
     * This is the shared parser behind parseFrom; its parsePartialFrom builds each Record through
     * the package-private constructor.
     */
    public static com.google.protobuf.Parser<Record> PARSER =
            new RecordParser();

    /**
     * Built without reading input, so bitField0_ stays 0 and every has-method is false. Its field
     * values are set only when the static block below runs initFields.
     */
    private static final Record defaultInstance = new Record(true);

    static {
        defaultInstance.initFields();
    }

    // Creates the empty default instance.
    private Record(boolean noInit) {
        unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * AbstractParser.parseFrom parses the whole array and then rejects a result whose
     * isInitialized() is false. So bytes without field 1 throw InvalidProtocolBufferException
     * here.
     */
    public static Record parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    private final com.google.protobuf.ByteString unknownFields;
    /**
     * Presence bits: 0x1 is code_, 0x2 is message_ and 0x4 is portfolio_. These bits, not the
     * field values, decide what writeTo and getSerializedSize emit.
     */
    private int bitField0_;
    private int code_;

    public boolean hasCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    /**
     * Returns 0 when field 1 was absent; hasCode tells that case apart from a real 0.
     */
    public int getCode() {
        return code_;
    }

    /**
     * Holds either a String or the ByteString read from the wire; the two getters below switch it
     * between those forms.
     */
    private Object message_;

    /**
     * Caches the decoded String only when bs.isValidUtf8() is true.
     */
    public String getMessage() {
        // Example: wire bytes 68 69 decode to "hi", which is valid UTF-8, so message_ becomes the
        // String and later calls return it directly. Bytes containing FF decode with replacement
        // characters and stay as bytes, so getMessageBytes still returns exactly what was read.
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
        // Encodes with UTF-8: two ASCII letters give 2 bytes, while a non-ASCII letter takes more
        // than one.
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
     * Never null: initFields sets it to Transaction's default instance, and parsing only ever
     * replaces it with a message it has read.
     */
    private Transaction portfolio_;

    public boolean hasPortfolio() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public Transaction getPortfolio() {
        return portfolio_;
    }

    /**
     * Resets field values only and leaves the presence bits alone, which is why the constructor
     * calls it before any bit is set.
     */
    private void initFields() {
        code_ = 0;
        message_ = "";
        portfolio_ = Transaction.getDefaultInstance();
    }
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 0 means false and 1 means true.
     * Field values do not change after construction, so the first answer stays valid.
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
        if (hasPortfolio()) {
            if (!getPortfolio().isInitialized()) {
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
        // Called for its side effect. It fills memoizedSerializedSize and, through
        // computeMessageSize, the cached size of portfolio_, which writeMessage uses as the length
        // prefix.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, code_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // getMessageBytes may switch message_ to its byte form and keep it that way.
            output.writeBytes(2, getMessageBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeMessage(3, portfolio_);
        }
        // Unknown fields go last, after the known ones in field-number order.
        output.writeRawBytes(unknownFields);
    }

    /**
     * -1 means not yet computed; afterwards the stored size is reused on every call.
     */
    private int memoizedSerializedSize = -1;

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            // Example: code_ = 5 takes 1 tag byte and 1 value byte, 2 in total. A negative int32
            // is written as a 10-byte varint, giving 11.
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(1, code_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            // Example: a 2-byte message adds 1 tag byte, 1 length byte and the 2 bytes, 4 in
            // total.
            size += com.google.protobuf.CodedOutputStream
                    .computeBytesSize(2, getMessageBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, portfolio_);
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }
}
