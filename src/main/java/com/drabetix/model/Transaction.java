package com.drabetix.model;

/**
 * Message for one transaction; only account is required for e() to return true.
 */
public final class Transaction extends
		com.a.a.o implements TransactionOrBuilder {
	/**
	 * Reads until tag 0; fields 3 and 4 use tags 24 and 32, which are varint wire type 0, read as
	 * longs.
	 */
	Transaction(com.a.a.j input,
			com.a.a.n extensionRegistry)
			throws com.a.a.r {
		initFields();
		com.a.a.i unknownFields = com.a.a.g
				.h();
		com.a.a.l output = com.a.a.l
				.a(unknownFields);
		try {
			boolean done = false;
			// Tag 0 ends the input; unrecognised tags are kept as unknown fields.
			while (!done) {
				int tag = input.a();
				switch (tag) {
				case 0:
					done = true;
					break;
				default: {
					if (!a(input, output,
							extensionRegistry, tag)) {
						done = true;
					}
					break;
				}
				case 10: {
					bitField0 |= 0x00000001;
					account = input.f();
					break;
				}
				case 18: {
					bitField0 |= 0x00000002;
					symbol = input.f();
					break;
				}
				case 24: {
					bitField0 |= 0x00000004;
					volume = input.c();
					break;
				}
				case 32: {
					bitField0 |= 0x00000008;
					amount = input.c();
					break;
				}
				case 42: {
					bitField0 |= 0x00000010;
					remark = input.f();
					break;
				}
				}
			}
		} catch (com.a.a.r e) {
			// Attaches this partly filled message to the error so callers can use what was read.
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new com.a.a.r(e.getMessage()).a(this);
		} finally {
			// Always runs, so unknown fields read before an error are kept and c() is called.
			try {
				output.a();
			} catch (java.io.IOException e) {
			} finally {
				this.unknownFields = unknownFields.a();
				c();
			}
		}
	}

	/**
	 * Used when building through TransactionBuilder; unknown fields come from the builder.
	 */
	Transaction(
			com.a.a.p builder) {
		super(builder);
		this.unknownFields = builder.c();
	}

	private Transaction(boolean noInit) {
		this.unknownFields = com.a.a.g.a;
	}

	private static final Transaction defaultInstance;

	public static Transaction getDefaultInstance() {
		return defaultInstance;
	}

	final com.a.a.g unknownFields;

	/**
	 * Presence bits: 1 account, 2 symbol, 4 volume, 8 amount, 16 remark.
	 */
	int bitField0;

	Object account;
	Object symbol;
	long volume;
	long amount;
	Object remark;

	/**
	 * Cache for e(): -1 not yet checked, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	private int memoizedSerializedSize = -1;

	private void initFields() {
		account = "";
		symbol = "";
		volume = 0L;
		amount = 0L;
		remark = "";
	}

	public static com.a.a.aa PARSER = new TransactionParser();

	@Override
	public void a(com.a.a.l output)
			throws java.io.IOException {
		// Fills the size cache before writing.
		d();
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			output.a(1, getAccountBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			output.a(2, getSymbolBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			// A field is written only when its bit is set, so a zero set explicitly is still
			// written.
			output.a(3, volume);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			output.a(4, amount);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			output.a(5, getRemarkBytes());
		}
		// Unknown fields are written last so they survive a round trip.
		output.c(unknownFields);
	}

	@Override
	public int d() {
		int size = memoizedSerializedSize;
		if (size != -1)
			return size;

		size = 0;
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			size += com.a.a.l
					.b(1, getAccountBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			size += com.a.a.l
					.b(2, getSymbolBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			size += com.a.a.l
					.b(3, volume);
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			size += com.a.a.l
					.b(4, amount);
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			size += com.a.a.l
					.b(5, getRemarkBytes());
		}
		// Cached once; the shown code changes fields only while parsing or building, so the size
		// stays valid.
		size += unknownFields.a();
		memoizedSerializedSize = size;
		return size;
	}

	@Override
	public final boolean e() {
		byte isInitialized = memoizedIsInitialized;
		if (isInitialized == 1)
			return true;
		if (isInitialized == 0)
			return false;

		if (!hasAccount()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasAccount() {
		return ((bitField0 & 0x00000001) == 0x00000001);
	}

	public String getAccount() {
		Object ref = account;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs = (com.a.a.g) ref;
			String s = bs.f();
			// The decoded String is cached only when g() is true; otherwise the bytes are decoded
			// on each call.
			if (bs.g()) {
				account = s;
			}
			return s;
		}
	}

	public com.a.a.g getAccountBytes() {
		Object ref = account;
		if (ref instanceof String) {
			// Stores the byte form back so repeated writes and size checks reuse it.
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			account = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public boolean hasSymbol() {
		return ((bitField0 & 0x00000002) == 0x00000002);
	}

	public String getSymbol() {
		Object ref = symbol;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs = (com.a.a.g) ref;
			String s = bs.f();
			if (bs.g()) {
				symbol = s;
			}
			return s;
		}
	}

	public com.a.a.g getSymbolBytes() {
		Object ref = symbol;
		if (ref instanceof String) {
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			symbol = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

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

	public com.a.a.g getRemarkBytes() {
		Object ref = remark;
		if (ref instanceof String) {
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			remark = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public static TransactionBuilder newBuilder() {
		return TransactionBuilder
				.create();
	}

	public static TransactionBuilder newBuilder(
			Transaction prototype) {
		// Starts a builder holding a copy of the prototype's values.
		return newBuilder().a(prototype);
	}

	public TransactionBuilder toBuilder() {
		return newBuilder(this);
	}

	static {
		defaultInstance = new Transaction(
				true);
		defaultInstance.initFields();
	}
}
