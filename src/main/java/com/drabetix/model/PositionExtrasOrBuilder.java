package com.drabetix.model;

/**
 * Read view interface that adds no members.
 */
public interface PositionExtrasOrBuilder
		extends
			com.google.protobuf.MessageLiteOrBuilder {

}
