/*
 * Marker interface for FundInfo that adds nothing to MessageLiteOrBuilder.
 */
package com.drabetix.model2;

public interface FundInfoOrBuilder extends com.google.protobuf.MessageLiteOrBuilder
{
}
