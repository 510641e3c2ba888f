/*
 * Plugs Account's stream constructor into AbstractParser: parsePartialFrom forwards to
 * parsePartial, which returns a new Account read from input without checking required fields.
 */
package com.drabetix.model2;

class AccountParser extends com.google.protobuf.AbstractParser<Account> {
			@Override
			public Account parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
				return parsePartial(input, extensionRegistry);

			}

		public Account parsePartial(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
			return new Account(input, extensionRegistry);
		}
	}
