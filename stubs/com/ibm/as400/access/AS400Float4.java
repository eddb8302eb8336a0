// Stand-in for com.ibm.as400.access (see README): a 4-byte floating point number converter.
package com.ibm.as400.access;

import java.nio.ByteBuffer;

/** A 4-byte floating point number, 4 bytes big-endian, as Float. */
public class AS400Float4 extends AS400DataType {
    public int getByteLength() {
        return 4;
    }

    public byte[] toBytes(Object javaValue) {
        return ByteBuffer.allocate(4).putFloat(((Number) javaValue).floatValue()).array();
    }

    public Object toObject(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 4).getFloat();
    }
}
