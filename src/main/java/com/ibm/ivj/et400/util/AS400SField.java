package com.ibm.ivj.et400.util;

/**
 * Implements the field object supported by the AS400STextField.
 */
public class AS400SField
{
	public String  str_Formatted = null;
	public String  str_Numeric = null;
	public EditWordS edit_Word = null;
	public FieldAttributesS field_Attributes = null;
	public FieldValidator field_Validator = null;
	public ZonedDecimal zoned_Decimal = null;

/**
 * Constructor specifying the field attributes.
 * 
 * @param fieldAttributes The FieldAttributesS that specifies the AS400SField.
 */
public AS400SField(FieldAttributesS fieldAttributes)
{
	// Store the reference to the attributes passed in.
	field_Attributes = fieldAttributes;
	
	// Data type 0 is numeric.
	if (fieldAttributes.s_DataType == FieldAttributesS.data_type_numeric)
	{
		// Based on the EDIT code or EDIT word, create the object
		// which will be used to format the text for user editing.
		switch(fieldAttributes.s_EditType)
		{
			case FieldAttributesS.edit_type_editcode :
				edit_Word = new EditWordS(fieldAttributes.s_DataLength,
										  fieldAttributes.s_DecimalPlaces,
										  fieldAttributes.c_EditCode,
										  fieldAttributes.s_EditCodeParmType);
										  
										  
				break;
				
			case FieldAttributesS.edit_type_editword :
				edit_Word = new EditWordS(fieldAttributes.str_EditWord,
										  fieldAttributes.c_CurrencySymbol,
										  fieldAttributes.c_DecimalSymbol,
										  fieldAttributes.c_ThousandSeparator);
				break;
				
			default :
				// Default to the default EDIT WORD, one that has no edit value.
				edit_Word = new EditWordS(fieldAttributes.s_DataLength, fieldAttributes.s_DecimalPlaces);
				break;	
		}
		edit_Word.setFormattingSymbols(fieldAttributes.c_CurrencySymbol, fieldAttributes.c_DecimalSymbol,
									   fieldAttributes.c_ThousandSeparator);

		// Instantiate a zoned decimal supporting class.
		zoned_Decimal = new ZonedDecimal(fieldAttributes.s_DataLength, fieldAttributes.s_DecimalPlaces);
	}	
	
	// Based on the comparison type, the validity check type,
	// the field attributes and other properties create the appropriate
	// validator that will properly validate the value set into the field.
	field_Validator = new FieldValidator(fieldAttributes.s_DataLength, 
										 fieldAttributes.s_DecimalPlaces,
										 fieldAttributes.s_DataType,
										 fieldAttributes.s_ComparisonType,
										 fieldAttributes.s_ValidityCheckType,
										 fieldAttributes.str_ComparisonValue,
										 fieldAttributes.str_RangeMinimum,
										 fieldAttributes.str_RangeMaximum,
										 fieldAttributes.c_DecimalSymbol);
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
	byte[] baReturn = null;
	
	// Return the appropriate byte array if a numeric field is present.
	if (field_Attributes.s_DataType == FieldAttributesS.data_type_numeric)
	{
		baReturn = zoned_Decimal.getValue();
	}
	else
	{
		// Uses the platform default charset, as the byte constructor in setValue does. A field
		// given no value yet holds no data, as setValue(null) gives.
		baReturn = str_Formatted == null ? new byte[0] : str_Formatted.getBytes();
	}
	
	return baReturn;
}
/**
 * Obtains the length of the field when its formatted.
 * return The length.
 */
public int getFormattedLength()
{
	int iLength;
	
	// The length is derived from the edit word template.
	if (field_Attributes.s_DataType == FieldAttributesS.data_type_numeric)
	{
		iLength = edit_Word.getFormattedLength();
	}
	else
	{
		iLength = field_Attributes.s_DataLength;
	}
	
	return iLength;
}
/**
 * Obtains the formatted contents of the field as a String.
 * 
 * @return A reference to the data String.
 */
public String getFormattedValue()
{
	return str_Formatted;
}
/**
 * Obtains the numeric contents of the field as a String.
 * 
 * @return A reference to the data String.
 */
public String getNumericValue()
{
	return str_Numeric;
}
/**
 * Determines if the value in the field is valid.
 * 
 * @return true if the value is valid; false otherwise.
 */
public boolean isValid()
{
	boolean bValid = false;
	
	if (field_Attributes.s_DataType == FieldAttributesS.data_type_numeric)
	{
		// Numeric fields validate the unformatted digits, and character fields validate the stored
		// text.
		bValid = field_Validator.isValid(str_Numeric);
	}
	else
	{
		bValid = field_Validator.isValid(str_Formatted);
	}	

	return bValid;
}
/**
 * Sets the value of the field to the data provided.
 * 
 * @param baData A reference to the data.
 */
public void setValue(byte[] baData)
{

	// Ensure the byte array is non-null.
	if (baData == null) baData = new byte[0];
	
	if (field_Attributes.s_DataType == FieldAttributesS.data_type_numeric)
	{
		// Store the new value.
		zoned_Decimal.setValue(baData);
	
		// Set the new numeric value.
		str_Numeric = zoned_Decimal.getNumeric();
	
		// Format the new value.
		str_Formatted = edit_Word.getFormattedValue(str_Numeric);
	}
	else
	{
		str_Formatted = new String(baData);
	}

	// Trim off all trailing spaces.
	while(str_Formatted.length() > 0
		&& Character.isWhitespace(str_Formatted.charAt(str_Formatted.length()-1)))
	{
		str_Formatted = str_Formatted.substring(0, str_Formatted.length()-1);
	}
}
/**
 * Sets the value of the field to the data provided.
 * 
 * @param strInput A reference to the data.
 */
public void setValue(String strInput)
{
	if (field_Attributes.s_DataType == FieldAttributesS.data_type_numeric)
	{
		// Store the new value.
		zoned_Decimal.setValue(strInput);
	
		// Set the new numeric value.
		str_Numeric = zoned_Decimal.getNumeric();
	
		// Format the new value.
		str_Formatted = edit_Word.getFormattedValue(str_Numeric);
	}
	else
	{
		// Truncate the input String data to match the data length.
		if (strInput.length() > field_Attributes.s_DataLength)
		{
			str_Formatted = strInput.substring(0, field_Attributes.s_DataLength);
		}
		else
		{
			str_Formatted = new String(strInput);
		}
	}

	// Trim off all trailing spaces.
	while (str_Formatted.length() > 0
		&& Character.isWhitespace(str_Formatted.charAt(str_Formatted.length()-1)))
	{
		str_Formatted = str_Formatted.substring(0, str_Formatted.length()-1);
	}
}
}
