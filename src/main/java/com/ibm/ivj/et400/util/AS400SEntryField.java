package com.ibm.ivj.et400.util;

/**
 * Implements the AS400S entry field behavior.
 */
public class AS400SEntryField extends AS400STextField
{
	/**
	 * This stays null after the no-argument constructor until setFieldAttributes is called. The
	 * value getters that dereference it without a check need it set first.
	 */
	public AS400SField as400_Field = null;
	
/**
 * AS400SEntryField constructor
 */
public AS400SEntryField() 
{
}
/**
 * Constructor that specifies the field attributes.
 * 
 * @param fieldAttributes A reference to the FieldAttributesS that is
 * used to model the AS400SEntryField.
 */
public AS400SEntryField(FieldAttributesS fieldAttributes) 
{
	setFieldAttributes(fieldAttributes);
}
/**
 * Returns the copyright
 * 
 * @return	Copyright statement.
 */
public static String Copyright() 
{
	return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
}
/**
 * Obtains the value of the field as a byte array.
 *
 * @return A reference to the data byte array.
 */
public byte[] getByteArrayValue()
{
	// If the text has changed, notify the underlying field.
	if (b_Changed) as400_Field.setValue(getText());
	return as400_Field.getByteArrayValue();
}
/**
 * Returns the formatted length of the data in the field.
 * @return int -- integral length of the data.
 */
public int getFormattedLength()
{
	int iLength = 0;
	
	if (as400_Field != null)
	{
		iLength = as400_Field.getFormattedLength();
	}
	
	return iLength;
}
/**
 * Obtains the value of the field.
 *
 * @return The value of the field as a formatted character string.
 */
public String getFormattedValue()
{
	// If the text has changed, notify the underlying field.
	if (b_Changed) as400_Field.setValue(getText());
	return as400_Field.str_Formatted;
}
/**
 * Obtains the string value stored in the field.
 * 
 * @return The String data stored in the field.
 */
public String getStringValue()
{
	String strValue = null;
	
	// If the text has changed, notify the underlying field.
	if (b_Changed) as400_Field.setValue(getText());

	// str_Numeric is non-null only for numeric fields after a value has been set. Character fields
	// return the formatted text.
	strValue =  as400_Field.str_Numeric != null ? as400_Field.str_Numeric : as400_Field.str_Formatted;

	return strValue;
}
/**
 * Indicates whether the data is currently valid.
 * NOTE: It is not typical to invoke this directly, but you may.
 *
 * @return true if the data is valid; false otherwise.
 */
public boolean isDataValid()
{
	boolean bValid = false;
	
	if (as400_Field != null)
	{
		// If the text has changed, notify the underlying field.
		if (b_Changed) as400_Field.setValue(getText());
		bValid = as400_Field.isValid();
	}
	
	return bValid;
}
/**
 * Sets the data stored in the field.
 * 
 * @param baData New data for the field.
 */
public void setByteArrayValue(byte[] baData)
{
	if (as400_Field != null)
	{
		as400_Field.setValue(baData);
		
		// Byte data is trimmed before display, but string input in setStringValue is shown as
		// formatted.
		setText(as400_Field.str_Numeric != null ? as400_Field.str_Numeric : as400_Field.str_Formatted.trim());
	}
}
/**
 * Sets the FieldAttributesS for this field.
 * 
 * @param fieldAttributes The FieldAttributesS that will be used by this field.
 */
public void setFieldAttributes(FieldAttributesS fieldAttributes) 
{
	// The empty restore value, allowed signs and false first-key flag apply whatever the
	// attributes specify.
	as400_Field = new AS400SField(fieldAttributes);
	
	// Specify an empty restore value and force the signs to be allowed.
	setEditAttributes(fieldAttributes.s_DataType, 
								 fieldAttributes.s_EditType, 
								 fieldAttributes.s_DataLength, 
								 fieldAttributes.s_DecimalPlaces,
								 true,
								 false,
								 fieldAttributes.b_UpperCase,
								 "");
}
/**
 * Sets the character data for the field.
 * 
 * @param strInput New data for the field.
 */
public void setStringValue(String strInput)
{
	if (as400_Field != null)
	{
		as400_Field.setValue(strInput);
		
		setText(as400_Field.str_Numeric != null ? as400_Field.str_Numeric : as400_Field.str_Formatted);
	}
}
}
