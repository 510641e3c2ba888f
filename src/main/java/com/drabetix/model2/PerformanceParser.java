package com.drabetix.model2;

/**
 * Builds a Performance by running the parsing constructor on the input.
 */
class PerformanceParser extends com.a.a.c {
			@Override
			public Object a(
				com.a.a.j input,
				com.a.a.n extensionRegistry)
				throws com.a.a.r {
				// Delegates to parsePartial; the fields required by e() are not checked here.
				return parsePartial(input, extensionRegistry);

			}

		public Performance parsePartial(
			com.a.a.j input,
			com.a.a.n extensionRegistry)
			throws com.a.a.r {
			return new Performance(input, extensionRegistry);
		}
	}
