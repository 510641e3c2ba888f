package com.drabetix.model2;

/**
 * Builds a Portfolio by running the parsing constructor on the input.
 */
class PortfolioParser extends com.a.a.c {
			@Override
			public Object a(
				com.a.a.j input,
				com.a.a.n extensionRegistry)
				throws com.a.a.r {
				// Delegates to parsePartial without a required-field check.
				return parsePartial(input, extensionRegistry);

			}

		public Portfolio parsePartial(
			com.a.a.j input,
			com.a.a.n extensionRegistry)
			throws com.a.a.r {
			return new Portfolio(input, extensionRegistry);
		}
	}
