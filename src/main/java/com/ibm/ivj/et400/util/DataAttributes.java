package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.io.Serializable;

/**
 * The data attributes of a field: its type (0 string, 1 numeric), its length, decimal places and
 * decimal symbol, whether it advances the focus when full and beeps on rejected input, and the
 * colour it shows while its data is invalid. The keystroke verifiers, validators and formatted
 * fields read them.
 */
public class DataAttributes implements Attributes, Serializable
{
    private int dataType = 0;
    /** Without a given length the data has no length limit. */
    private int dataLength = Integer.MAX_VALUE;
    private int decimalPlaces = 0;
    private char decimalSymbol = '.';
    private boolean autoAdvance = false;
    private boolean errorBeep = true;
    private Color reverseImageColor = Color.red;

    public DataAttributes()
    {
    }

    /**
     * @param dataType 0 for string data, 1 for numeric data
     * @param dataLength the number of characters, or of digits for numeric data
     */
    public DataAttributes(int dataType, int dataLength)
    {
        this.dataType = dataType;
        this.dataLength = dataLength;
    }

    public boolean getAutoAdvance()
    {
        return autoAdvance;
    }

    public int getDataLength()
    {
        return dataLength;
    }

    public int getDataType()
    {
        return dataType;
    }

    public int getDecimalPlaces()
    {
        return decimalPlaces;
    }

    public char getDecimalSymbol()
    {
        return decimalSymbol;
    }

    public boolean getErrorBeep()
    {
        return errorBeep;
    }

    public Color getReverseImageColor()
    {
        return reverseImageColor;
    }

    public void setAutoAdvance(boolean autoAdvance)
    {
        this.autoAdvance = autoAdvance;
    }

    public void setDecimalPlaces(int decimalPlaces)
    {
        this.decimalPlaces = decimalPlaces;
    }

    public void setDecimalSymbol(char decimalSymbol)
    {
        this.decimalSymbol = decimalSymbol;
    }

    public void setErrorBeep(boolean errorBeep)
    {
        this.errorBeep = errorBeep;
    }

    public void setReverseImageColor(Color color)
    {
        reverseImageColor = color;
    }
}
