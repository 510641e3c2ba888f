/*
 * Decodes and re-encodes a three-field protobuf message. The stream constructor, called from
 * DetailParser, reads code, message and portId, records each one seen in bitField and gathers
 * unrecognized tags as raw bytes in unknownFields. writeTo and getSerializedSize then emit just
 * the recorded fields in field order, plus those bytes. message and portId each hold either a
 * String or a ByteString, switching form as the text and bytes getters are called, and the size
 * and initialization results are cached after the first computation.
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
 * Message with a required code (field 1) and optional message and portId strings (fields 2 and 3).
 */
public final class Detail extends ProtoMessage 
	implements DetailOrBuilder {

	private final ByteString unknownFields;
	public static com.google.protobuf.Parser<Detail> PARSER = new DetailParser();

	/**
	 * Skips initFields; the static block below fills DEFAULT_INSTANCE's fields after construction.
	 */
	private Detail( boolean noInit ) {

		unknownFields = ByteString.EMPTY;
	}

	private static final Detail DEFAULT_INSTANCE = new Detail( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	/**
	 * Bit 1 code, bit 2 message, bit 4 portId; a bit is set only when that field appeared on the
	 * wire.
	 */
	private int bitField;

	private int code;

	private Object message;

	/**
	 * String or ByteString, handled the same way as message.
	 */
	private Object portId;

	Detail( CodedInputStream input,
			ExtensionRegistryLite extensionRegistry )
		throws InvalidProtocolBufferException {

		// Absent fields then read as code 0 and empty strings.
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
					// Tag 8 is field 1 as a varint (1 << 3 | 0); a repeated occurrence overwrites
					// the earlier code.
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
					// Tag 26 is field 3 with wire type 2 (3 << 3 | 2).
					case 26: {
						final ByteString bytes = input.readBytes();
						bitField |= 4;
						portId = bytes;
						break;
					}
					default: {
						// Any other tag, including fields 1 to 3 sent with a different wire type,
						// goes to parseUnknownField and is written into output.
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
			// Attaches the partial Detail to the exception.
			throw e.setUnfinishedMessage( this );
		} catch ( final IOException e ) {
			// Other I/O failures are rewrapped so callers see one exception type.
			throw new InvalidProtocolBufferException( e.getMessage() ).setUnfinishedMessage( this );
		} finally {
			try {
				output.flush();
			} catch ( final IOException e ) {
			} finally {
				// Runs even after a failure, so the partial message still carries the unknown
				// bytes read so far.
				unknownFields = unknownFieldsBuilder.toByteString();
			}
			makeExtensionsImmutable();
		}
	}

	private void initFields() {

		code = 0;
		message = "";
		portId = "";
	}

	/**
	 * Fails through AbstractParser when the required code is missing.
	 */
	public static Detail parseFrom( byte[] data )
		throws InvalidProtocolBufferException {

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
		// portId is written only when it was parsed; the empty default is never emitted.
		if ( ( ( bitField & 4 ) == 4 ) ) {
			output.writeBytes( 3,
					getPortIdBytes() );
		}
		output.writeRawBytes( unknownFields );
	}

	@Override
	public int getSerializedSize() {

		// For example message "hi" alone costs 4 bytes: tag, length 2, then the two data bytes.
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
			s +=
				CodedOutputStream.computeBytesSize( 3,
						getPortIdBytes() );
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

		// message and portId are optional, so only field 1 decides the result.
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

	public String getMessage() {

		final Object ref = message;
		if ( ref instanceof String ) {
			return ( String ) ref;
		} else {
			final ByteString bs = ( ByteString ) ref;
			final String s = bs.toStringUtf8();
			// Bytes that are not valid UTF-8 stay cached as bytes, so getMessageBytes still returns
			// the bytes as received.
			if ( bs.isValidUtf8() ) {
				message = s;
			}
			return s;
		}
	}

	public ByteString getMessageBytes() {

		final Object ref = message;
		// Stores the encoded bytes in place of the String; the next getMessage decodes them again.
		if ( ref instanceof String ) {
			final ByteString b = ByteString.copyFromUtf8( ( String ) ref );
			message = b;
			return b;
		} else {
			return ( ByteString ) ref;
		}
	}

	public String getPortId() {

		final Object ref = portId;
		if ( ref instanceof String ) {
			return ( String ) ref;
		} else {
			final ByteString bs = ( ByteString ) ref;
			final String s = bs.toStringUtf8();
			// As in getMessage, only valid UTF-8 replaces the stored bytes with the String.
			if ( bs.isValidUtf8() ) {
				portId = s;
			}
			return s;
		}
	}

	public ByteString getPortIdBytes() {

		final Object ref = portId;
		if ( ref instanceof String ) {
			final ByteString b = ByteString.copyFromUtf8( ( String ) ref );
			portId = b;
			return b;
		} else {
			return ( ByteString ) ref;
		}
	}

}
