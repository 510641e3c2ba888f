/*
 * Decodes and re-encodes one protocol buffer message with five text fields (1 to 5) and two double
 * fields (6 and 7). HoldingParser calls the stream constructor, which sets one presenceBits bit
 * per field read and collects unrecognized fields in unknownFields. Text fields are stored as
 * ByteString on input and become a String only through getSymbol or getTitle; the Bytes getters
 * feed writeTo and getSerializedSize. isInitialized requires only field 1, and the serialized size
 * is computed once and memoized.
 */
package com.drabetix.model2;

public final class Holding extends
	com.drabetix.model.ProtoMessage
	implements HoldingOrBuilder {
	Holding(
		com.google.protobuf.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		// Defaults first, so absent fields read as empty strings or 0.0.
		initFields();
		com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
		com.google.protobuf.CodedOutputStream output =
			com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
		try {
			boolean done = false;
			while (!done) {
				// A tag of 0 marks the end of the input.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						// Tags no case names land here; their bytes are copied into output, and a
						// false return stops the loop.
						if (!parseUnknownField(input, output, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tags 0x0a, 0x12, 0x1a, 0x22 and 0x2a are fields 1 to 5, length-delimited;
					// for example 5 << 3 | 2 = 42 = 0x2a. The bytes are kept undecoded.
					case 0x0a: {
						com.google.protobuf.ByteString bs = input.readBytes();
						presenceBits |= 0x00000001;
						symbol = bs;
						break;
					}
					case 0x12: {
						com.google.protobuf.ByteString bs = input.readBytes();
						presenceBits |= 0x00000002;
						name = bs;
						break;
					}
					case 0x1a: {
						com.google.protobuf.ByteString bs = input.readBytes();
						presenceBits |= 0x00000004;
						currency = bs;
						break;
					}
					case 0x22: {
						com.google.protobuf.ByteString bs = input.readBytes();
						presenceBits |= 0x00000008;
						exchange = bs;
						break;
					}
					case 0x2a: {
						com.google.protobuf.ByteString bs = input.readBytes();
						presenceBits |= 0x00000010;
						title = bs;
						break;
					}
					// Tag 0x31 is field 6 with wire type 1 (64-bit): 6 << 3 | 1 = 49; readDouble
					// consumes eight bytes.
					case 0x31: {
						presenceBits |= 0x00000020;
						shares = input.readDouble();
						break;
					}
					// Tag 0x39 = 7 << 3 | 1 = 57, field 7, also eight bytes.
					case 0x39: {
						presenceBits |= 0x00000040;
						averageCost = input.readDouble();
						break;
					}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			// The partly read Holding is attached to the exception.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			try {
				output.flush();
			} catch (java.io.IOException e) {
			} finally {
				// Set in the inner finally so the final field is assigned even when flush throws.
				this.unknownFields = unknownFields.toByteString();
			}
			makeExtensionsImmutable();
		}
	}

	public boolean hasSymbol() {
		return ((presenceBits & 0x00000001) == 0x00000001);
	}

	/**
	 * Caches the decoded String only when bs.isValidUtf8() passes; otherwise it decodes again on each call.
	 */
	public String getSymbol() {
		java.lang.Object ref = symbol;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
				(com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				symbol = s;
			}
			return s;
		}
	}

	/**
	 * Re-encodes a cached String as UTF-8 and stores the bytes, so a call after getSymbol swaps
	 * the field back to a ByteString.
	 */
	public com.google.protobuf.ByteString getSymbolBytes() {
		java.lang.Object ref = symbol;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b =
				com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			symbol = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	/**
	 * When field 2 was absent, the default empty String is converted here to an empty ByteString
	 * and stored; otherwise the stored bytes are returned as read.
	 */
	public com.google.protobuf.ByteString getNameBytes() {
		java.lang.Object ref = name;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b =
				com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			name = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public com.google.protobuf.ByteString getCurrencyBytes() {
		java.lang.Object ref = currency;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b =
				com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			currency = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public com.google.protobuf.ByteString getExchangeBytes() {
		java.lang.Object ref = exchange;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b =
				com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			exchange = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	/**
	 * Same lazy decoding as getSymbol: the String is cached only if the bytes are valid UTF-8.
	 */
	public String getTitle() {
		java.lang.Object ref = title;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs =
				(com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				title = s;
			}
			return s;
		}
	}

	public com.google.protobuf.ByteString getTitleBytes() {
		java.lang.Object ref = title;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b =
				com.google.protobuf.ByteString.copyFromUtf8(
					(String) ref);
			title = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public static com.google.protobuf.Parser<Holding> PARSER = new HoldingParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.google.protobuf.ByteString unknownFields;
	/**
	 * Bits 0x01 to 0x40 mark fields 1 to 7 in order; writeTo and getSerializedSize test the same
	 * masks.
	 */
	private int presenceBits;
	/**
	 * symbol through title each hold a String or a ByteString, switched by their getters.
	 */
	private java.lang.Object symbol;
	private java.lang.Object name;
	private java.lang.Object currency;
	private java.lang.Object exchange;
	private java.lang.Object title;
	private double shares;
	private double averageCost;

	private void initFields() {
		symbol = "";
		name = "";
		currency = "";
		exchange = "";
		title = "";
		shares = 0D;
		averageCost = 0D;
	}

	/**
	 * -1 unknown, 0 false, 1 true; once set, the check is not repeated.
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
		// Only symbol, field 1, is required; the doubles and the other strings may be absent.
		if (!hasSymbol()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes set fields in order 1 to 7, then the unknown fields. Calls getSerializedSize() first so the sizes are
	 * cached.
	 */
	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
		throws java.io.IOException {
		getSerializedSize();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getSymbolBytes());
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getNameBytes());
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getCurrencyBytes());
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getExchangeBytes());
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getTitleBytes());
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			output.writeDouble(6, shares);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			output.writeDouble(7, averageCost);
		}
		output.writeRawBytes(unknownFields);
	}

	/**
	 * -1 means not yet computed.
	 */
	private int memoizedSerializedSize = -1;

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		// Example: a two-byte symbol and shares set: computeBytesSize(1, ...) = 1 + 1 + 2 = 4 and
		// computeDoubleSize(6, ...) = 1 tag + 8 = 9, giving 13 plus unknown bytes.
		size = 0;
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeBytesSize(1, getSymbolBytes());
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeBytesSize(2, getNameBytes());
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeBytesSize(3, getCurrencyBytes());
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeBytesSize(4, getExchangeBytes());
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeBytesSize(5, getTitleBytes());
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeDoubleSize(6, shares);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeDoubleSize(7, averageCost);
		}
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Holding DEFAULT_INSTANCE;
	static {
		// The noInit constructor assigns only unknownFields; initFields then sets the empty
		// defaults.
		DEFAULT_INSTANCE = new Holding(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Holding(boolean noInit) {
		unknownFields = com.google.protobuf.ByteString.EMPTY;
	}
}
