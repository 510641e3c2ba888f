/*
 * Marker interface for Section; it adds nothing to MessageLiteOrBuilder.
 */
package com.drabetix.model;

public interface SectionOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {
}
