/*
 * An empty interface over MessageLiteOrBuilder that SessionRecord implements.
 */
package com.drabetix.model;

public interface SessionRecordOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {
}
