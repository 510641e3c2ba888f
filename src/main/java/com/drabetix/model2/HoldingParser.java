/*
 * Plugs Holding's stream constructor into AbstractParser: parsePartialFrom forwards to
 * parsePartial, which returns a new Holding read from input without checking required fields.
 */
package com.drabetix.model2;

class HoldingParser extends com.google.protobuf.AbstractParser<Holding> {
			@Override
			public Holding parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
				return parsePartial(input, extensionRegistry);

			}

		public Holding parsePartial(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
			return new Holding(input, extensionRegistry);
		}
	}
