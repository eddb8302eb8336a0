// Stand-in for com.ibm.as400.access (see README): zoned decimal converter.
package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * A zoned decimal of {@code digits} digits, {@code decimals} of them after the point: one digit a
 * byte (zone F), the zone of the last byte D when negative. As BigDecimal.
 */
public class AS400ZonedDecimal extends AS400DataType {
    private int digits;
    private int decimals;

    public AS400ZonedDecimal(int digits, int decimals) {
        this.digits = digits;
        this.decimals = decimals;
    }

    public int getByteLength() {
        return digits;
    }

    public byte[] toBytes(Object javaValue) {
        BigDecimal value = new BigDecimal(javaValue.toString()).setScale(decimals, RoundingMode.HALF_UP);
        String number = value.unscaledValue().abs().toString();
        if (number.length() > digits)
            throw new IllegalArgumentException(javaValue + " does not fit in " + digits + " digits.");
        number = "0".repeat(digits - number.length()) + number;
        byte[] bytes = new byte[digits];
        for (int i = 0; i < digits; i++)
            bytes[i] = (byte) (0xF0 | (number.charAt(i) - '0'));
        if (value.signum() < 0)
            bytes[digits - 1] = (byte) (0xD0 | (bytes[digits - 1] & 0x0F));
        return bytes;
    }

    public Object toObject(byte[] data, int offset) {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < digits; i++)
            number.append((char) ('0' + (data[offset + i] & 0x0F)));
        BigDecimal value = new BigDecimal(new BigInteger(number.toString()), decimals);
        return (data[offset + digits - 1] & 0xF0) == 0xD0 ? value.negate() : value;
    }
}
