package stubserver;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stub server (see StubServer): writes and reads protobuf message bodies by field
 * number, as ../shared/spec/schema.proto lists them, without generated classes. Integers are plain
 * varints (int32/int64), doubles fixed64, strings and nested messages length-delimited.
 */
final class Pb {
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private final CodedOutputStream out = CodedOutputStream.newInstance(buffer);

    Pb i32(int field, int value) {
        try { out.writeInt32(field, value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    Pb i64(int field, long value) {
        try { out.writeInt64(field, value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    Pb dbl(int field, double value) {
        try { out.writeDouble(field, value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    Pb bool(int field, boolean value) {
        try { out.writeBool(field, value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    /** A null string leaves the field out. */
    Pb str(int field, String value) {
        if (value == null) return this;
        try { out.writeString(field, value); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    Pb msg(int field, Pb message) {
        return raw(field, message.toBytes());
    }

    /** Writes already encoded message bytes as a length-delimited field. */
    Pb raw(int field, byte[] message) {
        try { out.writeBytes(field, ByteString.copyFrom(message)); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    byte[] toBytes() {
        try { out.flush(); } catch (IOException e) { throw new UncheckedIOException(e); }
        return buffer.toByteArray();
    }

    /** Decodes one message level: varints as Long, fixed64 as raw Long bits, length-delimited as byte[]. */
    static Fields read(byte[] data) throws IOException {
        Fields f = new Fields();
        CodedInputStream in = CodedInputStream.newInstance(data);
        int tag;
        while ((tag = in.readTag()) != 0) {
            int number = tag >>> 3;
            Object value;
            switch (tag & 7) {
                case 0: value = in.readInt64(); break;
                case 1: value = in.readFixed64(); break;
                case 2: value = in.readBytes().toByteArray(); break;
                case 5: value = (long) in.readFixed32(); break;
                // Wire types 3 and 4 (groups) end the read with an error here, while protobuf's
                // own parsers accept them, so a message holding a group cannot be read by this
                // class.
                default: throw new IOException("unsupported wire type in tag " + tag);
            }
            f.values.computeIfAbsent(number, k -> new ArrayList<>()).add(value);
        }
        return f;
    }

    /** The decoded fields of one message; the last value wins for singular fields. */
    static final class Fields {
        final Map<Integer, List<Object>> values = new HashMap<>();

        boolean has(int field) {
            return values.containsKey(field);
        }

        private Object last(int field) {
            List<Object> l = values.get(field);
            return l == null ? null : l.get(l.size() - 1);
        }

        long i64(int field) {
            Object v = last(field);
            return v instanceof Long ? (Long) v : 0L;
        }

        int i32(int field) {
            return (int) i64(field);
        }

        double dbl(int field) {
            Object v = last(field);
            return v instanceof Long ? Double.longBitsToDouble((Long) v) : 0.0;
        }

        String str(int field) {
            Object v = last(field);
            return v instanceof byte[] ? new String((byte[]) v, java.nio.charset.StandardCharsets.UTF_8) : "";
        }

        /** Every value of a repeated message (or bytes) field. */
        List<byte[]> all(int field) {
            List<byte[]> r = new ArrayList<>();
            for (Object v : values.getOrDefault(field, Collections.emptyList())) {
                if (v instanceof byte[]) r.add((byte[]) v);
            }
            return r;
        }
    }
}
