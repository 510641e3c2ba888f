package com.drabetix.model2;

/**
 * Message with a required field 1 (count), an optional string field 2 (label) and a repeated
 * sub-message field 10 (positions).
 */
public final class Portfolio extends
	com.a.a.o
	implements PortfolioOrBuilder {
	Portfolio(
		com.a.a.j input,
		com.a.a.n extensionRegistry)
		throws com.a.a.r {
		initFields();
		// Bit 0x04 records that positions now holds its own ArrayList rather than the shared empty
		// list from initFields.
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
					case 0x12: {
						com.a.a.g bs = input.f();
						presenceBits |= 0x00000002;
						label = bs;
						break;
					}
					// Tag 0x52 is field 10, length-delimited: 10 << 3 | 2 = 82. Each occurrence
					// adds one element.
					case 0x52: {
						if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
							positions = new java.util.ArrayList<PortfolioDetail>();
							mutable_bitField0_ |= 0x00000004;
						}
						positions.add((PortfolioDetail)
							input.a(PortfolioDetail.PARSER, extensionRegistry));
						break;
					}
				}
			}
		} catch (com.a.a.r e) {
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new com.a.a.r(e.getMessage()).a(this);
		} finally {
			// The list is frozen only if it was replaced. The empty list from initFields is left
			// unchanged.
			if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
				positions = java.util.Collections.unmodifiableList(positions);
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

	public boolean hasCount() {
		return ((presenceBits & 0x00000001) == 0x00000001);
	}

	public int getCount() {
		return count;
	}

	/**
	 * Decodes lazily and caches the String only when bs.g() passes.
	 */
	public String getLabel() {
		java.lang.Object ref = label;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs =
				(com.a.a.g) ref;
			String s = bs.f();
			if (bs.g()) {
				label = s;
			}
			return s;
		}
	}

	public com.a.a.g getLabelBytes() {
		java.lang.Object ref = label;
		if (ref instanceof String) {
			com.a.a.g b =
				com.a.a.g.a(
					(String) ref);
			label = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	/**
	 * Never null; the value is either the empty list or a frozen list.
	 */
	public int getPositionsCount() {
		return positions.size();
	}

	public PortfolioDetail getPositions(int index) {
		return positions.get(index);
	}

	public static com.a.a.aa PARSER = new PortfolioParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.a.a.g unknownFields;
	private int presenceBits;
	private int count;
	private java.lang.Object label;
	private java.util.List<PortfolioDetail> positions;

	private void initFields() {
		count = 0;
		label = "";
		positions = java.util.Collections.emptyList();
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * Memoized check: only field 1 is required. The positions elements are not checked.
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
		if (!hasCount()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	@Override
	public void a(com.a.a.l output)
		throws java.io.IOException {
		// Fills the size cache before writing. Each element of positions is written as its own
		// field 10 record.
		d();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.a(1, count);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.a(2, getLabelBytes());
		}
		for (int i = 0; i < positions.size(); i++) {
			output.a(10, positions.get(i));
		}
		output.c(unknownFields);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Memoized size. Each element adds its own tag, length and body.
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
				com.a.a.l.b(2, getLabelBytes());
		}
		for (int i = 0; i < positions.size(); i++) {
			size +=
				com.a.a.l.b(10, positions.get(i));
		}
		size += unknownFields.a();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Portfolio DEFAULT_INSTANCE;
	static {
		DEFAULT_INSTANCE = new Portfolio(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Portfolio(boolean noInit) {
		unknownFields = com.a.a.g.a;
	}

	public static Portfolio parseFrom(byte[] data)
		throws com.a.a.r {
		return (Portfolio) PARSER.b(data);
	}
}
