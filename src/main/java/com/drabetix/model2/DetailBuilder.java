/*
 * Collects the fields of a PortfolioDetail and copies them into a new one in buildPartial, which
 * ProtoBuilder.build checks for required fields. Presence is one bit per scalar field, at its
 * position in declaration order counted from 0; the four setters OR in their bit with the value.
 * mergeFrom copies the fields another PortfolioDetail has and ORs in all of its bits, so a merge
 * followed by setters changes just those four values.
 */
package com.drabetix.model2;

/**
 * Builds a PortfolioDetail. The realtime patch sets the time of the latest price (setQuoteTime),
 * the latest price (setQuotePrice), whether that price is estimated (setEstimated) and its change
 * from the previous close (setQuoteChange).
 */
public final class DetailBuilder extends com.drabetix.model.ProtoBuilder<PortfolioDetail, DetailBuilder> {
    /**
     * Presence bits; buildPartial copies them unchanged into the PortfolioDetail.
     */
    private int bitField0;
    private Object securityId = "";
    private Object exchange = "";
    private Object type = "";
    private Object code = "";
    private Object name = "";
    private long tradingDay;
    private long startTime;
    private long quoteTime;
    private long lastTradeTime;
    private double quoteChange;
    private boolean estimated;
    private double startBasePrice;
    private double startPrice;
    private double quotePrice;
    private double weekAgoPrice;
    private double monthAgoPrice;
    private double yearAgoPrice;

    static DetailBuilder create() {
        return new DetailBuilder();
    }

    public DetailBuilder setQuoteTime(long value) {
        // quoteTime is the eighth field (index 7), so 1 << 7 = 0x80.
        bitField0 |= 0x00000080;
        quoteTime = value;
        return this;
    }

    public DetailBuilder setQuoteChange(double value) {
        bitField0 |= 0x00000200;
        quoteChange = value;
        return this;
    }

    public DetailBuilder setEstimated(boolean value) {
        // estimated is index 10, giving 0x400; quotePrice below is index 13, giving 0x2000.
        bitField0 |= 0x00000400;
        estimated = value;
        return this;
    }

    public DetailBuilder setQuotePrice(double value) {
        bitField0 |= 0x00002000;
        quotePrice = value;
        return this;
    }

    @Override
    public DetailBuilder mergeFrom(PortfolioDetail other) {
        // Unlike the setters, these copies set no bits; the bits come from ORing in other's
        // bitField0 after them.
        if (other.hasSecurityId()) securityId = other.securityId;
        if (other.hasExchange()) exchange = other.exchange;
        if (other.hasType()) type = other.type;
        if (other.hasCode()) code = other.code;
        if (other.hasName()) name = other.name;
        if (other.hasTradingDay()) tradingDay = other.tradingDay;
        if (other.hasStartTime()) startTime = other.startTime;
        if (other.hasQuoteTime()) quoteTime = other.quoteTime;
        if (other.hasLastTradeTime()) lastTradeTime = other.lastTradeTime;
        if (other.hasQuoteChange()) quoteChange = other.quoteChange;
        if (other.hasEstimated()) estimated = other.estimated;
        if (other.hasStartBasePrice()) startBasePrice = other.startBasePrice;
        if (other.hasStartPrice()) startPrice = other.startPrice;
        if (other.hasQuotePrice()) quotePrice = other.quotePrice;
        if (other.hasWeekAgoPrice()) weekAgoPrice = other.weekAgoPrice;
        if (other.hasMonthAgoPrice()) monthAgoPrice = other.monthAgoPrice;
        if (other.hasYearAgoPrice()) yearAgoPrice = other.yearAgoPrice;
        // ORed, so bits set here earlier stay set even when other lacks the field; nothing in this
        // builder clears a bit.
        bitField0 |= other.bitField0;
        return this;
    }

    @Override
    public PortfolioDetail buildPartial() {
        // Every field and the bit mask are copied into the result, so later setter calls on this
        // builder leave it unchanged.
        PortfolioDetail result = new PortfolioDetail(this);
        result.bitField0 = bitField0;
        result.securityId = securityId;
        result.exchange = exchange;
        result.type = type;
        result.code = code;
        result.name = name;
        result.tradingDay = tradingDay;
        result.startTime = startTime;
        result.quoteTime = quoteTime;
        result.lastTradeTime = lastTradeTime;
        result.quoteChange = quoteChange;
        result.estimated = estimated;
        result.startBasePrice = startBasePrice;
        result.startPrice = startPrice;
        result.quotePrice = quotePrice;
        result.weekAgoPrice = weekAgoPrice;
        result.monthAgoPrice = monthAgoPrice;
        result.yearAgoPrice = yearAgoPrice;
        return result;
    }
}
