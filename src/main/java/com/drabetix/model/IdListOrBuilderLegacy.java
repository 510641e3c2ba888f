package com.drabetix.model;

/**
 * Marker interface for RepeatedBytesMessage with no members of its own.
 */
public interface IdListOrBuilderLegacy
    extends com.google.protobuf.MessageLiteOrBuilder
{
}
