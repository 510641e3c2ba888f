package com.drabetix.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Creates Header instances from a coded stream for Header.PARSER.
 */
class HeaderParser extends com.google.protobuf.AbstractParser<Header> {

	@Override
	public Header parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {

		// Generic entry point; the result is always a Header.
		return parse( input,
				extensionRegistry );
	}

	public Header parse( CodedInputStream input,
			ExtensionRegistryLite extensionRegistry )
		throws InvalidProtocolBufferException {

		return new Header( input,
				extensionRegistry );
	}
}
