package com.drabetix.model;

/**
 * Marker interface for Quote; it declares no accessors of its own.
 */
public interface QuoteOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
