package com.ibm.ivj.et400.util;

import java.beans.PropertyEditorSupport;

/**
 * Property editor offering the comparison types as tags.
 */
public class ComparisonTypeEditor extends PropertyEditorSupport {

public ComparisonTypeEditor() {
	super();
}

public ComparisonTypeEditor(Object source) {
	super(source);
}

/**
 * The static Copyright Property returns the formatted Copyright.
 * <p>
 */
public static String Copyright() 
{
	return "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";
}

/**
 * Gets the tag of the comparison type.
 */
public String getAsText() 
{
	Object value = getValue();
	if (value instanceof Integer && ((Integer) value).intValue() >= 0 && ((Integer) value).intValue() < getTags().length)
		return getTags()[((Integer) value).intValue()];
	return super.getAsText();
}

/**
 * Sets the comparison type of the tag.
 */
public void setAsText(String text) 
{
	int index = java.util.Arrays.asList(getTags()).indexOf(text);
	if (index < 0)
		throw new IllegalArgumentException(text);
	setValue(Integer.valueOf(index));
}

/**
 * Gets the comparison type as Java source: its int value.
 */
public String getJavaInitializationString() 
{
	return String.valueOf(getValue());
}

/**
 * Gets the comparison types for display in a comboBox.
 * @return java.lang.String[]
 */
public java.lang.String[] getTags() 
{
	// The tag order matches the COMPARISON_ constant values 0 through 8, so each tag's index
	// equals the value of the constant it names.
	String[] result = { "None", "EQ", "NE", "LT", "NL", "GT", "NG", "LE", "GE"};
	return result;
}
}
