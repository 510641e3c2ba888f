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
 * Message with a required code (field 1) and optional title and summary strings (fields 2 and 3).
 */
public final class Detail extends o 
	implements DetailOrBuilder {

	private final g unknownFields;
	public static aa PARSER = new DetailParser();

	private Detail( boolean noInit ) {

		unknownFields = g.a;
	}

	private static final Detail DEFAULT_INSTANCE = new Detail( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	private int bitField;

	private int code;

	private Object title;

	private Object summary;

	/**
	 * Builds a Detail from the stream; fields that are missing keep the values set by initFields.
	 */
	Detail( j input,
			n extensionRegistry )
		throws r {

		initFields();

		final i unknownFieldsBuilder = g.h();
		final l output = l.a( unknownFieldsBuilder );
		boolean done = false;

		try {
			while ( !done ) {

				final int tag = input.a();
				switch ( tag ) {
					case 0: {
						done = true;
						break;
					}
					// Tag 8 = field 1 as varint; a repeated code keeps the last value.
					case 8: {
						bitField |= 1;
						code = input.d();
						break;
					}
					case 18: {
						final g bytes = input.f();
						bitField |= 2;
						title = bytes;
						break;
					}
					case 26: {
						final g bytes = input.f();
						bitField |= 4;
						summary = bytes;
						break;
					}
					default: {
						if ( !a( input,
								output,
								extensionRegistry,
								tag ) ) {
							done = true;
						}
					}
						break;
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
				// Always runs, including on error, so unknownFields is assigned before the final
				// field check.
				unknownFields = unknownFieldsBuilder.a();
			}
			c();
		}
	}

	private void initFields() {

		code = 0;
		title = "";
		summary = "";
	}

	public static Detail parseFrom( byte[] data )
		throws r {

		return ( Detail ) PARSER.b( data );
	}

	@Override
	public void a( l output )
		throws IOException {

		d();
		if ( ( ( bitField & 1 ) == 1 ) ) {
			output.a( 1,
					code );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			output.a( 2,
					getTitleBytes() );
		}
		if ( ( ( bitField & 4 ) == 4 ) ) {
			output.a( 3,
					getSummaryBytes() );
		}
		output.c( unknownFields );
	}

	@Override
	public int d() {

		final int size = memoizedSerializedSize;
		if ( size != -1 ) {
			return size;
		}

		int s = 0;
		if ( ( ( bitField & 1 ) == 1 ) ) {
			s +=
				l.b( 1,
						code );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			s +=
				l.b( 2,
						getTitleBytes() );
		}
		if ( ( ( bitField & 4 ) == 4 ) ) {
			s +=
				l.b( 3,
						getSummaryBytes() );
		}
		s += unknownFields.a();
		memoizedSerializedSize = s;
		return s;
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

		// code is the only required field; an empty message is therefore not initialized.
		if ( !hasCode() ) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasCode() {

		return ( ( bitField & 1 ) == 1 );
	}

	public int getCode() {

		return code;
	}

	public String getTitle() {

		final Object ref = title;
		if ( ref instanceof String ) {
			return ( String ) ref;
		} else {
			final g bs = ( g ) ref;
			final String s = bs.f();
			// Bytes that are not valid UTF-8 stay cached as bytes, so getTitleBytes still returns
			// the bytes as received.
			if ( bs.g() ) {
				title = s;
			}
			return s;
		}
	}

	public g getTitleBytes() {

		final Object ref = title;
		if ( ref instanceof String ) {
			final g b = g.a( ( String ) ref );
			title = b;
			return b;
		} else {
			return ( g ) ref;
		}
	}

	public String getSummary() {

		final Object ref = summary;
		if ( ref instanceof String ) {
			return ( String ) ref;
		} else {
			final g bs = ( g ) ref;
			final String s = bs.f();
			if ( bs.g() ) {
				summary = s;
			}
			return s;
		}
	}

	/**
	 * Converts and caches the bytes once, so size and write use the same object.
	 */
	public g getSummaryBytes() {

		final Object ref = summary;
		if ( ref instanceof String ) {
			final g b = g.a( ( String ) ref );
			summary = b;
			return b;
		} else {
			return ( g ) ref;
		}
	}

}
