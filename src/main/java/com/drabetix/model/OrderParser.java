package com.drabetix.model;

/**
 * Turns a stream into a Order by calling the parsing constructor.
 */
class OrderParser extends com.google.protobuf.AbstractParser<Order> {

    /**
     * Required fields are checked afterwards by AbstractParser.parseFrom through isInitialized().
     */
    @Override
    public Order parsePartialFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return new Order(input, extensionRegistry);
    }
}
