package com.drabetix.model;

import com.a.a.c;
import com.a.a.j;
import com.a.a.n;
import com.a.a.r;

/**
 * Creates Detail instances from a coded stream for Detail.PARSER.
 */
class DetailParser extends c {

	@Override
	public Object a( j input,
			n extensionRegistry )
		throws r {

		// Generic entry point; the result is always a Detail.
		return parse( input,
				extensionRegistry );
	}

	public Detail parse( j input,
			n extensionRegistry )
		throws r {

		return new Detail( input,
				extensionRegistry );
	}
}
