/*
 * Declares no members beyond MessageLiteOrBuilder; Attribute implements it.
 */
package com.drabetix.model;

public interface AttributeOrBuilder
        extends com.google.protobuf.MessageLiteOrBuilder {

}
