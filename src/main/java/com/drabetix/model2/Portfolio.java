/*
 * Decodes and re-encodes one protocol buffer message of an int code, a lazily decoded text field
 * and a list of PortfolioDetail entries under field 10. parseFrom goes through PARSER to the
 * stream constructor. That constructor marks scalar fields in presenceBits, gathers details into a
 * private list that it makes unmodifiable when reading ends, and keeps unrecognized fields in
 * unknownFields. writeTo and getSerializedSize write the same fields in the same order and share a
 * memoized size.
 */
package com.drabetix.model2;

/**
 * Message with a required field 1 (code), an optional string field 2 (message) and a repeated
 * sub-message field 10 (details).
 */
public final class Portfolio extends
	com.drabetix.model.ProtoMessage
	implements PortfolioOrBuilder {
	Portfolio(
		com.google.protobuf.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		// Defaults first, so an input without field 10 leaves details as the empty list.
		initFields();
		// Bit 0x04 records that details now holds its own ArrayList rather than the shared empty
		// list from initFields.
		int mutable_bitField0_ = 0;
		com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
		com.google.protobuf.CodedOutputStream output =
			com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
		try {
			boolean done = false;
			while (!done) {
				// Tag 0 ends the input.
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						// Any tag not named by a case is copied into output; a false return ends
						// the loop.
						if (!parseUnknownField(input, output, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tag 0x08 = 1 << 3 | 0, field 1 as a varint; a repeated field 1 keeps the
					// last value.
					case 0x08: {
						presenceBits |= 0x00000001;
						code = input.readInt32();
						break;
					}
					case 0x12: {
						com.google.protobuf.ByteString bs = input.readBytes();
						presenceBits |= 0x00000002;
						message = bs;
						break;
					}
					// Tag 0x52 = 10 << 3 | 2 = 82; each occurrence appends one PortfolioDetail in
					// wire order.
					case 0x52: {
						if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
							details = new java.util.ArrayList<PortfolioDetail>();
							mutable_bitField0_ |= 0x00000004;
						}
						details.add(input.readMessage(PortfolioDetail.PARSER, extensionRegistry));
						break;
					}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			// The partly read message travels with the exception.
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs on error too, so even a partial message exposes a read-only list.
			if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
				details = java.util.Collections.unmodifiableList(details);
			}
			try {
				output.flush();
			} catch (java.io.IOException e) {
			} finally {
				// Assigned in the inner finally so the final field is set on every path.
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
	 * Decodes lazily and caches the String only when bs.isValidUtf8() passes.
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
	 * Re-encodes a cached String as UTF-8 and stores it, so calls to getMessage and
	 * getMessageBytes swap the stored form back and forth.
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

	/**
	 * Never null; 0 when no field 10 was read.
	 */
	public int getDetailsCount() {
		return details.size();
	}

	public PortfolioDetail getDetails(int index) {
		return details.get(index);
	}

	public static com.google.protobuf.Parser<Portfolio> PARSER = new PortfolioParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.google.protobuf.ByteString unknownFields;
	/**
	 * Bit 0x01 marks code and 0x02 message; details carries no bit.
	 */
	private int presenceBits;
	private int code;
	private java.lang.Object message;
	private java.util.List<PortfolioDetail> details;

	private void initFields() {
		code = 0;
		message = "";
		details = java.util.Collections.emptyList();
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * Memoized check: only field 1 is required. The details elements are not checked.
	 */
	@Override
	public final boolean isInitialized() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		if (!hasCode()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
		throws java.io.IOException {
		// Fills the size cache before writing. Each element of details is written as its own
		// field 10 record.
		getSerializedSize();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, code);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getMessageBytes());
		}
		for (int i = 0; i < details.size(); i++) {
			output.writeMessage(10, details.get(i));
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

		// Example: code 1 and two details of 3 bytes each: 2 for field 1, then 1 + 1 + 3 = 5 per
		// detail, for 12 in total plus unknown bytes.
		size = 0;
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeInt32Size(1, code);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeBytesSize(2, getMessageBytes());
		}
		for (int i = 0; i < details.size(); i++) {
			size +=
				com.google.protobuf.CodedOutputStream.computeMessageSize(10, details.get(i));
		}
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Portfolio DEFAULT_INSTANCE;
	static {
		// initFields supplies the defaults the noInit constructor leaves unset.
		DEFAULT_INSTANCE = new Portfolio(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Portfolio(boolean noInit) {
		unknownFields = com.google.protobuf.ByteString.EMPTY;
	}

	/**
	 * AbstractParser.parseFrom also checks isInitialized, so bytes without field 1 are rejected.
	 */
	public static Portfolio parseFrom(byte[] data)
		throws com.google.protobuf.InvalidProtocolBufferException {
		return PARSER.parseFrom(data);
	}
}
