// Stand-in for the protobuf lite runtime under the names the message classes use: LazyStringList.
package com.a.a;

public interface t extends ab {
    /** add(ByteString) */
    void a(g element);

    /** getUnmodifiableView */
    t b();

    /** getByteString */
    g c(int index);
}
