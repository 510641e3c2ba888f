/*
 * Empty interface extending MessageLiteOrBuilder, implemented by IdList.
 */
package com.drabetix.model;

public interface IdListOrBuilder
    extends com.google.protobuf.MessageLiteOrBuilder
{
}
