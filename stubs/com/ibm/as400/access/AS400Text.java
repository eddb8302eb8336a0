// Stand-in for com.ibm.as400.access (see README): text converter.
package com.ibm.as400.access;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Text of exactly {@code length} bytes, one byte a character (ISO-8859-1 both ways, whatever the
 * CCSID), blank padded; toObject does not trim.
 */
public class AS400Text extends AS400DataType {
    private int length;

    public AS400Text(int length, int ccsid, AS400 system) {
        this.length = length;
    }

    public int getByteLength() {
        return length;
    }

    public byte[] toBytes(Object javaValue) {
        byte[] text = javaValue.toString().getBytes(StandardCharsets.ISO_8859_1);
        byte[] bytes = Arrays.copyOf(text, length);
        Arrays.fill(bytes, Math.min(text.length, length), length, (byte) ' ');
        return bytes;
    }

    public Object toObject(byte[] data, int offset) {
        return new String(data, offset, length, StandardCharsets.ISO_8859_1);
    }
}
