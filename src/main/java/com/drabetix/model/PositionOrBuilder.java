/*
 * Empty interface extending MessageLiteOrBuilder, implemented by Position.
 */
package com.drabetix.model;

public interface PositionOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder
{
}
