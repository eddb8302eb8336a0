// Stand-in for com.ibm.as400.access (see README): packed decimal converter.
package com.ibm.as400.access;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * A packed decimal of {@code digits} digits, {@code decimals} of them after the point: two
 * digits a byte, the last half byte the sign (D or B negative). As BigDecimal.
 */
public class AS400PackedDecimal extends AS400DataType {
    private int digits;
    private int decimals;

    public AS400PackedDecimal(int digits, int decimals) {
        this.digits = digits;
        this.decimals = decimals;
    }

    public int getByteLength() {
        return digits / 2 + 1;
    }

    public byte[] toBytes(Object javaValue) {
        BigDecimal value = new BigDecimal(javaValue.toString()).setScale(decimals, RoundingMode.HALF_UP);
        String number = value.unscaledValue().abs().toString();
        int nibbles = getByteLength() * 2;
        if (number.length() > nibbles - 1)
            throw new IllegalArgumentException(javaValue + " does not fit in " + digits + " digits.");
        number = "0".repeat(nibbles - 1 - number.length()) + number + (value.signum() < 0 ? "D" : "F");
        byte[] bytes = new byte[nibbles / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(number.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    public Object toObject(byte[] data, int offset) {
        StringBuilder number = new StringBuilder();
        for (int i = 0; i < getByteLength(); i++)
            number.append(String.format("%02X", data[offset + i] & 0xFF));
        char sign = number.charAt(number.length() - 1);
        BigDecimal value = new BigDecimal(new BigInteger(number.substring(0, number.length() - 1)), decimals);
        return sign == 'D' || sign == 'B' ? value.negate() : value;
    }
}
