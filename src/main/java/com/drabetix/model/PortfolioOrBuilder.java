/*
 * Empty interface extending MessageLiteOrBuilder, implemented by Portfolio.
 */
package com.drabetix.model;

public interface PortfolioOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder
{
}
