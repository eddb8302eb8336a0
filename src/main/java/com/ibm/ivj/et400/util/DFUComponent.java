package com.ibm.ivj.et400.util;

import java.io.Serializable;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////
// 
// Data Fields Utility Component  
//
// This handles processing for the managed data field

class DFUComponent implements Serializable  
{
    protected Object        component           = null;                     // Field component
    protected String        beanName            = null;                     // Field component name
    /**
     * -1 means no display control is shared. setJtableColumnIndex changes it.
     */
    protected int           jtableColumnIndex   = -1;                       // If we're sharing a display control
    protected Class         jtableColumnClass   = null;                       
    /**
     * -1 until setDataModelIndex assigns a value.
     */
    protected int           dataModelIndex      = -1;                       
    protected Vector        databaseFieldVector = null;                     // Vector of "Database fields" that relate to this component.
    protected boolean       joinedField         = false;             

    public DFUComponent() {};

/**
 * The static Copyright Property returns the formatted Copyright.
 * <p>
 */
public static String Copyright() 
{
	return "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved.";
}

// -------------------------------------------
// Get/Set property functions

public Vector getDatabaseFieldVector()
{
     // The vector is created on first read with room for one entry, so callers can add to it
     // without a null check. Setting null just makes the next read create an empty vector.
     if(databaseFieldVector == null)
          databaseFieldVector = new Vector(1);
     return databaseFieldVector;
}

public void setBeanName (String name)
{
     beanName = name;
}

public void setComponent (Object c)
{
     component =c;
}

public void setDatabaseFieldVector(Vector vector)
{
     databaseFieldVector = vector;
}

public void setDataModelIndex(int index)
{
     dataModelIndex = index;
}

public void setJtableColumnClass (Class cls)
{
     jtableColumnClass = cls;
}

public void setJtableColumnIndex (int index)
{
     jtableColumnIndex = index;
}

}
