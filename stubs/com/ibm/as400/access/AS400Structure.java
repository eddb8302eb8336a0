// Stand-in for com.ibm.as400.access (see README): structure converter.
package com.ibm.as400.access;

import java.io.ByteArrayOutputStream;

/** Its members one after the other; the Java value is an Object[] with one value a member. */
public class AS400Structure extends AS400DataType {
    private AS400DataType[] members;

    public AS400Structure(AS400DataType[] members) {
        this.members = members;
    }

    public int getByteLength() {
        int length = 0;
        for (AS400DataType member : members)
            length += member.getByteLength();
        return length;
    }

    public byte[] toBytes(Object javaValue) {
        Object[] values = (Object[]) javaValue;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int i = 0; i < members.length; i++)
            bytes.writeBytes(members[i].toBytes(values[i]));
        return bytes.toByteArray();
    }

    public Object toObject(byte[] data, int offset) {
        Object[] values = new Object[members.length];
        for (int i = 0; i < members.length; i++) {
            values[i] = members[i].toObject(data, offset);
            offset += members[i].getByteLength();
        }
        return values;
    }
}
