package com.drabetix.model;

/**
 * Marker interface for Quote; it declares no accessors of its own.
 */
public interface PayloadOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
