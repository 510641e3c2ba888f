package com.drabetix.model2;

/**
 * Declares no members of its own. Everything comes from the extended type.
 */
public interface PortfolioSummaryOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
}
