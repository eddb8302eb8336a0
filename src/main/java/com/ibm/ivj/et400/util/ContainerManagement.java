package com.ibm.ivj.et400.util;

import java.awt.Container;

/** 
* Interface to Hold containers and mediators  
**/
public interface ContainerManagement 
{
     /**
      * Implementors pair the display container holding the controls with the RecordIOManager that
      * manages its records. Both are set and read through this interface.
      */
     public final static String copyright = "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved."; 
     
/** 
* Returns the display Control.
**/    
public abstract Container getDisplayContainer(); 

/** 
* Returns the Record IO Manager.
**/
public abstract RecordIOManager getRecordIOManager();

/** 
* Sets the Container where the controls are placed.
* @param d Container from which the components will
* be located.
**/
public abstract void setDisplayContainer(Container d); 

/** 
* Sets the Record IO Manager for this collection
* of records.
* @param r RecordIOManager that will manage the
* records for this container.
**/
public void setRecordIOManager (RecordIOManager r);
}
