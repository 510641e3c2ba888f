/*
 * Empty marker interface for Account, adding nothing to MessageLiteOrBuilder.
 */
package com.drabetix.model2;

public interface AccountOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
