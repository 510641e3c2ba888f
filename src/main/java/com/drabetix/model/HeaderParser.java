package com.drabetix.model;

import com.a.a.c;
import com.a.a.j;
import com.a.a.n;
import com.a.a.r;

/**
 * Creates Header2 instances from a coded stream for Header2.PARSER.
 */
class HeaderParser extends c {

	@Override
	public Object a( j input,
			n extensionRegistry )
		throws r {

		// Generic entry point; the result is always a Header2.
		return parse( input,
				extensionRegistry );
	}

	public Header2 parse( j input,
			n extensionRegistry )
		throws r {

		return new Header2( input,
				extensionRegistry );
	}
}
