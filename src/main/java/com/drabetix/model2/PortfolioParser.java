/*
 * Plugs Portfolio's stream constructor into AbstractParser: parsePartialFrom forwards to
 * parsePartial, which returns a new Portfolio read from input without checking required fields.
 */
package com.drabetix.model2;

class PortfolioParser extends com.google.protobuf.AbstractParser<Portfolio> {
			@Override
			public Portfolio parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
				return parsePartial(input, extensionRegistry);

			}

		public Portfolio parsePartial(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
			return new Portfolio(input, extensionRegistry);
		}
	}
