package com.drabetix.model2;

/**
 * Builds a PortfolioDetail. The realtime patch sets, by role: setTimestamp the time of the latest
 * price (timestamp), setBid the latest price (bid), setFundKind whether that price is estimated
 * (halted) and setPrevClose the price change from the previous close, which is what the caller
 * passes (open).
 */
public final class PortfolioDetailBuilder extends com.drabetix.model.ProtoBuilder<PortfolioDetail, PortfolioDetailBuilder> {
    private int bitField0;
    private Object securityId = "";
    private Object exchange = "";
    private Object type = "";
    private Object code = "";
    private Object name = "";
    private long volume;
    private long marketCap;
    private long timestamp;
    private long lastTradeTime;
    private double open;
    private boolean halted;
    private double low;
    private double close;
    private double bid;
    private double ask;
    private double spread;
    private double turnover;

    static PortfolioDetailBuilder create() {
        return new PortfolioDetailBuilder();
    }

    public PortfolioDetailBuilder setTimestamp(long value) {
        bitField0 |= 0x00000080;
        timestamp = value;
        return this;
    }

    public PortfolioDetailBuilder setPrevClose(double value) {
        bitField0 |= 0x00000200;
        open = value;
        return this;
    }

    public PortfolioDetailBuilder setFundKind(boolean value) {
        bitField0 |= 0x00000400;
        halted = value;
        return this;
    }

    public PortfolioDetailBuilder setBid(double value) {
        bitField0 |= 0x00002000;
        bid = value;
        return this;
    }

    @Override
    public PortfolioDetailBuilder mergeFrom(PortfolioDetail other) {
        if (other.hasSecurityId()) securityId = other.securityId;
        if (other.hasExchange()) exchange = other.exchange;
        if (other.hasType()) type = other.type;
        if (other.hasCode()) code = other.code;
        if (other.hasName()) name = other.name;
        if (other.hasVolume()) volume = other.volume;
        if (other.hasMarketCap()) marketCap = other.marketCap;
        if (other.hasTimestamp()) timestamp = other.timestamp;
        if (other.hasLastTradeTime()) lastTradeTime = other.lastTradeTime;
        if (other.hasOpen()) open = other.open;
        if (other.hasHalted()) halted = other.halted;
        if (other.hasLow()) low = other.low;
        if (other.hasClose()) close = other.close;
        if (other.hasBid()) bid = other.bid;
        if (other.hasAsk()) ask = other.ask;
        if (other.hasSpread()) spread = other.spread;
        if (other.hasTurnover()) turnover = other.turnover;
        bitField0 |= other.bitField0;
        return this;
    }

    @Override
    public PortfolioDetail buildPartial() {
        PortfolioDetail result = new PortfolioDetail(this);
        result.bitField0 = bitField0;
        result.securityId = securityId;
        result.exchange = exchange;
        result.type = type;
        result.code = code;
        result.name = name;
        result.volume = volume;
        result.marketCap = marketCap;
        result.timestamp = timestamp;
        result.lastTradeTime = lastTradeTime;
        result.open = open;
        result.halted = halted;
        result.low = low;
        result.close = close;
        result.bid = bid;
        result.ask = ask;
        result.spread = spread;
        result.turnover = turnover;
        return result;
    }
}
