/*
 * Read view that Transaction implements; it declares nothing beyond MessageLiteOrBuilder.
 */
package com.drabetix.model;

public interface TransactionOrBuilder extends
		com.google.protobuf.MessageLiteOrBuilder {

}
