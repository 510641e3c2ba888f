/*
 * Decodes and re-encodes one protocol buffer message holding an int code, a text field kept as
 * bytes until read, and an embedded message. parseFrom hands the bytes to PARSER, whose parser
 * calls the stream constructor. That loop sets one presenceBits bit per field it reads and copies
 * unrecognized fields into unknownFields. writeTo and getSerializedSize emit only fields whose bit
 * is set, followed by the unknown bytes, and share one memoized size.
 */
package com.drabetix.model2;

/**
 * Message with a required field 1 (code), an optional string field 2 (message) and an optional
 * sub-message field 3 (price).
 */
public final class Account extends
	com.drabetix.model.ProtoMessage
	implements AccountOrBuilder {
	Account(
		com.google.protobuf.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		// Defaults go in first, so any field absent from the input keeps its default value.
		initFields();
		com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
		com.google.protobuf.CodedOutputStream output =
			com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
		try {
			boolean done = false;
			while (!done) {
				// readTag returns 0 at the end of the input, which ends the loop.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						// Its place before the cases does not matter: it runs only for tags no
						// case names, copies their bytes to output, and a false return stops
						// reading.
						if (!parseUnknownField(input, output, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 0x08 is field 1 as a varint: 1 << 3 | 0 = 8. A later occurrence
					// overwrites an earlier one.
					case 0x08: {
						presenceBits |= 0x00000001;
						code = input.readInt32();
						break;
					}
					// Tag 0x12 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18.
					// The bytes are kept undecoded until getMessage asks for them.
					case 0x12: {
						com.google.protobuf.ByteString bs = input.readBytes();
						presenceBits |= 0x00000002;
						message = bs;
						break;
					}
					// Tag 0x1a is field 3, length-delimited: 3 << 3 | 2 = 26. If field 3 was
					// already read, the earlier value becomes a builder and the new one is merged
					// into it, so repeated occurrences combine instead of replacing.
					case 0x1a: {
						SecurityPriceBuilder subBuilder = null;
						if (((presenceBits & 0x00000004) == 0x00000004)) {
							subBuilder = price.toBuilder();
						}
						price = input.readMessage(PortfolioSummary.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(price);
							price = subBuilder.buildPartial();
						}
						presenceBits |= 0x00000004;
						break;
					}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			// The partly filled message is attached to the exception.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Other I/O failures are rewrapped as InvalidProtocolBufferException with the same
			// text.
			throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			try {
				output.flush();
			} catch (java.io.IOException e) {
			} finally {
				// Assigned in the inner finally so the final field is set on every path, even when
				// flush throws.
				this.unknownFields = unknownFields.toByteString();
			}
			makeExtensionsImmutable();
		}
	}

	public boolean hasCode() {
		return ((presenceBits & 0x00000001) == 0x00000001);
	}

	public int getCode() {
		return code;
	}

	/**
	 * Decodes the bytes on first use and caches the String only when bs.isValidUtf8() passes; otherwise it
	 * decodes again on each call.
	 */
	public String getMessage() {
		java.lang.Object ref = message;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
				(com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				message = s;
			}
			return s;
		}
	}

	/**
	 * Re-encodes a cached String as UTF-8 and stores the bytes, so alternating getMessage and
	 * getMessageBytes swaps the stored form each time; writeTo and getSerializedSize both read
	 * through here.
	 */
	public com.google.protobuf.ByteString getMessageBytes() {
		java.lang.Object ref = message;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b =
				com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			message = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public PortfolioSummary getPrice() {
		return price;
	}

	public static com.google.protobuf.Parser<Account> PARSER = new AccountParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.google.protobuf.ByteString unknownFields;
	/**
	 * Bit 0x01 marks code, 0x02 message and 0x04 price as read from input; only set bits are
	 * serialized.
	 */
	private int presenceBits;
	private int code;
	/**
	 * Holds either a String or a ByteString; getMessage and getMessageBytes switch between them.
	 */
	private java.lang.Object message;
	private PortfolioSummary price;

	private void initFields() {
		code = 0;
		message = "";
		price = PortfolioSummary.getDefaultInstance();
	}

	/**
	 * -1 means not yet checked, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		// Only field 1 is required; without it this stays false even though getCode returns 0.
		if (!hasCode()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Calls getSerializedSize() first so sizes are memoized before writing. Field order 1, 2, 3 is followed by the
	 * unknown fields.
	 */
	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
		throws java.io.IOException {
		getSerializedSize();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, code);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getMessageBytes());
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			output.writeMessage(3, price);
		}
		output.writeRawBytes(unknownFields);
	}

	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		// Example: code 5 and message "abc": computeInt32Size gives 1 tag byte + 1 varint byte =
		// 2, computeBytesSize gives 1 + 1 length byte + 3 = 5, so size is 7 plus any unknown
		// bytes. A negative code takes 10 varint bytes.
		size = 0;
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeInt32Size(1, code);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeBytesSize(2, getMessageBytes());
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeMessageSize(3, price);
		}
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Account DEFAULT_INSTANCE;
	static {
		// The noInit constructor sets only unknownFields, so initFields supplies the field
		// defaults.
		DEFAULT_INSTANCE = new Account(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Account(boolean noInit) {
		unknownFields = com.google.protobuf.ByteString.EMPTY;
	}

	/**
	 * AbstractParser.parseFrom also calls isInitialized, so input without field 1 is rejected.
	 */
	public static Account parseFrom(byte[] data)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
}
