/*
 * Marker interface for Record; it adds nothing to MessageLiteOrBuilder.
 */
package com.drabetix.model;

public interface RecordOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {

}
