/*
 * Builds a Position with its parsing constructor. AbstractParser's parseFrom calls this and then
 * checks required fields; parsePartialFrom alone skips that check.
 */
package com.drabetix.model;

class PositionParser extends com.google.protobuf.AbstractParser<Position> {

         @Override
         public Position parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException
        {
          return new Position(input, extensionRegistry);
        }
}
