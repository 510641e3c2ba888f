/*
 * Parses PeriodReturn messages from a CodedInputStream; parsePartialFrom hands the work to
 * parsePeriodReturn, which runs the message's parsing constructor.
 */
package com.drabetix.model;

/**
 * Parser registered as PeriodReturn.PARSER. Each call builds a new PeriodReturn from the input.
 */
class PeriodReturnParser extends com.google.protobuf.AbstractParser<PeriodReturn> {

    @Override
    public PeriodReturn parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return parsePeriodReturn(input, extensionRegistry);
    }

    /**
     * Public, so callers can parse directly; like parsePartialFrom it skips the required-field
     * check that AbstractParser's parseFrom methods add after parsing.
     */
    public PeriodReturn parsePeriodReturn(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new PeriodReturn(input, extensionRegistry);
    }
}
