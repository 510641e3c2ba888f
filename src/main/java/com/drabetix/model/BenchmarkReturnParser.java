package com.drabetix.model;

/**
 * Parser used by PARSER; parsing returns a message even when required fields are absent.
 */
class BenchmarkReturnParser extends com.google.protobuf.AbstractParser<BenchmarkReturn> {
	/**
	 * Missing required fields do not throw here; the caller checks isInitialized().
	 */
	@Override
	public BenchmarkReturn parsePartialFrom(
			com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		// Each call creates a fresh BenchmarkReturn, so nothing carries over between parses of
		// different inputs.
		return new BenchmarkReturn(input,
				extensionRegistry);
	}
}
