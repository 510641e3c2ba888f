package com.drabetix.model;

import com.a.a.aa;
import com.a.a.g;
import com.a.a.i;
import com.a.a.j;
import com.a.a.l;
import com.a.a.n;
import com.a.a.o;
import com.a.a.r;
import com.a.a.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with a required revision (field 1), a label (field 2) and repeated SecurityMetrics
 * entries (field 10).
 */
public final class Catalog extends o 
	implements CatalogOrBuilder {

	private final g unknownFields;
	public static aa PARSER = new CatalogParser();

	private Catalog( boolean noInit ) {

		unknownFields = g.a;
	}

	private static final Catalog DEFAULT_INSTANCE = new Catalog( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	private int bitField;

	private int revision;

	private Object label;

	private List entries;

	Catalog( j input,
			n extensionRegistry )
		throws r {

		initFields();

		// Tracks whether entries has been replaced by a local list; bit 4 is used only for
		// entries.
		int mutableBits = 0;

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
						revision = input.d();
						break;
					}
					case 18: {
						final g bytes = input.f();
						bitField |= 2;
						label = bytes;
						break;
					}
					// Tag 82 = field 10 length-delimited (10 << 3 | 2); each occurrence appends
					// one entry.
					case 82: {
						// The shared empty default list must not be modified, so a new list is
						// made on the first entry.
						if ( ( mutableBits & 4 ) != 4 ) {
							entries = new ArrayList();
							mutableBits |= 4;
						}
						entries.add( input.a( SecurityMetrics.parser,
								extensionRegistry ) );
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
			// Wraps the list to make it read-only, even when parsing fails; with no entries the
			// empty default is kept.
			if ( ( mutableBits & 4 ) == 4 ) {
				entries = Collections.unmodifiableList( entries );
			}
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

		revision = 0;
		label = "";
		entries = Collections.emptyList();
	}

	public static Catalog parseFrom( byte[] data )
		throws r {

		return ( Catalog ) PARSER.b( data );
	}

	@Override
	public void a( l output )
		throws IOException {

		d();
		if ( ( ( bitField & 1 ) == 1 ) ) {
			output.a( 1,
					revision );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			output.a( 2,
					getLabelBytes() );
		}
		// Entries have no presence bit; an empty list writes nothing.
		for ( int i = 0; i < entries.size(); i++ ) {
			output.a( 10,
					( x ) entries.get( i ) );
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
						revision );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			s +=
				l.b( 2,
						getLabelBytes() );
		}
		for ( int i = 0; i < entries.size(); i++ ) {
			s +=
				l.b( 10,
						( x ) entries.get( i ) );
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

		if ( !hasRevision() ) {
			memoizedIsInitialized = 0;
			return false;
		}
		// Every entry must itself be initialized; one bad entry makes the whole catalog
		// uninitialized.
		for ( int i = 0; i < getEntryCount(); i++ ) {
			if ( !getEntry( i ).e() ) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasRevision() {

		return ( ( bitField & 1 ) == 1 );
	}

	public int getRevision() {

		return revision;
	}

	public String getLabel() {

		final Object ref = label;
		if ( ref instanceof String ) {
			return ( String ) ref;
		} else {
			final g bs = ( g ) ref;
			final String s = bs.f();
			if ( bs.g() ) {
				label = s;
			}
			return s;
		}
	}

	public g getLabelBytes() {

		final Object ref = label;
		if ( ref instanceof String ) {
			final g b = g.a( ( String ) ref );
			label = b;
			return b;
		} else {
			return ( g ) ref;
		}
	}

	public List getEntryList() {

		return entries;
	}

	public int getEntryCount() {

		return entries.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to getEntryCount() - 1.
	 */
	public SecurityMetrics getEntry( int index ) {

		return ( SecurityMetrics ) entries.get( index );
	}

}
