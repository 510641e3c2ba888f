package com.drabetix.model2;

/**
 * Builds a PortfolioSummary, a security's price record; setPrice sets price.
 */
public final class PortfolioSummaryBuilder extends com.drabetix.model.ProtoBuilder<PortfolioSummary, PortfolioSummaryBuilder> {
    private int bitField0;
    private Object ticker = "";
    private Object exchange = "";
    private Object sector = "";
    private Object currency = "";
    private Object description = "";
    private long volume;
    private long marketCap;
    private long timestamp;
    private double price;
    private double change;
    private double changePercent;
    private double high;
    private boolean active;

    static PortfolioSummaryBuilder create() {
        return new PortfolioSummaryBuilder();
    }

    public PortfolioSummaryBuilder setPrice(double value) {
        bitField0 |= 0x00000100;
        price = value;
        return this;
    }

    @Override
    public PortfolioSummaryBuilder mergeFrom(PortfolioSummary other) {
        if (other.hasTicker()) ticker = other.ticker;
        if (other.hasExchange()) exchange = other.exchange;
        if (other.hasSector()) sector = other.sector;
        if (other.hasCurrency()) currency = other.currency;
        if (other.hasDescription()) description = other.description;
        if (other.hasVolume()) volume = other.volume;
        if (other.hasMarketCap()) marketCap = other.marketCap;
        if (other.hasTimestamp()) timestamp = other.timestamp;
        if (other.hasPrice()) price = other.price;
        if (other.hasChange()) change = other.change;
        if (other.hasChangePercent()) changePercent = other.changePercent;
        if (other.hasHigh()) high = other.high;
        if (other.hasActive()) active = other.active;
        bitField0 |= other.bitField0;
        return this;
    }

    @Override
    public PortfolioSummary buildPartial() {
        PortfolioSummary result = new PortfolioSummary(this);
        result.bitField0 = bitField0;
        result.ticker = ticker;
        result.exchange = exchange;
        result.sector = sector;
        result.currency = currency;
        result.description = description;
        result.volume = volume;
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
