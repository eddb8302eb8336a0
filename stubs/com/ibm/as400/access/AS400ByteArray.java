// Stand-in for com.ibm.as400.access (see README): byte-array converter.
package com.ibm.as400.access;

import java.util.Arrays;

/** A byte[] of fixed length, zero padded. */
public class AS400ByteArray extends AS400DataType {
    private int length;

    public AS400ByteArray(int length) {
        this.length = length;
    }

    public int getByteLength() {
        return length;
    }

    public byte[] toBytes(Object javaValue) {
        return Arrays.copyOf((byte[]) javaValue, length);
    }

    public Object toObject(byte[] data, int offset) {
        return Arrays.copyOfRange(data, offset, offset + length);
    }
}
