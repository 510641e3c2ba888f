package com.drabetix.model;

/**
 * Marker interface; it declares no accessors of its own.
 */
public interface QuoteOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
