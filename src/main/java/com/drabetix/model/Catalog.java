/*
 * Decodes a protobuf message from a coded stream and encodes it back. The stream constructor,
 * reached through CatalogParser, fills code, message and entries, records in bitField which scalar
 * fields were read, and keeps unrecognized tags as raw bytes. writeTo and getSerializedSize emit
 * only the recorded fields and every entry, followed by those raw bytes. The size and the
 * initialization check are cached on first use, and message switches between String and ByteString
 * form depending on which getter ran last.
 */
package com.drabetix.model;

import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message with a required code (field 1), a message (field 2) and repeated SecurityMetrics
 * entries (field 10).
 */
public final class Catalog extends ProtoMessage 
	implements CatalogOrBuilder {

	private final ByteString unknownFields;
	public static com.google.protobuf.Parser<Catalog> PARSER = new CatalogParser();

	/**
	 * Skips initFields, so message and entries stay null until the static block below runs it on
	 * DEFAULT_INSTANCE.
	 */
	private Catalog( boolean noInit ) {

		unknownFields = ByteString.EMPTY;
	}

	private static final Catalog DEFAULT_INSTANCE = new Catalog( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	/**
	 * -1 means not yet checked, 0 a cached false and 1 a cached true.
	 */
	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	/**
	 * Bit 1 means code was read and bit 2 means message was read; entries have no presence bit.
	 */
	private int bitField;

	private int code;

	/**
	 * Holds either a String or a ByteString; the two getters convert between the forms.
	 */
	private Object message;

	private List<SecurityMetrics> entries;

	Catalog( CodedInputStream input,
			ExtensionRegistryLite extensionRegistry )
		throws InvalidProtocolBufferException {

		initFields();

		// Bit 4 records that entries was replaced by a fresh ArrayList during this parse.
		int mutableBits = 0;

		final ByteString.Output unknownFieldsBuilder = ByteString.newOutput();
		final CodedOutputStream output = CodedOutputStream.newInstance( unknownFieldsBuilder );
		boolean done = false;

		try {
			while ( !done ) {

				final int tag = input.readTag();
				switch ( tag ) {
					case 0: {
						done = true;
						break;
					}
					// Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint; a later occurrence
					// overwrites the earlier code.
					case 8: {
						bitField |= 1;
						code = input.readInt32();
						break;
					}
					// Tag 18 is field 2, length-delimited (2 << 3 | 2); the raw bytes are stored
					// and decoded to text only on demand.
					case 18: {
						final ByteString bytes = input.readBytes();
						bitField |= 2;
						message = bytes;
						break;
					}
					// Tag 82 is field 10, length-delimited (10 << 3 | 2 = 82); each occurrence
					// appends one entry, so wire order is kept.
					case 82: {
						// initFields left an immutable empty list, so the first entry needs a new
						// ArrayList.
						if ( ( mutableBits & 4 ) != 4 ) {
							entries = new ArrayList<SecurityMetrics>();
							mutableBits |= 4;
						}
						entries.add( input.readMessage( SecurityMetrics.PARSER,
								extensionRegistry ) );
						break;
					}
					default: {
						// Unmatched tags are handed to parseUnknownField with output, whose bytes
						// become unknownFields; a false return ends the loop.
						if ( !parseUnknownField( input,
								output,
								extensionRegistry,
								tag ) ) {
							done = true;
						}
					}
						break;
				}
			}
		} catch ( final InvalidProtocolBufferException e ) {
			// The partly filled Catalog travels with the exception.
			throw e.setUnfinishedMessage( this );
		} catch ( final IOException e ) {
			throw new InvalidProtocolBufferException( e.getMessage() ).setUnfinishedMessage( this );
		} finally {
			// Runs on success and failure alike, so getEntryList hands out an unmodifiable list
			// whenever entries were read.
			if ( ( mutableBits & 4 ) == 4 ) {
				entries = Collections.unmodifiableList( entries );
			}
			try {
				// Pushes buffered unknown-field bytes into unknownFieldsBuilder before they are
				// copied out.
				output.flush();
			} catch ( final IOException e ) {
			} finally {
				unknownFields = unknownFieldsBuilder.toByteString();
			}
			makeExtensionsImmutable();
		}
	}

	private void initFields() {

		code = 0;
		message = "";
		entries = Collections.emptyList();
	}

	public static Catalog parseFrom( byte[] data )
		throws InvalidProtocolBufferException {

		// AbstractParser.parseFrom also rejects the result when isInitialized is false, for
		// example when field 1 never arrived.
		return PARSER.parseFrom( data );
	}

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
		throws IOException {

		getSerializedSize();
		if ( ( ( bitField & 1 ) == 1 ) ) {
			output.writeInt32( 1,
					code );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			output.writeBytes( 2,
					getMessageBytes() );
		}
		// An empty list writes nothing here.
		for ( int i = 0; i < entries.size(); i++ ) {
			output.writeMessage( 10,
					entries.get( i ) );
		}
		// Unknown fields are re-emitted after the known ones, exactly as received.
		output.writeRawBytes( unknownFields );
	}

	@Override
	public int getSerializedSize() {

		// Returned from the cache after the first call; for example code 5 alone costs 2 bytes
		// (tag plus one varint byte), while a negative code costs 11 because negative int32 values
		// take 10 varint bytes.
		final int size = memoizedSerializedSize;
		if ( size != -1 ) {
			return size;
		}

		int s = 0;
		if ( ( ( bitField & 1 ) == 1 ) ) {
			s +=
				CodedOutputStream.computeInt32Size( 1,
						code );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			s +=
				CodedOutputStream.computeBytesSize( 2,
						getMessageBytes() );
		}
		for ( int i = 0; i < entries.size(); i++ ) {
			s +=
				CodedOutputStream.computeMessageSize( 10,
						entries.get( i ) );
		}
		s += unknownFields.size();
		memoizedSerializedSize = s;
		return s;
	}

	@Override
	public final boolean isInitialized() {

		final byte isInitialized = memoizedIsInitialized;
		if ( isInitialized == 1 ) {
			return true;
		}
		if ( isInitialized == 0 ) {
			return false;
		}

		if ( !hasCode() ) {
			memoizedIsInitialized = 0;
			return false;
		}
		// An empty entries list passes; otherwise each entry must report isInitialized true.
		for ( int i = 0; i < getEntryCount(); i++ ) {
			if ( !getEntry( i ).isInitialized() ) {
				memoizedIsInitialized = 0;
				return false;
			}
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

	public String getMessage() {

		final Object ref = message;
		if ( ref instanceof String ) {
			return ( String ) ref;
		} else {
			final ByteString bs = ( ByteString ) ref;
			final String s = bs.toStringUtf8();
			// Invalid UTF-8 keeps the bytes, so each call decodes them again, with replacement
			// characters.
			if ( bs.isValidUtf8() ) {
				message = s;
			}
			return s;
		}
	}

	public ByteString getMessageBytes() {

		final Object ref = message;
		if ( ref instanceof String ) {
			// Stores the encoded bytes in place of the String, so a later getMessage decodes them
			// again.
			final ByteString b = ByteString.copyFromUtf8( ( String ) ref );
			message = b;
			return b;
		} else {
			return ( ByteString ) ref;
		}
	}

	/**
	 * The list built during parsing, or the immutable empty list from initFields when no entry was
	 * read.
	 */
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

		return entries.get( index );
	}

}
