package com.drabetix.model2;

/**
 * Marker interface for PortfolioSummary with no added members.
 */
public interface SummaryOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
}
