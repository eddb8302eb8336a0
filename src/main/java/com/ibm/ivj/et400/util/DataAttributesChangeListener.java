package com.ibm.ivj.et400.util;

import java.util.EventListener;

/** 
* Listener for the Change.
**/
public interface DataAttributesChangeListener extends EventListener
{
	/**
	 * Listeners are told only that a change happened; the event carries no old or new values.
	 */
	public final static String copyright = "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";

/**
	Called to indicate that data attributes have changed.
**/
	abstract void dataAttributesChanged(DataAttributesChangeEvent event); 

}
