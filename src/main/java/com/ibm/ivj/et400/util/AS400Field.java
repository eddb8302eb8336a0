package com.ibm.ivj.et400.util;

/**
 * Represents an AS/400 field.
 */
public class AS400Field {

  // Transient return value members
  public String str_Formatted = null; // The formatted property string

  // Transient members
  public String str_Numeric = null; // The numeric string version of the
  // underlying zoned decimal
  public EditWord edit_Word = null; // The edit word handler object
  /**
   * The caller's object itself, not a copy, so later changes to it affect type checks here.
   */
  public FieldAttributes field_Attributes = null; // The field attributes set
  public FieldValidator field_Validator = null; // The field validator
  public ZonedDecimal zoned_Decimal = null; // The zoned decimal handler object
  /**
   * This constructor is used to define the publicly available internal
   * representation of an AS 400 field.
   */
  public AS400Field(FieldAttributes fieldAttributes) {
    super();

    // Set the field attributes
    field_Attributes = fieldAttributes;

    // Set the instance variables (numeric fields only)
     if (fieldAttributes.s_DataType == FieldAttributes.data_type_numeric) {
      // Edit type 1 uses the edit code, 2 the edit word, any other value a plain EditWord from
      // length and decimals.
      switch (fieldAttributes.s_EditType) {
      case FieldAttributes.edit_type_editcode:
        edit_Word = new EditWord(
          fieldAttributes.s_DataLength,
          fieldAttributes.s_DecimalPlaces,
          fieldAttributes.c_EditCode,
          fieldAttributes.s_EditCodeParmType);
        break;
      case FieldAttributes.edit_type_editword:
        edit_Word = new EditWord(
          fieldAttributes.str_EditWord,
          fieldAttributes.c_CurrencySymbol,
          fieldAttributes.c_DecimalSymbol,
          fieldAttributes.c_ThousandSeparator);
        break;
      default:
        edit_Word = new EditWord(
          fieldAttributes.s_DataLength,
          fieldAttributes.s_DecimalPlaces);
        break;
      }
      edit_Word.setFormattingSymbols(fieldAttributes.c_CurrencySymbol, fieldAttributes.c_DecimalSymbol,
        fieldAttributes.c_ThousandSeparator);
      // Edit word and zoned decimal exist only for data type 0; other types leave them null.
      zoned_Decimal = new ZonedDecimal(
        fieldAttributes.s_DataLength,
        fieldAttributes.s_DecimalPlaces);
    }

    // Set the member that represents the validator
    field_Validator = new FieldValidator(
      fieldAttributes.s_DataLength,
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
   * Copyright() - Retrieves the Copyright
   */
  public static String Copyright() {
    return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
  }

  /**
   * The getByteArrayValue method is called by the client to retrieve the byte array value associated with the formatted
   * value.
   */
  public byte[] getByteArrayValue() {
    byte[] baReturn = null;

    // Numeric fields return the zoned decimal bytes, others the formatted string bytes
    if (field_Attributes.s_DataType == FieldAttributes.data_type_numeric) {
      // A value must be set first: zoned_Decimal gives null until setValue runs.
      baReturn = zoned_Decimal.getValue();
    }
    else {
      // Uses the platform default charset. A field given no value yet holds no data.
      baReturn = str_Formatted == null ? new byte[0] : str_Formatted.getBytes();
    }
    return baReturn;
  }

  /**
   * The getFormattedLength method returns the length of the formatted return value.
   */
  public int getFormattedLength() {
    int iReturn;

    // Return the formatted property
    if (field_Attributes.s_DataType == FieldAttributes.data_type_numeric) {
      iReturn = edit_Word.getFormattedLength();
    }
    else {
      // Character fields report the declared data length, not the current text length.
      iReturn = field_Attributes.s_DataLength;
    }
    return iReturn;
  }

  /**
   * The getFormattedValue method is called by the client to retrieve the formatted string value from this method
   */
  public String getFormattedValue() {
    return str_Formatted;
  }

  /**
   * The getNumericValue method is called by the client to retrieve the numeric string value from this method
   */
  public String getNumericValue() {
    return str_Numeric;
  }

  /**
   * The isValid method returns the result of the validation check for the formatted value.
   */
  public boolean isValid() {
    // Preset the return value to false
    boolean bValid = false;

    // Validate the numeric string (if applicable) or the formatted string
    if (field_Attributes.s_DataType == FieldAttributes.data_type_numeric) {
      // Numeric fields are validated on the unedited digits, so edit characters play no part.
      bValid = field_Validator.isValid(str_Numeric);
    }
    else {
      bValid = field_Validator.isValid(str_Formatted);
    }
    return bValid;
  }

  /**
   * The setValue method is called by the client to establish the input byte array parameter as the formatted value for
   * this AS400Field instance.
   */
  public void setValue(byte[] baData) {
    // Treat missing data as empty
    if (baData == null) {
      // Character bytes are decoded with the platform default charset below.
      baData = new byte[0];
    }


    // Handle based on data type
    if (field_Attributes.s_DataType == FieldAttributes.data_type_numeric) {

      // Set the value for the zoned decimal
      zoned_Decimal.setValue(baData);
      // Get the value back as an unformatted (plain vanilla) string
      str_Numeric = zoned_Decimal.getNumeric();
      // Apply the edit rules to get the formatted string
      str_Formatted = edit_Word.getFormattedValue(str_Numeric);
    }
    else {
      // Bytes to string
      str_Formatted = new String(baData);
    }


    // Remove trailing whitespace from the formatted value
    while (str_Formatted.length() > 0 && Character.isWhitespace(str_Formatted.charAt(str_Formatted.length() - 1))) {
      // Trims one trailing whitespace character per pass; "ABC  " becomes "ABC", all blanks become
      // "", leading blanks stay.
      str_Formatted = str_Formatted.substring(0, str_Formatted.length() - 1);
    }

  }

  /**
   * The setValue method is called by the client to establish the input string parameter as the formatted value for this
   * AS400Field instance.
   */
  public void setValue(String strInput) {
    // Handle based on data type
    if (field_Attributes.s_DataType == FieldAttributes.data_type_numeric) {
      // Set the value for the zoned decimal
      zoned_Decimal.setValue(strInput);
      // Get the value back as an unformatted (plain vanilla) string
      str_Numeric = zoned_Decimal.getNumeric();
      // Apply the edit rules to get the formatted string
      str_Formatted = edit_Word.getFormattedValue(str_Numeric);
    }
    else {
      //If the input length is longer than the field, truncate it.
      if (strInput.length() > field_Attributes.s_DataLength)
        str_Formatted = strInput.substring(0, field_Attributes.s_DataLength);
      else str_Formatted = new String(strInput);
    }


    // Remove trailing whitespace from the formatted value
    while (str_Formatted.length() > 0 && Character.isWhitespace(str_Formatted.charAt(str_Formatted.length() - 1))) {
      // Truncation comes before trimming, so "AB  " with length 3 gives "AB". Null input to a
      // character field throws NullPointerException.
      str_Formatted = str_Formatted.substring(0, str_Formatted.length() - 1);
    }

  }
}
