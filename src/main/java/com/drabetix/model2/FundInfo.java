package com.drabetix.model2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with nine scalar fields and six repeated Performance lists, numbered 1 to 15; bitField0
 * records which scalars are present.
 */
public final class FundInfo extends com.drabetix.model.ProtoMessage implements FundInfoOrBuilder
{
    public static com.google.protobuf.Parser<FundInfo> PARSER;
    private static final FundInfo DEFAULT_INSTANCE;

    static {
        // PARSER must be set before anything parses, so it is assigned first in the static block.
        FundInfo.PARSER = new FundInfoParser();
        (DEFAULT_INSTANCE = new FundInfo(true)).initFields();
    }

    private final com.google.protobuf.ByteString unknownFields;
    private int bitField0;
    private int kind;
    private Object code;
    private Object nameCn;
    private Object nameEn;
    private Object issuer;
    private Object market;
    private Object category;
    private long totalShares;
    private long floatShares;
    private List primaryItems;
    private List secondaryItems;
    private List tertiaryItems;
    private List quaternaryItems;
    private List quinaryItems;
    private List senaryItems;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    /**
     * Reads tags until tag 0 or an unreadable unknown tag; the wire tag is field number times 8
     * plus wire type, for example 82 = 10*8+2 for field 10.
     */
    FundInfo(final com.google.protobuf.CodedInputStream input, final com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Tracks which repeated lists have been replaced by a mutable list during this parse,
        // separately from bitField0.
        int mutable_bitField0 = 0;
        final com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
        final com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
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
                    case 8: {
                        this.bitField0 |= 0x1;
                        this.kind = input.readInt32();
                        continue;
                    }
                    case 18: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x2;
                        this.code = bs;
                        continue;
                    }
                    case 26: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x4;
                        this.nameCn = bs;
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
                        this.market = bs;
                        continue;
                    }
                    case 58: {
                        final com.google.protobuf.ByteString bs = input.readBytes();
                        this.bitField0 |= 0x40;
                        this.category = bs;
                        continue;
                    }
                    case 64: {
                        this.bitField0 |= 0x80;
                        this.totalShares = input.readInt64();
                        continue;
                    }
                    case 72: {
                        this.bitField0 |= 0x100;
                        this.floatShares = input.readInt64();
                        continue;
                    }
                    case 82: {
                        // The first element swaps the shared empty list for a new ArrayList; later
                        // elements reuse it.
                        if ((mutable_bitField0 & 0x200) != 0x200) {
                            this.primaryItems = new ArrayList();
                            mutable_bitField0 |= 0x200;
                        }
                        this.primaryItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 90: {
                        if ((mutable_bitField0 & 0x400) != 0x400) {
                            this.secondaryItems = new ArrayList();
                            mutable_bitField0 |= 0x400;
                        }
                        this.secondaryItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 98: {
                        if ((mutable_bitField0 & 0x800) != 0x800) {
                            this.tertiaryItems = new ArrayList();
                            mutable_bitField0 |= 0x800;
                        }
                        this.tertiaryItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 106: {
                        if ((mutable_bitField0 & 0x1000) != 0x1000) {
                            this.quaternaryItems = new ArrayList();
                            mutable_bitField0 |= 0x1000;
                        }
                        this.quaternaryItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 114: {
                        if ((mutable_bitField0 & 0x2000) != 0x2000) {
                            this.quinaryItems = new ArrayList();
                            mutable_bitField0 |= 0x2000;
                        }
                        this.quinaryItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 122: {
                        if ((mutable_bitField0 & 0x4000) != 0x4000) {
                            this.senaryItems = new ArrayList();
                            mutable_bitField0 |= 0x4000;
                        }
                        this.senaryItems.add(input.readMessage(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                }
            }
        }
        catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // The partly read message is attached to the exception so callers can inspect it.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs even on failure, so lists built so far are frozen and cannot be changed
            // afterwards.
            if ((mutable_bitField0 & 0x200) == 0x200) {
                this.primaryItems = Collections.unmodifiableList(this.primaryItems);
            }
            if ((mutable_bitField0 & 0x400) == 0x400) {
                this.secondaryItems = Collections.unmodifiableList(this.secondaryItems);
            }
            if ((mutable_bitField0 & 0x800) == 0x800) {
                this.tertiaryItems = Collections.unmodifiableList(this.tertiaryItems);
            }
            if ((mutable_bitField0 & 0x1000) == 0x1000) {
                this.quaternaryItems = Collections.unmodifiableList(this.quaternaryItems);
            }
            if ((mutable_bitField0 & 0x2000) == 0x2000) {
                this.quinaryItems = Collections.unmodifiableList(this.quinaryItems);
            }
            if ((mutable_bitField0 & 0x4000) == 0x4000) {
                this.senaryItems = Collections.unmodifiableList(this.senaryItems);
            }
            // Flushing the unknown-field buffer may fail; unknownFields is still set in the inner
            // finally so the final field is assigned.
            try {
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
     * Used only for the default instance; skips field initialization, which the static block does
     * separately.
     */
    private FundInfo(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Defaults for absent fields: zero, empty strings and shared immutable empty lists.
     */
    private void initFields() {
        this.kind = 0;
        this.code = "";
        this.nameCn = "";
        this.nameEn = "";
        this.issuer = "";
        this.market = "";
        this.category = "";
        this.totalShares = 0L;
        this.floatShares = 0L;
        this.primaryItems = Collections.emptyList();
        this.secondaryItems = Collections.emptyList();
        this.tertiaryItems = Collections.emptyList();
        this.quaternaryItems = Collections.emptyList();
        this.quinaryItems = Collections.emptyList();
        this.senaryItems = Collections.emptyList();
    }

    /**
     * Throws if the bytes are malformed.
     */
    public static FundInfo parseFrom(final byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return FundInfo.PARSER.parseFrom(data);
    }

    public List getQuinaryItems() {
        return this.quinaryItems;
    }

    public int getQuinaryItemCount() {
        return this.quinaryItems.size();
    }

    public List getSenaryItems() {
        return this.senaryItems;
    }

    public int getSenaryItemCount() {
        return this.senaryItems.size();
    }

    public Performance getPrimaryItem(final int index) {
        return (Performance)this.primaryItems.get(index);
    }

    @Override
    public void writeTo(final com.google.protobuf.CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.writeInt32(1, this.kind);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.writeBytes(2, this.getCodeBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.writeBytes(3, this.getNameCnBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.writeBytes(4, this.getNameEnBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.writeBytes(5, this.getIssuerBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.writeBytes(6, this.getMarketBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.writeBytes(7, this.getCategoryBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.writeInt64(8, this.totalShares);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.writeInt64(9, this.floatShares);
        }
        for (int i = 0; i < this.primaryItems.size(); ++i) {
            output.writeMessage(10, (com.google.protobuf.MessageLite)this.primaryItems.get(i));
        }
        for (int i = 0; i < this.secondaryItems.size(); ++i) {
            output.writeMessage(11, (com.google.protobuf.MessageLite)this.secondaryItems.get(i));
        }
        for (int i = 0; i < this.tertiaryItems.size(); ++i) {
            output.writeMessage(12, (com.google.protobuf.MessageLite)this.tertiaryItems.get(i));
        }
        for (int i = 0; i < this.quaternaryItems.size(); ++i) {
            output.writeMessage(13, (com.google.protobuf.MessageLite)this.quaternaryItems.get(i));
        }
        for (int i = 0; i < this.quinaryItems.size(); ++i) {
            output.writeMessage(14, (com.google.protobuf.MessageLite)this.quinaryItems.get(i));
        }
        for (int i = 0; i < this.senaryItems.size(); ++i) {
            output.writeMessage(15, (com.google.protobuf.MessageLite)this.senaryItems.get(i));
        }
        output.writeRawBytes(this.unknownFields);
    }

    public Performance getSecondaryItem(final int index) {
        return (Performance)this.secondaryItems.get(index);
    }

    public Performance getTertiaryItem(final int index) {
        return (Performance)this.tertiaryItems.get(index);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, this.kind);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, this.getCodeBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, this.getNameCnBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, this.getNameEnBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, this.getIssuerBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, this.getMarketBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, this.getCategoryBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(8, this.totalShares);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(9, this.floatShares);
        }
        for (int i = 0; i < this.primaryItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, (com.google.protobuf.MessageLite)this.primaryItems.get(i));
        }
        for (int i = 0; i < this.secondaryItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(11, (com.google.protobuf.MessageLite)this.secondaryItems.get(i));
        }
        for (int i = 0; i < this.tertiaryItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(12, (com.google.protobuf.MessageLite)this.tertiaryItems.get(i));
        }
        for (int i = 0; i < this.quaternaryItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(13, (com.google.protobuf.MessageLite)this.quaternaryItems.get(i));
        }
        for (int i = 0; i < this.quinaryItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(14, (com.google.protobuf.MessageLite)this.quinaryItems.get(i));
        }
        for (int i = 0; i < this.senaryItems.size(); ++i) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(15, (com.google.protobuf.MessageLite)this.senaryItems.get(i));
        }
        size += this.unknownFields.size();
        return this.memoizedSerializedSize = size;
    }

    public Performance getQuaternaryItem(final int index) {
        return (Performance)this.quaternaryItems.get(index);
    }

    public Performance getQuinaryItem(final int index) {
        return (Performance)this.quinaryItems.get(index);
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!this.hasKind()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < this.getPrimaryItemCount(); ++i) {
            if (!this.getPrimaryItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getSecondaryItemCount(); ++i) {
            if (!this.getSecondaryItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getTertiaryItemCount(); ++i) {
            if (!this.getTertiaryItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getQuaternaryItemCount(); ++i) {
            if (!this.getQuaternaryItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getQuinaryItemCount(); ++i) {
            if (!this.getQuinaryItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getSenaryItemCount(); ++i) {
            if (!this.getSenaryItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    public Performance getSenaryItem(final int index) {
        return (Performance)this.senaryItems.get(index);
    }

    public boolean hasKind() {
        return (this.bitField0 & 0x1) == 0x1;
    }

    public int getKind() {
        return this.kind;
    }

    /**
     * Decodes the stored bytes on demand and caches the String only when bs.isValidUtf8() holds for the
     * bytes; otherwise it decodes again on each call.
     */
    public String getCode() {
        final Object ref = this.code;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.code = s;
        }
        return s;
    }

    /**
     * Converts a cached String back to bytes and keeps the bytes; the field therefore holds either
     * form at different times.
     */
    public com.google.protobuf.ByteString getCodeBytes() {
        final Object ref = this.code;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.code = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public String getNameCn() {
        final Object ref = this.nameCn;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.nameCn = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getNameCnBytes() {
        final Object ref = this.nameCn;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.nameCn = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public com.google.protobuf.ByteString getNameEnBytes() {
        final Object ref = this.nameEn;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.nameEn = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public com.google.protobuf.ByteString getIssuerBytes() {
        final Object ref = this.issuer;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.issuer = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public String getMarketString() {
        final Object ref = this.market;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.market = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getMarketBytes() {
        final Object ref = this.market;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.market = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public String getCategoryString() {
        final Object ref = this.category;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString)ref;
        final String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
            this.category = s;
        }
        return s;
    }

    public com.google.protobuf.ByteString getCategoryBytes() {
        final Object ref = this.category;
        if (ref instanceof String) {
            final com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String)ref);
            this.category = b;
            return b;
        }
        return (com.google.protobuf.ByteString)ref;
    }

    public long getFloatShares() {
        return this.floatShares;
    }

    public List getPrimaryItems() {
        return this.primaryItems;
    }

    public int getPrimaryItemCount() {
        return this.primaryItems.size();
    }

    public List getSecondaryItems() {
        return this.secondaryItems;
    }

    public int getSecondaryItemCount() {
        return this.secondaryItems.size();
    }

    public List getTertiaryItems() {
        return this.tertiaryItems;
    }

    public int getTertiaryItemCount() {
        return this.tertiaryItems.size();
    }

    public List getQuaternaryItems() {
        return this.quaternaryItems;
    }

    public int getQuaternaryItemCount() {
        return this.quaternaryItems.size();
    }
}
