// Stand-in for the protobuf lite runtime under the names the message classes use: CodedOutputStream.
package com.a.a;

import com.google.protobuf.CodedOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class l {
    final CodedOutputStream out;

    l(CodedOutputStream out) {
        this.out = out;
    }

    /** newInstance */
    public static l a(OutputStream output) {
        return new l(CodedOutputStream.newInstance(output));
    }

    /** flush */
    public void a() throws IOException {
        out.flush();
    }

    /** writeInt32 */
    public void a(int fieldNumber, int value) throws IOException {
        out.writeInt32(fieldNumber, value);
    }

    /** writeInt64 */
    public void a(int fieldNumber, long value) throws IOException {
        out.writeInt64(fieldNumber, value);
    }

    /** writeDouble */
    public void a(int fieldNumber, double value) throws IOException {
        out.writeDouble(fieldNumber, value);
    }

    /** writeBool */
    public void a(int fieldNumber, boolean value) throws IOException {
        out.writeBool(fieldNumber, value);
    }

    /** writeBytes */
    public void a(int fieldNumber, g value) throws IOException {
        out.writeBytes(fieldNumber, value.bytes);
    }

    /** writeMessage */
    public void a(int fieldNumber, x value) throws IOException {
        out.writeMessage(fieldNumber, value);
    }

    /** writeRawBytes */
    public void c(g value) throws IOException {
        out.writeRawBytes(value.bytes);
    }

    /** computeInt32Size */
    public static int b(int fieldNumber, int value) {
        return CodedOutputStream.computeInt32Size(fieldNumber, value);
    }

    /** computeInt64Size */
    public static int b(int fieldNumber, long value) {
        return CodedOutputStream.computeInt64Size(fieldNumber, value);
    }

    /** computeDoubleSize */
    public static int b(int fieldNumber, double value) {
        return CodedOutputStream.computeDoubleSize(fieldNumber, value);
    }

    /** computeBoolSize */
    public static int b(int fieldNumber, boolean value) {
        return CodedOutputStream.computeBoolSize(fieldNumber, value);
    }

    /** computeBytesSize */
    public static int b(int fieldNumber, g value) {
        return CodedOutputStream.computeBytesSize(fieldNumber, value.bytes);
    }

    /** computeMessageSize */
    public static int b(int fieldNumber, x value) {
        return CodedOutputStream.computeMessageSize(fieldNumber, value);
    }

    /** computeBytesSizeNoTag */
    public static int b(g value) {
        return CodedOutputStream.computeBytesSizeNoTag(value.bytes);
    }

    /** computeInt64SizeNoTag */
    public static int d(long value) {
        return CodedOutputStream.computeInt64SizeNoTag(value);
    }
}
