/*
 * Reads and writes a protobuf message of five text fields and two double prices. Apart from the
 * defaults set by initFields(), fields get values only in the parsing constructor, which sets a
 * presence bit in bitField0 for each field it meets. writeTo and getSerializedSize walk the same
 * bits in field-number order, then append the unknown bytes captured during parsing. writeTo calls
 * getSerializedSize first, so the size cache is filled. Text getters may replace the stored String
 * or ByteString with the form they return.
 */
package com.drabetix.model;

import java.io.IOException;

/**
 * One benchmark's prices at the start and end of a period; each field has a presence bit in
 * bitField0, and symbol is the only field required for isInitialized() to return true.
 */
public final class BenchmarkReturn extends
		ProtoMessage implements BenchmarkReturnOrBuilder {

	/**
	 * Starts from initFields() defaults, so a field absent from the input stays empty or zero,
	 * then reads tags until tag 0 or until parseUnknownField returns false.
	 */
	BenchmarkReturn(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		initFields();
		// Unknown fields are written through output into this in-memory buffer, then frozen as a
		// ByteString in the finally block.
		com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
		com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream
				.newInstance(unknownFields);
		try {
			boolean done = false;
			// Tag 0 ends the input; unrecognised tags are kept as unknown fields.
			while (!done) {
				int tag = input.readTag();
				// A tag is the field number shifted left three bits plus the wire type: 10 is (1
				// << 3) | 2, which is field 1, length-delimited. Listing default first does not
				// change which tags it catches.
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					// A false return ends the loop just as tag 0 does, and the fields read so far
					// are kept.
					if (!parseUnknownField(input, output, extensionRegistry,
							tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0 |= 0x00000001;
					symbol = input.readBytes();
					break;
				}
				// 18 is (2 << 3) | 2; likewise 26, 34 and 42 are fields 3, 4 and 5, all
				// length-delimited.
				case 18: {
					bitField0 |= 0x00000002;
					exchange = input.readBytes();
					break;
				}
				case 26: {
					bitField0 |= 0x00000004;
					type = input.readBytes();
					break;
				}
				case 34: {
					bitField0 |= 0x00000008;
					code = input.readBytes();
					break;
				}
				case 42: {
					bitField0 |= 0x00000010;
					name = input.readBytes();
					break;
				}
				// startPrice and endPrice use wire type 1, eight fixed bytes each, and are read as
				// doubles.
				case 49: {
					bitField0 |= 0x00000020;
					startPrice = input.readDouble();
					break;
				}
				// 57 is (7 << 3) | 1 and 49 is (6 << 3) | 1, so these are fields 7 and 6.
				case 57: {
					bitField0 |= 0x00000040;
					endPrice = input.readDouble();
					break;
				}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			// Other I/O failures are wrapped, so callers only have to handle
			// InvalidProtocolBufferException.
			throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage())
					.setUnfinishedMessage(this);
		} finally {
			// Runs on success and on failure so unknown fields already read are kept and makeExtensionsImmutable() is
			// always called.
			try {
				// Pushes any bytes buffered in output into the ByteString.Output before it is
				// read; the inner finally still runs if this throws.
				output.flush();
			} catch (java.io.IOException e) {
			} finally {
				// Doing this in finally means the final field is assigned whichever way the parse
				// ends.
				this.unknownFields = unknownFields.toByteString();
				makeExtensionsImmutable();
			}
		}
	}

	/**
	 * Bits: 0x01 symbol, 0x02 exchange, 0x04 type, 0x08 code, 0x10 name, 0x20 startPrice, 0x40
	 * endPrice; initFields() never clears it.
	 */
	private int bitField0;

	/**
	 * String fields hold either a String or a ByteString byte form and switch lazily between them
	 * in the getters.
	 */
	private Object symbol;
	private Object exchange;
	private Object type;
	private Object code;
	private Object name;

	private double startPrice;

	private double endPrice;

	/**
	 * Bytes of unrecognised tags, appended unchanged by writeTo so they survive a parse-then-write
	 * round trip.
	 */
	private final com.google.protobuf.ByteString unknownFields;

	/**
	 * Cache for isInitialized(): -1 not yet checked, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * -1 means the size has not been computed; getSerializedSize() fills it on first call.
	 */
	private int memoizedSerializedSize = -1;

	private static final BenchmarkReturn defaultInstance;

	/**
	 * Skips parsing: the boolean only picks this overload, and the text fields stay null until
	 * initFields() runs.
	 */
	private BenchmarkReturn(
			boolean noInit) {
		this.unknownFields = com.google.protobuf.ByteString.EMPTY;
	}

	/**
	 * Sets defaults without touching bitField0, so presence bits are unchanged.
	 */
	private void initFields() {
		symbol = "";
		exchange = "";
		type = "";
		code = "";
		name = "";
		startPrice = 0D;
		endPrice = 0D;
	}

	public static com.google.protobuf.Parser<BenchmarkReturn> PARSER = new BenchmarkReturnParser();

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
		// On the first call this fills memoizedSerializedSize and, through the get...Bytes calls,
		// turns String-held fields into cached ByteStrings before writing.
		getSerializedSize();
		// A field is written only when its presence bit is set; a set field holding a default
		// value is still written.
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getSymbolBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getExchangeBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			output.writeBytes(3, getTypeBytes());
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			output.writeBytes(4, getCodeBytes());
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getNameBytes());
		}
		if (((bitField0 & 0x00000020) == 0x00000020)) {
			output.writeDouble(6, startPrice);
		}
		if (((bitField0 & 0x00000040) == 0x00000040)) {
			output.writeDouble(7, endPrice);
		}
		output.writeRawBytes(unknownFields);
	}

	@Override
	public int getSerializedSize() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			// Example: a set symbol "AB" adds 1 tag byte + 1 length byte + 2 data bytes = 4.
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(1, getSymbolBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(2, getExchangeBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(3, getTypeBytes());
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(4, getCodeBytes());
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(5, getNameBytes());
		}
		if (((bitField0 & 0x00000020) == 0x00000020)) {
			// Each set price adds 9 bytes: a one-byte tag and eight fixed bytes.
			size += com.google.protobuf.CodedOutputStream
					.computeDoubleSize(6, startPrice);
		}
		if (((bitField0 & 0x00000040) == 0x00000040)) {
			size += com.google.protobuf.CodedOutputStream
					.computeDoubleSize(7, endPrice);
		}
		// The cached size is never reset, which holds because this class sets fields only
		// while parsing.
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		// Only the bit is checked, so a symbol read as an empty byte string still counts as
		// present.
		if (!hasSymbol()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasSymbol() {
		return ((bitField0 & 0x00000001) == 0x00000001);
	}

	/**
	 * Returns a String form as is, otherwise decodes the ByteString. Because getSymbolBytes stores
	 * bytes back, the field can flip between the two forms across calls.
	 */
	public String getSymbol() {
		Object ref = symbol;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			// The decoded String is cached only when isValidUtf8() is true; otherwise the bytes are kept and
			// decoded on each call.
			if (bs.isValidUtf8()) {
				symbol = s;
			}
			return s;
		}
	}

	/**
	 * Encodes a String form once and stores the bytes in its place, so later calls and
	 * getSerializedSize reuse them.
	 */
	public com.google.protobuf.ByteString getSymbolBytes() {
		Object ref = symbol;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((String) ref);
			symbol = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	/**
	 * Same encode-and-store step as getSymbolBytes, here for exchange; getTypeBytes, getCodeBytes
	 * and getNameBytes follow it too.
	 */
	public com.google.protobuf.ByteString getExchangeBytes() {
		Object ref = exchange;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((String) ref);
			exchange = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public com.google.protobuf.ByteString getTypeBytes() {
		Object ref = type;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((String) ref);
			type = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public String getCode() {
		Object ref = code;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				code = s;
			}
			return s;
		}
	}

	public com.google.protobuf.ByteString getCodeBytes() {
		Object ref = code;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((String) ref);
			code = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public String getName() {
		Object ref = name;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				name = s;
			}
			return s;
		}
	}

	public com.google.protobuf.ByteString getNameBytes() {
		Object ref = name;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((String) ref);
			name = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	/**
	 * Returns 0.0 when field 6 was absent from the input.
	 */
	public double getStartPrice() {
		return startPrice;
	}

	public double getEndPrice() {
		return endPrice;
	}

	static {
		// The default instance therefore has empty text, zero prices and bitField0 of 0, so
		// isInitialized() is false for it.
		defaultInstance = new BenchmarkReturn(true);
		defaultInstance.initFields();
	}
}
