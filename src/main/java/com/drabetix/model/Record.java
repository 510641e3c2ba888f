package com.drabetix.model;

/**
 * Immutable message with version, name and an optional nested Transaction under number 3.
 */
public final class Record extends
        com.a.a.o implements
        RecordOrBuilder {
    Record(com.a.a.j input,
           com.a.a.n extensionRegistry)
            throws com.a.a.r {
        // Sets detail_ to the Transaction default, so getDetail never returns null even when
        // number 3 is absent.
        initFields();
        com.a.a.i unknownFields =
                com.a.a.g.h();
        com.a.a.l codedOutput =
                com.a.a.l.a(unknownFields);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.a();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        if (!a(input, codedOutput,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        bitField0_ |= 0x00000001;
                        version_ = input.d();
                        break;
                    }
                    case 18: {
                        com.a.a.g bs = input.f();
                        bitField0_ |= 0x00000002;
                        name_ = bs;
                        break;
                    }
                    // Tag 26 is 3*8 + 2. If detail appears more than once, each new copy is merged
                    // into the earlier one through a builder instead of replacing it.
                    case 26: {
                        TransactionBuilder subBuilder = null;
                        // The bit is set only after the first copy, so the first occurrence skips
                        // merging.
                        if (((bitField0_ & 0x00000004) == 0x00000004)) {
                            subBuilder = detail_.toBuilder();
                        }
                        detail_ = (Transaction) input.a(Transaction.PARSER, extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(detail_);
                            detail_ = subBuilder.buildPartial();
                        }
                        // Set after the merge so that, on the next repeat, detail_ holds the
                        // merged value.
                        bitField0_ |= 0x00000004;
                        break;
                    }
                }
            }
        } catch (com.a.a.r e) {
            throw e.a(this);
        } catch (java.io.IOException e) {
            throw new com.a.a.r(e.getMessage()).a(this);
        } finally {
            // unknownFields is always assigned, even when codedOutput.a() fails.
            try {
                codedOutput.a();
            } catch (java.io.IOException e) {
            } finally {
                this.unknownFields = unknownFields.a();
            }
            c();
        }
    }

    public static com.a.a.aa parser =
            new RecordParser();

    private static final Record defaultInstance = new Record(true);

    static {
        defaultInstance.initFields();
    }

    // Creates the empty default instance.
    private Record(boolean noInit) {
        unknownFields = com.a.a.g.a;
    }

    public static Record parseFrom(byte[] data) throws com.a.a.r {
        return (Record) parser.b(data);
    }

    private final com.a.a.g unknownFields;
    private int bitField0_;
    private int version_;

    public boolean hasVersion() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getVersion() {
        return version_;
    }

    private Object name_;

    /**
     * Caches the decoded String only when bs.g() is true.
     */
    public String getName() {
        Object ref = name_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.a.a.g bs =
                    (com.a.a.g) ref;
            String s = bs.f();
            if (bs.g()) {
                name_ = s;
            }
            return s;
        }
    }

    /**
     * Stores the encoded bytes back into name_ for later calls.
     */
    public com.a.a.g
    getNameBytes() {
        Object ref = name_;
        if (ref instanceof String) {
            com.a.a.g b =
                    com.a.a.g.a((String) ref);
            name_ = b;
            return b;
        } else {
            return (com.a.a.g) ref;
        }
    }

    private Transaction detail_;

    public boolean hasDetail() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public Transaction getDetail() {
        return detail_;
    }

    private void initFields() {
        version_ = 0;
        name_ = "";
        detail_ = Transaction.getDefaultInstance();
    }
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean e() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasVersion()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (hasDetail()) {
            if (!getDetail().e()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void a(com.a.a.l output)
            throws java.io.IOException {
        d();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.a(1, version_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.a(2, getNameBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.a(3, detail_);
        }
        output.c(unknownFields);
    }

    private int memoizedSerializedSize = -1;

    @Override
    public int d() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += com.a.a.l
                    .b(1, version_);
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += com.a.a.l
                    .b(2, getNameBytes());
        }
        if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += com.a.a.l
                    .b(3, detail_);
        }
        size += unknownFields.a();
        memoizedSerializedSize = size;
        return size;
    }
}
