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
 * Message with version (field 1, required), name (field 2) and a nested Transaction (field 3).
 */
public final class Header2 extends o 
	implements HeaderOrBuilder {

	private final g unknownFields;
	public static aa PARSER = new HeaderParser();

	private Header2( boolean noInit ) {

		unknownFields = g.a;
	}

	private static final Header2 DEFAULT_INSTANCE = new Header2( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	private int bitField;

	private int version;

	private Object name;

	private Transaction details;

	Header2( j input,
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
					case 8: {
						bitField |= 1;
						version = input.d();
						break;
					}
					case 18: {
						final g bytes = input.f();
						bitField |= 2;
						name = bytes;
						break;
					}
					case 26: {
						final TransactionBuilder subBuilder;
						// A repeated field 3 is merged into the earlier value rather than
						// replacing it.
						if ( ( bitField & 4 ) == 4 ) {
							subBuilder = details.toBuilder();
						} else {
							subBuilder = null;
						}
						// Parsed fresh, then merged on top of the earlier copy so later fields win
						// and earlier ones are kept.
						details =
							( Transaction ) input.a( Transaction.PARSER,
									extensionRegistry );
						if ( subBuilder != null ) {
							subBuilder.mergeFrom( details );
							details = subBuilder.build();
						}
						bitField |= 4;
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
				unknownFields = unknownFieldsBuilder.a();
			}
			c();
		}
	}

	private void initFields() {

		version = 0;
		name = "";
		details = Transaction.getDefaultInstance();
	}

	public static Header2 parseFrom( byte[] data )
		throws r {

		return ( Header2 ) PARSER.b( data );
	}

	@Override
	public void a( l output )
		throws IOException {

		// Fills the size cache so the nested details length is already known when it is written.
		d();
		if ( ( ( bitField & 1 ) == 1 ) ) {
			output.a( 1,
					version );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			output.a( 2,
					getNameBytes() );
		}
		if ( ( ( bitField & 4 ) == 4 ) ) {
			output.a( 3,
					details );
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
						version );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			s +=
				l.b( 2,
						getNameBytes() );
		}
		if ( ( ( bitField & 4 ) == 4 ) ) {
			s +=
				l.b( 3,
						details );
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

		// Version is required: without field 1 the message is not initialized, and that result is
		// cached as 0.
		if ( !hasVersion() ) {
			memoizedIsInitialized = 0;
			return false;
		}
		// details is checked only when present; its own required fields must hold too.
		if ( hasDetails() ) {
			if ( !getDetails().e() ) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasVersion() {

		return ( ( bitField & 1 ) == 1 );
	}

	public int getVersion() {

		return version;
	}

	public String getName() {

		final Object ref = name;
		if ( ref instanceof String ) {
			return ( String ) ref;
		} else {
			final g bs = ( g ) ref;
			final String s = bs.f();
			// The decoded string is cached only when the bytes are valid UTF-8, so invalid bytes
			// are decoded again on each call.
			if ( bs.g() ) {
				name = s;
			}
			return s;
		}
	}

	public g getNameBytes() {

		final Object ref = name;
		if ( ref instanceof String ) {
			final g b = g.a( ( String ) ref );
			name = b;
			return b;
		} else {
			return ( g ) ref;
		}
	}

	public boolean hasDetails() {

		return ( ( bitField & 4 ) == 4 );
	}

	public Transaction getDetails() {

		return details;
	}

}
