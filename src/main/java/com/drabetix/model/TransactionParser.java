package com.drabetix.model;

/**
 * Turns a stream into a Transaction by calling the parsing constructor.
 */
class TransactionParser extends com.google.protobuf.AbstractParser<Transaction> {

    @Override
    public Transaction parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        // Partial parse; AbstractParser's parseFrom checks the required fields afterwards.
        return new Transaction(input, extensionRegistry);
    }
}
