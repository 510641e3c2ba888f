package com.drabetix.model2;

/**
 * Builds a Holding by running the parsing constructor on the input.
 */
class HoldingParser extends com.a.a.c {
			@Override
			public Object a(
				com.a.a.j input,
				com.a.a.n extensionRegistry)
				throws com.a.a.r {
				// Delegates to parsePartial; the symbol requirement is not checked here.
				return parsePartial(input, extensionRegistry);

			}

		public Holding parsePartial(
			com.a.a.j input,
			com.a.a.n extensionRegistry)
			throws com.a.a.r {
			return new Holding(input, extensionRegistry);
		}
	}
