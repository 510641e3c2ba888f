/*
 * Empty marker interface for Portfolio, adding nothing to MessageLiteOrBuilder.
 */
package com.drabetix.model2;

public interface PortfolioOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
