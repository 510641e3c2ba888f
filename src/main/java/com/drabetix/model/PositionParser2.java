package com.drabetix.model;

/**
 * Parser used by PARSER; parsing returns a message even when required fields are absent.
 */
class PositionParser2 extends com.google.protobuf.AbstractParser<Position2> {
	/**
	 * Missing required fields do not throw here; the caller checks isInitialized().
	 */
	@Override
	public Position2 parsePartialFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		return new Position2(input,
				extensionRegistry);
	}
}
