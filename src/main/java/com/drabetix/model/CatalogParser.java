package com.drabetix.model;

import com.a.a.c;
import com.a.a.j;
import com.a.a.n;
import com.a.a.r;

/**
 * Creates Catalog instances from a coded stream for Catalog.PARSER.
 */
class CatalogParser extends c {

	@Override
	public Object a( j input,
			n extensionRegistry )
		throws r {

		// Generic entry point; the result is always a Catalog.
		return parse( input,
				extensionRegistry );
	}

	public Catalog parse( j input,
			n extensionRegistry )
		throws r {

		return new Catalog( input,
				extensionRegistry );
	}
}
