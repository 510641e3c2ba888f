package com.drabetix.model;

/**
 * Marker interface for HoldingRecord; it declares no accessors of its own.
 */
public interface HoldingRecordOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
