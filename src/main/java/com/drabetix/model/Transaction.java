/*
 * Reads, writes and holds a protobuf message with three text fields (portId, name, remark) and two
 * 64-bit integers (volume, amount). Values come from the parsing constructor or from a builder
 * passed to the builder constructor, and the static default instance holds only defaults.
 * bitField0 decides what writeTo and getSerializedSize include, and writeTo fills the size cache
 * first. newBuilder and toBuilder hand work to TransactionBuilder, which is seeded from an
 * existing message through mergeFrom.
 */
package com.drabetix.model;

/**
 * A portfolio's id and name, as the create and update replies carry them; only portId is required
 * for isInitialized() to return true.
 */
public final class Transaction extends
		ProtoMessage implements TransactionOrBuilder {
	/**
	 * Starts from initFields() defaults, then reads tags until tag 0 or until parseUnknownField
	 * returns false; errors carry this partial object.
	 */
	Transaction(com.google.protobuf.CodedInputStream input,
			com.google.protobuf.ExtensionRegistryLite extensionRegistry)
			throws com.google.protobuf.InvalidProtocolBufferException {
		initFields();
		com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString
				.newOutput();
		com.google.protobuf.CodedOutputStream output = com.google.protobuf.CodedOutputStream
				.newInstance(unknownFields);
		try {
			boolean done = false;
			// Tag 0 ends the input; unrecognised tags are kept as unknown fields.
			while (!done) {
				int tag = input.readTag();
				// Tags 10, 18 and 42 are fields 1, 2 and 5 as length-delimited bytes, (n << 3) |
				// 2. Tags 24 and 32 are fields 3 and 4 as varints, (n << 3) | 0.
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					if (!parseUnknownField(input, output,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0 |= 0x00000001;
					portId = input.readBytes();
					break;
				}
				case 18: {
					bitField0 |= 0x00000002;
					name = input.readBytes();
					break;
				}
				case 24: {
					bitField0 |= 0x00000004;
					// Read as a varint; negative values are accepted and take ten bytes.
					volume = input.readInt64();
					break;
				}
				case 32: {
					bitField0 |= 0x00000008;
					amount = input.readInt64();
					break;
				}
				case 42: {
					bitField0 |= 0x00000010;
					remark = input.readBytes();
					break;
				}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Always runs, so unknown fields read before an error are kept and makeExtensionsImmutable() is called.
			try {
				// Moves buffered unknown-field bytes into the buffer before it is frozen; the
				// inner finally runs even if this throws.
				output.flush();
			} catch (java.io.IOException e) {
			} finally {
				// Assigning the final field in finally covers every way the parse can end.
				this.unknownFields = unknownFields.toByteString();
				makeExtensionsImmutable();
			}
		}
	}

	/**
	 * This body copies only the builder's unknown fields and does not call initFields().
	 */
	Transaction(
			com.google.protobuf.GeneratedMessageLite.Builder builder) {
		super(builder);
		this.unknownFields = builder.getUnknownFields();
	}

	private Transaction(boolean noInit) {
		this.unknownFields = com.google.protobuf.ByteString.EMPTY;
	}

	private static final Transaction defaultInstance;

	/**
	 * Shared instance with empty text, zero counts and no presence bits, so isInitialized()
	 * returns false for it.
	 */
	public static Transaction getDefaultInstance() {
		return defaultInstance;
	}

	/**
	 * Appended verbatim after the known fields by writeTo.
	 */
	final com.google.protobuf.ByteString unknownFields;

	/**
	 * Presence bits: 1 portId, 2 name, 4 volume, 8 amount, 16 remark.
	 */
	int bitField0;

	/**
	 * Each Object field holds either a String or a ByteString; the getters convert and store the
	 * form they return.
	 */
	Object portId;
	Object name;
	long volume;
	long amount;
	Object remark;

	/**
	 * Cache for isInitialized(): -1 not yet checked, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	/**
	 * Resets values only and leaves bitField0 as it is.
	 */
	private void initFields() {
		portId = "";
		name = "";
		volume = 0L;
		amount = 0L;
		remark = "";
	}

	public static com.google.protobuf.Parser<Transaction> PARSER = new TransactionParser();

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
			throws java.io.IOException {
		// On the first call this fills the size cache and, through the get...Bytes calls, stores
		// ByteString forms of the text fields.
		getSerializedSize();
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			output.writeBytes(1, getPortIdBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			output.writeBytes(2, getNameBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			// Written as a varint; a negative value takes ten bytes after the tag.
			output.writeInt64(3, volume);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			output.writeInt64(4, amount);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			output.writeBytes(5, getRemarkBytes());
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
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(1, getPortIdBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(2, getNameBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			// Example: volume 100 adds 1 tag byte + 1 varint byte = 2, and 300 needs two varint
			// bytes for 3; any negative value adds 11.
			size += com.google.protobuf.CodedOutputStream
					.computeInt64Size(3, volume);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			size += com.google.protobuf.CodedOutputStream
					.computeInt64Size(4, amount);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			size += com.google.protobuf.CodedOutputStream
					.computeBytesSize(5, getRemarkBytes());
		}
		// Cached once; this class changes fields only while parsing or building, so the size
		// stays valid.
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

		// Only the bit is checked, so a portId parsed as empty bytes still passes.
		if (!hasPortId()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasPortId() {
		return ((bitField0 & 0x00000001) == 0x00000001);
	}

	public String getPortId() {
		Object ref = portId;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
			String s = bs.toStringUtf8();
			// The decoded String is cached only when isValidUtf8() is true; otherwise the bytes are decoded
			// on each call.
			if (bs.isValidUtf8()) {
				portId = s;
			}
			return s;
		}
	}

	/**
	 * Replaces a String form with its UTF-8 bytes, so the next getPortId call decodes again.
	 */
	public com.google.protobuf.ByteString getPortIdBytes() {
		Object ref = portId;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((String) ref);
			portId = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public boolean hasName() {
		return ((bitField0 & 0x00000002) == 0x00000002);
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
	 * Tells an absent volume from an explicit 0, since getVolume returns 0 in both cases.
	 */
	public boolean hasVolume() {
		return ((bitField0 & 0x00000004) == 0x00000004);
	}

	public long getVolume() {
		return volume;
	}

	public boolean hasAmount() {
		return ((bitField0 & 0x00000008) == 0x00000008);
	}

	public long getAmount() {
		return amount;
	}

	public boolean hasRemark() {
		return ((bitField0 & 0x00000010) == 0x00000010);
	}

	public com.google.protobuf.ByteString getRemarkBytes() {
		Object ref = remark;
		if (ref instanceof String) {
			com.google.protobuf.ByteString b = com.google.protobuf.ByteString
					.copyFromUtf8((String) ref);
			remark = b;
			return b;
		} else {
			return (com.google.protobuf.ByteString) ref;
		}
	}

	public static TransactionBuilder newBuilder() {
		return TransactionBuilder
				.create();
	}

	public static TransactionBuilder newBuilder(
			Transaction prototype) {
		// Starts from an empty builder and merges the prototype into it.
		return newBuilder().mergeFrom(prototype);
	}

	public TransactionBuilder toBuilder() {
		return newBuilder(this);
	}

	static {
		// Built without parsing; initFields() then gives it defaults, leaving bitField0 at 0.
		defaultInstance = new Transaction(
				true);
		defaultInstance.initFields();
	}
}
