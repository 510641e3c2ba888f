package com.drabetix.model2;

/**
 * Empty interface for the item message type.
 */
public interface PortfolioDetailOrBuilder extends com.google.protobuf.MessageLiteOrBuilder
{
}
