package com.ibm.ivj.et400.util;

/**
 * A TextField for the Subfile.
 * 
 */
public class SubfileText extends java.awt.TextField
{
    
    /**
     * Creates an empty SubfileText.
     */
    public SubfileText()
    {
        // Adds nothing to java.awt.TextField; both constructors simply pass through.
        super();
    }
    
    /**
     * Creates a SubfileText with the given text.
     * 
     * @param defaultText
     *            java.lang.String
     */
    public SubfileText(String defaultText)
    {
        super(defaultText);
    }
    
    public static String Copyright()
    {
        return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
    }
    
}
