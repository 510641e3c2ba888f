package com.drabetix.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a Quote, the summary of one portfolio. The realtime patch sets, by role:
 * setMarketValue the market value with cash (close), setUnrealizedGl the unrealized gain/loss
 * (bid), setGainLoss the total gain/loss (vwap), setInvesting whether a price is estimated
 * (halted), and setPoints one holding (points).
 */
public final class QuoteBuilder extends ProtoBuilder<Quote, QuoteBuilder> {
    private int bitField;
    private Object name = "";
    private Object label = "";
    private long openTime;
    private long closeTime;
    private long volume;
    private double open;
    private double high;
    private double low;
    private double close;
    private double bid;
    private double ask;
    private double bidSize;
    private double askSize;
    private boolean halted;
    private double vwap;
    private double change;
    private double changePercent;
    private double high52;
    private double low52;
    private List points = new ArrayList();
    private List tags = new ArrayList();

    static QuoteBuilder create() {
        return new QuoteBuilder();
    }

    public Quote getDefaultInstance() {
        return Quote.getDefaultInstance();
    }

    public QuoteBuilder setPoints(int index, HoldingRecord value) {
        points.set(index, value);
        return this;
    }

    public QuoteBuilder setMarketValue(double value) {
        bitField |= 0x00000100;
        close = value;
        return this;
    }

    public QuoteBuilder setUnrealizedGl(double value) {
        bitField |= 0x00000200;
        bid = value;
        return this;
    }

    public QuoteBuilder setGainLoss(double value) {
        bitField |= 0x00004000;
        vwap = value;
        return this;
    }

    public QuoteBuilder setInvesting(boolean value) {
        bitField |= 0x00002000;
        halted = value;
        return this;
    }

    @Override
    public QuoteBuilder mergeFrom(Quote other) {
        if (other.hasName()) name = other.name;
        if (other.hasLabel()) label = other.label;
        if (other.hasOpenTime()) openTime = other.openTime;
        if (other.hasCloseTime()) closeTime = other.closeTime;
        if (other.hasVolume()) volume = other.volume;
        if (other.hasOpen()) open = other.open;
        if (other.hasHigh()) high = other.high;
        if (other.hasLow()) low = other.low;
        if (other.hasClose()) close = other.close;
        if (other.hasBid()) bid = other.bid;
        if (other.hasAsk()) ask = other.ask;
        if (other.hasBidSize()) bidSize = other.bidSize;
        if (other.hasAskSize()) askSize = other.askSize;
        if (other.hasHalted()) halted = other.halted;
        if (other.hasVwap()) vwap = other.vwap;
        if (other.hasChange()) change = other.change;
        if (other.hasChangePercent()) changePercent = other.changePercent;
        if (other.hasHigh52()) high52 = other.high52;
        if (other.hasLow52()) low52 = other.low52;
        bitField |= other.bitField;
        points.addAll(other.points);
        tags.addAll(other.tags);
        return this;
    }

    @Override
    public Quote buildPartial() {
        Quote result = new Quote(this);
        result.bitField = bitField;
        result.name = name;
        result.label = label;
        result.openTime = openTime;
        result.closeTime = closeTime;
        result.volume = volume;
        result.open = open;
        result.high = high;
        result.low = low;
        result.close = close;
        result.bid = bid;
        result.ask = ask;
        result.bidSize = bidSize;
        result.askSize = askSize;
        result.halted = halted;
        result.vwap = vwap;
        result.change = change;
        result.changePercent = changePercent;
        result.high52 = high52;
        result.low52 = low52;
        result.points = Collections.unmodifiableList(new ArrayList(points));
        result.tags = Collections.unmodifiableList(new ArrayList(tags));
        return result;
    }
}
