// Stand-in for com.ibm.as400.access (see README): the base of the data converters.
package com.ibm.as400.access;

import java.io.Serializable;

/** Converts between a Java value and a fixed number of the system's bytes. */
public abstract class AS400DataType implements Serializable {
    public abstract int getByteLength();

    public abstract byte[] toBytes(Object javaValue);

    public abstract Object toObject(byte[] data, int offset);

    public Object toObject(byte[] data) {
        return toObject(data, 0);
    }
}
