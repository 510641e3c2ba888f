package com.drabetix.model;

/**
 * Read view of PeriodReturn; it adds no members.
 */
public interface PositionExtrasOrBuilder
		extends
			com.google.protobuf.MessageLiteOrBuilder {

}
