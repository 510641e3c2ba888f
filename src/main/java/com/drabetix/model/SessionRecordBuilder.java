package com.drabetix.model;

/**
 * Builds a SessionRecord, one trade or cash movement. The setters carry the names the transaction
 * screens use; each sets the field with that role: symbol (secId) is name, exchange is url, type
 * is title, code (ticker) is description, name (short name) is tag, trade type is count, quantity
 * is latitude, price is longitude, fee is altitude and flag (automatic cash in/out) is rank.
 */
public final class SessionRecordBuilder extends ProtoBuilder<SessionRecord, SessionRecordBuilder> {
    private int bitField0_;
    private long startTime_;
    private long endTime_;
    private Object name_ = "";
    private Object url_ = "";
    private Object title_ = "";
    private Object description_ = "";
    private Object tag_ = "";
    private int count_;
    private double latitude_;
    private double longitude_;
    private double altitude_;
    private int rank_;

    static SessionRecordBuilder create() {
        return new SessionRecordBuilder();
    }

    /** tid */
    public SessionRecordBuilder setStartTime(long value) {
        bitField0_ |= 0x00000001;
        startTime_ = value;
        return this;
    }

    /** trade date and time (ms) */
    public SessionRecordBuilder setEndTime(long value) {
        bitField0_ |= 0x00000002;
        endTime_ = value;
        return this;
    }

    /** secId, kept in name */
    public SessionRecordBuilder setSymbol(String value) {
        bitField0_ |= 0x00000004;
        name_ = value;
        return this;
    }

    /** exchange, kept in url */
    public SessionRecordBuilder setExchange(String value) {
        bitField0_ |= 0x00000008;
        url_ = value;
        return this;
    }

    /** security type, kept in title */
    public SessionRecordBuilder setType(String value) {
        bitField0_ |= 0x00000010;
        title_ = value;
        return this;
    }

    /** ticker code, kept in description */
    public SessionRecordBuilder setCode(String value) {
        bitField0_ |= 0x00000020;
        description_ = value;
        return this;
    }

    /** short name, kept in tag */
    public SessionRecordBuilder setName(String value) {
        bitField0_ |= 0x00000040;
        tag_ = value;
        return this;
    }

    /** trade type (TradeCodes), kept in count */
    public SessionRecordBuilder setTradeType(int value) {
        bitField0_ |= 0x00000080;
        count_ = value;
        return this;
    }

    /** quantity, or the amount for cash and cash dividends, kept in latitude */
    public SessionRecordBuilder setQuantity(double value) {
        bitField0_ |= 0x00000100;
        latitude_ = value;
        return this;
    }

    /** unit price, kept in longitude */
    public SessionRecordBuilder setPrice(double value) {
        bitField0_ |= 0x00000200;
        longitude_ = value;
        return this;
    }

    /** fee, kept in altitude */
    public SessionRecordBuilder setFee(double value) {
        bitField0_ |= 0x00000400;
        altitude_ = value;
        return this;
    }

    /** 1 = automatic cash in/out for the amount, kept in rank */
    public SessionRecordBuilder setFlag(int value) {
        bitField0_ |= 0x00000800;
        rank_ = value;
        return this;
    }

    @Override
    public SessionRecordBuilder mergeFrom(SessionRecord other) {
        if (other.hasStartTime()) setStartTime(other.getStartTime());
        if (other.hasEndTime()) setEndTime(other.getEndTime());
        if (other.hasName()) { bitField0_ |= 0x00000004; name_ = other.name_; }
        if (other.hasUrl()) { bitField0_ |= 0x00000008; url_ = other.url_; }
        if (other.hasTitle()) { bitField0_ |= 0x00000010; title_ = other.title_; }
        if (other.hasDescription()) { bitField0_ |= 0x00000020; description_ = other.description_; }
        if (other.hasTag()) { bitField0_ |= 0x00000040; tag_ = other.tag_; }
        if (other.hasCount()) setTradeType(other.getCount());
        if (other.hasLatitude()) setQuantity(other.getLatitude());
        if (other.hasLongitude()) setPrice(other.getLongitude());
        if (other.hasAltitude()) setFee(other.getAltitude());
        if (other.hasRank()) setFlag(other.getRank());
        return this;
    }

    @Override
    public SessionRecord buildPartial() {
        SessionRecord result = new SessionRecord(this);
        result.bitField0_ = bitField0_;
        result.startTime_ = startTime_;
        result.endTime_ = endTime_;
        result.name_ = name_;
        result.url_ = url_;
        result.title_ = title_;
        result.description_ = description_;
        result.tag_ = tag_;
        result.count_ = count_;
        result.latitude_ = latitude_;
        result.longitude_ = longitude_;
        result.altitude_ = altitude_;
        result.rank_ = rank_;
        return result;
    }
}
