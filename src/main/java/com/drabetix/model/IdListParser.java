/*
 * Builds an IdList by running its parsing constructor on the stream. AbstractParser's parseFrom
 * methods call this and then check required fields, so parsePartialFrom alone accepts input with
 * no code.
 */
package com.drabetix.model;

class IdListParser extends com.google.protobuf.AbstractParser<IdList> {

         @Override
         public IdList parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException
        {
          return new IdList(input, extensionRegistry);
        }
}
