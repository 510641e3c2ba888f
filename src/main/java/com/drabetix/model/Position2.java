package com.drabetix.model;

import java.io.IOException;

/**
 * Message holding one position; each field has a presence bit in bitField0, and code is the only
 * field required for e() to return true.
 */
public final class Position2 extends
		com.a.a.o implements PositionOrBuilder2 {

	/**
	 * Reads fields until tag 0 or until an unknown field handler asks to stop; a field seen twice
	 * keeps the last value.
	 */
	Position2(com.a.a.j input, com.a.a.n extensionRegistry)
			throws com.a.a.r {
		initFields();
		com.a.a.i unknownFields = com.a.a.g.h();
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
					if (!a(input, output, extensionRegistry,
							tag)) {
						done = true;
					}
					break;
				}
				// Tags are field number shifted left 3 plus wire type, so 10 is field 1 with
				// length-delimited bytes and 49 is field 6 with a fixed 64-bit value.
				case 10: {
					bitField0 |= 0x00000001;
					code = input.f();
					break;
				}
				case 18: {
					bitField0 |= 0x00000002;
					name = input.f();
					break;
				}
				case 26: {
					bitField0 |= 0x00000004;
					type = input.f();
					break;
				}
				case 34: {
					bitField0 |= 0x00000008;
					date = input.f();
					break;
				}
				case 42: {
					bitField0 |= 0x00000010;
					note = input.f();
					break;
				}
				// Price and quantity use wire type 1, eight fixed bytes each, and are read as
				// doubles.
				case 49: {
					bitField0 |= 0x00000020;
					price = input.b();
					break;
				}
				case 57: {
					bitField0 |= 0x00000040;
					quantity = input.b();
					break;
				}
				}
			}
		} catch (com.a.a.r e) {
			// Attaches this partly filled message to the error so a caller can see what was read
			// before the failure.
			throw e.a(this);
		} catch (java.io.IOException e) {
			throw new com.a.a.r(e.getMessage())
					.a(this);
		} finally {
			// Runs on success and on failure so unknown fields already read are kept and c() is
			// always called.
			try {
				output.a();
			} catch (java.io.IOException e) {
			} finally {
				this.unknownFields = unknownFields.a();
				c();
			}
		}
	}

	private int bitField0;

	/**
	 * String fields hold either a String or a com.a.a.g byte form and switch lazily between them
	 * in the getters.
	 */
	private Object code;
	private Object name;
	private Object type;
	private Object date;
	private Object note;

	private double price;

	private double quantity;

	private final com.a.a.g unknownFields;

	/**
	 * Cache for e(): -1 not yet checked, 0 false, 1 true.
	 */
	private byte memoizedIsInitialized = -1;

	/**
	 * -1 means the size has not been computed; d() fills it on first call.
	 */
	private int memoizedSerializedSize = -1;

	private static final Position2 defaultInstance;

	/**
	 * Builds the default instance without reading input; the flag is not used.
	 */
	private Position2(
			boolean noInit) {
		this.unknownFields = com.a.a.g.a;
	}

	private void initFields() {
		code = "";
		name = "";
		type = "";
		date = "";
		note = "";
		price = 0D;
		quantity = 0D;
	}

	public static com.a.a.aa PARSER = new PositionParser2();

	@Override
	public void a(com.a.a.l output) throws IOException {
		// Computes and caches the size before writing, as the writer relies on the cached size.
		d();
		if (((bitField0 & 0x00000001) == 0x00000001)) {
			output.a(1, getCodeBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			output.a(2, getNameBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			output.a(3, getTypeBytes());
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			output.a(4, getDateBytes());
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			output.a(5, getNoteBytes());
		}
		if (((bitField0 & 0x00000020) == 0x00000020)) {
			output.a(6, price);
		}
		if (((bitField0 & 0x00000040) == 0x00000040)) {
			output.a(7, quantity);
		}
		// Unknown fields are written back after the known ones so they survive a read and write
		// round trip.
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
					.b(1, getCodeBytes());
		}
		if (((bitField0 & 0x00000002) == 0x00000002)) {
			size += com.a.a.l
					.b(2, getNameBytes());
		}
		if (((bitField0 & 0x00000004) == 0x00000004)) {
			size += com.a.a.l
					.b(3, getTypeBytes());
		}
		if (((bitField0 & 0x00000008) == 0x00000008)) {
			size += com.a.a.l
					.b(4, getDateBytes());
		}
		if (((bitField0 & 0x00000010) == 0x00000010)) {
			size += com.a.a.l
					.b(5, getNoteBytes());
		}
		if (((bitField0 & 0x00000020) == 0x00000020)) {
			size += com.a.a.l
					.b(6, price);
		}
		if (((bitField0 & 0x00000040) == 0x00000040)) {
			size += com.a.a.l
					.b(7, quantity);
		}
		// The cached size is never reset, which holds because the shown code sets fields only
		// while parsing.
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

		if (!hasCode()) {
			memoizedIsInitialized = 0;
			return false;
		}
		memoizedIsInitialized = 1;
		return true;
	}

	public boolean hasCode() {
		return ((bitField0 & 0x00000001) == 0x00000001);
	}

	public String getCode() {
		Object ref = code;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs = (com.a.a.g) ref;
			String s = bs.f();
			// The decoded String is cached only when g() is true; otherwise the bytes are kept and
			// decoded on each call.
			if (bs.g()) {
				code = s;
			}
			return s;
		}
	}

	public com.a.a.g getCodeBytes() {
		Object ref = code;
		if (ref instanceof String) {
			// Replaces the String with its byte form so later writes and size checks need not
			// encode again.
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			code = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public com.a.a.g getNameBytes() {
		Object ref = name;
		if (ref instanceof String) {
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			name = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public com.a.a.g getTypeBytes() {
		Object ref = type;
		if (ref instanceof String) {
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			type = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public String getDate() {
		Object ref = date;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs = (com.a.a.g) ref;
			String s = bs.f();
			if (bs.g()) {
				date = s;
			}
			return s;
		}
	}

	public com.a.a.g getDateBytes() {
		Object ref = date;
		if (ref instanceof String) {
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			date = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public String getNote() {
		Object ref = note;
		if (ref instanceof String) {
			return (String) ref;
		} else {
			com.a.a.g bs = (com.a.a.g) ref;
			String s = bs.f();
			if (bs.g()) {
				note = s;
			}
			return s;
		}
	}

	public com.a.a.g getNoteBytes() {
		Object ref = note;
		if (ref instanceof String) {
			com.a.a.g b = com.a.a.g
					.a((String) ref);
			note = b;
			return b;
		} else {
			return (com.a.a.g) ref;
		}
	}

	public double getPrice() {
		return price;
	}

	public double getQuantity() {
		return quantity;
	}

	static {
		defaultInstance = new Position2(true);
		defaultInstance.initFields();
	}
}
