// Stand-in for com.ibm.as400.access (see README): an unsigned 2-byte integer converter.
package com.ibm.as400.access;

import java.nio.ByteBuffer;

/** An unsigned 2-byte integer, 2 bytes big-endian, as Integer. */
public class AS400UnsignedBin2 extends AS400DataType {
    public int getByteLength() {
        return 2;
    }

    public byte[] toBytes(Object javaValue) {
        return ByteBuffer.allocate(2).putShort(((Number) javaValue).shortValue()).array();
    }

    public Object toObject(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 2).getShort() & 0xFFFF;
    }
}
