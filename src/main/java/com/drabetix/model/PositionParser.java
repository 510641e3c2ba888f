package com.drabetix.model;

/**
 * Turns a stream into a Position by calling the parsing constructor.
 */
class PositionParser extends com.a.a.c {

        @Override
        public Object a(
                com.a.a.j input,
                com.a.a.n extensionRegistry)
                throws com.a.a.r
        {
          // The overridden entry point hands off to parsePartialFrom.
          return parsePartialFrom(input, extensionRegistry);
        }

         public Position parsePartialFrom(
                com.a.a.j input,
                com.a.a.n extensionRegistry)
                throws com.a.a.r
        {
          return new Position(input, extensionRegistry);
        }
}
