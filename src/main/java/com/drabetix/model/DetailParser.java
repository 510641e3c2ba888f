/*
 * Supplies Detail.PARSER: AbstractParser's parseFrom methods route to parsePartialFrom, which
 * calls parse, which runs Detail's stream constructor; a decode failure propagates as
 * InvalidProtocolBufferException holding the partly read Detail.
 */
package com.drabetix.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class DetailParser extends com.google.protobuf.AbstractParser<Detail> {

	@Override
	public Detail parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {

		return parse( input,
				extensionRegistry );
	}

	public Detail parse( CodedInputStream input,
			ExtensionRegistryLite extensionRegistry )
		throws InvalidProtocolBufferException {

		return new Detail( input,
				extensionRegistry );
	}
}
