package com.drabetix.model;

import java.util.List;

/**
 * Immutable message with version, name and a repeated list of Quote read under number 10.
 */
public final class Section extends
        com.a.a.o implements
        SectionOrBuilder {
    Section(com.a.a.j input,
            com.a.a.n extensionRegistry)
            throws com.a.a.r {
        // Defaults must be set before reading, because missing fields are not assigned by the
        // loop.
        initFields();
        int mutable_bitField0_ = 0;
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
                    // Tag 82 is 10*8 + 2, the number that a(output) uses for sections_.
                    case 82: {
                        // The first entry replaces the shared empty list with an ArrayList so that
                        // add can succeed.
                        if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                            sections_ = new java.util.ArrayList<Quote>();
                            mutable_bitField0_ |= 0x00000004;
                        }
                        sections_.add((Quote) input.a(Quote.PARSER, extensionRegistry));
                        break;
                    }
                }
            }
        } catch (com.a.a.r e) {
            throw e.a(this);
        } catch (java.io.IOException e) {
            throw new com.a.a.r(e.getMessage()).a(this);
        } finally {
            // Wraps only a list created here; the shared empty default is left as it is.
            if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                sections_ = java.util.Collections.unmodifiableList(sections_);
            }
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
            new SectionParser();

    private static final Section defaultInstance = new Section(true);

    static {
        defaultInstance.initFields();
    }

    // Creates the empty default instance.
    private Section(boolean noInit) {
        unknownFields = com.a.a.g.a;
    }

    public static Section parseFrom(byte[] data) throws com.a.a.r {
        return (Section) parser.b(data);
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

    private List<Quote> sections_;

    public int getSectionsCount() {
        return sections_.size();
    }

    public Quote getSections(int index) {
        return sections_.get(index);
    }

    private void initFields() {
        version_ = 0;
        name_ = "";
        sections_ = java.util.Collections.emptyList();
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
        for (int i = 0; i < sections_.size(); i++) {
            output.a(10, sections_.get(i));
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
        for (int i = 0; i < sections_.size(); i++) {
            size += com.a.a.l
                    .b(10, sections_.get(i));
        }
        size += unknownFields.a();
        memoizedSerializedSize = size;
        return size;
    }
}
