/*
 * Plugs Performance's stream constructor into AbstractParser, so Performance.PARSER yields a
 * message read field by field from the stream.
 */
package com.drabetix.model2;

class PerformanceParser extends com.google.protobuf.AbstractParser<Performance> {
			@Override
			public Performance parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
				// Delegates to parsePartial; the fields required by isInitialized() are not checked here.
				return parsePartial(input, extensionRegistry);

			}

		public Performance parsePartial(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
			// Parse errors from the constructor propagate with the partial message attached.
			return new Performance(input, extensionRegistry);
		}
	}
