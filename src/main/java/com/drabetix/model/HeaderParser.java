package com.drabetix.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Creates Header2 instances from a coded stream for Header2.PARSER.
 */
class HeaderParser extends com.google.protobuf.AbstractParser<Header2> {

	@Override
	public Header2 parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {

		// Generic entry point; the result is always a Header2.
		return parse( input,
				extensionRegistry );
	}

	public Header2 parse( CodedInputStream input,
			ExtensionRegistryLite extensionRegistry )
		throws InvalidProtocolBufferException {

		return new Header2( input,
				extensionRegistry );
	}
}
