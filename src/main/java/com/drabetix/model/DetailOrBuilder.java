/*
 * Marker interface for Detail, adding nothing beyond MessageLiteOrBuilder.
 */
package com.drabetix.model;

import com.google.protobuf.MessageLiteOrBuilder;

public interface DetailOrBuilder extends MessageLiteOrBuilder {

}
