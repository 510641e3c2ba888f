/*
 * Empty marker interface for Holding, adding nothing to MessageLiteOrBuilder.
 */
package com.drabetix.model2;

public interface HoldingOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
