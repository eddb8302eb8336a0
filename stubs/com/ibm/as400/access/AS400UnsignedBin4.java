// Stand-in for com.ibm.as400.access (see README): an unsigned 4-byte integer converter.
package com.ibm.as400.access;

import java.nio.ByteBuffer;

/** An unsigned 4-byte integer, 4 bytes big-endian, as Long. */
public class AS400UnsignedBin4 extends AS400DataType {
    public int getByteLength() {
        return 4;
    }

    public byte[] toBytes(Object javaValue) {
        return ByteBuffer.allocate(4).putInt(((Number) javaValue).intValue()).array();
    }

    public Object toObject(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 4).getInt() & 0xFFFFFFFFL;
    }
}
