package com.ibm.ivj.et400.util;

import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.RecordFormat;

import java.io.Serializable;

//////////////////////////////////////////////////////////////////////
// 
// Data Fields Utility Database Field  
//

class DatabaseField implements Serializable
{
// Database File IO 
    protected String                      library           = null;     // "from" library
    /**
     * library, fileName and fieldName together name where this field comes from.
     */
    protected String                      fileName          = null;     // "from" file
    protected String                      fieldName         = null;     // "from" field
    protected RecordFormat                recFormat         = null;     // Record format
    protected FieldDescription            fieldDescription  = null;     // field Description 
    /**
     * -1 until a field position is assigned.
     */
    protected int                         fieldIndex        = -1;
    protected boolean                     isKey             = false;
    /**
     * -1 until a key position is assigned. isKey is kept separately and defaults to false.
     */
    protected int                         keyIndex          = -1; 

    public DatabaseField() {};

/**
 * The static Copyright Property returns the formatted Copyright.
 * <p>
 */
public static String Copyright() 
{
	return "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved.";
}

}
