/*
 * Represents a protobuf message built either by decoding a stream through its CodedInputStream
 * constructor or from a GeneratedMessageLite.Builder, with newBuilder handing out an
 * EnvelopeBuilder. All three getters return bytes: a field still holding a String is encoded as
 * UTF-8, and the ByteString is stored in its place. writeTo and getSerializedSize emit only fields
 * whose presence bit is set, then the preserved unknown bytes, and the size is cached. The fields
 * and unknownFields are package-private, so code in this package can read and assign them
 * directly.
 */
package com.drabetix.model;

import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Message with three optional byte-string fields (1 name, 2 description, 3 portId); presence of
 * each is tracked in bitField bits 1, 2 and 4.
 */
public final class Envelope extends ProtoMessage
	implements EnvelopeOrBuilder {

	/**
	 * Built without initFields; the static block then sets the three fields to empty strings.
	 */
	private static final Envelope DEFAULT_INSTANCE = new Envelope( true );

	static {
		DEFAULT_INSTANCE.initFields();
	}

	public static Envelope getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static com.google.protobuf.Parser<Envelope> PARSER = new EnvelopeParser();

	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	/**
	 * Raw bytes of unrecognized fields, written back verbatim after the known ones.
	 */
	final ByteString unknownFields;

	int bitField;

	/**
	 * Starts as the String "" from initFields or as a ByteString from parsing; getName replaces a
	 * String with its bytes.
	 */
	Object name;

	Object description;

	Object portId;

	Envelope( CodedInputStream input,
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
					// Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10).
					case 10: {
						final ByteString bytes = input.readBytes();
						bitField |= 1;
						name = bytes;
						break;
					}
					case 18: {
						final ByteString bytes = input.readBytes();
						bitField |= 2;
						description = bytes;
						break;
					}
					case 26: {
						final ByteString bytes = input.readBytes();
						bitField |= 4;
						portId = bytes;
						break;
					}
					default: {
						// Unmatched tags, such as field 1 sent as a varint (tag 8), are passed to
						// parseUnknownField and land in output.
						if ( !parseUnknownField( input,
								output,
								extensionRegistry,
								tag ) ) {
							done = true;
						}
						break;

					}
				}

			}
		} catch ( final InvalidProtocolBufferException e ) {
			// Attaches the partial Envelope to the exception.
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

	/**
	 * Unlike the stream constructor, this one calls no initFields.
	 */
	Envelope( com.google.protobuf.GeneratedMessageLite.Builder builder ) {

		super( builder );
		// Unknown fields come from the builder rather than from a stream.
		unknownFields = builder.getUnknownFields();
	}

	private Envelope( boolean noInit ) {

		unknownFields = ByteString.EMPTY;
	}

	public static EnvelopeBuilder newBuilder() {

		return EnvelopeBuilder.create();
	}

	private void initFields() {

		name = "";
		description = "";
		portId = "";
	}

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
		throws IOException {

		// Fills memoizedSerializedSize before the fields are written.
		getSerializedSize();

		if ( ( bitField & 1 ) == 1 ) {
			output.writeBytes( 1,
					getName() );
		}

		if ( ( bitField & 2 ) == 2 ) {
			output.writeBytes( 2,
					getDescription() );
		}

		if ( ( bitField & 4 ) == 4 ) {
			output.writeBytes( 3,
					getPortId() );
		}

		output.writeRawBytes( unknownFields );
	}

	@Override
	public int getSerializedSize() {

		int size = memoizedSerializedSize;

		if ( size != -1 ) {
			return size;
		}

		size = 0;

		// For example name "ab" costs 4 bytes: one tag byte, one length byte and two data bytes.
		if ( ( bitField & 1 ) == 1 ) {
			size += CodedOutputStream.computeBytesSize( 1,
					getName() );
		}

		if ( ( bitField & 2 ) == 2 ) {
			size += CodedOutputStream.computeBytesSize( 2,
					getDescription() );
		}

		if ( ( bitField & 4 ) == 4 ) {
			size += CodedOutputStream.computeBytesSize( 3,
					getPortId() );
		}

		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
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

		// No field is required, so the check always passes and caches 1.
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasName() {

		return ( ( bitField & 1 ) == 1 );
	}

	/**
	 * Returns bytes even when a String is stored, keeping the encoded form for later calls.
	 */
	public ByteString getName() {

		final Object ref = name;

		if ( ref instanceof String ) {
			final ByteString b = ByteString.copyFromUtf8( ( String ) ref );
			name = b;
			return b;
		} else {
			return ( ByteString ) ref;
		}
	}

	public boolean hasDescription() {

		return ( ( bitField & 2 ) == 2 );
	}

	public ByteString getDescription() {

		final Object ref = description;

		if ( ref instanceof String ) {
			final ByteString b = ByteString.copyFromUtf8( ( String ) ref );
			description = b;
			return b;
		} else {
			return ( ByteString ) ref;
		}
	}

	public boolean hasPortId() {

		return ( ( bitField & 4 ) == 4 );
	}

	public ByteString getPortId() {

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
