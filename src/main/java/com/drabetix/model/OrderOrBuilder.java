/*
 * Empty interface extending MessageLiteOrBuilder, implemented by Order.
 */
package com.drabetix.model;

public interface OrderOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder
{
}
