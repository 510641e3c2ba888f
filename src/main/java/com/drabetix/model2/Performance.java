/*
 * Decodes and re-encodes one protocol buffer message of an int period code, two 64-bit values,
 * four doubles and a repeated list of Holding messages under field 10. The stream constructor,
 * reached through PerformanceParser, sets a presenceBits bit per scalar read, appends each field
 * 10 entry to a private ArrayList, and seals that list as unmodifiable when reading stops.
 * isInitialized requires fields 2 and 3 and checks every item in turn. writeTo and
 * getSerializedSize walk the same bits and list.
 */
package com.drabetix.model2;

public final class Performance extends
	com.drabetix.model.ProtoMessage
	implements PerformanceOrBuilder {
	Performance(
		com.google.protobuf.CodedInputStream input,
		com.google.protobuf.ExtensionRegistryLite extensionRegistry)
		throws com.google.protobuf.InvalidProtocolBufferException {
		initFields();
		// Local flag 0x80 records that items has been replaced by a fresh ArrayList, so the first
		// field 10 entry allocates it and later ones append.
		int mutable_bitField0_ = 0;
		com.google.protobuf.ByteString.Output unknownFields = com.google.protobuf.ByteString.newOutput();
		com.google.protobuf.CodedOutputStream output =
			com.google.protobuf.CodedOutputStream.newInstance(unknownFields);
		try {
			boolean done = false;
			while (!done) {
				int tag = input.readTag();
				switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!parseUnknownField(input, output, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// Tags 0x08, 0x10 and 0x18 are fields 1 to 3 as varints (3 << 3 | 0 = 24 =
					// 0x18); 0x21 to 0x39 are fields 4 to 7 as eight-byte values (4 << 3 | 1 = 33
					// = 0x21).
					case 0x08: {
						presenceBits |= 0x00000001;
						periodCode = input.readInt32();
						break;
					}
					case 0x10: {
						presenceBits |= 0x00000002;
						start = input.readInt64();
						break;
					}
					case 0x18: {
						presenceBits |= 0x00000004;
						end = input.readInt64();
						break;
					}
					case 0x21: {
						presenceBits |= 0x00000008;
						startPrice = input.readDouble();
						break;
					}
					case 0x29: {
						presenceBits |= 0x00000010;
						endPrice = input.readDouble();
						break;
					}
					case 0x31: {
						presenceBits |= 0x00000020;
						adjustedStartPrice = input.readDouble();
						break;
					}
					case 0x39: {
						presenceBits |= 0x00000040;
						adjustedEndPrice = input.readDouble();
						break;
					}
					// Tag 0x52 = 10 << 3 | 2 = 82. Each occurrence adds one Holding, keeping wire
					// order.
					case 0x52: {
						if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
							items = new java.util.ArrayList<Holding>();
							mutable_bitField0_ |= 0x00000080;
						}
						items.add(input.readMessage(Holding.PARSER, extensionRegistry));
						break;
					}
				}
			}
		} catch (com.google.protobuf.InvalidProtocolBufferException e) {
			throw e.setUnfinishedMessage(this);
		} catch (java.io.IOException e) {
			throw new com.google.protobuf.InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
		} finally {
			// Runs even on a parse error, so the partial message attached to the exception also
			// has a read-only list; with no field 10 the empty list from initFields stays.
			if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
				items = java.util.Collections.unmodifiableList(items);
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

	/**
	 * There is no hasPeriodCode method, so an absent field 1 reads as 0, the same as a sent 0.
	 */
	public int getPeriodCode() {
		return periodCode;
	}

	public boolean hasStart() {
		return ((presenceBits & 0x00000002) == 0x00000002);
	}

	public long getStart() {
		return start;
	}

	public boolean hasEnd() {
		return ((presenceBits & 0x00000004) == 0x00000004);
	}

	public long getEnd() {
		return end;
	}

	public double getStartPrice() {
		return startPrice;
	}

	public double getEndPrice() {
		return endPrice;
	}

	public double getAdjustedStartPrice() {
		return adjustedStartPrice;
	}

	public double getAdjustedEndPrice() {
		return adjustedEndPrice;
	}

	/**
	 * items is never null, since initFields sets an empty list, so a message without field 10
	 * reports 0.
	 */
	public int getItemsCount() {
		return items.size();
	}

	/**
	 * List.get throws IndexOutOfBoundsException for an index outside 0 to getItemsCount() - 1.
	 */
	public Holding getItems(int index) {
		return items.get(index);
	}

	public static com.google.protobuf.Parser<Performance> PARSER = new PerformanceParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.google.protobuf.ByteString unknownFields;
	/**
	 * Bits 0x01 to 0x40 mark fields 1 to 7; the list has no bit and is written whenever it is
	 * non-empty.
	 */
	private int presenceBits;
	private int periodCode;
	private long start;
	private long end;
	private double startPrice;
	private double endPrice;
	private double adjustedStartPrice;
	private double adjustedEndPrice;
	private java.util.List<Holding> items;

	private void initFields() {
		periodCode = 0;
		start = 0L;
		end = 0L;
		startPrice = 0D;
		endPrice = 0D;
		adjustedStartPrice = 0D;
		adjustedEndPrice = 0D;
		items = java.util.Collections.emptyList();
	}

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
		// Fields 2 and 3 are required; field 1 and the doubles are not.
		if (!hasStart()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasEnd()) {
			memoizedIsInitialized = 0;
			return false;
		}
		// Each Holding must itself have field 1; one missing symbol makes the whole message
		// uninitialized, and that result is cached.
		for (int i = 0; i < getItemsCount(); i++) {
			if (!getItems(i).isInitialized()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void writeTo(com.google.protobuf.CodedOutputStream output)
		throws java.io.IOException {
		getSerializedSize();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.writeInt32(1, periodCode);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.writeInt64(2, start);
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			output.writeInt64(3, end);
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			output.writeDouble(4, startPrice);
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			output.writeDouble(5, endPrice);
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			output.writeDouble(6, adjustedStartPrice);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			output.writeDouble(7, adjustedEndPrice);
		}
		// Each list element becomes a separate field 10 record, in list order.
		for (int i = 0; i < items.size(); i++) {
			output.writeMessage(10, items.get(i));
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

		// Example: start and end both 1000 plus one item of 4 serialized bytes: each int64 costs 1
		// tag + 2 varint bytes = 3, the item 1 tag + 1 length + 4 = 6, for 12 in total plus
		// unknown bytes.
		size = 0;
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeInt32Size(1, periodCode);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeInt64Size(2, start);
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeInt64Size(3, end);
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeDoubleSize(4, startPrice);
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeDoubleSize(5, endPrice);
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeDoubleSize(6, adjustedStartPrice);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			size +=
				com.google.protobuf.CodedOutputStream.computeDoubleSize(7, adjustedEndPrice);
		}
		for (int i = 0; i < items.size(); i++) {
			size +=
				com.google.protobuf.CodedOutputStream.computeMessageSize(10, items.get(i));
		}
		size += unknownFields.size();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Performance DEFAULT_INSTANCE;
	static {
		// initFields gives the noInit instance its scalar defaults and the empty list.
		DEFAULT_INSTANCE = new Performance(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Performance(boolean noInit) {
		unknownFields = com.google.protobuf.ByteString.EMPTY;
	}
}
