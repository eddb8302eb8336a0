package com.ibm.ivj.et400.util;

import javax.swing.JComponent;

/**
* The AS400EntryField is a JComponent used to represent an AS400 field (AS400Field)
* data and the ability to display the data (AS400TextField & AS400PasswordField).
* This class handles the exchange of data between the application and the
* as400 field.
* Clients of this class should briefly review the following information on the AS400
* field attributes: data length, number of decimal places, data type, edit type, edit
* code, edit word and validity type.
* <p>
**/
public class AS400EntryField extends JComponent {
  /**
   * The two-argument constructor or createField must run first: every method takes _pf whenever
   * _tf is null.
   */
  public AS400Field as400_Field = null;
  public AS400TextField _tf = null;
  public AS400PasswordField _pf = null;
  /**
* The AS400EntryField method is used to define the class. This is the default constructor for the class.
**/
  public AS400EntryField() {
    super();
  }
  /**
* The AS400EntryField method is used to define the class. This constructor uses two arguments.
* The fieldAttributes object defines the common set of attributes used to simulate
* an AS400 field, in one assignment.
* These specific attributes are;
* 1.   dataLength (number of numeric or character digits)
* 2.   decimalPlaces (number of decimal places that number has to the right of the decimal point)
* 3.   dataType (numeric or character)
* 4.   editType (edit code, edit word or signed numeric)
* 5.   editCode (specific edit code for the field)
* 6.   editWord (specific edit word for the field)
* 7.   currencySymbol
* 8.   decimalSymbol
* 9.   thousandSeparator
* 10.  validityCheck (none, comparisonType, range)
* 11.  comparisonType (GT, GE, LT, LE, EQ, NE)
* 12.  comparisonValue
* The boolean value argument is used to determine if this field is a password field, or
* not.
* @param       bPasswordField The boolean argument used to determine if this class instance
*              will be a password field or not.
* @param       fieldAttributes The object representation of the field attributes.
**/
  public AS400EntryField(boolean bPasswordField, FieldAttributes fieldAttributes) {
    super();
    createField(bPasswordField);
    setFieldAttributes(fieldAttributes);
 }
/**
Copyright() - Retrieves Copyright Information
**/
  public static String Copyright() {
    return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
  }
/**
This is the initializer method used to create a AS400EntryField class instance.
This method will create a JComponent that is in the form of a TextField or PasswordField.
**/
  public void createField(boolean bPasswordField) {
    // The field fills this component whatever its size.
    setLayout(new java.awt.BorderLayout());
    if (bPasswordField) {
      _pf = new AS400PasswordField();
      add(_pf);
      _pf.setLocation(0,0);
      _pf.setSize(getSize());
   }
    else {
      _tf = new AS400TextField();
      add(_tf);
      _tf.setLocation(0,0);
      _tf.setSize(getSize());
   }
 }
/**
The getByteArrayValue method is called by the client to retrieve the byte array value
associated with the formatted value.
**/
  public byte[] getByteArrayValue() {
    if (_tf != null) {
      // Typed text is parsed only when b_Changed is set; otherwise the last value set stays as it
      // was.
      if (_tf.b_Changed) {
        as400_Field.setValue(_tf.getText());
     }
   }
    else {
      if (_pf.b_Changed) {
        as400_Field.setValue(_pf.getText());
     }
   }
    return as400_Field.getByteArrayValue();
 }
/**
The getFormattedLength returns the internal length of the formatted string.
**/
  public int getFormattedLength() {
    // Zero when no attributes were set.
    int iLength = 0;
    if (as400_Field != null) {
      iLength = as400_Field.getFormattedLength();
   }
    return(iLength);
 }
/**
The getFormattedValue method is called by the client to retrieve the formatted string value
from this method
**/
  public String getFormattedValue() {
    if (_tf != null) {
      if (_tf.b_Changed) {
        as400_Field.setValue(_tf.getText());
     }
   }
    else {
      if (_pf.b_Changed) {
        as400_Field.setValue(_pf.getText());
     }
   }
    // Trailing whitespace has already been removed by AS400Field.
    return as400_Field.str_Formatted;
 }
/**
The getStringValue method is called by the client to retrieve the string value
associated with the formatted value.
**/
  public String getStringValue() {
    String strValue = null;
    if (_tf != null) {
      if (_tf.b_Changed) {
        as400_Field.setValue(_tf.getText());
     }
   }
    else {
      if (_pf.b_Changed) {
        as400_Field.setValue(_pf.getText());
     }
   }
    // Numeric fields give the unedited digit string; for character fields str_Numeric stays null,
    // so the formatted text is returned.
    if (as400_Field.str_Numeric != null) {
      strValue = as400_Field.str_Numeric;
   }
    else {
      strValue = as400_Field.str_Formatted;
   }
    return strValue;
 }
/**
The isDataValid method is called by the client to determine if the data entered
is valid.
**/
  public boolean isDataValid() {
    // False when no attributes were set.
    boolean bValid = false;
    if (as400_Field != null) {
      if (_tf != null) {
        if (_tf.b_Changed) {
          as400_Field.setValue(_tf.getText());
       }
     }
      else {
        if (_pf.b_Changed) {
          as400_Field.setValue(_pf.getText());
       }
     }
      bValid = as400_Field.isValid();
   }
    return bValid;
 }
/**
The setByteArrayValue method is called by the client to establish the input byte array
parameter as the formatted value for this AS400EntryField instance.
**/
  public void setByteArrayValue(byte[] baData) {
    // Ignored when no attributes were set.
    if (as400_Field != null) {
      as400_Field.setValue(baData);
      if (_tf != null) {
        // The restore value is the unedited numeric string for numeric fields, the displayed text
        // otherwise.
        if (as400_Field.str_Numeric != null) {
          _tf.setRestoreValue(as400_Field.str_Numeric);
       }
        else {
          _tf.setRestoreValue(as400_Field.str_Formatted);
       }
        _tf.setText(as400_Field.str_Formatted);
        _tf.b_Changed = false;
     }
      else {
        if (as400_Field.str_Numeric != null) {
          _pf.setRestoreValue(as400_Field.str_Numeric);
       }
        else {
          _pf.setRestoreValue(as400_Field.str_Formatted);
       }
        _pf.setText(as400_Field.str_Formatted);
        _pf.b_Changed = false;
     }
   }
 }
/**
The setFieldAttributes method is called by the client to activate the
attributes associated with a given AS 400 field. These attributes
allow the AS 400 field to work like a real AS 400 field.
**/
  public void setFieldAttributes(FieldAttributes fieldAttributes) {
    // Replaces the field, dropping any current value; the formatted value is null until a value is
    // set again.
    as400_Field = new AS400Field(fieldAttributes);
    if (_tf != null) {
      _tf.setEditAttributes(fieldAttributes.s_DataType,
     fieldAttributes.s_EditType,
     fieldAttributes.s_DataLength,
     fieldAttributes.s_DecimalPlaces,
     true,
     true,
     fieldAttributes.b_UpperCase, //uppercase
     "");
      if (fieldAttributes.s_DataType == FieldAttributes.data_type_numeric &&
        fieldAttributes.s_EditType == FieldAttributes.edit_type_editcode &&
        fieldAttributes.c_EditCode == 'Z') {
        _tf.setSignNotAllowed();
     }
      // A read-only field takes no input: it neither edits nor is a tab stop.
      _tf.setEditable(!fieldAttributes.b_ReadOnly);
      if (fieldAttributes.b_ReadOnly) _tf.setTabStopOff();
   }
    else {
      _pf.setEditAttributes(fieldAttributes.s_DataType,
     fieldAttributes.s_EditType,
     fieldAttributes.s_DataLength,
     fieldAttributes.s_DecimalPlaces,
     true,
     true,
     fieldAttributes.b_UpperCase, //uppercase
     "");
      if (fieldAttributes.s_DataType == FieldAttributes.data_type_numeric &&
        fieldAttributes.s_EditType == FieldAttributes.edit_type_editcode &&
        fieldAttributes.c_EditCode == 'Z') {
        _pf.setSignNotAllowed();
     }
      _pf.setEditable(!fieldAttributes.b_ReadOnly);
      if (fieldAttributes.b_ReadOnly) _pf.setTabStopOff();
   }
 }
/**
The setStringValue method is called by the client to establish the input string parameter
as the formatted value for this AS400EntryField instance.
**/
  public void setStringValue(String strInput) {
    if (as400_Field != null) {
      // Character input longer than the data length is cut to it in AS400Field.
      as400_Field.setValue(strInput);
      if (_tf != null) {
        if (as400_Field.str_Numeric != null) {
          _tf.setRestoreValue(as400_Field.str_Numeric);
       }
        else {
          _tf.setRestoreValue(as400_Field.str_Formatted);
       }
        _tf.setText(as400_Field.str_Formatted);
        _tf.b_Changed = false;
     }
      else {
        if (as400_Field.str_Numeric != null) {
          _pf.setRestoreValue(as400_Field.str_Numeric);
       }
        else {
          _pf.setRestoreValue(as400_Field.str_Formatted);
       }
        _pf.setText(as400_Field.str_Formatted);
        _pf.b_Changed = false;
     }
   }
 }
}
