package com.ibm.ivj.et400.util;

import java.beans.PropertyVetoException;

/**
*  This interface is implemented by classes
*  that provide data formatting and validation functionality.
*/
public interface Validator
{
/**
 * Fields in an interface are implicitly public, static and final, so every implementor inherits
 * this constant.
 */
static final String copyright = "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
/**
*  Returns the data attributes.
**/
Attributes getDataAttributes();
/**
*	Checks the data and returns true if data is valid.
**/
boolean isDataValid(String p_Data);
/**
*  Sets the data attributes.
**/
void setDataAttributes(Attributes attrs)
	throws PropertyVetoException;
}
