package com.drabetix.model2;

/**
 * Message with an int field 1, required long fields 2 and 3, double fields 4 to 7, and a repeated
 * Holding field 10.
 */
public final class Performance extends
	com.a.a.o
	implements PerformanceOrBuilder {
	Performance(
		com.a.a.j input,
		com.a.a.n extensionRegistry)
		throws com.a.a.r {
		initFields();
		// Bit 0x80 records that items has been replaced by a private ArrayList.
		int mutable_bitField0_ = 0;
		com.a.a.i unknownFields = com.a.a.g.h();
		com.a.a.l output =
			com.a.a.l.a(unknownFields);
		try {
			boolean done = false;
			while (!done) {
				int tag = input.a();
				switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						if (!a(input, output, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 0x08: {
						presenceBits |= 0x00000001;
						count = input.d();
						break;
					}
					// Tags 0x10 and 0x18 are fields 2 and 3 read as varints, stored as long.
					case 0x10: {
						presenceBits |= 0x00000002;
						start = input.c();
						break;
					}
					case 0x18: {
						presenceBits |= 0x00000004;
						end = input.c();
						break;
					}
					// Tags 0x21 to 0x39 are fields 4 to 7 with wire type 1 (64-bit), for example 4
					// << 3 | 1 = 33.
					case 0x21: {
						presenceBits |= 0x00000008;
						open = input.b();
						break;
					}
					case 0x29: {
						presenceBits |= 0x00000010;
						high = input.b();
						break;
					}
					case 0x31: {
						presenceBits |= 0x00000020;
						low = input.b();
						break;
					}
					case 0x39: {
						presenceBits |= 0x00000040;
						close = input.b();
						break;
					}
					// Tag 0x52 is field 10, length-delimited. Each occurrence adds one Holding.
					case 0x52: {
						if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
							items = new java.util.ArrayList<Holding>();
							mutable_bitField0_ |= 0x00000080;
						}
						items.add((Holding)
							input.a(Holding.PARSER, extensionRegistry));
						break;
					}
				}
			}
		} catch (com.a.a.r e) {
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new com.a.a.r(e.getMessage()).a(this);
		} finally {
			// Freezes items only when they were replaced. The empty list from initFields is left
			// as it is.
			if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
				items = java.util.Collections.unmodifiableList(items);
			}
			try {
				output.a();
			} catch (java.io.IOException e) {
			} finally {
				this.unknownFields = unknownFields.a();
			}
			c();
		}
	}

	/**
	 * There is no hasCount method, so an absent field 1 reads as 0, the same as a sent 0.
	 */
	public int getCount() {
		return count;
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

	/**
	 * An absent price field reads as 0.0, with no presence accessor.
	 */
	public double getOpen() {
		return open;
	}

	public double getHigh() {
		return high;
	}

	public double getLow() {
		return low;
	}

	public double getClose() {
		return close;
	}

	public int getItemsCount() {
		return items.size();
	}

	public Holding getItems(int index) {
		return items.get(index);
	}

	public static com.a.a.aa PARSER = new PerformanceParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.a.a.g unknownFields;
	private int presenceBits;
	private int count;
	private long start;
	private long end;
	private double open;
	private double high;
	private double low;
	private double close;
	private java.util.List<Holding> items;

	private void initFields() {
		count = 0;
		start = 0L;
		end = 0L;
		open = 0D;
		high = 0D;
		low = 0D;
		close = 0D;
		items = java.util.Collections.emptyList();
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * Requires fields 2 and 3, and requires every Holding to pass its own check. The first failure
	 * is cached as 0.
	 */
	@Override
	public final boolean e() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1) {
			return true;
		}
		if (isInitialized == 0) {
			return false;
		}
		if (!hasStart()) {
			memoizedIsInitialized = 0;
			return false;
		}
		if (!hasEnd()) {
			memoizedIsInitialized = 0;
			return false;
		}
		for (int i = 0; i < getItemsCount(); i++) {
			if (!getItems(i).e()) {
				memoizedIsInitialized = 0;
				return false;
			}
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes only the fields that are set, in field order, then each Holding, then the unknown
	 * fields.
	 */
	@Override
	public void a(com.a.a.l output)
		throws java.io.IOException {
		d();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.a(1, count);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.a(2, start);
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			output.a(3, end);
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			output.a(4, open);
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			output.a(5, high);
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			output.a(6, low);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			output.a(7, close);
		}
		for (int i = 0; i < items.size(); i++) {
			output.a(10, items.get(i));
		}
		output.c(unknownFields);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Computed once and cached. -1 means not yet computed.
	 */
	@Override
	public int d() {
		int size = memoizedSerializedSize;
		if (size != -1) {
			return size;
		}

		size = 0;
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			size +=
				com.a.a.l.b(1, count);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			size +=
				com.a.a.l.b(2, start);
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			size +=
				com.a.a.l.b(3, end);
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			size +=
				com.a.a.l.b(4, open);
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			size +=
				com.a.a.l.b(5, high);
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			size +=
				com.a.a.l.b(6, low);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			size +=
				com.a.a.l.b(7, close);
		}
		for (int i = 0; i < items.size(); i++) {
			size +=
				com.a.a.l.b(10, items.get(i));
		}
		size += unknownFields.a();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Performance DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new Performance(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Performance(boolean noInit) {
		unknownFields = com.a.a.g.a;
	}
}
