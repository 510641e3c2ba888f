/*
 * Collects the thirteen fields of a PortfolioSummary and copies them into a new one in
 * buildPartial, where ProtoBuilder.build checks required fields. Only price has a setter; the
 * other fields are filled by mergeFrom from another PortfolioSummary.
 */
package com.drabetix.model2;

/**
 * Builds a PortfolioSummary, a security's price record; setPrice sets price.
 */
public final class SecurityPriceBuilder extends com.drabetix.model.ProtoBuilder<PortfolioSummary, SecurityPriceBuilder> {
    /**
     * Presence bits, bit n for the n-th field below counted from 0.
     */
    private int bitField0;
    private Object securityId = "";
    private Object exchange = "";
    private Object type = "";
    private Object code = "";
    private Object name = "";
    private long tradingDay;
    private long marketCap;
    private long timestamp;
    private double price;
    private double change;
    private double changePercent;
    private double high;
    private boolean active;

    static SecurityPriceBuilder create() {
        return new SecurityPriceBuilder();
    }

    public SecurityPriceBuilder setPrice(double value) {
        // price is the ninth field (index 8), so its bit is 0x100.
        bitField0 |= 0x00000100;
        price = value;
        return this;
    }

    @Override
    public SecurityPriceBuilder mergeFrom(PortfolioSummary other) {
        // Only fields that other marks present are copied; absent ones keep this builder's values.
        if (other.hasSecurityId()) securityId = other.securityId;
        if (other.hasExchange()) exchange = other.exchange;
        if (other.hasType()) type = other.type;
        if (other.hasCode()) code = other.code;
        if (other.hasName()) name = other.name;
        if (other.hasTradingDay()) tradingDay = other.tradingDay;
        if (other.hasMarketCap()) marketCap = other.marketCap;
        if (other.hasTimestamp()) timestamp = other.timestamp;
        if (other.hasPrice()) price = other.price;
        if (other.hasChange()) change = other.change;
        if (other.hasChangePercent()) changePercent = other.changePercent;
        if (other.hasHigh()) high = other.high;
        if (other.hasActive()) active = other.active;
        // The bits are ORed in after the copies, so presence only grows across merges and setPrice
        // calls.
        bitField0 |= other.bitField0;
        return this;
    }

    @Override
    public PortfolioSummary buildPartial() {
        // A field-by-field copy; later calls on the builder leave the result as built.
        PortfolioSummary result = new PortfolioSummary(this);
        result.bitField0 = bitField0;
        result.securityId = securityId;
        result.exchange = exchange;
        result.type = type;
        result.code = code;
        result.name = name;
        result.tradingDay = tradingDay;
        result.marketCap = marketCap;
        result.timestamp = timestamp;
        result.price = price;
        result.change = change;
        result.changePercent = changePercent;
        result.high = high;
        result.active = active;
        return result;
    }
}
