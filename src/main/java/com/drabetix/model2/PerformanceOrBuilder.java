/*
 * Empty marker interface for Performance, adding nothing to MessageLiteOrBuilder.
 */
package com.drabetix.model2;

public interface PerformanceOrBuilder extends com.google.protobuf.MessageLiteOrBuilder {
}
