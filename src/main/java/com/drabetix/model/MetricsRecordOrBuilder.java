/*
 * An empty interface over MessageLiteOrBuilder that MetricsRecord implements.
 */
package com.drabetix.model;

public interface MetricsRecordOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
