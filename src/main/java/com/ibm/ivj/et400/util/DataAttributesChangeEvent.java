package com.ibm.ivj.et400.util;

import java.util.EventObject;

/** 
* Event for Data Attributes Change
**/
public class DataAttributesChangeEvent extends EventObject
{
     public static final String copyright = "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";

/**
	Construct of a DataAttributesChangeEvent with the supplied
	source.	

	@param source Source for the DataAttributesChangeEvent. 
    **/
public DataAttributesChangeEvent(Object source)
{
     // The event carries only its source, so listeners must read the changed attributes from that
     // source.
     super(source); 
}


}
