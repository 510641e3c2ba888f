/*
 * Collects the fields of a Quote and copies them into a new Quote in buildPartial, which
 * ProtoBuilder.build then checks for required fields. Each setter ORs one bit into bitField to
 * mark its field present; the bit is the field's position among the scalar fields, counted from 0
 * in declaration order. mergeFrom copies the fields another Quote has, ORs in its presence bits
 * and appends its holdings and benchmarks, so presence only grows and list items accumulate.
 */
package com.drabetix.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds a Quote, the summary of one portfolio. The realtime patch sets the market value with
 * cash, the unrealized gain/loss, the total gain/loss, whether a price is estimated, and one
 * holding.
 */
public final class PortfolioBuilder extends ProtoBuilder<Quote, PortfolioBuilder> {
    /**
     * Presence bits, one per scalar field; buildPartial copies them unchanged into the Quote.
     */
    private int bitField;
    private Object portId = "";
    private Object name = "";
    private long tradingDate;
    private long previousTradingDate;
    private long valueDate;
    private double cash;
    private double previousDayValue;
    private double previousDayGain;
    private double marketValue;
    private double unrealizedGl;
    private double cashOutGl;
    private double cashIn;
    private double cashOut;
    private boolean estimated;
    private double gainLoss;
    private double dayChange;
    private double weekGain;
    private double monthGain;
    private double yearGain;
    private List holdings = new ArrayList();
    private List benchmarks = new ArrayList();

    static PortfolioBuilder create() {
        return new PortfolioBuilder();
    }

    public Quote getDefaultInstance() {
        return Quote.getDefaultInstance();
    }

    /**
     * Replaces an existing holding: index must be below holdings.size(), or ArrayList.set throws
     * IndexOutOfBoundsException, so on a fresh builder the holdings must come from mergeFrom
     * first. No presence bit is touched.
     */
    public PortfolioBuilder setHoldings(int index, MetricsRecord value) {
        holdings.set(index, value);
        return this;
    }

    /**
     * marketValue is the ninth scalar field, so its bit is 1 << 8 = 0x100.
     */
    public PortfolioBuilder setMarketValue(double value) {
        bitField |= 0x00000100;
        marketValue = value;
        return this;
    }

    public PortfolioBuilder setUnrealizedGl(double value) {
        bitField |= 0x00000200;
        unrealizedGl = value;
        return this;
    }

    public PortfolioBuilder setGainLoss(double value) {
        bitField |= 0x00004000;
        gainLoss = value;
        return this;
    }

    /**
     * estimated is field index 13, hence 0x2000; gainLoss follows at index 14, 0x4000.
     */
    public PortfolioBuilder setEstimated(boolean value) {
        bitField |= 0x00002000;
        estimated = value;
        return this;
    }

    @Override
    public PortfolioBuilder mergeFrom(Quote other) {
        // Only fields that other marks present overwrite this builder's values; absent ones keep
        // what the builder already holds.
        if (other.hasPortId()) portId = other.portId;
        if (other.hasName()) name = other.name;
        if (other.hasTradingDate()) tradingDate = other.tradingDate;
        if (other.hasPreviousTradingDate()) previousTradingDate = other.previousTradingDate;
        if (other.hasValueDate()) valueDate = other.valueDate;
        if (other.hasCash()) cash = other.cash;
        if (other.hasPreviousDayValue()) previousDayValue = other.previousDayValue;
        if (other.hasPreviousDayGain()) previousDayGain = other.previousDayGain;
        if (other.hasMarketValue()) marketValue = other.marketValue;
        if (other.hasUnrealizedGl()) unrealizedGl = other.unrealizedGl;
        if (other.hasCashOutGl()) cashOutGl = other.cashOutGl;
        if (other.hasCashIn()) cashIn = other.cashIn;
        if (other.hasCashOut()) cashOut = other.cashOut;
        if (other.hasEstimated()) estimated = other.estimated;
        if (other.hasGainLoss()) gainLoss = other.gainLoss;
        if (other.hasDayChange()) dayChange = other.dayChange;
        if (other.hasWeekGain()) weekGain = other.weekGain;
        if (other.hasMonthGain()) monthGain = other.monthGain;
        if (other.hasYearGain()) yearGain = other.yearGain;
        // Presence is ORed rather than replaced, so a field set here stays marked even when other
        // lacks it; nothing in this builder clears a bit.
        bitField |= other.bitField;
        // Appended, not replaced: merging the same Quote twice lists each of its holdings twice.
        holdings.addAll(other.holdings);
        benchmarks.addAll(other.benchmarks);
        return this;
    }

    @Override
    public Quote buildPartial() {
        Quote result = new Quote(this);
        result.bitField = bitField;
        result.portId = portId;
        result.name = name;
        result.tradingDate = tradingDate;
        result.previousTradingDate = previousTradingDate;
        result.valueDate = valueDate;
        result.cash = cash;
        result.previousDayValue = previousDayValue;
        result.previousDayGain = previousDayGain;
        result.marketValue = marketValue;
        result.unrealizedGl = unrealizedGl;
        result.cashOutGl = cashOutGl;
        result.cashIn = cashIn;
        result.cashOut = cashOut;
        result.estimated = estimated;
        result.gainLoss = gainLoss;
        result.dayChange = dayChange;
        result.weekGain = weekGain;
        result.monthGain = monthGain;
        result.yearGain = yearGain;
        // Copied into an unmodifiable list, so later changes to the builder's lists do not reach
        // the built Quote, and the Quote's list cannot be changed.
        result.holdings = Collections.unmodifiableList(new ArrayList(holdings));
        result.benchmarks = Collections.unmodifiableList(new ArrayList(benchmarks));
        return result;
    }
}
