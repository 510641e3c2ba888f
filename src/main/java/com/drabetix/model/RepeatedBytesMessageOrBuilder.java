package com.drabetix.model;

/**
 * Marker interface with no members of its own.
 */
public interface RepeatedBytesMessageOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder
{
}
