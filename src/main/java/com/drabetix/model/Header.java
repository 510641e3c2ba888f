/*
 * Decodes a protobuf message whose third field embeds a Transaction, and writes it back out.
 * HeaderParser calls the stream constructor, which reads code and message, parses each field-3
 * payload with Transaction.PARSER, merges repeated ones, and stores unrecognized tags as raw
 * bytes. writeTo and getSerializedSize emit only fields present in bitField, then those raw bytes,
 * and share the cached size. isInitialized walks into the nested Transaction when it is present.
 */
package com.drabetix.model;

import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message with code (field 1, required), message (field 2) and a nested Transaction (field 3).
 */
public final class Header extends ProtoMessage 
	implements HeaderOrBuilder {

	private final ByteString unknownFields;
	public static com.google.protobuf.Parser<Header> PARSER = new HeaderParser();

	/**
	 * Leaves the fields unset; the static block runs initFields on DEFAULT_INSTANCE.
	 */
	private Header( boolean noInit ) {

		unknownFields = ByteString.EMPTY;
	}

	private static final Header DEFAULT_INSTANCE = new Header( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	/**
	 * Bit 1 code, bit 2 message, bit 4 portfolio.
	 */
	private int bitField;

	private int code;

	private Object message;

	/**
	 * Holds the default Transaction until field 3 is parsed; hasPortfolio tells whether it was
	 * sent.
	 */
	private Transaction portfolio;

	Header( CodedInputStream input,
			ExtensionRegistryLite extensionRegistry )
		throws InvalidProtocolBufferException {

		initFields();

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
					// Tag 8 is field 1 as a varint (1 << 3 | 0).
					case 8: {
						bitField |= 1;
						code = input.readInt32();
						break;
					}
					case 18: {
						final ByteString bytes = input.readBytes();
						bitField |= 2;
						message = bytes;
						break;
					}
					// Tag 26 is field 3, length-delimited (3 << 3 | 2).
					case 26: {
						final TransactionBuilder subBuilder;
						// Only a second or later occurrence has an earlier value to merge into;
						// the first one simply replaces the default.
						if ( ( bitField & 4 ) == 4 ) {
							subBuilder = portfolio.toBuilder();
						} else {
							subBuilder = null;
						}
						// Read fresh each time; on a repeat, the earlier value's builder takes it
						// through mergeFrom and the built result becomes portfolio.
						portfolio =
							input.readMessage( Transaction.PARSER,
									extensionRegistry );
						if ( subBuilder != null ) {
							subBuilder.mergeFrom( portfolio );
							portfolio = subBuilder.build();
						}
						// Set after reading, so the check above sees only earlier occurrences.
						bitField |= 4;
						break;
					}
					default: {
						// Unmatched tags are copied into output, which backs unknownFields.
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
			// Attaches the partial Header to the exception.
			throw e.setUnfinishedMessage( this );
		} catch ( final IOException e ) {
			throw new InvalidProtocolBufferException( e.getMessage() ).setUnfinishedMessage( this );
		} finally {
			try {
				output.flush();
			} catch ( final IOException e ) {
			} finally {
				// Runs even after a failure, keeping the unknown bytes read before it.
				unknownFields = unknownFieldsBuilder.toByteString();
			}
			makeExtensionsImmutable();
		}
	}

	private void initFields() {

		code = 0;
		message = "";
		// getPortfolio returns this shared Transaction default when field 3 never arrives.
		portfolio = Transaction.getDefaultInstance();
	}

	public static Header parseFrom( byte[] data )
		throws InvalidProtocolBufferException {

		// AbstractParser.parseFrom rejects the result when isInitialized is false, including when
		// the nested Transaction fails its own check.
		return PARSER.parseFrom( data );
	}

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
		throws IOException {

		// Fills the size cache so the nested portfolio length is already known when it is written.
		getSerializedSize();
		if ( ( ( bitField & 1 ) == 1 ) ) {
			output.writeInt32( 1,
					code );
		}
		if ( ( ( bitField & 2 ) == 2 ) ) {
			output.writeBytes( 2,
					getMessageBytes() );
		}
		// A portfolio left at its default is not written, because bit 4 stays unset.
		if ( ( ( bitField & 4 ) == 4 ) ) {
			output.writeMessage( 3,
					portfolio );
		}
		output.writeRawBytes( unknownFields );
	}

	@Override
	public int getSerializedSize() {

		// For example code 1 and message "ok" give 2 + 4 = 6 bytes before any portfolio and
		// unknown bytes.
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
		if ( ( ( bitField & 4 ) == 4 ) ) {
			// Adds the tag, the length prefix and the Transaction's own serialized size.
			s +=
				CodedOutputStream.computeMessageSize( 3,
						portfolio );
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

		// Code is required: without field 1 the message is not initialized, and that result is
		// cached as 0.
		if ( !hasCode() ) {
			memoizedIsInitialized = 0;
			return false;
		}
		// portfolio is checked only when present; its own required fields must hold too.
		if ( hasPortfolio() ) {
			if ( !getPortfolio().isInitialized() ) {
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
			// The decoded String replaces the bytes only when decoding loses nothing.
			if ( bs.isValidUtf8() ) {
				message = s;
			}
			return s;
		}
	}

	public ByteString getMessageBytes() {

		final Object ref = message;
		if ( ref instanceof String ) {
			// writeTo and getSerializedSize both go through here, so after either one message
			// holds bytes.
			final ByteString b = ByteString.copyFromUtf8( ( String ) ref );
			message = b;
			return b;
		} else {
			return ( ByteString ) ref;
		}
	}

	public boolean hasPortfolio() {

		return ( ( bitField & 4 ) == 4 );
	}

	public Transaction getPortfolio() {

		return portfolio;
	}

}
