/*
 * Marker interface that adds nothing to MessageLiteOrBuilder and is implemented by
 * SecurityMetrics.
 */
package com.drabetix.model;

public interface SecurityMetricsOrBuilder  extends com.google.protobuf.MessageLiteOrBuilder{
}
