/*
 * Collects the twelve fields of a SessionRecord and copies them into a new record in buildPartial,
 * where ProtoBuilder.build checks required fields. Each setter ORs one presence bit into
 * bitField0_, from 0x1 for tid up to 0x800 for flag, one bit per field in declaration order.
 * mergeFrom overwrites only the fields the other record marks present, leaving the rest as they
 * are.
 */
package com.drabetix.model;

/**
 * Builds a SessionRecord, one trade or cash movement; each setter sets the field of the same name.
 */
public final class SessionRecordBuilder extends ProtoBuilder<SessionRecord, SessionRecordBuilder> {
    /**
     * Presence bits, bit n for the n-th field below counted from 0; copied unchanged into the
     * built record.
     */
    private int bitField0_;
    private long tid_;
    private long time_;
    /**
     * String fields are held as Object: setters store a String, while mergeFrom stores whatever
     * form the other record holds.
     */
    private Object symbol_ = "";
    private Object exchange_ = "";
    private Object type_ = "";
    private Object code_ = "";
    private Object name_ = "";
    private int tradeType_;
    private double quantity_;
    private double price_;
    private double fee_;
    private int flag_;

    static SessionRecordBuilder create() {
        return new SessionRecordBuilder();
    }

    /** tid */
    public SessionRecordBuilder setTid(long value) {
        bitField0_ |= 0x00000001;
        tid_ = value;
        return this;
    }

    /** trade date and time (ms) */
    public SessionRecordBuilder setTime(long value) {
        bitField0_ |= 0x00000002;
        time_ = value;
        return this;
    }

    /** symbol (secId) */
    public SessionRecordBuilder setSymbol(String value) {
        bitField0_ |= 0x00000004;
        symbol_ = value;
        return this;
    }

    /** exchange */
    public SessionRecordBuilder setExchange(String value) {
        bitField0_ |= 0x00000008;
        exchange_ = value;
        return this;
    }

    /** security type */
    public SessionRecordBuilder setType(String value) {
        bitField0_ |= 0x00000010;
        type_ = value;
        return this;
    }

    /** code (ticker) */
    public SessionRecordBuilder setCode(String value) {
        bitField0_ |= 0x00000020;
        code_ = value;
        return this;
    }

    /** short name */
    public SessionRecordBuilder setName(String value) {
        bitField0_ |= 0x00000040;
        name_ = value;
        return this;
    }

    /** trade type (TradeCodes) */
    public SessionRecordBuilder setTradeType(int value) {
        // Any int is accepted and stored unchanged.
        bitField0_ |= 0x00000080;
        tradeType_ = value;
        return this;
    }

    /** quantity, or the amount for cash and cash dividends */
    public SessionRecordBuilder setQuantity(double value) {
        bitField0_ |= 0x00000100;
        quantity_ = value;
        return this;
    }

    /** unit price */
    public SessionRecordBuilder setPrice(double value) {
        bitField0_ |= 0x00000200;
        price_ = value;
        return this;
    }

    /** fee */
    public SessionRecordBuilder setFee(double value) {
        bitField0_ |= 0x00000400;
        fee_ = value;
        return this;
    }

    /** 1 = automatic cash in/out for the amount */
    public SessionRecordBuilder setFlag(int value) {
        // flag takes bit 11 (0x800), the highest of the twelve presence bits.
        bitField0_ |= 0x00000800;
        flag_ = value;
        return this;
    }

    @Override
    public SessionRecordBuilder mergeFrom(SessionRecord other) {
        // Numeric fields go through their setters, which set the presence bit along with the
        // value.
        if (other.hasTid()) setTid(other.getTid());
        if (other.hasTime()) setTime(other.getTime());
        // String fields skip the String setters and copy the stored Object with its bit, so the
        // form other holds is kept without conversion.
        if (other.hasSymbol()) { bitField0_ |= 0x00000004; symbol_ = other.symbol_; }
        if (other.hasExchange()) { bitField0_ |= 0x00000008; exchange_ = other.exchange_; }
        if (other.hasType()) { bitField0_ |= 0x00000010; type_ = other.type_; }
        if (other.hasCode()) { bitField0_ |= 0x00000020; code_ = other.code_; }
        if (other.hasName()) { bitField0_ |= 0x00000040; name_ = other.name_; }
        if (other.hasTradeType()) setTradeType(other.getTradeType());
        if (other.hasQuantity()) setQuantity(other.getQuantity());
        if (other.hasPrice()) setPrice(other.getPrice());
        if (other.hasFee()) setFee(other.getFee());
        if (other.hasFlag()) setFlag(other.getFlag());
        return this;
    }

    @Override
    public SessionRecord buildPartial() {
        // The record gets its own copy of every field and of the presence bits, so later setter
        // calls on this builder do not change it.
        SessionRecord result = new SessionRecord(this);
        result.bitField0_ = bitField0_;
        result.tid_ = tid_;
        result.time_ = time_;
        result.symbol_ = symbol_;
        result.exchange_ = exchange_;
        result.type_ = type_;
        result.code_ = code_;
        result.name_ = name_;
        result.tradeType_ = tradeType_;
        result.quantity_ = quantity_;
        result.price_ = price_;
        result.fee_ = fee_;
        result.flag_ = flag_;
        return result;
    }
}
