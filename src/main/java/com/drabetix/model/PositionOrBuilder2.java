package com.drabetix.model;

/**
 * Read view shared by the message type; it adds no members.
 */
public interface PositionOrBuilder2
		extends
        com.google.protobuf.MessageLiteOrBuilder {

}
