/*
 * Holds the same field settings and code constants as FieldAttributes, but as a JavaBean: each
 * setter stores its new value and then reports the old and new values to registered
 * PropertyChangeListeners under a camel-case property name. The constructors route each argument
 * through these setters, then apply the same rule that turns any data type other than numeric into
 * character, writing the field directly so that this last change is not announced. Getters return
 * the public fields, which code can also assign directly without firing any event. trace writes
 * the settings through Trace, using FieldAttributes' constants for the code names.
 */
package com.ibm.ivj.et400.util;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * This CLASS describes the data attributes for field data.
 */
public class FieldAttributesS
{
   /**
    * Created in the field initializer, which runs before any constructor body, so the setters
    * called from the constructors already find it; listeners added later never see the events
    * fired during construction.
    */
   protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);

   public static final short heading_alignment_left =       0;
   public static final short heading_alignment_right =      1;
   public static final short heading_alignment_center =     2;

   public static final short data_alignment_left =          0;
   public static final short data_alignment_right =         1;
   public static final short data_alignment_center =        2;

   public static final short data_type_numeric    =         0;
   public static final short data_type_character  =         1;

   public static final short edit_type_none       =         0;
   public static final short edit_type_editcode   =         1;
   public static final short edit_type_editword   =         2;

   public static final short validity_type_none       =         0;
   public static final short validity_type_comparison =         1;
   public static final short validity_type_range      =         2;

   public static final short editcode_parameter_type_none     = 0;
   public static final short editcode_parameter_type_asterisk = 1;
   public static final short editcode_parameter_type_currency = 2;

   // These are not bit flags
   public static final short comparison_type_none =         -1;   // special comparison type
   public static final short comparison_type_eq   =         0;
   public static final short comparison_type_ne   =         1;
   public static final short comparison_type_lt   =         2;
   public static final short comparison_type_nl   =         3;
   public static final short comparison_type_gt   =         4;
   public static final short comparison_type_ng   =         5;
   public static final short comparison_type_le   =         6;
   public static final short comparison_type_ge   =         7;


   //Attributes for the field
   public    String  str_ComparisonValue = null;
   public    String  str_EditWord        = null;
   public    String  str_RangeMinimum    = null;
   public    String  str_RangeMaximum    = null;
   public    boolean b_ReadOnly          = true;
   public    boolean b_UpperCase         = false;
   public    char    c_CurrencySymbol    = '$';
   public    char    c_DecimalSymbol     = '.';
   /**
    * The default edit code here is '1', not the blank used in FieldAttributes; only the
    * no-argument constructor keeps it, because the others set the edit code.
    */
   public    char    c_EditCode          = '1';
   public    char    c_ThousandSeparator = ',';
   public    short   s_ComparisonType    = comparison_type_none;
   public    short   s_DataLength        = 10;
   public    short   s_DataType          = data_type_character;
   public    short   s_DecimalPlaces     = 0;
   public    short   s_EditCodeParmType  = editcode_parameter_type_none;
   public    short   s_EditType          = edit_type_none;
   public    short   s_ValidityCheckType = validity_type_none;


/**
 * Creates a FieldAttributesS with default attributes.
 *
 */
public FieldAttributesS() 
{
	// Leaves every attribute at its initial value shown above, e.g. a read-only character field of
	// length 10 with no edit, comparison or validity check.
	super();
	initialize();
}

/**
 * Creates a FieldAttributesS with the specified attributes.
 *
 * @param strEditWord - attribute
 * @param cCurrencySymbol - attribute
 * @param cDecimalSymbol - attribute
 * @param cEditCode - attribute
 * @param cThousandSeparator - attribute
 * @param iDataLength - attribute
 * @param iDataType - attribute
 * @param iDecimalPlaces - attribute
 * @param iEditCodeParmType - attribute
 * @param iEditType - attribute
 */
public FieldAttributesS(
                           String    strEditWord,
                           char      cCurrencySymbol,
                           char      cDecimalSymbol,
                           char      cEditCode,
                           char      cThousandSeparator,
                           int       iDataLength,
                           int       iDataType,
                           int       iDecimalPlaces,
                           int       iEditCodeParmType,
                           int       iEditType)
{
    super();
    // Each setter fires an event. On a fresh object these report changes from the initial values,
    // e.g. dataLength going from 10 to the given length.
    setEditWord(strEditWord);
    setCurrencySymbol(cCurrencySymbol);
    setDecimalSymbol(cDecimalSymbol);
    setEditCode(cEditCode);
    setThousandSeparator(cThousandSeparator);
    // The cast keeps the low 16 bits, so 70000 arrives as 4464; setDataLength then widens the
    // value to Integer for its event.
    setDataLength((short) iDataLength);
    setDataType((short) iDataType);
    setDecimalPlaces((short) iDecimalPlaces);
    setEditCodeParameterType((short) iEditCodeParmType);
    setEditType((short) iEditType);

    // Assigned directly instead of through setDataType, so the dataType event fired above carries
    // the raw value, e.g. 5, while the field ends as 1.
    if (s_DataType != data_type_numeric)       // We only support 0 and 1
      s_DataType = data_type_character;
}

/**
 * Creates a FieldAttributeS with the specified attributes
 * @param strEditWord java.lang.String 
 * @param strComparisonValue java.lang.String
 * @param cCurrencySymbol char
 * @param cDecimalSymbol char
 * @param cEditCode char
 * @param strRangeMinimum java.lang.String
 * @param strRangeMaximum java.lang.String
 * @param cThousandSeparator char
 * @param iComparisonType int
 * @param iDataLength int
 * @param iDataType int
 * @param iDecimalPlaces int
 * @param iEditCodeParmType int
 * @param iEditType int
 * @param iValidityCheckType int
 * @param bReadOnly boolean
 * @param bUpperCase boolean
 */
public FieldAttributesS(
                           String    strEditWord,
                           String    strComparisonValue,
                           char      cCurrencySymbol,
                           char      cDecimalSymbol,
                           char      cEditCode,
                           String    strRangeMinimum,
                           String    strRangeMaximum,
                           char      cThousandSeparator,
                           int       iComparisonType,
                           int       iDataLength,
                           int       iDataType,
                           int       iDecimalPlaces,
                           int       iEditCodeParmType,
                           int       iEditType,
                           int       iValidityCheckType,
                           boolean   bReadOnly,
                           boolean   bUpperCase)
{
    super();
    // Strings pass through as given, null included, because the setters do no checks;
    // FieldAttributes' long constructor instead needs non-null strings and turns empty ones into
    // null.
    setEditWord(strEditWord);
    setComparisonValue(strComparisonValue);

    setMinimumRange(strRangeMinimum);
    setMaximumRange(strRangeMaximum);

    setCurrencySymbol(cCurrencySymbol);
    setDecimalSymbol(cDecimalSymbol);
    setEditCode(cEditCode);
    setThousandSeparator(cThousandSeparator);
    setComparisonType((short) iComparisonType);
    setDataLength((short) iDataLength);
    setDataType((short) iDataType);
    setDecimalPlaces((short) iDecimalPlaces);
    setEditCodeParameterType((short) iEditCodeParmType);
    setEditType((short) iEditType);
    setValidityCheckType((short) iValidityCheckType);
    setReadOnly(bReadOnly);
    setUpperCase(bUpperCase);

    if (s_DataType != data_type_numeric)       // We only support 0 and 1
      s_DataType = data_type_character;
}

/**
 * Add a property change listener to this component.
 */
public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {

	// Delegates to PropertyChangeSupport, where a listener added twice is notified twice for each
	// change.
	propertyChange.addPropertyChangeListener(listener);

}

/**
 * This method returns the Copyright
 * @return String - the copyright
 */
public static String Copyright()
{
  return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
}

/**
 * Report a binding property update to any listeners that have been registered
 * to monitor changes of this property.
 */
public void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
	
	// PropertyChangeSupport drops the event when the old and new values are both non-null and
	// equal, so setting a value the field already holds notifies no one; a change from null to
	// null is still sent.
	propertyChange.firePropertyChange(propertyName, oldValue, newValue);
}

/**
 * Getters return the fields as they stand, including any direct assignment that bypassed the
 * setters and fired no event.
 */
public short getComparisonType(){
	
	return s_ComparisonType;	
}
public String getComparisonValue(){
	
	return str_ComparisonValue;
}
public char getCurrencySymbol(){
	
	return c_CurrencySymbol;
}
public short getDataLength(){
	
	return s_DataLength;
}
public short getDataType(){
	
	return s_DataType;
}
public short getDecimalPlaces(){
	
	return s_DecimalPlaces;
}
public char getDecimalSymbol(){
	
	return c_DecimalSymbol;
}
public char getEditCode(){
	
	return c_EditCode;	
}
public short getEditCodeParameterType(){
	
	return s_EditCodeParmType;
}
public short getEditType(){
	
	return s_EditType;
}
public String getEditWord(){
	
	return str_EditWord;
}
public String getMaximumRange(){
	
	return str_RangeMaximum;
}
public String getMinimumRange(){
	
	return str_RangeMinimum;
}
public boolean getReadOnly(){
	
	return b_ReadOnly;
}
public char getThousandSeparator(){
	
	return c_ThousandSeparator;
}
public boolean getUpperCase(){
	
	return b_UpperCase;
}
public short getValidityCheckType(){
	
	return s_ValidityCheckType;
}

/** 
 * Handles the exception that occured on an event.
 */
private void handleException(Throwable exception) {
}

/**
 * This method initializes bean.
 */
private void initialize() {
}
/**
 * Remove a property change listener from this component.
 */
public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {

	// Removes one registration of the listener; if it was added more than once, the remaining
	// registrations keep receiving events.
	propertyChange.removePropertyChangeListener(listener);
}
/**
 * Like every setter here, it stores the value with no range check, so any short, e.g. 9, is
 * accepted and later traced as an invalid comparison type.
 */
public void setComparisonType(short type){
	
	short oldValue = s_ComparisonType;
	s_ComparisonType = type;
	
	firePropertyChange("comparisonType", new Short(oldValue), new Short(type));
}
public void setComparisonValue(String value){
	
	String oldValue = str_ComparisonValue;
	str_ComparisonValue = value;
	
	firePropertyChange("comparisonValue", oldValue, value);
}
public void setCurrencySymbol(char symbol){
	
	char oldValue = c_CurrencySymbol;
	c_CurrencySymbol = symbol;
	
	firePropertyChange("currencySymbol", new Character(oldValue), new Character(symbol));
}
public void setDataLength(short length){
	
	short oldValue = s_DataLength;
	s_DataLength = length;
	
	// Boxed as Integer rather than Short, unlike most code setters, so a listener that casts this
	// event's values must expect Integer; setDecimalPlaces does the same.
	firePropertyChange("dataLength", new Integer(oldValue), new Integer(length));
}
/**
 * No normalization happens here: after construction, setDataType(5) stores 5, which trace reports
 * as an invalid data type.
 */
public void setDataType(short type){
	
	short oldValue = s_DataType;
	s_DataType = type;
	
	firePropertyChange("dataType", new Short(oldValue), new Short(type));
}
public void setDecimalPlaces(short decimal){
	
	short oldValue = s_DecimalPlaces;
	s_DecimalPlaces = decimal;
	
	firePropertyChange("decimalPlaces", new Integer(oldValue), new Integer(decimal));
}
public void setDecimalSymbol(char symbol){
	
	char oldValue = c_DecimalSymbol;
	c_DecimalSymbol = symbol;
	
	firePropertyChange("decimalSymbol", new Character(oldValue), new Character(symbol));
}
/**
 * The old and new characters are boxed, so setting the same edit code again compares as equal and
 * fires nothing.
 */
public void setEditCode(char code){
	
	char oldValue = c_EditCode;
	c_EditCode = code;
	
	firePropertyChange("editCode", new Character(oldValue), new Character(code));
}
public void setEditCodeParameterType(short type){
	
	short oldValue = s_EditCodeParmType;
	s_EditCodeParmType = type;
	
	firePropertyChange("editCodeParameterType", new Short(oldValue), new Short(type));
}
public void setEditType(short type){
	
	short oldValue = s_EditType;
	s_EditType = type;
	
	firePropertyChange("editType", new Short(oldValue), new Short(type));
}
/**
 * String values go out as they are; setting the same non-null edit word twice fires only the first
 * change.
 */
public void setEditWord(String word){
	
	String oldValue = str_EditWord;
	str_EditWord = word;
	
	firePropertyChange("editWord", oldValue, word);
}
public void setMaximumRange(String maxRange){
	
	String oldValue = str_RangeMaximum;
	str_RangeMaximum = maxRange;
	
	firePropertyChange("maximumRange", oldValue, maxRange);
}
public void setMinimumRange(String minRange){
	
	String oldValue = str_RangeMinimum;
	str_RangeMinimum = minRange;
	
	firePropertyChange("minimumRange", oldValue, minRange);
}
/**
 * Booleans are boxed, so setting readOnly to its current value sends no event.
 */
public void setReadOnly(boolean read){
	
	boolean oldValue = b_ReadOnly;
	b_ReadOnly = read;
	
	firePropertyChange("readOnly", new Boolean(oldValue), new Boolean(read));
}
public void setThousandSeparator(char separator){
	
	char oldValue = c_ThousandSeparator;
	c_ThousandSeparator = separator;
	
	firePropertyChange("thousandSeparator", new Character(oldValue), new Character(separator));
}
public void setUpperCase(boolean upper){
	
	boolean oldValue = b_UpperCase;
	b_UpperCase = upper;
	
	firePropertyChange("upperCase", new Boolean(oldValue), new Boolean(upper));
}
public void setValidityCheckType(short checkType){
	
	short oldValue = s_ValidityCheckType;
	s_ValidityCheckType = checkType;
	
	firePropertyChange("validityCheckType", new Short(oldValue), new Short(checkType));
}

/**
 * This method traces the attributes
 */
public void trace ()
{
    // Labels are padded to the width of the longest name so the values line up; str_EditWord is
    // not traced.
    Trace.booleanValue("b_ReadOnly          ",     b_ReadOnly);
    Trace.booleanValue("b_UpperCase         ",     b_UpperCase);
    Trace.value(       "s_DataLength        ",     s_DataLength);
    Trace.value(       "s_DecimalPlaces     ",     s_DecimalPlaces);
    Trace.charValue(   "c_EditCode          ",     c_EditCode);
    Trace.charValue(   "c_CurrencySymbol    ",     c_CurrencySymbol);
    Trace.charValue(   "c_DecimalSymbol     ",     c_DecimalSymbol);
    Trace.charValue(   "c_ThousandSeparator ",     c_ThousandSeparator);
    Trace.stringValue( "str_ComparisonValue ",     str_ComparisonValue);
    Trace.stringValue( "str_RangeMinimum    ",     str_RangeMinimum);
    Trace.stringValue( "str_RangeMaximum    ",     str_RangeMaximum);

    // The case labels use FieldAttributes' constants, whose values match this class's own, so each
    // code maps to the same name.
    switch (s_ComparisonType)
      {
      case FieldAttributes.comparison_type_none:
        Trace.string("comparison_type_none");
        break;

      case FieldAttributes.comparison_type_eq:
        Trace.string("comparison_type_eq");
        break;

      case FieldAttributes.comparison_type_ne:
        Trace.string("comparison_type_ne");
        break;

      case FieldAttributes.comparison_type_lt:
        Trace.string("comparison_type_lt");
        break;

      case FieldAttributes.comparison_type_nl:
        Trace.string("comparison_type_nl");
        break;

      case FieldAttributes.comparison_type_gt:
        Trace.string("comparison_type_gt");
        break;

      case FieldAttributes.comparison_type_ng:
        Trace.string("comparison_type_ng");
        break;

      case FieldAttributes.comparison_type_le:
        Trace.string("comparison_type_le");
        break;

      case FieldAttributes.comparison_type_ge:
        Trace.string("comparison_type_ge");
        break;

      default:
        Trace.string("invalid comparison type");
      }

    // A data type other than 0 or 1 can show up here only through setDataType or a direct
    // assignment after construction.
    switch (s_DataType)
      {
      case FieldAttributes.data_type_numeric:
        Trace.string("data_type_numeric");
        break;

      case FieldAttributes.data_type_character:
        Trace.string("data_type_character");
        break;

      default:
        Trace.string("invalid data type");
      }

    switch (s_EditCodeParmType)
      {
      case FieldAttributes.editcode_parameter_type_none:
        Trace.string("editcode_parameter_type_none");
        break;

      case FieldAttributes.editcode_parameter_type_asterisk:
        Trace.string("editcode_parameter_type_asterisk");
        break;

      case FieldAttributes.editcode_parameter_type_currency:
        Trace.string("editcode_parameter_type_currency");
        break;

      default:
        Trace.string("invalid editcode parameter type");
      }

    switch (s_EditType)
      {
      case FieldAttributes.edit_type_none:
        Trace.string("edit_type_none");
        break;

      case FieldAttributes.edit_type_editcode:
        Trace.string("edit_type_editcode");
        break;

      case FieldAttributes.edit_type_editword:
        Trace.string("edit_type_editword");
        break;

      default:
        Trace.string("invalid edit type");
      }

    switch (s_ValidityCheckType)
      {
      case FieldAttributes.validity_type_none:
        Trace.string("validity_type_none");
        break;

      case FieldAttributes.validity_type_comparison:
        Trace.string("validity_type_comparison");
        break;

      case FieldAttributes.validity_type_range:
        Trace.string("validity_type_range");
        break;

      default:
        Trace.string("invalid validity type");
      }
  }
}
