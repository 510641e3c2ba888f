package com.drabetix.model;

import com.a.a.aa;
import com.a.a.g;
import com.a.a.i;
import com.a.a.j;
import com.a.a.l;
import com.a.a.n;
import com.a.a.o;
import com.a.a.r;

import java.io.IOException;

/**
 * Message with three optional byte-string fields (1 label, 2 description, 3 owner); presence of
 * each is tracked in bitField bits 1, 2 and 4.
 */
public final class Envelope extends o
	implements EnvelopeOrBuilder {

	private static final Envelope DEFAULT_INSTANCE = new Envelope( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	public static Envelope getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static aa PARSER = new EnvelopeParser();

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	final g unknownFields;

	int bitField;

	Object label;

	Object description;

	Object owner;

	Envelope( j input,
			n extensionRegistry )
		throws r {

		// Defaults are set first so that fields absent from the input still read as empty strings
		// rather than null.
		initFields();
		final i unknownFieldsBuilder = g.h();
		final l output = l.a( unknownFieldsBuilder );
		boolean done = false;

		try {
			while ( !done ) {

				// A tag is field number shifted left three bits plus wire type, so 10 = field 1,
				// 18 = field 2, 26 = field 3, all length-delimited.
				final int tag = input.a();
				switch ( tag ) {
					case 0: {
						done = true;
						break;
					}
					case 10: {
						final g bytes = input.f();
						bitField |= 1;
						label = bytes;
						break;
					}
					case 18: {
						final g bytes = input.f();
						bitField |= 2;
						description = bytes;
						break;
					}
					case 26: {
						final g bytes = input.f();
						bitField |= 4;
						owner = bytes;
						break;
					}
					default: {
						// Unrecognised tags are kept in the unknown-field buffer; a false return
						// ends the loop as if input ended.
						if ( !a( input,
								output,
								extensionRegistry,
								tag ) ) {
							done = true;
						}
						break;

					}
				}

			}
		} catch ( final r e ) {
			throw e.a( this );
		} catch ( final IOException e ) {
			throw new r( e.getMessage() ).a( this );
		} finally {
			try {
				output.a();
			} catch ( final IOException e ) {
			} finally {
				// Runs even when parsing fails, so the partial message attached to the exception
				// still has its unknown fields.
				unknownFields = unknownFieldsBuilder.a();
			}
			c();
		}

	}

	Envelope( com.a.a.p builder ) {

		super( builder );
		unknownFields = builder.c();
	}

	private Envelope( boolean noInit ) {

		unknownFields = g.a;
	}

	public static EnvelopeBuilder newBuilder() {

		return EnvelopeBuilder.create();
	}

	private void initFields() {

		label = "";
		description = "";
		owner = "";
	}

	@Override
	public void a( l output )
		throws IOException {

		// Computes and caches the size before writing, so nested lengths are ready when fields are
		// written.
		d();

		// Only fields whose presence bit is set are written; a field set to an empty string is
		// still written.
		if ( ( bitField & 1 ) == 1 ) {
			output.a( 1,
					getLabel() );
		}

		if ( ( bitField & 2 ) == 2 ) {
			output.a( 2,
					getDescription() );
		}

		if ( ( bitField & 4 ) == 4 ) {
			output.a( 3,
					getOwner() );
		}

		output.c( unknownFields );
	}

	@Override
	public int d() {

		int size = memoizedSerializedSize;

		// -1 means not yet computed; the cached size is reused because the message does not change
		// after construction.
		if ( size != -1 ) {
			return size;
		}

		size = 0;

		if ( ( bitField & 1 ) == 1 ) {
			size += l.b( 1,
					getLabel() );
		}

		if ( ( bitField & 2 ) == 2 ) {
			size += l.b( 2,
					getDescription() );
		}

		if ( ( bitField & 4 ) == 4 ) {
			size += l.b( 3,
					getOwner() );
		}

		size += unknownFields.a();
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	public final boolean e() {

		final byte isInitialized = memoizedIsInitialized;
		if ( isInitialized == 1 ) {
			return true;
		}
		if ( isInitialized == 0 ) {
			return false;
		}

		// No required fields, so this message is always initialized.
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasLabel() {

		return ( ( bitField & 1 ) == 1 );
	}

	public g getLabel() {

		final Object ref = label;

		// A String value is converted once to bytes and cached in the field, so later calls return
		// the same object.
		if ( ref instanceof String ) {
			final g b = g.a( ( String ) ref );
			label = b;
			return b;
		} else {
			return ( g ) ref;
		}
	}

	public boolean hasDescription() {

		return ( ( bitField & 2 ) == 2 );
	}

	public g getDescription() {

		final Object ref = description;

		if ( ref instanceof String ) {
			final g b = g.a( ( String ) ref );
			description = b;
			return b;
		} else {
			return ( g ) ref;
		}
	}

	public boolean hasOwner() {

		return ( ( bitField & 4 ) == 4 );
	}

	public g getOwner() {

		final Object ref = owner;

		if ( ref instanceof String ) {
			final g b = g.a( ( String ) ref );
			owner = b;
			return b;
		} else {
			return ( g ) ref;
		}
	}

}
