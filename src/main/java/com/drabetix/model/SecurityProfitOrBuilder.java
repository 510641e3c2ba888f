package com.drabetix.model;

/**
 * Empty type used as the interface of SecurityProfit.
 */
public interface SecurityProfitOrBuilder  extends com.google.protobuf.MessageLiteOrBuilder{
}
