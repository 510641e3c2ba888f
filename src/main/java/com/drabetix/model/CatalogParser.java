/*
 * Backs Catalog.PARSER: AbstractParser's parseFrom methods call parsePartialFrom, which forwards
 * to parse, which runs Catalog's stream constructor; a decode failure propagates as
 * InvalidProtocolBufferException carrying the partly read Catalog.
 */
package com.drabetix.model;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

class CatalogParser extends com.google.protobuf.AbstractParser<Catalog> {

	@Override
	public Catalog parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws InvalidProtocolBufferException {

		return parse( input,
				extensionRegistry );
	}

	public Catalog parse( CodedInputStream input,
			ExtensionRegistryLite extensionRegistry )
		throws InvalidProtocolBufferException {

		return new Catalog( input,
				extensionRegistry );
	}
}
