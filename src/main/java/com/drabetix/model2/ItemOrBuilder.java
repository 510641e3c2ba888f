package com.drabetix.model2;

/**
 * Empty interface for the item message type.
 */
public interface ItemOrBuilder extends com.google.protobuf.MessageLiteOrBuilder
{
}
