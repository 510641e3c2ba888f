package com.drabetix.model2;

/**
 * Marker interface for PortfolioDetail with no added members.
 */
public interface ItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder
{
}
