package com.drabetix.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Portfolio message holding scalar totals and a repeated list of BenchmarkReturn holdings.
 */
public final class PeriodReturn extends
        ProtoMessage implements PeriodReturnOrBuilder {
    PeriodReturn(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        initFields();
        // Tracks whether the holdings list was created while parsing.
        int mutable_bitField0_ = 0;
        com.google.protobuf.ByteString.Output unknownFieldsOutput = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsOutput);
        boolean done = false;
        try {
            while(!done) {
                int token = input.readTag();

                switch (token) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if(!parseUnknownField(input, output, extensionRegistry, token)) {
                            done = true;
                        }
                        break;

                    // Field numbers follow token >> 3. For example, 8 >> 3 = 1 (version) and 82 >>
                    // 3 = 10 (holdings).
                    case 8:
                        bitField |= 0x1;
                        version = input.readInt32();
                        break;
                    case 16:
                        bitField |= 0x2;
                        createdAt = input.readInt64();
                        break;
                    case 24:
                        bitField |= 0x4;
                        updatedAt = input.readInt64();
                        break;

                    case 33:
                        bitField |= 0x8;
                        cash = input.readDouble();
                        break;

                    case 41:
                        bitField |=0x10;
                        equity = input.readDouble();
                        break;

                    case 49:
                        bitField |=0x20;
                        marketValue = input.readDouble();
                        break;

                    case 57:
                        bitField |=0x40;
                        totalReturn = input.readDouble();
                        break;

                    case 65:
                        bitField |=0x80;
                        riskScore = input.readDouble();
                        break;

                    case 82:
                        if(!((mutable_bitField0_ & 0x100)==0x100)) {
                            holdings = new ArrayList<BenchmarkReturn>();
                            mutable_bitField0_ |=0x100;
                        }
                        // Each holding is parsed by BenchmarkReturn.parser. A failure there ends this
                        // parse through the catch blocks below.
                        holdings.add(input.readMessage(BenchmarkReturn.PARSER, extensionRegistry));
                        break;

                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Wraps the list even when parsing failed, so a partial message never exposes a
            // mutable list. Without holdings, the list stays the shared empty list from
            // initFields().
            if (((mutable_bitField0_ & 0x100) == 0x100)) {
                holdings = Collections.unmodifiableList(holdings);
            }
            try {
                output.flush();
            } catch (IOException ex) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    private PeriodReturn(boolean noInit) {
        unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    private void initFields() {
        version = 0;
        createdAt = 0L;
        updatedAt = 0L;
        cash = 0.0;
        equity = 0.0;
        marketValue = 0.0;
        totalReturn = 0.0;
        riskScore = 0.0;
        holdings = Collections.emptyList();
    }

    private final com.google.protobuf.ByteString unknownFields;
    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private int bitField;
    private List holdings;
    public static com.google.protobuf.Parser<PeriodReturn> parser = new PeriodReturnParser();
    public BenchmarkReturn getHolding(int index){
        return (BenchmarkReturn) holdings.get(index);
    }
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        getSerializedSize();
        if (((bitField & 0x1) == 0x1)) {
            output.writeInt32(1, version);
        }
        if (((bitField & 0x2) == 0x2)) {
            output.writeInt64(2, createdAt);
        }
        if (((bitField & 0x4) == 0x4)) {
            output.writeInt64(3, updatedAt);
        }
        if (((bitField & 0x8) == 0x8)) {
            output.writeDouble(4, cash);
        }
        if (((bitField & 0x10) == 0x10)) {
            output.writeDouble(5, equity);
        }
        if (((bitField & 0x20) == 0x20)) {
            output.writeDouble(6, marketValue);
        }
        if (((bitField & 0x40) == 0x40)) {
            output.writeDouble(7, totalReturn);
        }
        if (((bitField & 0x80) == 0x80)) {
            output.writeDouble(8, riskScore);
        }
        // Holdings are written in the order they were parsed, one entry per item and with no
        // presence bit. An empty list writes nothing.
        for(int i=0;(i<holdings.size());i++){
            output.writeMessage(10,(com.google.protobuf.MessageLite) holdings.get(i));
        }
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size = 0;
        if (((bitField & 0x1) == 0x1)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, version);
        }
        if (((bitField & 0x2) == 0x2)) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, createdAt);
        }
        if (((bitField & 0x4) == 0x4)) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, updatedAt);
        }
        if (((bitField & 0x8) == 0x8)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, cash);
        }
        if (((bitField & 0x10) == 0x10)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(5, equity);
        }
        if (((bitField & 0x20) == 0x20)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(6, marketValue);
        }
        if (((bitField & 0x40) == 0x40)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(7, totalReturn);
        }
        if (((bitField & 0x80) == 0x80)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(8, riskScore);
        }
        for (int i = 0; (i < holdings.size()); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, (com.google.protobuf.MessageLite) holdings.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }
    private static final PeriodReturn defaultInstance;
    static {
        defaultInstance = new PeriodReturn(true);
        defaultInstance.initFields();
    }
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Valid only if createdAt and updatedAt are present and every holding passes its own isInitialized().
        // version and the double fields are optional.
        if (!hasCreatedAt()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasUpdatedAt()) {
            memoizedIsInitialized = 0;
            return false;
        }

        for (int i = 0; i < getHoldingsCount(); i++) {
            if (!getHolding(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    public int getVersion() {
        return version;
    }

    private int version;

    public boolean hasCreatedAt() {
        return ((bitField & 0x2) == 0x2);
    }

    public long getCreatedAt() {
        return createdAt;
    }

    private long createdAt;

    public boolean hasUpdatedAt() {
        return ((bitField & 0x4) == 0x4);
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    private long updatedAt;

    public double getCash() {
        return cash;
    }

    private double cash;

    public double getEquity() {
        return equity;
    }

    private double equity;

    public double getMarketValue() {
        return marketValue;
    }

    private double marketValue;

    public double getTotalReturn() {
        return totalReturn;
    }

    private double totalReturn;

    public double getRiskScore() {
        return riskScore;
    }

    private double riskScore;


    public int getHoldingsCount() {
        return holdings.size();
    }
}
