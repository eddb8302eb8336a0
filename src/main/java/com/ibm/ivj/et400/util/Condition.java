package com.ibm.ivj.et400.util;

import com.ibm.as400.access.Record;

import java.io.Serializable;

//////////////////////////////////////////////////////////////////////
// 
// Interface to hold a virtual condition
//

public interface Condition extends Serializable 
{
     public final static String copyright = "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved."; 
     
     /**
      * Returns true when this condition holds for the given record.
      */
     public boolean isConditionValid(Record rec);
     // Output - isValid Boolean = "is the condition valid"... 
}
