package com.drabetix.model;

/**
 * Builds a MetricsRecord, one holding of a portfolio. Setters named after the fields set those
 * fields; the other names the screens use set the field with that role: date and asOfDay set
 * timestamp (time of the price), price sets score, fund and suspended set enabled (price is
 * estimated), previousClose, prevClose and change set width (the price change from the previous
 * close, which is what the callers pass), costPrice sets maxValue (average cost) and gain sets
 * speed (gain/loss).
 */
public final class MetricsRecordBuilder extends ProtoBuilder<MetricsRecord, MetricsRecordBuilder> {
    private int bitField0_;
    private Object label_ = "";
    private Object category_ = "";
    private Object source_ = "";
    private Object target_ = "";
    private Object note_ = "";
    private double minValue_;
    private double maxValue_;
    private long timestamp_;
    private double score_;
    private boolean enabled_;
    private double width_;
    private double height_;
    private double depth_;
    private double speed_;
    private double heading_;

    static MetricsRecordBuilder create() {
        return new MetricsRecordBuilder();
    }

    public MetricsRecordBuilder setLabel(String value) {
        bitField0_ |= 0x00000001;
        label_ = value;
        return this;
    }

    public MetricsRecordBuilder setSource(String value) {
        bitField0_ |= 0x00000004;
        source_ = value;
        return this;
    }

    public MetricsRecordBuilder setNote(String value) {
        bitField0_ |= 0x00000010;
        note_ = value;
        return this;
    }

    public MetricsRecordBuilder setMinValue(double value) {
        bitField0_ |= 0x00000020;
        minValue_ = value;
        return this;
    }

    public MetricsRecordBuilder setMaxValue(double value) {
        bitField0_ |= 0x00000040;
        maxValue_ = value;
        return this;
    }

    public MetricsRecordBuilder setTimestamp(long value) {
        bitField0_ |= 0x00000080;
        timestamp_ = value;
        return this;
    }

    public MetricsRecordBuilder setScore(double value) {
        bitField0_ |= 0x00000100;
        score_ = value;
        return this;
    }

    public MetricsRecordBuilder setEnabled(boolean value) {
        bitField0_ |= 0x00000200;
        enabled_ = value;
        return this;
    }

    private MetricsRecordBuilder setWidth(double value) {
        bitField0_ |= 0x00000400;
        width_ = value;
        return this;
    }

    public MetricsRecordBuilder setHeight(double value) {
        bitField0_ |= 0x00000800;
        height_ = value;
        return this;
    }

    public MetricsRecordBuilder setDepth(double value) {
        bitField0_ |= 0x00001000;
        depth_ = value;
        return this;
    }

    public MetricsRecordBuilder setSpeed(double value) {
        bitField0_ |= 0x00002000;
        speed_ = value;
        return this;
    }

    public MetricsRecordBuilder setHeading(double value) {
        bitField0_ |= 0x00004000;
        heading_ = value;
        return this;
    }

    public MetricsRecordBuilder setDate(long value) {
        return setTimestamp(value);
    }

    public MetricsRecordBuilder setAsOfDay(long value) {
        return setTimestamp(value);
    }

    public MetricsRecordBuilder setPrice(double value) {
        return setScore(value);
    }

    public MetricsRecordBuilder setFund(boolean value) {
        return setEnabled(value);
    }

    public MetricsRecordBuilder setSuspended(boolean value) {
        return setEnabled(value);
    }

    public MetricsRecordBuilder setPreviousClose(double value) {
        return setWidth(value);
    }

    public MetricsRecordBuilder setPrevClose(double value) {
        return setWidth(value);
    }

    public MetricsRecordBuilder setChange(double value) {
        return setWidth(value);
    }

    public MetricsRecordBuilder setCostPrice(double value) {
        return setMaxValue(value);
    }

    public MetricsRecordBuilder setGain(double value) {
        return setSpeed(value);
    }

    /** The record keeps no percentage (the table works it out from width and score): not stored. */
    public MetricsRecordBuilder setChangePercent(double value) {
        return this;
    }

    /** The record keeps no percentage (the table works it out from score and maxValue): not stored. */
    public MetricsRecordBuilder setGainPercent(double value) {
        return this;
    }

    @Override
    public MetricsRecordBuilder mergeFrom(MetricsRecord other) {
        if (other.hasLabel()) { bitField0_ |= 0x00000001; label_ = other.label_; }
        if (other.hasCategory()) { bitField0_ |= 0x00000002; category_ = other.category_; }
        if (other.hasSource()) { bitField0_ |= 0x00000004; source_ = other.source_; }
        if (other.hasTarget()) { bitField0_ |= 0x00000008; target_ = other.target_; }
        if (other.hasNote()) { bitField0_ |= 0x00000010; note_ = other.note_; }
        if (other.hasMinValue()) setMinValue(other.getMinValue());
        if (other.hasMaxValue()) setMaxValue(other.getMaxValue());
        if (other.hasTimestamp()) setTimestamp(other.getTimestamp());
        if (other.hasScore()) setScore(other.getScore());
        if (other.hasEnabled()) setEnabled(other.getEnabled());
        if (other.hasWidth()) setWidth(other.getWidth());
        if (other.hasHeight()) setHeight(other.getHeight());
        if (other.hasDepth()) setDepth(other.getDepth());
        if (other.hasSpeed()) setSpeed(other.getSpeed());
        if (other.hasHeading()) setHeading(other.getHeading());
        return this;
    }

    @Override
    public MetricsRecord buildPartial() {
        MetricsRecord result = new MetricsRecord(this);
        result.bitField0_ = bitField0_;
        result.label_ = label_;
        result.category_ = category_;
        result.source_ = source_;
        result.target_ = target_;
        result.note_ = note_;
        result.minValue_ = minValue_;
        result.maxValue_ = maxValue_;
        result.timestamp_ = timestamp_;
        result.score_ = score_;
        result.enabled_ = enabled_;
        result.width_ = width_;
        result.height_ = height_;
        result.depth_ = depth_;
        result.speed_ = speed_;
        result.heading_ = heading_;
        return result;
    }
}
