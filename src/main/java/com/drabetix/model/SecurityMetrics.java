package com.drabetix.model;

import java.io.IOException;

/**
 * Message for one security's metrics. The only field required by e() is symbol (bit 0x1). The
 * bitField bits 0x1 to 0x200000 track which of the 22 fields were present, in declaration order.
 */
public final class SecurityMetrics extends
        com.a.a.o implements SecurityMetricsOrBuilder {

    /**
     * Parses fields until token 0 or until the fallback handler returns false. A later occurrence
     * of the same token overwrites the earlier value.
     */
    SecurityMetrics(com.a.a.j input, com.a.a.n extensionRegistry)
            throws com.a.a.r {
        initFields();
        // Tokens that match no case are collected into this buffer. They become unknownFields, so
        // a() can write them back out unchanged.
        com.a.a.i unknownFieldsOutput = com.a.a.g.h();
        com.a.a.l output = com.a.a.l.a(unknownFieldsOutput);
        boolean done = false;
        try {
            while(!done) {
                // Each token right-shifted by three gives the field number that a() writes. For
                // example, 65 >> 3 = 8 (open) and 177 >> 3 = 22 (returnTenYear).
                int token = input.a();

                switch (token) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // The handler receives any token without a case. A false result stops
                        // parsing early; fields already read are kept.
                        if(!a(input, output, extensionRegistry, token)) {
                            done = true;
                        }
                        break;

                    case 10: {
                        // The raw bytes are stored as they are. getSymbol() turns them into a
                        // String only on first use.
                        com.a.a.g bs = input.f();
                        bitField |=0x1;
                        symbol = bs;
                        break;
                    }

                    case 18: {
                        com.a.a.g bs = input.f();
                        bitField |=0x2;
                        name = bs;
                        break;
                    }

                    case 26: {
                        com.a.a.g bs = input.f();
                        bitField |=0x4;
                        currency = bs;
                        break;
                    }

                    case 34: {
                        com.a.a.g bs = input.f();
                        bitField |=0x8;
                        sector = bs;
                        break;
                    }

                    case 42: {
                        com.a.a.g bs = input.f();
                        bitField |=0x10;
                        industry = bs;
                        break;
                    }

                    // Tokens 48 and 56 are read with input.c() into long fields. Tokens 65 to 177
                    // are read with input.b() into double fields.
                    case 48:
                        bitField |=0x20;
                        timestamp = input.c();
                        break;

                    case 56:
                        bitField |=0x40;
                        volume = input.c();
                        break;

                    case 65:
                        bitField |=0x80;
                        open = input.b();
                        break;

                    case 73:
                        bitField |=0x100;
                        high = input.b();
                        break;

                    case 81:
                        bitField |=0x200;
                        low = input.b();
                        break;

                    case 89:
                        bitField |=0x400;
                        close = input.b();
                        break;

                    case 97:
                        bitField |=0x800;
                        adjustedClose = input.b();
                        break;

                    case 105:
                        bitField |=0x1000;
                        dividend = input.b();
                        break;

                    case 113:
                        bitField |=0x2000;
                        beta = input.b();
                        break;

                    case 121:
                        bitField |=0x4000;
                        alpha = input.b();
                        break;

                    case 129:
                        bitField |=0x8000;
                        sharpeRatio = input.b();
                        break;

                    case 137:
                        bitField |=0x10000;
                        volatility = input.b();
                        break;

                    case 145:
                        bitField |=0x20000;
                        maxDrawdown = input.b();
                        break;

                    case 153:
                        bitField |=0x40000;
                        returnOneYear = input.b();
                        break;

                    case 161:
                        bitField |=0x80000;
                        returnThreeYear = input.b();
                        break;

                    case 169:
                        bitField |=0x100000;
                        returnFiveYear = input.b();
                        break;

                    case 177:
                        bitField |=0x200000;
                        returnTenYear = input.b();
                        break;

                }
            }
        } catch (com.a.a.r e) {
            // The partly filled message is attached to the exception before it is rethrown.
            throw e.a(this);
        } catch (IOException e) {
            // Any IOException is rethrown as com.a.a.r, so callers only have to handle one checked
            // type.
            throw new com.a.a.r(e.getMessage()).a(this);
        } finally {
            // This finally block runs even when parsing fails, so the final field unknownFields is
            // always assigned. An IOException while flushing is dropped.
            try {
                output.a();
            } catch (IOException ex) {
            } finally {
                unknownFields = unknownFieldsOutput.a();
            }
            // Called last, after every field, including unknownFields, has been set.
            c();
        }
    }

    /**
     * Used only for defaultInstance. It skips parsing, and the static block calls initFields()
     * separately.
     */
    private SecurityMetrics(boolean noInit) {
        unknownFields = com.a.a.g.a;
    }

    /**
     * Defaults that a field keeps when its token never appears. The matching bitField bit stays
     * clear, so a() will not write it.
     */
    private void initFields() {
        symbol = "";
        name = "";
        currency = "";
        sector = "";
        industry = "";
        timestamp = 0L;
        volume = 0L;
        open = 0.0;
        high = 0.0;
        low = 0.0;
        close = 0.0;
        adjustedClose = 0.0;
        dividend = 0.0;
        beta = 0.0;
        alpha = 0.0;
        sharpeRatio = 0.0;
        volatility = 0.0;
        maxDrawdown = 0.0;
        returnOneYear = 0.0;
        returnThreeYear = 0.0;
        returnFiveYear = 0.0;
        returnTenYear = 0.0;
    }

    private final com.a.a.g unknownFields;
    /**
     * -1 means not yet computed. 1 and 0 cache the true and false results of e().
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means the size has not been computed yet. d() fills it once, which is valid only because
     * no field changes after construction.
     */
    private int memoizedSerializedSize = -1;
    private int bitField;

    public static com.a.a.aa parser = new SecurityMetricsParser();

    public double getMaxDrawdown() {
        return this.maxDrawdown;
    }

    private double maxDrawdown;

    public double getVolatility() {
        return volatility;
    }

    private double volatility;

    public double getSharpeRatio() {
        return sharpeRatio;
    }

    private double sharpeRatio;

    public double getAlpha() {
        return alpha;
    }

    private double alpha;

    public double getBeta() {
        return beta;
    }

    private double beta;

    public double getDividend() {
        return dividend;
    }

    private double dividend;

    public double getAdjustedClose() {
        return adjustedClose;
    }

    private double adjustedClose;

    public double getClose() {
        return close;
    }

    private double close;

    public double getLow() {
        return low;
    }

    private double low;

    public double getHigh() {
        return high;
    }

    private double high;

    public double getOpen() {
        return open;
    }

    private double open;
    private long volume;
    private long timestamp;

    public String getIndustry() {
        // These text fields hold either a String or com.a.a.g. The getters swap the stored form to
        // avoid converting again.
        Object ref = industry;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            com.a.a.g bs = (com.a.a.g) ref;
            s = bs.f();
            // The decoded String is cached only when bs.g() passes. Otherwise the bytes are
            // decoded again on every call.
            if (bs.g()) {
                industry = s;
            }
        }
        return s;
    }

    public com.a.a.g getIndustryBytes() {
        Object ref = industry;
        com.a.a.g bs;
        if (ref instanceof String) {
            // Caches the byte form, so a() and d() convert the String only once.
            bs = com.a.a.g.a((String) ref);
            industry = bs;
        } else {
            bs = (com.a.a.g) ref;
        }
        return bs;
    }

    private Object industry;

    public String getSector() {
        Object ref = sector;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            com.a.a.g bs = (com.a.a.g) ref;
            s = bs.f();
            if (bs.g()) {
                sector = s;
            }
        }
        return s;
    }

    public com.a.a.g getSectorBytes() {
        Object ref = sector;
        com.a.a.g bs;
        if (ref instanceof String) {
            bs = com.a.a.g.a((String) ref);
            sector = bs;
        } else {
            bs = (com.a.a.g) ref;
        }
        return bs;
    }

    private Object sector;

    public String getCurrency() {
        Object ref = currency;
        String s;
        if (ref instanceof String) {
            s = (String) ref;
        } else {
            com.a.a.g bs = (com.a.a.g) ref;
            s = bs.f();
            if (bs.g()) {
                currency = s;
            }
        }
        return s;
    }

    public com.a.a.g getCurrencyBytes() {
        Object ref = currency;
        com.a.a.g bs;
        if (ref instanceof String) {
            bs = com.a.a.g.a((String) ref);
            currency = bs;
        } else {
            bs = (com.a.a.g) ref;
        }
        return bs;
    }

    private Object currency;

    public com.a.a.g getNameBytes() {
        Object ref = name;
        com.a.a.g bs;
        if (ref instanceof String) {
            bs = com.a.a.g.a((String) ref);
            name = bs;
        } else {
            bs = (com.a.a.g) ref;
        }
        return bs;
    }

    private Object name;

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
            com.a.a.g bs = (com.a.a.g) ref;
            s = bs.f();
            if (bs.g()) {
                symbol = s;
            }
        }
        return s;
    }

    public com.a.a.g getSymbolBytes() {
        Object ref = symbol;
        com.a.a.g bs;
        if (ref instanceof String) {
            bs = com.a.a.g.a((String) ref);
            symbol = bs;
        } else {
            bs = (com.a.a.g) ref;
        }
        return bs;
    }

    private Object symbol;
    /**
     * Bits 0x40000 to 0x200000 mark these four fields, in the order they are declared.
     */
    private double returnOneYear,returnThreeYear,returnFiveYear,returnTenYear;

    public double getReturnOneYear() {
        return returnOneYear;
    }

    public double getReturnThreeYear() {
        return returnThreeYear;
    }

    public double getReturnFiveYear() {
        return returnFiveYear;
    }

    public double getReturnTenYear() {
        return returnTenYear;
    }

    @Override
    public final boolean e() {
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
    public void a(com.a.a.l output) throws java.io.IOException {
        // Fills memoizedSerializedSize before writing, so the cached size matches the bytes
        // written next.
        d();
        // Each field is written only if its bit is set. A field parsed with a value of 0 or "" is
        // still written, while an unset field is skipped.
        if (((bitField & (int)(1)) == (int)(1))) {
            output.a(1, getSymbolBytes());
        }
        if(((bitField&(int)(2))==(int)(2))){
            output.a(2,getNameBytes());
        }
        if(((bitField&(int)(4))==(int)(4))){
            output.a(3,getCurrencyBytes());
        }
        if(((bitField&(int)(8))==(int)(8))){
            output.a(4,getSectorBytes());
        }
        if(((bitField&(int)(16))==(int)(16))){
            output.a(5,getIndustryBytes());
        }
        if(((bitField&(int)(32))==(int)(32))){
            output.a(6,timestamp);
        }
        if(((bitField&(int)(64))==(int)(64))){
            output.a(7,volume);
        }
        if(((bitField&(int)(128))==(int)(128))){
            output.a(8,open);
        }
        if(((bitField&(int)(256))==(int)(256))){
            output.a(9,high);
        }
        if(((bitField&(int)(512))==(int)(512))){
            output.a(10,low);
        }
        if(((bitField&((int)(1024)))==(int)(1024))){
            output.a(11,close);
        }
        if(((bitField&(int)(2048))==(int)(2048))){
            output.a(12,adjustedClose);
        }
        if(((bitField&(int)(4096))==(int)(4096))){
            output.a(13,dividend);
        }
        if(((bitField&(int)(8192))==(int)(8192))){
            output.a(14,beta);
        }
        if(((bitField&(int)(16384))==(int)(16384))){
            output.a(15,alpha);
        }
        if(((bitField&(int)(32768))==(int)(32768))){
            output.a(16,sharpeRatio);
        }
        if(((bitField&(int)(65536))==(int)(65536))){
            output.a(17,volatility);
        }
        if(((bitField&(int)(131072))==(int)(131072))){
            output.a(18,maxDrawdown);
        }
        if(((bitField&(int)(262144))==(int)(262144))){
            output.a(19,returnOneYear);
        }
        if(((bitField&(int)(524288))==(int)(524288))){
            output.a(20,returnThreeYear);
        }
        if(((bitField&(int)(1048576))==(int)(1048576))){
            output.a(21,returnFiveYear);
        }
        if(((bitField&(int)(2097152))==(int)(2097152))){
            output.a(22,returnTenYear);
        }
        // Tokens that were not recognised are written last, after all known fields.
        output.c(unknownFields);
    }

    @Override
    public int d(){
        int size = memoizedSerializedSize;
        if (size != -1) return size;
        size=0;
        if (((bitField & (int)(1)) == (int)(1))) {
            size += com.a.a.l.b(1, getSymbolBytes());
        }
        if (((bitField & (int)(2)) == (int)(2))) {
            size += com.a.a.l.b(2, getNameBytes());
        }
        if (((bitField & (int)(4)) == (int)(4))) {
            size += com.a.a.l.b(3, getCurrencyBytes());
        }
        if (((bitField & (int)(8)) == (int)(8))) {
            size += com.a.a.l.b(4, getSectorBytes());
        }
        if (((bitField & (int)(16)) == (int)(16))) {
            size += com.a.a.l.b(5, getIndustryBytes());
        }
        if (((bitField & (int)(32)) == (int)(32))) {
            size += com.a.a.l.b(6, timestamp);
        }
        if (((bitField & (int)(64)) == (int)(64))) {
            size += com.a.a.l.b(7, volume);
        }
        if (((bitField & (int)(128)) == (int)(128))) {
            size += com.a.a.l.b(8, open);
        }
        if (((bitField & (int)(256)) == (int)(256))) {
            size += com.a.a.l.b(9, high);
        }
        if (((bitField & (int)(512)) == (int)(512))) {
            size += com.a.a.l.b(10, low);
        }
        if (((bitField & (int)(1024)) == (int)(1024))) {
            size += com.a.a.l.b(11, close);
        }
        if (((bitField & (int)(2048)) == (int)(2048))) {
            size += com.a.a.l.b(12, adjustedClose);
        }
        if (((bitField & (int)(4096)) == (int)(4096))) {
            size += com.a.a.l.b(13, dividend);
        }
        if (((bitField & (int)(8192)) == (int)(8192))) {
            size += com.a.a.l.b(14, beta);
        }
        if (((bitField & (int)(16384)) == (int)(16384))) {
            size += com.a.a.l.b(15, alpha);
        }
        if (((bitField & (int)(32768)) == (int)(32768))) {
            size += com.a.a.l.b(16, sharpeRatio);
        }
        if (((bitField & (int)(65536)) == (int)(65536))) {
            size += com.a.a.l.b(17, volatility);
        }
        if (((bitField & (int)(131072)) == (int)(131072))) {
            size += com.a.a.l.b(18, maxDrawdown);
        }
        if (((bitField&(int)(262144))==(int)(262144))){
            size+=com.a.a.l.b(19,returnOneYear);
        }
        if (((bitField&(int)(524288))==(int)(524288))){
            size+=com.a.a.l.b(20,returnThreeYear);
        }
        if (((bitField&(int)(1048576))==(int)(1048576))){
            size+=com.a.a.l.b(21,returnFiveYear);
        }
        if(((bitField&(int)(2097152))==(int)(2097152))){
            size+=com.a.a.l.b(22,returnTenYear);
        }
        size += unknownFields.a();
        memoizedSerializedSize = size;
        return size;
    }

    private static final SecurityMetrics defaultInstance;
    static{
        defaultInstance=new SecurityMetrics(true);
        defaultInstance.initFields();
    }

}
