package com.drabetix.model;

/**
 * Marker interface for MetricsRecord; it declares no accessors of its own.
 */
public interface MetricsRecordOrBuilder extends
        com.a.a.z {
}
