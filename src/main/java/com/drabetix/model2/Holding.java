package com.drabetix.model2;

/**
 * Message with required field 1 (symbol), optional string fields 2 to 5 and double fields 6 and 7.
 */
public final class Holding extends
	com.a.a.o
	implements HoldingOrBuilder {
	Holding(
		com.a.a.j input,
		com.a.a.n extensionRegistry)
		throws com.a.a.r {
		initFields();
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
					// String fields use tags 0x0a to 0x2a, fields 1 to 5 with wire type 2. The
					// bytes are decoded lazily.
					case 0x0a: {
						com.a.a.g bs = input.f();
						presenceBits |= 0x00000001;
						symbol = bs;
						break;
					}
					case 0x12: {
						com.a.a.g bs = input.f();
						presenceBits |= 0x00000002;
						name = bs;
						break;
					}
					case 0x1a: {
						com.a.a.g bs = input.f();
						presenceBits |= 0x00000004;
						currency = bs;
						break;
					}
					case 0x22: {
						com.a.a.g bs = input.f();
						presenceBits |= 0x00000008;
						exchange = bs;
						break;
					}
					case 0x2a: {
						com.a.a.g bs = input.f();
						presenceBits |= 0x00000010;
						sector = bs;
						break;
					}
					// Tags 0x31 and 0x39 are fields 6 and 7 as 64-bit doubles.
					case 0x31: {
						presenceBits |= 0x00000020;
						shares = input.b();
						break;
					}
					case 0x39: {
						presenceBits |= 0x00000040;
						averageCost = input.b();
						break;
					}
				}
			}
		} catch (com.a.a.r e) {
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new com.a.a.r(e.getMessage()).a(this);
		} finally {
			try {
				output.a();
			} catch (java.io.IOException e) {
			} finally {
				this.unknownFields = unknownFields.a();
			}
			c();
		}
	}

	public boolean hasSymbol() {
		return ((presenceBits & 0x00000001) == 0x00000001);
	}

	/**
	 * Caches the decoded String only when bs.g() passes; otherwise it decodes again on each call.
	 */
	public String getSymbol() {
		java.lang.Object ref = symbol;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs =
				(com.a.a.g) ref;
			String s = bs.f();
			if (bs.g()) {
				symbol = s;
			}
			return s;
		}
	}

	/**
	 * Swaps the cached String for its encoded form, which is what serialization reads.
	 */
	public com.a.a.g getSymbolBytes() {
		java.lang.Object ref = symbol;
		if (ref instanceof String) {
			com.a.a.g b =
				com.a.a.g.a(
					(String) ref);
			symbol = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	/**
	 * Name, currency and exchange have only byte accessors here, used when writing.
	 */
	public com.a.a.g getNameBytes() {
		java.lang.Object ref = name;
		if (ref instanceof String) {
			com.a.a.g b =
				com.a.a.g.a(
					(String) ref);
			name = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public com.a.a.g getCurrencyBytes() {
		java.lang.Object ref = currency;
		if (ref instanceof String) {
			com.a.a.g b =
				com.a.a.g.a(
					(String) ref);
			currency = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public com.a.a.g getExchangeBytes() {
		java.lang.Object ref = exchange;
		if (ref instanceof String) {
			com.a.a.g b =
				com.a.a.g.a(
					(String) ref);
			exchange = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	/**
	 * Same lazy decode as getSymbol.
	 */
	public String getSector() {
		java.lang.Object ref = sector;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs =
				(com.a.a.g) ref;
			String s = bs.f();
			if (bs.g()) {
				sector = s;
			}
			return s;
		}
	}

	public com.a.a.g getSectorBytes() {
		java.lang.Object ref = sector;
		if (ref instanceof String) {
			com.a.a.g b =
				com.a.a.g.a(
					(String) ref);
			sector = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public static com.a.a.aa PARSER = new HoldingParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.a.a.g unknownFields;
	private int presenceBits;
	private java.lang.Object symbol;
	private java.lang.Object name;
	private java.lang.Object currency;
	private java.lang.Object exchange;
	private java.lang.Object sector;
	private double shares;
	private double averageCost;

	private void initFields() {
		symbol = "";
		name = "";
		currency = "";
		exchange = "";
		sector = "";
		shares = 0D;
		averageCost = 0D;
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * Only symbol is required. An empty symbol still passes if it was sent.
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
		if (!hasSymbol()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	/**
	 * Writes set fields in order 1 to 7, then the unknown fields. Calls d() first so the sizes are
	 * cached.
	 */
	@Override
	public void a(com.a.a.l output)
		throws java.io.IOException {
		d();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.a(1, getSymbolBytes());
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.a(2, getNameBytes());
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			output.a(3, getCurrencyBytes());
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			output.a(4, getExchangeBytes());
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			output.a(5, getSectorBytes());
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			output.a(6, shares);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			output.a(7, averageCost);
		}
		output.c(unknownFields);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * Cached after the first call. String fields are measured by their encoded bytes.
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
				com.a.a.l.b(1, getSymbolBytes());
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			size +=
				com.a.a.l.b(2, getNameBytes());
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			size +=
				com.a.a.l.b(3, getCurrencyBytes());
		}
		if (((presenceBits & 0x00000008) == 0x00000008)) {
			size +=
				com.a.a.l.b(4, getExchangeBytes());
		}
		if (((presenceBits & 0x00000010) == 0x00000010)) {
			size +=
				com.a.a.l.b(5, getSectorBytes());
		}
		if (((presenceBits & 0x00000020) == 0x00000020)) {
			size +=
				com.a.a.l.b(6, shares);
		}
		if (((presenceBits & 0x00000040) == 0x00000040)) {
			size +=
				com.a.a.l.b(7, averageCost);
		}
		size += unknownFields.a();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Holding DEFAULT_INSTANCE;
	static {
		// Default instance that reads no input, with empty strings and zero values.
		DEFAULT_INSTANCE = new Holding(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Holding(boolean noInit) {
		unknownFields = com.a.a.g.a;
	}
}
