package com.drabetix.model;

/**
 * Parser used by PARSER; parsing returns a message even when required fields are absent.
 */
class PositionParser2 extends
		com.a.a.c {
	@Override
	public Object a(
			com.a.a.j input,
			com.a.a.n extensionRegistry)
			throws com.a.a.r {
		return parsePartialFrom(input, extensionRegistry);
	}

	/**
	 * Missing required fields do not throw here; the caller checks e().
	 */
	public Position2 parsePartialFrom(
			com.a.a.j input,
			com.a.a.n extensionRegistry)
			throws com.a.a.r {
		return new Position2(input,
				extensionRegistry);
	}
}
