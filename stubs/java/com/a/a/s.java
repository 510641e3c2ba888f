// Stand-in for the protobuf lite runtime under the names the message classes use: LazyStringArrayList.
package com.a.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import java.util.List;

public class s extends java.util.AbstractList<String> implements t {
    /** EMPTY */
    public static final t a = new s(LazyStringArrayList.EMPTY);

    private final LazyStringList list;

    public s() {
        this(new LazyStringArrayList());
    }

    private s(LazyStringList list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return list.get(index);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<ByteString> asByteStringList() {
        return list.asByteStringList();
    }

    @Override
    public void a(g element) {
        list.add(element.bytes);
    }

    @Override
    public t b() {
        return new s(list.getUnmodifiableView());
    }

    @Override
    public g c(int index) {
        return new g(list.getByteString(index));
    }
}
