/*
 * Builds a Portfolio with its parsing constructor. AbstractParser's parseFrom calls this and then
 * checks required fields; parsePartialFrom alone skips that check.
 */
package com.drabetix.model;

class PortfolioParser extends com.google.protobuf.AbstractParser<Portfolio> {

         @Override
         public Portfolio parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException
        {
          return new Portfolio(input, extensionRegistry);
        }
}
