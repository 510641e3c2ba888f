package com.drabetix.model2;

/**
 * Message with a required field 1 (count), an optional string field 2 (label) and an optional
 * sub-message field 3 (settings).
 */
public final class Account extends
	com.a.a.o
	implements AccountOrBuilder {
	/**
	 * Reads tags until tag 0 or until an unknown-field handler returns false; the reads overwrite
	 * defaults set by initFields.
	 */
	Account(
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
					// Tag 0x08 is field 1 with wire type 0 (varint): 1 << 3 | 0 = 8.
					case 0x08: {
						presenceBits |= 0x00000001;
						count = input.d();
						break;
					}
					// Tag 0x12 is field 2 with wire type 2 (length-delimited): 2 << 3 | 2 = 18.
					// The bytes are kept undecoded until getLabel asks for them.
					case 0x12: {
						com.a.a.g bs = input.f();
						presenceBits |= 0x00000002;
						label = bs;
						break;
					}
					case 0x1a: {
						SecurityPriceBuilder subBuilder = null;
						// A repeated field 3 is merged into the earlier value, not replacing it,
						// so split sub-messages combine.
						if (((presenceBits & 0x00000004) == 0x00000004)) {
							subBuilder = settings.toBuilder();
						}
						settings = (PortfolioSummary)
							input.a(PortfolioSummary.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.a(settings);
							settings = subBuilder.g();
						}
						presenceBits |= 0x00000004;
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

	public boolean hasCount() {
		return ((presenceBits & 0x00000001) == 0x00000001);
	}

	public int getCount() {
		return count;
	}

	/**
	 * Decodes the bytes on first use and caches the String only when bs.g() passes; otherwise it
	 * decodes again on each call.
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

	/**
	 * Caches the encoded form so serializing does not encode the String twice.
	 */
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

	public PortfolioSummary getSettings() {
		return settings;
	}

	public static com.a.a.aa PARSER = new AccountParser();

	// Fields not known to this message, kept so they are written back unchanged.
	private final com.a.a.g unknownFields;
	private int presenceBits;
	private int count;
	private java.lang.Object label;
	private PortfolioSummary settings;

	private void initFields() {
		count = 0;
		label = "";
		settings = PortfolioSummary.getDefaultInstance();
	}

	private byte memoizedIsInitialized = -1;

	/**
	 * Caches the result: -1 means not yet checked, 0 means false, 1 means true. Only field 1 is
	 * required here.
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

	/**
	 * Calls d() first so sizes are memoized before writing. Field order 1, 2, 3 is followed by the
	 * unknown fields.
	 */
	@Override
	public void a(com.a.a.l output)
		throws java.io.IOException {
		d();
		if (((presenceBits & 0x00000001) == 0x00000001)) {
			output.a(1, count);
		}
		if (((presenceBits & 0x00000002) == 0x00000002)) {
			output.a(2, getLabelBytes());
		}
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			output.a(3, settings);
		}
		output.c(unknownFields);
	}

	private int memoizedSerializedSize = -1;

	/**
	 * The size is computed once. Later changes to the fields would not be reflected.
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
		if (((presenceBits & 0x00000004) == 0x00000004)) {
			size +=
				com.a.a.l.b(3, settings);
		}
		size += unknownFields.a();
		memoizedSerializedSize = size;
		return size;
	}

	private static final Account DEFAULT_INSTANCE;
	static {
		// Uses the constructor that reads no input, then fills in the field defaults.
		DEFAULT_INSTANCE = new Account(true);
		DEFAULT_INSTANCE.initFields();
	}

	private Account(boolean noInit) {
		unknownFields = com.a.a.g.a;
	}

	public static Account parseFrom(byte[] data)
		throws com.a.a.r {
		return (Account) PARSER.b(data);
	}
}
