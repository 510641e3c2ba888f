package com.drabetix.model2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with nine scalar fields and six repeated Performance lists, numbered 1 to 15; bitField0
 * records which scalars are present.
 */
public final class FundInfo extends com.a.a.o implements FundInfoOrBuilder
{
    public static com.a.a.aa PARSER;
    private static final FundInfo DEFAULT_INSTANCE;

    static {
        // PARSER must be set before anything parses, so it is assigned first in the static block.
        FundInfo.PARSER = new FundInfoParser();
        (DEFAULT_INSTANCE = new FundInfo(true)).initFields();
    }

    private final com.a.a.g unknownFields;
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
    FundInfo(final com.a.a.j input, final com.a.a.n extensionRegistry) throws com.a.a.r {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        // Tracks which repeated lists have been replaced by a mutable list during this parse,
        // separately from bitField0.
        int mutable_bitField0 = 0;
        final com.a.a.i unknownFields = com.a.a.g.h();
        final com.a.a.l output = com.a.a.l.a(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.a();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    default: {
                        // unknown tags are kept; parsing stops when they cannot be read
                        if (!this.a(input, output, extensionRegistry, tag)) {
                            done = true;
                        }
                        continue;
                    }
                    case 8: {
                        this.bitField0 |= 0x1;
                        this.kind = input.d();
                        continue;
                    }
                    case 18: {
                        final com.a.a.g bs = input.f();
                        this.bitField0 |= 0x2;
                        this.code = bs;
                        continue;
                    }
                    case 26: {
                        final com.a.a.g bs = input.f();
                        this.bitField0 |= 0x4;
                        this.nameCn = bs;
                        continue;
                    }
                    case 34: {
                        final com.a.a.g bs = input.f();
                        this.bitField0 |= 0x8;
                        this.nameEn = bs;
                        continue;
                    }
                    case 42: {
                        final com.a.a.g bs = input.f();
                        this.bitField0 |= 0x10;
                        this.issuer = bs;
                        continue;
                    }
                    case 50: {
                        final com.a.a.g bs = input.f();
                        this.bitField0 |= 0x20;
                        this.market = bs;
                        continue;
                    }
                    case 58: {
                        final com.a.a.g bs = input.f();
                        this.bitField0 |= 0x40;
                        this.category = bs;
                        continue;
                    }
                    case 64: {
                        this.bitField0 |= 0x80;
                        this.totalShares = input.c();
                        continue;
                    }
                    case 72: {
                        this.bitField0 |= 0x100;
                        this.floatShares = input.c();
                        continue;
                    }
                    case 82: {
                        // The first element swaps the shared empty list for a new ArrayList; later
                        // elements reuse it.
                        if ((mutable_bitField0 & 0x200) != 0x200) {
                            this.primaryItems = new ArrayList();
                            mutable_bitField0 |= 0x200;
                        }
                        this.primaryItems.add((Performance) input.a(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 90: {
                        if ((mutable_bitField0 & 0x400) != 0x400) {
                            this.secondaryItems = new ArrayList();
                            mutable_bitField0 |= 0x400;
                        }
                        this.secondaryItems.add((Performance) input.a(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 98: {
                        if ((mutable_bitField0 & 0x800) != 0x800) {
                            this.tertiaryItems = new ArrayList();
                            mutable_bitField0 |= 0x800;
                        }
                        this.tertiaryItems.add((Performance) input.a(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 106: {
                        if ((mutable_bitField0 & 0x1000) != 0x1000) {
                            this.quaternaryItems = new ArrayList();
                            mutable_bitField0 |= 0x1000;
                        }
                        this.quaternaryItems.add((Performance) input.a(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 114: {
                        if ((mutable_bitField0 & 0x2000) != 0x2000) {
                            this.quinaryItems = new ArrayList();
                            mutable_bitField0 |= 0x2000;
                        }
                        this.quinaryItems.add((Performance) input.a(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                    case 122: {
                        if ((mutable_bitField0 & 0x4000) != 0x4000) {
                            this.senaryItems = new ArrayList();
                            mutable_bitField0 |= 0x4000;
                        }
                        this.senaryItems.add((Performance) input.a(Performance.PARSER, extensionRegistry));
                        continue;
                    }
                }
            }
        }
        catch (com.a.a.r e) {
            // The partly read message is attached to the exception so callers can inspect it.
            throw e.a(this);
        }
        catch (IOException e2) {
            throw new com.a.a.r(e2.getMessage()).a(this);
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
                output.a();
            }
            catch (IOException ex) {}
            finally {
                this.unknownFields = unknownFields.a();
            }
            this.c();
        }
    }

    /**
     * Used only for the default instance; skips field initialization, which the static block does
     * separately.
     */
    private FundInfo(final boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = com.a.a.g.a;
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
    public static FundInfo parseFrom(final byte[] data) throws com.a.a.r {
        return (FundInfo)FundInfo.PARSER.b(data);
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
    public void a(final com.a.a.l output) throws IOException {
        this.d();
        if ((this.bitField0 & 0x1) == 0x1) {
            output.a(1, this.kind);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            output.a(2, this.getCodeBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            output.a(3, this.getNameCnBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            output.a(4, this.getNameEnBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            output.a(5, this.getIssuerBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            output.a(6, this.getMarketBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            output.a(7, this.getCategoryBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            output.a(8, this.totalShares);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            output.a(9, this.floatShares);
        }
        for (int i = 0; i < this.primaryItems.size(); ++i) {
            output.a(10, (com.a.a.x)this.primaryItems.get(i));
        }
        for (int i = 0; i < this.secondaryItems.size(); ++i) {
            output.a(11, (com.a.a.x)this.secondaryItems.get(i));
        }
        for (int i = 0; i < this.tertiaryItems.size(); ++i) {
            output.a(12, (com.a.a.x)this.tertiaryItems.get(i));
        }
        for (int i = 0; i < this.quaternaryItems.size(); ++i) {
            output.a(13, (com.a.a.x)this.quaternaryItems.get(i));
        }
        for (int i = 0; i < this.quinaryItems.size(); ++i) {
            output.a(14, (com.a.a.x)this.quinaryItems.get(i));
        }
        for (int i = 0; i < this.senaryItems.size(); ++i) {
            output.a(15, (com.a.a.x)this.senaryItems.get(i));
        }
        output.c(this.unknownFields);
    }

    public Performance getSecondaryItem(final int index) {
        return (Performance)this.secondaryItems.get(index);
    }

    public Performance getTertiaryItem(final int index) {
        return (Performance)this.tertiaryItems.get(index);
    }

    @Override
    public int d() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0 & 0x1) == 0x1) {
            size += com.a.a.l.b(1, this.kind);
        }
        if ((this.bitField0 & 0x2) == 0x2) {
            size += com.a.a.l.b(2, this.getCodeBytes());
        }
        if ((this.bitField0 & 0x4) == 0x4) {
            size += com.a.a.l.b(3, this.getNameCnBytes());
        }
        if ((this.bitField0 & 0x8) == 0x8) {
            size += com.a.a.l.b(4, this.getNameEnBytes());
        }
        if ((this.bitField0 & 0x10) == 0x10) {
            size += com.a.a.l.b(5, this.getIssuerBytes());
        }
        if ((this.bitField0 & 0x20) == 0x20) {
            size += com.a.a.l.b(6, this.getMarketBytes());
        }
        if ((this.bitField0 & 0x40) == 0x40) {
            size += com.a.a.l.b(7, this.getCategoryBytes());
        }
        if ((this.bitField0 & 0x80) == 0x80) {
            size += com.a.a.l.b(8, this.totalShares);
        }
        if ((this.bitField0 & 0x100) == 0x100) {
            size += com.a.a.l.b(9, this.floatShares);
        }
        for (int i = 0; i < this.primaryItems.size(); ++i) {
            size += com.a.a.l.b(10, (com.a.a.x)this.primaryItems.get(i));
        }
        for (int i = 0; i < this.secondaryItems.size(); ++i) {
            size += com.a.a.l.b(11, (com.a.a.x)this.secondaryItems.get(i));
        }
        for (int i = 0; i < this.tertiaryItems.size(); ++i) {
            size += com.a.a.l.b(12, (com.a.a.x)this.tertiaryItems.get(i));
        }
        for (int i = 0; i < this.quaternaryItems.size(); ++i) {
            size += com.a.a.l.b(13, (com.a.a.x)this.quaternaryItems.get(i));
        }
        for (int i = 0; i < this.quinaryItems.size(); ++i) {
            size += com.a.a.l.b(14, (com.a.a.x)this.quinaryItems.get(i));
        }
        for (int i = 0; i < this.senaryItems.size(); ++i) {
            size += com.a.a.l.b(15, (com.a.a.x)this.senaryItems.get(i));
        }
        size += this.unknownFields.a();
        return this.memoizedSerializedSize = size;
    }

    public Performance getQuaternaryItem(final int index) {
        return (Performance)this.quaternaryItems.get(index);
    }

    public Performance getQuinaryItem(final int index) {
        return (Performance)this.quinaryItems.get(index);
    }

    @Override
    public final boolean e() {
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
            if (!this.getPrimaryItem(i).e()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getSecondaryItemCount(); ++i) {
            if (!this.getSecondaryItem(i).e()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getTertiaryItemCount(); ++i) {
            if (!this.getTertiaryItem(i).e()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getQuaternaryItemCount(); ++i) {
            if (!this.getQuaternaryItem(i).e()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getQuinaryItemCount(); ++i) {
            if (!this.getQuinaryItem(i).e()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        for (int i = 0; i < this.getSenaryItemCount(); ++i) {
            if (!this.getSenaryItem(i).e()) {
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
     * Decodes the stored bytes on demand and caches the String only when bs.g() holds for the
     * bytes; otherwise it decodes again on each call.
     */
    public String getCode() {
        final Object ref = this.code;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.a.a.g bs = (com.a.a.g)ref;
        final String s = bs.f();
        if (bs.g()) {
            this.code = s;
        }
        return s;
    }

    /**
     * Converts a cached String back to bytes and keeps the bytes; the field therefore holds either
     * form at different times.
     */
    public com.a.a.g getCodeBytes() {
        final Object ref = this.code;
        if (ref instanceof String) {
            final com.a.a.g b = com.a.a.g.a((String)ref);
            this.code = b;
            return b;
        }
        return (com.a.a.g)ref;
    }

    public String getNameCn() {
        final Object ref = this.nameCn;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.a.a.g bs = (com.a.a.g)ref;
        final String s = bs.f();
        if (bs.g()) {
            this.nameCn = s;
        }
        return s;
    }

    public com.a.a.g getNameCnBytes() {
        final Object ref = this.nameCn;
        if (ref instanceof String) {
            final com.a.a.g b = com.a.a.g.a((String)ref);
            this.nameCn = b;
            return b;
        }
        return (com.a.a.g)ref;
    }

    public com.a.a.g getNameEnBytes() {
        final Object ref = this.nameEn;
        if (ref instanceof String) {
            final com.a.a.g b = com.a.a.g.a((String)ref);
            this.nameEn = b;
            return b;
        }
        return (com.a.a.g)ref;
    }

    public com.a.a.g getIssuerBytes() {
        final Object ref = this.issuer;
        if (ref instanceof String) {
            final com.a.a.g b = com.a.a.g.a((String)ref);
            this.issuer = b;
            return b;
        }
        return (com.a.a.g)ref;
    }

    public String getMarketString() {
        final Object ref = this.market;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.a.a.g bs = (com.a.a.g)ref;
        final String s = bs.f();
        if (bs.g()) {
            this.market = s;
        }
        return s;
    }

    public com.a.a.g getMarketBytes() {
        final Object ref = this.market;
        if (ref instanceof String) {
            final com.a.a.g b = com.a.a.g.a((String)ref);
            this.market = b;
            return b;
        }
        return (com.a.a.g)ref;
    }

    public String getCategoryString() {
        final Object ref = this.category;
        if (ref instanceof String) {
            return (String)ref;
        }
        final com.a.a.g bs = (com.a.a.g)ref;
        final String s = bs.f();
        if (bs.g()) {
            this.category = s;
        }
        return s;
    }

    public com.a.a.g getCategoryBytes() {
        final Object ref = this.category;
        if (ref instanceof String) {
            final com.a.a.g b = com.a.a.g.a((String)ref);
            this.category = b;
            return b;
        }
        return (com.a.a.g)ref;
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
