package com.ibm.ivj.et400.util;

import java.io.Serializable;

/**
 * An edit mask: each character of the mask that is one of the mask characters stands for the next
 * character of the data, every other character of the mask is shown as it is. For example the mask
 * "(###) ###-####" with the mask characters "#" shows the data "5551234567" as "(555) 123-4567".
 * The mask ("", "") shows the data unchanged.
 */
public class EditmaskAttributes implements Attributes, Serializable
{
    private String editmask;
    private String maskCharacters;

    public EditmaskAttributes(String editmask, String maskCharacters)
    {
        this.editmask = editmask;
        this.maskCharacters = maskCharacters;
    }

    public String getEditmask()
    {
        return editmask;
    }

    public String getMaskCharacters()
    {
        return maskCharacters;
    }
}
