package com.drabetix.model;

/**
 * Read view interface that adds no members.
 */
public interface PeriodReturnOrBuilder
		extends
			com.google.protobuf.MessageLiteOrBuilder {

}
