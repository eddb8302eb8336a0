package com.ibm.ivj.et400.util;

import java.io.Serializable;

/**
 * Describes a field mapping, that is, the connection between a
 * value (data field) and the place to display it (component bean).
 */
class AFieldMapping implements Serializable
{
	/**
	 * Both names stay null until set; the no-argument constructor leaves them so.
	 */
	private String		componentBeanName	= null;
	private String		dataFieldName		= null;


	/**
	 * Constructor for AFieldMapping.
	 */
	public AFieldMapping()
	{
		super();
	}

	/**
	 * Arguments are stored as given, including null.
	 */
	public AFieldMapping(
		String		componentBeanName	,
		String		dataFieldName		)
	{
		super();

		// Set instance variables
		setComponentBeanName(componentBeanName);
		setDataFieldName(dataFieldName);
	}

	/**
	 * Returns the copyright notice
	 */
	public static String Copyright() {
		return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
	}

	/**
	 * Returns the name of the component bean
	 * @return The bean name
	 */
	public String getComponentBeanName()
	{
		return componentBeanName;
	}

	/**
	 * Returns the name of the data field
	 * @return The data field name
	 */
	public String getDataFieldName()
	{
		return dataFieldName;
	}

	/**
	 * Sets the component bean name
	 * @param beanName The bean name
	 */
	public void setComponentBeanName(String beanName)
	{
		componentBeanName = beanName;
	}

	/**
	 * Sets the data field name
	 * @param fieldName The data field name
	 */
	public void setDataFieldName(String fieldName)
	{
		dataFieldName = fieldName;
	}
}
