// Stand-in for com.ibm.as400.access (see README): an 8-byte floating point number converter.
package com.ibm.as400.access;

import java.nio.ByteBuffer;

/** An 8-byte floating point number, 8 bytes big-endian, as Double. */
public class AS400Float8 extends AS400DataType {
    public int getByteLength() {
        return 8;
    }

    public byte[] toBytes(Object javaValue) {
        return ByteBuffer.allocate(8).putDouble(((Number) javaValue).doubleValue()).array();
    }

    public Object toObject(byte[] data, int offset) {
        return ByteBuffer.wrap(data, offset, 8).getDouble();
    }
}
