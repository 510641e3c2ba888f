package com.drabetix.model2;

/**
 * Builds an Account by running the parsing constructor on the input.
 */
class AccountParser extends com.a.a.c {
			@Override
			public Object a(
				com.a.a.j input,
				com.a.a.n extensionRegistry)
				throws com.a.a.r {
				// Delegates to parsePartial; required-field checks are left to the caller of
				// PARSER.
				return parsePartial(input, extensionRegistry);

			}

		public Account parsePartial(
			com.a.a.j input,
			com.a.a.n extensionRegistry)
			throws com.a.a.r {
			return new Account(input, extensionRegistry);
		}
	}
