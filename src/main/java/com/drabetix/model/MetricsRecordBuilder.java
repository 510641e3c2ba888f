/*
 * Gathers the fields of one MetricsRecord, marks each set field with its own bit in bitField0_,
 * and copies values and bits into the record in buildPartial. mergeFrom copies the fields another
 * record has, so a builder can start from an existing holding and then overwrite single values;
 * the two percentage setters accept a value but leave the builder unchanged.
 */
package com.drabetix.model;

/**
 * Builds a MetricsRecord, one holding of a portfolio; each setter sets the field of the same name.
 * timestamp is the time of the price, estimated tells whether the price is estimated, and change
 * is the price change from the previous close.
 */
public final class MetricsRecordBuilder extends ProtoBuilder<MetricsRecord, MetricsRecordBuilder> {
    /**
     * Bits from 0x0001 to 0x4000 follow field order: symbol, exchange, type, code, name, quantity,
     * costPrice, timestamp, price, estimated, change, sellQuantity, sellPrice, realizedProfit,
     * fee; setting quantity and price gives 0x0120.
     */
    private int bitField0_;
    /**
     * The string fields start as "" and the numbers as 0 or false, the values an unset field
     * carries into the built record.
     */
    private Object symbol_ = "";
    private Object exchange_ = "";
    private Object type_ = "";
    private Object code_ = "";
    private Object name_ = "";
    private double quantity_;
    private double costPrice_;
    private long timestamp_;
    private double price_;
    private boolean estimated_;
    private double change_;
    private double sellQuantity_;
    private double sellPrice_;
    private double realizedProfit_;
    private double fee_;

    static MetricsRecordBuilder create() {
        return new MetricsRecordBuilder();
    }

    public MetricsRecordBuilder setSymbol(String value) {
        bitField0_ |= 0x00000001;
        symbol_ = value;
        return this;
    }

    /**
     * type uses bit 0x04 and name 0x10 because exchange (0x02) and code (0x08) keep the bits
     * between them; only mergeFrom writes exchange_ and code_ here.
     */
    public MetricsRecordBuilder setType(String value) {
        bitField0_ |= 0x00000004;
        type_ = value;
        return this;
    }

    public MetricsRecordBuilder setName(String value) {
        bitField0_ |= 0x00000010;
        name_ = value;
        return this;
    }

    public MetricsRecordBuilder setQuantity(double value) {
        bitField0_ |= 0x00000020;
        quantity_ = value;
        return this;
    }

    public MetricsRecordBuilder setCostPrice(double value) {
        bitField0_ |= 0x00000040;
        costPrice_ = value;
        return this;
    }

    public MetricsRecordBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000080;
        timestamp_ = value;
        return this;
    }

    public MetricsRecordBuilder setPrice(double value) {
        bitField0_ |= 0x00000100;
        price_ = value;
        return this;
    }

    /**
     * estimated has its own bit, so a false set on purpose is told apart from one never set by bit
     * 0x200.
     */
    public MetricsRecordBuilder setEstimated(boolean value) {
        bitField0_ |= 0x00000200;
        estimated_ = value;
        return this;
    }

    public MetricsRecordBuilder setChange(double value) {
        bitField0_ |= 0x00000400;
        change_ = value;
        return this;
    }

    public MetricsRecordBuilder setSellQuantity(double value) {
        bitField0_ |= 0x00000800;
        sellQuantity_ = value;
        return this;
    }

    public MetricsRecordBuilder setSellPrice(double value) {
        bitField0_ |= 0x00001000;
        sellPrice_ = value;
        return this;
    }

    public MetricsRecordBuilder setRealizedProfit(double value) {
        bitField0_ |= 0x00002000;
        realizedProfit_ = value;
        return this;
    }

    public MetricsRecordBuilder setFee(double value) {
        bitField0_ |= 0x00004000;
        fee_ = value;
        return this;
    }

    /** The record keeps no percentage (the table works it out from change and price): not stored. */
    public MetricsRecordBuilder setChangePercent(double value) {
        return this;
    }

    /** The record keeps no percentage (the table works it out from price and costPrice): not stored. */
    public MetricsRecordBuilder setGainPercent(double value) {
        return this;
    }

    @Override
    public MetricsRecordBuilder mergeFrom(MetricsRecord other) {
        // The string fields are copied as stored objects with their bits set by hand; the numeric
        // fields go through their setters, which set the same bits.
        if (other.hasSymbol()) { bitField0_ |= 0x00000001; symbol_ = other.symbol_; }
        if (other.hasExchange()) { bitField0_ |= 0x00000002; exchange_ = other.exchange_; }
        if (other.hasType()) { bitField0_ |= 0x00000004; type_ = other.type_; }
        if (other.hasCode()) { bitField0_ |= 0x00000008; code_ = other.code_; }
        if (other.hasName()) { bitField0_ |= 0x00000010; name_ = other.name_; }
        // A field absent in other leaves this builder's value alone: a builder holding price 10
        // that merges a record with only quantity 5 ends with both, bits 0x0120.
        if (other.hasQuantity()) setQuantity(other.getQuantity());
        if (other.hasCostPrice()) setCostPrice(other.getCostPrice());
        if (other.hasTimestamp()) setTimestamp(other.getTimestamp());
        if (other.hasPrice()) setPrice(other.getPrice());
        if (other.hasEstimated()) setEstimated(other.getEstimated());
        if (other.hasChange()) setChange(other.getChange());
        if (other.hasSellQuantity()) setSellQuantity(other.getSellQuantity());
        if (other.hasSellPrice()) setSellPrice(other.getSellPrice());
        if (other.hasRealizedProfit()) setRealizedProfit(other.getRealizedProfit());
        if (other.hasFee()) setFee(other.getFee());
        return this;
    }

    @Override
    public MetricsRecord buildPartial() {
        MetricsRecord result = new MetricsRecord(this);
        // Copying bitField0_ passes on which fields were set or merged, besides the values
        // themselves.
        result.bitField0_ = bitField0_;
        result.symbol_ = symbol_;
        result.exchange_ = exchange_;
        result.type_ = type_;
        result.code_ = code_;
        result.name_ = name_;
        result.quantity_ = quantity_;
        result.costPrice_ = costPrice_;
        result.timestamp_ = timestamp_;
        result.price_ = price_;
        result.estimated_ = estimated_;
        result.change_ = change_;
        result.sellQuantity_ = sellQuantity_;
        result.sellPrice_ = sellPrice_;
        result.realizedProfit_ = realizedProfit_;
        result.fee_ = fee_;
        return result;
    }
}
