package com.drabetix.model;

/**
 * Marker interface for TradeRecord; it declares no accessors of its own.
 */
public interface TradeRecordOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
