/*
 * A protocol buffers lite message holding an optional byte string portId and a list of
 * SessionRecord entries. The parsing constructor reads tags until the stream ends, keeps unknown
 * fields as raw bytes and leaves the list unmodifiable; the builder constructor and the default
 * instance cover the other ways to create one. Serialization writes field 1 only when its presence
 * bit is set, then each record, then the unknown bytes, and the total size is computed once and
 * cached. isInitialized requires portId and checks each record, caching the answer.
 */
package com.drabetix.model;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The add-transactions request: an optional bytes field 1 (portId) and a repeated SessionRecord
 * field 2 (transactions); bitField0 bit 0 records whether field 1 was present.
 */
public final class RepeatedBytesMessage extends ProtoMessage implements IdListOrBuilderLegacy {
    /**
     * The shared parser that builds instances from bytes, including when this message is nested in
     * another.
     */
    public static Parser<RepeatedBytesMessage> PARSER;
    private static final RepeatedBytesMessage DEFAULT_INSTANCE;
    /**
     * The cache for isInitialized: -1 means not yet checked, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * The cache for getSerializedSize, where -1 means not yet computed. The class exposes no
     * setters, so a computed size stays valid.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Holds either a String (the default "") or a ByteString; getPortId turns the String into a
     * ByteString.
     */
    Object portId;
    List<SessionRecord> transactions;
    int bitField0;
    final ByteString unknownFields;

    static {
        PARSER = new RepeatedBytesMessageParser();
        // The default instance skips the parsing constructor, so initFields must run here to give
        // it an empty portId and an empty transaction list.
        DEFAULT_INSTANCE = new RepeatedBytesMessage(true);
        DEFAULT_INSTANCE.initFields();
    }

    RepeatedBytesMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults first, so a stream lacking field 1 or 2 still leaves non-null portId and
        // transactions.
        initFields();
        // Tracks whether transactions was replaced by a fresh mutable list during this parse; bit
        // 0x2 stands for field 2.
        int mutable_bitField0 = 0;
        // Unknown tags are copied here so that writeTo can emit them unchanged.
        ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
        CodedOutputStream output = CodedOutputStream.newInstance(unknownFieldsBuilder);
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // parseUnknownField returns false on an end-group tag, and that also ends
                        // this message.
                        if (!parseUnknownField(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited byte
                    // string.
                    case 10:
                        ByteString bs = input.readBytes();
                        bitField0 |= 1;
                        portId = bs;
                        break;
                    // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). The first occurrence swaps
                    // the shared empty list for a new ArrayList, and later occurrences append to
                    // it.
                    case 18:
                        if ((mutable_bitField0 & 0x2) != 2) {
                            transactions = new ArrayList<SessionRecord>();
                            mutable_bitField0 |= 2;
                        }
                        transactions.add(input.readMessage(SessionRecord.PARSER, extensionRegistry));
                        break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly built message is attached to the exception so that callers can see what
            // was read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // This also runs after a parse error, so the list is frozen and the final
            // unknownFields is assigned in every case.
            if ((mutable_bitField0 & 0x2) == 2) {
                transactions = Collections.unmodifiableList(transactions);
            }
            try {
                output.flush();
            } catch (IOException e) {
            } finally {
                unknownFields = unknownFieldsBuilder.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    RepeatedBytesMessage(GeneratedMessageLite.Builder builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for DEFAULT_INSTANCE; it leaves portId and transactions unset until initFields
     * runs.
     */
    private RepeatedBytesMessage(boolean noInit) {
        unknownFields = ByteString.EMPTY;
    }

    public static RepeatedBytesMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RepeatedBytesMessageBuilder newBuilder() {
        return RepeatedBytesMessageBuilder.create();
    }

    @Override
    public RepeatedBytesMessageBuilder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public RepeatedBytesMessageBuilder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    @Override
    public RepeatedBytesMessage getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    private void initFields() {
        portId = "";
        transactions = Collections.emptyList();
    }

    public SessionRecord getTransaction(int index) {
        return transactions.get(index);
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Called first so that sizes, including those of the nested records, are computed and
        // cached before their length prefixes are written.
        getSerializedSize();
        if ((bitField0 & 1) == 1) {
            output.writeBytes(1, getPortId());
        }
        for (int i = 0; i < transactions.size(); i++) {
            output.writeMessage(2, transactions.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // For example, a 3-byte portId adds 5 bytes: one for tag 10, one for the length and three
        // of data. Each record adds its tag, a length varint and its own size.
        if ((bitField0 & 0x00000001) == 0x00000001) {
            size += CodedOutputStream.computeBytesSize(1, getPortId());
        }
        for (int i = 0; i < transactions.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, transactions.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final boolean isInitialized() {
        boolean isInitialized;
        byte isInitialized2 = memoizedIsInitialized;
        if (isInitialized2 == 1) {
            isInitialized = true;
        } else if (isInitialized2 == 0) {
            isInitialized = false;
        } else if (!hasPortId()) {
            memoizedIsInitialized = (byte) 0;
            isInitialized = false;
        } else {
            // A single uninitialized record makes the whole message uninitialized.
            for (int i = 0; i < getTransactionCount(); i++) {
                if (!getTransaction(i).isInitialized()) {
                    memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            memoizedIsInitialized = (byte) 1;
            isInitialized = true;
        }
        return isInitialized;
    }

    public boolean hasPortId() {
        return (bitField0 & 1) == 1;
    }

    /**
     * portId starts as a String from initFields and is converted to UTF-8 bytes on first read, then
     * cached in place.
     */
    public ByteString getPortId() {
        Object ref = portId;
        if (ref instanceof String) {
            ref = ByteString.copyFromUtf8((String) ref);
            portId = ref;
        }
        return (ByteString) ref;
    }

    public int getTransactionCount() {
        return transactions.size();
    }
}
