package com.drabetix.model;

/**
 * Turns a stream into an IdList by calling the parsing constructor.
 */
class IdListParser extends com.a.a.c {

        @Override
        public Object a(
                com.a.a.j input,
                com.a.a.n extensionRegistry)
                throws com.a.a.r
        {
          // The overridden entry point hands off to parsePartialFrom.
          return parsePartialFrom(input, extensionRegistry);
        }

         public IdList parsePartialFrom(
                com.a.a.j input,
                com.a.a.n extensionRegistry)
                throws com.a.a.r
        {
          return new IdList(input, extensionRegistry);
        }
}
