package com.drabetix.model;

/**
 * Read view of PeriodReturn; it adds no members.
 */
public interface PeriodReturnOrBuilder
		extends
			com.google.protobuf.MessageLiteOrBuilder {

}
