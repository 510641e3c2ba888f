/*
 * Decodes one security's period metrics from protobuf wire input into an immutable message and
 * re-encodes it. The parsing constructor stores five text fields as raw ByteStrings plus two int64
 * and fifteen double fields, setting a presence bit for each field read. The text getters convert
 * those bytes to String on demand and swap the stored form. getSerializedSize() and writeTo() test
 * the same bits in field order, writing only fields that were read and appending unknown tags
 * last; both reach text through the Bytes getters, so a field held as String is encoded to UTF-8
 * once. isInitialized() caches its single presence check.
 */
package com.drabetix.model;

import java.io.IOException;

/**
 * One security's profit over a period: holdings, cost and price at start and end, buys and sells,
 * base, floating and realized profit, weight and contribution. The only field required by
 * isInitialized() is symbol (bit 0x1). The bitField bits 0x1 to 0x200000 track which of the 22
 * fields were present, in declaration order.
 */
public final class SecurityMetrics extends
        ProtoMessage implements SecurityMetricsOrBuilder {

    /**
     * Package-private and called by SecurityMetricsParser for each parse. A scalar tag that
     * appears twice keeps the last value read.
     */
    SecurityMetrics(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Every field starts at its default before the loop, so a stream with no known tags yields
        // empty text, zeros and a bitField of 0.
        initFields();
        // Tokens that match no case are collected into this buffer. They become unknownFields, so
        // writeTo() can write them back out unchanged.
        com.google.protobuf.ByteString.Output unknownFieldsOutput = com.google.protobuf.ByteString.newOutput();
        // CodedOutputStream buffers internally, so it must be flushed before the buffer is read,
        // which the finally block does.
        com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream.newInstance(unknownFieldsOutput);
        boolean done = false;
        try {
            while(!done) {
                // Each token right-shifted by three gives the field number that writeTo() writes. For
                // example, 65 >> 3 = 8 (startQuantity) and 177 >> 3 = 22 (contribution).
                int token = input.readTag();

                switch (token) {
                    // readTag() yields 0 at end of input.
                    case 0:
                        done = true;
                        break;
                    // Although default sits first, Java still matches case labels before it, so
                    // known tags never reach parseUnknownField. If that call returns false,
                    // parsing stops as it does at end of input.
                    default:
                        if(!parseUnknownField(input, output, extensionRegistry, token)) {
                            done = true;
                        }
                        break;

                    // 10 = 1 << 3 | 2, the length-prefixed wire type. The bytes are stored
                    // undecoded, and UTF-8 decoding is left to getSymbol().
                    case 10: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |=0x1;
                        symbol = bs;
                        break;
                    }

                    // Tags 18, 26, 34 and 42 are fields 2 to 5, all wire type 2. Their bytes are
                    // not checked for UTF-8 at this point.
                    case 18: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |=0x2;
                        exchange = bs;
                        break;
                    }

                    case 26: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |=0x4;
                        type = bs;
                        break;
                    }

                    case 34: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |=0x8;
                        code = bs;
                        break;
                    }

                    case 42: {
                        com.google.protobuf.ByteString bs = input.readBytes();
                        bitField |=0x10;
                        name = bs;
                        break;
                    }

                    // Tokens 48 and 56 are read with input.readInt64() into long fields. Tokens 65 to 177
                    // are read with input.readDouble() into double fields.
                    case 48:
                        // 48 = 6 << 3 | 0, the varint wire type, as is 56 for field 7.
                        bitField |=0x20;
                        timestamp = input.readInt64();
                        break;

                    case 56:
                        bitField |=0x40;
                        volume = input.readInt64();
                        break;

                    // 65 = 8 << 3 | 1, the fixed 64-bit wire type. Each later double tag up to 177
                    // is 8 higher, one field number at a time.
                    case 65:
                        bitField |=0x80;
                        startQuantity = input.readDouble();
                        break;

                    case 73:
                        bitField |=0x100;
                        startCostPrice = input.readDouble();
                        break;

                    case 81:
                        bitField |=0x200;
                        endQuantity = input.readDouble();
                        break;

                    case 89:
                        bitField |=0x400;
                        endCostPrice = input.readDouble();
                        break;

                    case 97:
                        bitField |=0x800;
                        startPrice = input.readDouble();
                        break;

                    case 105:
                        bitField |=0x1000;
                        endPrice = input.readDouble();
                        break;

                    case 113:
                        bitField |=0x2000;
                        buyQuantity = input.readDouble();
                        break;

                    case 121:
                        bitField |=0x4000;
                        buyPrice = input.readDouble();
                        break;

                    case 129:
                        bitField |=0x8000;
                        sellQuantity = input.readDouble();
                        break;

                    case 137:
                        bitField |=0x10000;
                        sellPrice = input.readDouble();
                        break;

                    case 145:
                        bitField |=0x20000;
                        base = input.readDouble();
                        break;

                    case 153:
                        bitField |=0x40000;
                        floatingProfit = input.readDouble();
                        break;

                    case 161:
                        bitField |=0x80000;
                        realizedProfit = input.readDouble();
                        break;

                    case 169:
                        bitField |=0x100000;
                        weight = input.readDouble();
                        break;

                    case 177:
                        bitField |=0x200000;
                        contribution = input.readDouble();
                        break;

                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so the caller receives what was read before the
            // bad tag.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any IOException is rethrown as InvalidProtocolBufferException, so callers only have to handle one checked
            // type.
            throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // The inner finally assigns the final unknownFields whether or not flush() throws, so
            // every exit from the constructor leaves it set.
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
     * Called only by the static block, to build defaultInstance without reading input. Until
     * initFields() runs, the text fields are null, and getSymbol() would then throw a
     * NullPointerException on toStringUtf8().
     */
    private SecurityMetrics(boolean noInit) {
        unknownFields = com.google.protobuf.ByteString.EMPTY;
    }

    /**
     * Defaults that a field keeps when its token never appears. The matching bitField bit stays
     * clear, so writeTo() will not write it.
     */
    private void initFields() {
        // The empty String defaults let getName() and the other text getters return without
        // decoding. The Bytes getters turn them into an empty ByteString on first call.
        symbol = "";
        exchange = "";
        type = "";
        code = "";
        name = "";
        timestamp = 0L;
        volume = 0L;
        startQuantity = 0.0;
        startCostPrice = 0.0;
        endQuantity = 0.0;
        endCostPrice = 0.0;
        startPrice = 0.0;
        endPrice = 0.0;
        buyQuantity = 0.0;
        buyPrice = 0.0;
        sellQuantity = 0.0;
        sellPrice = 0.0;
        base = 0.0;
        floatingProfit = 0.0;
        realizedProfit = 0.0;
        weight = 0.0;
        contribution = 0.0;
    }

    /**
     * Raw bytes of every tag the switch did not match, written by writeTo() and counted by
     * getSerializedSize().
     */
    private final com.google.protobuf.ByteString unknownFields;
    /**
     * -1 means not yet computed. 1 and 0 cache the true and false results of isInitialized().
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet. getSerializedSize() fills it once, which is valid only because
     * no field changes after construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Field number n uses bit 1 << (n - 1). For example, field 9, startCostPrice, is 0x100, and
     * field 22, contribution, is 0x200000.
     */
    private int bitField;

    public static com.google.protobuf.Parser<SecurityMetrics> PARSER = new SecurityMetricsParser();

    /**
     * Returns 0.0 both when field 18 was absent and when it carried 0.0. Only bit 0x20000 in
     * bitField records which case applies.
     */
    public double getBase() {
        return this.base;
    }

    private double base;

    public double getSellPrice() {
        return sellPrice;
    }

    private double sellPrice;

    public double getSellQuantity() {
        return sellQuantity;
    }

    private double sellQuantity;

    public double getBuyPrice() {
        return buyPrice;
    }

    private double buyPrice;

    public double getBuyQuantity() {
        return buyQuantity;
    }

    private double buyQuantity;

    public double getEndPrice() {
        return endPrice;
    }

    private double endPrice;

    public double getStartPrice() {
        return startPrice;
    }

    private double startPrice;

    public double getEndCostPrice() {
        return endCostPrice;
    }

    private double endCostPrice;

    public double getEndQuantity() {
        return endQuantity;
    }

    private double endQuantity;

    public double getStartCostPrice() {
        return startCostPrice;
    }

    private double startCostPrice;

    public double getStartQuantity() {
        return startQuantity;
    }

    private double startQuantity;
    /**
     * Fields 7 and 6, written by writeTo() when bits 0x40 and 0x20 are set.
     */
    private long volume;
    private long timestamp;

    public String getName() {
        // These text fields hold either a String or ByteString. The getters swap the stored form to
        // avoid converting again.
        Object ref = name;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            // Invalid sequences come back as replacement characters. Keeping the bytes in that
            // case means getNameBytes() and writeTo() still emit exactly what was read.
            s = bs.toStringUtf8();
            // The decoded String is cached only when bs.isValidUtf8() passes. Otherwise the bytes are
            // decoded again on every call.
            if (bs.isValidUtf8()) {
                name = s;
            }
        }
        return s;
    }

    /**
     * writeTo() and getSerializedSize() call this only when bit 0x10 is set. An empty default
     * becomes an empty ByteString.
     */
    public com.google.protobuf.ByteString getNameBytes() {
        Object ref = name;
        com.google.protobuf.ByteString bs;
        if (ref instanceof String) {
            // Caches the byte form, so writeTo() and getSerializedSize() convert the String only once.
            bs = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            name = bs;
        } else {
            bs = (com.google.protobuf.ByteString) ref;
        }
        return bs;
    }

    /**
     * Holds a String or a ByteString once initFields() has run. The constructor stores ByteString,
     * initFields() and getName() store String, and getNameBytes() stores ByteString.
     */
    private Object name;

    /**
     * Decodes field 4 the same way getName() decodes field 5, swapping in the String when the
     * bytes are valid UTF-8.
     */
    public String getCode() {
        Object ref = code;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                code = s;
            }
        }
        return s;
    }

    public com.google.protobuf.ByteString getCodeBytes() {
        Object ref = code;
        com.google.protobuf.ByteString bs;
        if (ref instanceof String) {
            bs = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            code = bs;
        } else {
            bs = (com.google.protobuf.ByteString) ref;
        }
        return bs;
    }

    private Object code;

    public String getType() {
        Object ref = type;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                type = s;
            }
        }
        return s;
    }

    public com.google.protobuf.ByteString getTypeBytes() {
        Object ref = type;
        com.google.protobuf.ByteString bs;
        if (ref instanceof String) {
            bs = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            type = bs;
        } else {
            bs = (com.google.protobuf.ByteString) ref;
        }
        return bs;
    }

    private Object type;

    /**
     * After this call, exchange stays stored as a ByteString.
     */
    public com.google.protobuf.ByteString getExchangeBytes() {
        Object ref = exchange;
        com.google.protobuf.ByteString bs;
        if (ref instanceof String) {
            bs = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            exchange = bs;
        } else {
            bs = (com.google.protobuf.ByteString) ref;
        }
        return bs;
    }

    private Object exchange;

    /**
     * A symbol tag with zero-length bytes still sets the bit, so this returns true even when
     * getSymbol() returns an empty String.
     */
    public boolean hasSymbol() {
        return ((bitField & 0x1) == 0x1);
    }

    // Decoded text replaces the raw bytes only when they are valid UTF-8.
    public String getSymbol() {
        Object ref = symbol;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
            s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                symbol = s;
            }
        }
        return s;
    }

    public com.google.protobuf.ByteString getSymbolBytes() {
        Object ref = symbol;
        com.google.protobuf.ByteString bs;
        if (ref instanceof String) {
            bs = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
            symbol = bs;
        } else {
            bs = (com.google.protobuf.ByteString) ref;
        }
        return bs;
    }

    private Object symbol;
    /**
     * Fields 19 to 22, using bits 0x40000 to 0x200000.
     */
    private double floatingProfit,realizedProfit,weight,contribution;

    public double getFloatingProfit() {
        return floatingProfit;
    }

    public double getRealizedProfit() {
        return realizedProfit;
    }

    public double getWeight() {
        return weight;
    }

    public double getContribution() {
        return contribution;
    }

    @Override
    public final boolean isInitialized() {
        // The cached answer cannot go stale, because bitField is set only during parsing.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasSymbol()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Computing the size first also runs the Bytes getters, so the writes below reuse
        // ByteStrings that are already converted.
        getSerializedSize();
        // The decimal masks 1, 2, 4 up to 2097152 are the same bits 0x1 to 0x200000 that the
        // constructor sets.
        if (((bitField & (int)(1)) == (int)(1))) {
            output.writeBytes(1, getSymbolBytes());
        }
        if(((bitField&(int)(2))==(int)(2))){
            output.writeBytes(2,getExchangeBytes());
        }
        if(((bitField&(int)(4))==(int)(4))){
            output.writeBytes(3,getTypeBytes());
        }
        if(((bitField&(int)(8))==(int)(8))){
            output.writeBytes(4,getCodeBytes());
        }
        if(((bitField&(int)(16))==(int)(16))){
            output.writeBytes(5,getNameBytes());
        }
        if(((bitField&(int)(32))==(int)(32))){
            output.writeInt64(6,timestamp);
        }
        if(((bitField&(int)(64))==(int)(64))){
            output.writeInt64(7,volume);
        }
        if(((bitField&(int)(128))==(int)(128))){
            output.writeDouble(8,startQuantity);
        }
        if(((bitField&(int)(256))==(int)(256))){
            output.writeDouble(9,startCostPrice);
        }
        if(((bitField&(int)(512))==(int)(512))){
            output.writeDouble(10,endQuantity);
        }
        if(((bitField&((int)(1024)))==(int)(1024))){
            output.writeDouble(11,endCostPrice);
        }
        if(((bitField&(int)(2048))==(int)(2048))){
            output.writeDouble(12,startPrice);
        }
        if(((bitField&(int)(4096))==(int)(4096))){
            output.writeDouble(13,endPrice);
        }
        if(((bitField&(int)(8192))==(int)(8192))){
            output.writeDouble(14,buyQuantity);
        }
        if(((bitField&(int)(16384))==(int)(16384))){
            output.writeDouble(15,buyPrice);
        }
        if(((bitField&(int)(32768))==(int)(32768))){
            output.writeDouble(16,sellQuantity);
        }
        if(((bitField&(int)(65536))==(int)(65536))){
            output.writeDouble(17,sellPrice);
        }
        if(((bitField&(int)(131072))==(int)(131072))){
            output.writeDouble(18,base);
        }
        if(((bitField&(int)(262144))==(int)(262144))){
            output.writeDouble(19,floatingProfit);
        }
        if(((bitField&(int)(524288))==(int)(524288))){
            output.writeDouble(20,realizedProfit);
        }
        if(((bitField&(int)(1048576))==(int)(1048576))){
            output.writeDouble(21,weight);
        }
        if(((bitField&(int)(2097152))==(int)(2097152))){
            output.writeDouble(22,contribution);
        }
        // Unmatched tags come after all 22 known fields.
        output.writeRawBytes(unknownFields);
    }

    @Override
    public int getSerializedSize(){
        // -1 can never be a real size, because even a message with no fields gives 0.
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size=0;
        // A text field costs tag, length varint and bytes, so a 4-letter ASCII symbol adds 1 + 1 +
        // 4 = 6.
        if (((bitField & (int)(1)) == (int)(1))) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getSymbolBytes());
        }
        if (((bitField & (int)(2)) == (int)(2))) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getExchangeBytes());
        }
        if (((bitField & (int)(4)) == (int)(4))) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getTypeBytes());
        }
        if (((bitField & (int)(8)) == (int)(8))) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getCodeBytes());
        }
        if (((bitField & (int)(16)) == (int)(16))) {
            size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getNameBytes());
        }
        if (((bitField & (int)(32)) == (int)(32))) {
            // int64 values are varints, so a timestamp of 0 costs 1 + 1 = 2 bytes, while any
            // negative value costs 1 + 10 = 11.
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(6, timestamp);
        }
        if (((bitField & (int)(64)) == (int)(64))) {
            size += com.google.protobuf.CodedOutputStream.computeInt64Size(7, volume);
        }
        if (((bitField & (int)(128)) == (int)(128))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(8, startQuantity);
        }
        if (((bitField & (int)(256)) == (int)(256))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(9, startCostPrice);
        }
        if (((bitField & (int)(512)) == (int)(512))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(10, endQuantity);
        }
        if (((bitField & (int)(1024)) == (int)(1024))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(11, endCostPrice);
        }
        if (((bitField & (int)(2048)) == (int)(2048))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(12, startPrice);
        }
        if (((bitField & (int)(4096)) == (int)(4096))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(13, endPrice);
        }
        if (((bitField & (int)(8192)) == (int)(8192))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(14, buyQuantity);
        }
        if (((bitField & (int)(16384)) == (int)(16384))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(15, buyPrice);
        }
        // From field 16 on, the tag (129 = 16 << 3 | 1) exceeds 127 and needs two varint bytes.
        // Each of these seven fields therefore costs 2 + 8 = 10 bytes, against 9 for fields 8 to
        // 15.
        if (((bitField & (int)(32768)) == (int)(32768))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(16, sellQuantity);
        }
        if (((bitField & (int)(65536)) == (int)(65536))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(17, sellPrice);
        }
        if (((bitField & (int)(131072)) == (int)(131072))) {
            size += com.google.protobuf.CodedOutputStream.computeDoubleSize(18, base);
        }
        if (((bitField&(int)(262144))==(int)(262144))){
            size+=com.google.protobuf.CodedOutputStream.computeDoubleSize(19,floatingProfit);
        }
        if (((bitField&(int)(524288))==(int)(524288))){
            size+=com.google.protobuf.CodedOutputStream.computeDoubleSize(20,realizedProfit);
        }
        if (((bitField&(int)(1048576))==(int)(1048576))){
            size+=com.google.protobuf.CodedOutputStream.computeDoubleSize(21,weight);
        }
        if(((bitField&(int)(2097152))==(int)(2097152))){
            size+=com.google.protobuf.CodedOutputStream.computeDoubleSize(22,contribution);
        }
        // unknownFields are counted at their raw length, matching writeRawBytes in writeTo().
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    /**
     * Built without parsing, so no bit is set and its serialized size is 0.
     */
    private static final SecurityMetrics defaultInstance;
    static{
        defaultInstance=new SecurityMetrics(true);
        defaultInstance.initFields();
    }

}
