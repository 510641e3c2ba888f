/*
 * Decodes a portfolio period return from protobuf wire input into an immutable message and writes
 * it back in the same wire form. The parsing constructor reads tags in a loop and sets one
 * bitField bit for each scalar it sees. It collects nested BenchmarkReturn messages into a list
 * that is wrapped read-only when parsing ends. getSerializedSize() and writeTo() test the same
 * bits in field order, so a scalar is emitted only if it was read, and tags nothing matched are
 * kept as raw bytes and appended last. isInitialized() checks both times and every benchmark, then
 * caches the answer.
 */
package com.drabetix.model;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A portfolio's return over one period: period code, start and end time, value at start and end,
 * deposits, withdrawals and realized profit in the period, and a BenchmarkReturn per benchmark.
 */
public final class PeriodReturn extends
        ProtoMessage implements PositionExtrasOrBuilder {
    /**
     * Builds the message straight from coded input. On a read error the thrown exception carries
     * this partly filled message.
     */
    PeriodReturn(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Defaults come first, so a field whose tag never appears keeps 0, 0.0 or an empty list. A
        // scalar tag seen twice overwrites the earlier value, so the last one wins, while repeated
        // benchmark tags append.
        initFields();
        // Tracks whether the benchmarks list was created while parsing.
        int mutable_bitField0_ = 0;
        // Unmatched tags are copied into this buffer through output. The finally block turns the
        // buffer into unknownFields so that writeTo() can emit those tags again.
        com.google.protobuf.ByteString.Output unknownFieldsOutput = com.google.protobuf.ByteString.newOutput();
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsOutput);
        boolean done = false;
        try {
            while(!done) {
                // readTag() returns 0 at end of input, which case 0 uses to stop the loop.
                int token = input.readTag();

                switch (token) {
                    case 0:
                        done = true;
                        break;
                    // The default label comes before the numbered cases, but Java picks a matching
                    // case label whatever its position, so only tags with no case below reach
                    // parseUnknownField. A false result from it also ends the loop.
                    default:
                        if(!parseUnknownField(input, output, extensionRegistry, token)) {
                            done = true;
                        }
                        break;

                    // Field numbers follow token >> 3. For example, 8 >> 3 = 1 (code) and 82 >>
                    // 3 = 10 (benchmarks).
                    case 8:
                        bitField |= 0x1;
                        code = input.readInt32();
                        break;
                    case 16:
                        bitField |= 0x2;
                        startTime = input.readInt64();
                        break;
                    case 24:
                        bitField |= 0x4;
                        endTime = input.readInt64();
                        break;

                    // 33 is field 4 with wire type 1 (33 = 4 << 3 | 1), the fixed 64-bit type all
                    // doubles here use. A double sent under another wire type has a different tag
                    // and falls to default.
                    case 33:
                        bitField |= 0x8;
                        startValue = input.readDouble();
                        break;

                    case 41:
                        bitField |=0x10;
                        endValue = input.readDouble();
                        break;

                    case 49:
                        bitField |=0x20;
                        deposit = input.readDouble();
                        break;

                    case 57:
                        bitField |=0x40;
                        withdrawal = input.readDouble();
                        break;

                    case 65:
                        bitField |=0x80;
                        realizedProfit = input.readDouble();
                        break;

                    case 82:
                        // The first benchmark tag replaces the shared empty list from initFields()
                        // with a fresh ArrayList. Adding to Collections.emptyList() would throw
                        // UnsupportedOperationException.
                        if(!((mutable_bitField0_ & 0x100)==0x100)) {
                            benchmarks = new ArrayList<BenchmarkReturn>();
                            mutable_bitField0_ |=0x100;
                        }
                        // Each benchmark is parsed by BenchmarkReturn.PARSER. A failure there ends this
                        // parse through the catch blocks below.
                        benchmarks.add(input.readMessage(BenchmarkReturn.PARSER, extensionRegistry));
                        break;

                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // setUnfinishedMessage hands the caller whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Only the IOException's message text is carried over, not the exception itself as a
            // cause.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Wraps the list even when parsing failed, so a partial message never exposes a
            // mutable list. Without benchmarks, the list stays the shared empty list from
            // initFields().
            if (((mutable_bitField0_ & 0x100) == 0x100)) {
                benchmarks = Collections.unmodifiableList(benchmarks);
            }
            // The inner finally assigns the final unknownFields even if flush() throws, so every
            // exit from the constructor leaves it set.
            try {
                output.flush();
            } catch (IOException ex) {
            } finally {
                unknownFields = unknownFieldsOutput.toByteString();
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Called only from the static block below to make defaultInstance. It reads no input, so every
     * other field keeps its Java default, with benchmarks null, until initFields() runs.
     */
    private PeriodReturn(boolean noInit) {
        unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    private void initFields() {
        code = 0;
        startTime = 0L;
        endTime = 0L;
        startValue = 0.0;
        endValue = 0.0;
        deposit = 0.0;
        withdrawal = 0.0;
        realizedProfit = 0.0;
        benchmarks = Collections.emptyList();
    }

    private final com.google.protobuf.ByteString unknownFields;
    /**
     * -1 means not yet checked. isInitialized() stores 1 or 0 after its first full check.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays -1 until getSerializedSize() first runs. Nothing in the class changes a field after
     * construction, so the cached value stays correct.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Presence bits are 0x1 for code, 0x2 startTime, 0x4 endTime, then 0x8 to 0x80 for the five
     * doubles in tag order. Benchmarks have no bit here and rely on the list size instead.
     */
    private int bitField;
    private List<BenchmarkReturn> benchmarks;
    public static com.google.protobuf.Parser<PeriodReturn> PARSER = new PeriodReturnParser();
    /**
     * Throws IndexOutOfBoundsException when index is below 0 or not below getBenchmarksCount().
     */
    public BenchmarkReturn getBenchmark(int index){
        return benchmarks.get(index);
    }
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Called for its side effect, not its result. It fills memoizedSerializedSize and, through
        // computeMessageSize, the benchmarks' own sizes before any bytes are written.
        getSerializedSize();
        if (((bitField & 0x1) == 0x1)) {
            output.writeInt32(1, code);
        }
        if (((bitField & 0x2) == 0x2)) {
            output.writeInt64(2, startTime);
        }
        if (((bitField & 0x4) == 0x4)) {
            output.writeInt64(3, endTime);
        }
        if (((bitField & 0x8) == 0x8)) {
            output.writeDouble(4, startValue);
        }
        if (((bitField & 0x10) == 0x10)) {
            output.writeDouble(5, endValue);
        }
        if (((bitField & 0x20) == 0x20)) {
            output.writeDouble(6, deposit);
        }
        if (((bitField & 0x40) == 0x40)) {
            output.writeDouble(7, withdrawal);
        }
        if (((bitField & 0x80) == 0x80)) {
            output.writeDouble(8, realizedProfit);
        }
        // Benchmarks are written in the order they were parsed, one entry per item and with no
        // presence bit. An empty list writes nothing.
        for(int i=0;(i<benchmarks.size());i++){
            output.writeMessage(10,benchmarks.get(i));
        }
        // Unknown tags go out after all known fields, whatever their position was in the input.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        // Each present field adds tag bytes plus value bytes. A double costs 1 + 8 = 9, so a
        // message with only startValue and endValue is 18 bytes, and a negative code costs 11
        // because int32 values are sign-extended to 10 varint bytes.
        size = 0;
        if (((bitField & 0x1) == 0x1)) {
            size += com.google.protobuf.CodedOutputStream.computeInt32Size(1, code);
        }
        if (((bitField & 0x2) == 0x2)) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(2, startTime);
        }
        if (((bitField & 0x4) == 0x4)) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(3, endTime);
        }
        if (((bitField & 0x8) == 0x8)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(4, startValue);
        }
        if (((bitField & 0x10) == 0x10)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(5, endValue);
        }
        if (((bitField & 0x20) == 0x20)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(6, deposit);
        }
        if (((bitField & 0x40) == 0x40)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(7, withdrawal);
        }
        if (((bitField & 0x80) == 0x80)) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(8, realizedProfit);
        }
        // computeMessageSize adds tag, length prefix and the benchmark's own serialized size.
        for (int i = 0; (i < benchmarks.size()); i++) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(10, benchmarks.get(i));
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
        // -1 falls through to the full check below.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Valid only if startTime and endTime are present and every benchmark passes its own isInitialized().
        // code and the double fields are optional.
        if (!hasStartTime()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasEndTime()) {
            memoizedIsInitialized = 0;
            return false;
        }

        for (int i = 0; i < getBenchmarksCount(); i++) {
            if (!getBenchmark(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Returns 0 both when the tag was absent and when it carried 0. Only bit 0x1 tells these
     * apart.
     */
    public int getCode() {
        return code;
    }

    private int code;

    /**
     * A startTime of 0 read from input still sets the bit, so this returns true even though
     * getStartTime() then returns 0.
     */
    public boolean hasStartTime() {
        return ((bitField & 0x2) == 0x2);
    }

    public long getStartTime() {
        return startTime;
    }

    private long startTime;

    public boolean hasEndTime() {
        return ((bitField & 0x4) == 0x4);
    }

    public long getEndTime() {
        return endTime;
    }

    private long endTime;

    public double getStartValue() {
        return startValue;
    }

    private double startValue;

    public double getEndValue() {
        return endValue;
    }

    private double endValue;

    public double getDeposit() {
        return deposit;
    }

    private double deposit;

    public double getWithdrawal() {
        return withdrawal;
    }

    private double withdrawal;

    public double getRealizedProfit() {
        return realizedProfit;
    }

    private double realizedProfit;


    /**
     * Returns 0 when no benchmark tag was read, since the list is then the empty list from
     * initFields().
     */
    public int getBenchmarksCount() {
        return benchmarks.size();
    }
}
