/*
 * Holds the display, editing and validation settings of one data field as public fields, with
 * short code constants that give the meaning of the numeric settings. Either constructor copies
 * its arguments into the fields, narrowing each int to short, then forces any data type other than
 * numeric to character; fields a constructor does not cover keep their initial values. trace
 * writes the settings through Trace and names each code value or reports it as invalid. The fields
 * stay public and mutable, so other code can change them after construction with no check.
 */
package com.ibm.ivj.et400.util;

/**
 * This CLASS describes the data attributes for field data.
 */
public class FieldAttributes
{
   public static final short heading_alignment_left =       0;
   public static final short heading_alignment_right =      1;
   public static final short heading_alignment_center =     2;

   public static final short data_alignment_left =          0;
   public static final short data_alignment_right =         1;
   public static final short data_alignment_center =        2;

   /**
    * Only these two data types survive construction: both constructors turn any other value into
    * data_type_character.
    */
   public static final short data_type_numeric    =         0;
   public static final short data_type_character  =         1;

   /**
    * s_EditType holds one of these three codes; trace names them and reports any other value as an
    * invalid edit type.
    */
   public static final short edit_type_none       =         0;
   public static final short edit_type_editcode   =         1;
   public static final short edit_type_editword   =         2;

   /**
    * s_ValidityCheckType holds one of these; the short constructor leaves it at
    * validity_type_none.
    */
   public static final short validity_type_none       =         0;
   public static final short validity_type_comparison =         1;
   public static final short validity_type_range      =         2;

   /**
    * s_EditCodeParmType holds one of these three codes, set by both constructors without a range
    * check.
    */
   public static final short editcode_parameter_type_none     = 0;
   public static final short editcode_parameter_type_asterisk = 1;
   public static final short editcode_parameter_type_currency = 2;

   // These are not bit flags
   public static final short comparison_type_none =         -1;   // special comparison type
   /**
    * The values run from 0 to 7 beside -1 for none; trace maps each one to its own name and
    * anything else to an invalid comparison type.
    */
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
   /**
    * The long constructor is the only one that changes this, so objects from the short constructor
    * are read-only unless the public field is assigned later.
    */
   public    boolean b_ReadOnly          = true;
   public    boolean b_UpperCase         = false;
   public    char    c_CurrencySymbol    = '$';
   public    char    c_DecimalSymbol     = '.';
   public    char    c_EditCode          = ' ';
   public    char    c_ThousandSeparator = ',';
   /**
    * Stays at -1 for objects built by the short constructor, which takes no comparison type.
    */
   public    short   s_ComparisonType    = comparison_type_none;
   public    short   s_DataLength        = 10;
   public    short   s_DataType          = data_type_character;
   public    short   s_DecimalPlaces     = 0;
   public    short   s_EditCodeParmType  = editcode_parameter_type_none;
   public    short   s_EditType          = edit_type_none;
   public    short   s_ValidityCheckType = validity_type_none;


/**
 * Creates a FieldAttributes with the specified attributes.
 * <p>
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
public FieldAttributes(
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
    str_EditWord         = strEditWord;
    c_CurrencySymbol     = cCurrencySymbol;
    c_DecimalSymbol      = cDecimalSymbol;
    c_EditCode           = cEditCode;
    c_ThousandSeparator  = cThousandSeparator;
    // Narrowing keeps only the low 16 bits, e.g. a length of 70000 becomes 4464 and 40000 becomes
    // -25536; no range check is made.
    s_DataLength         = (short) iDataLength;
    s_DataType           = (short) iDataType;
    s_DecimalPlaces      = (short) iDecimalPlaces;
    s_EditCodeParmType   = (short) iEditCodeParmType;
    s_EditType           = (short) iEditType;

    // Any value other than 0 ends as 1, e.g. 5 or -1 both become character, so trace can show an
    // invalid data type only if the field is assigned directly afterwards.
    if (s_DataType != data_type_numeric)       // We only support 0 and 1
      s_DataType = data_type_character;
}
/**
 * Creates a FieldAttributes with the specified attributes.
 * <p>
 * @param strEditWord - attribute
 * @param strComparisonValue - attribute
 * @param cCurrencySymbol - attribute
 * @param cDecimalSymbol - attribute
 * @param cEditCode - attribute
 * @param strRangeMinimum - attribute
 * @param strRangeMaximum - attribute
 * @param cThousandSeparator - attribute
 * @param iComparisonType - attribute
 * @param iDataLength - attribute
 * @param iDataType - attribute
 * @param iDecimalPlaces - attribute
 * @param iEditCodeParmType - attribute
 * @param iEditType - attribute
 * @param iValidityCheckType - attribute
 * @param bReadOnly - attribute
 * @param bUpperCase - attribute
 */
public FieldAttributes(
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
    // The edit word must not be null, since calling toString on null throws NullPointerException;
    // for a String, toString returns that same object.
    str_EditWord         = strEditWord.toString();

    // Each of the three optional strings must also be non-null because length() is called on it;
    // an empty one leaves its field null, so null, not empty text, marks a missing comparison
    // value or range bound.
    if (strComparisonValue.length() > 0)
      {
      str_ComparisonValue = strComparisonValue.toString();
      }

    if (strRangeMinimum.length() > 0)
      {
      str_RangeMinimum = strRangeMinimum.toString();
      }

    if (strRangeMaximum.length() > 0)
      {
      str_RangeMaximum = strRangeMaximum.toString();
      }

    c_CurrencySymbol     = cCurrencySymbol;
    c_DecimalSymbol      = cDecimalSymbol;
    c_EditCode           = cEditCode;
    c_ThousandSeparator  = cThousandSeparator;
    // Same narrowing as in the short constructor, so a value outside the short range changes, e.g.
    // 40000 becomes -25536.
    s_ComparisonType     = (short) iComparisonType;
    s_DataLength         = (short) iDataLength;
    s_DataType           = (short) iDataType;
    s_DecimalPlaces      = (short) iDecimalPlaces;
    s_EditCodeParmType   = (short) iEditCodeParmType;
    s_EditType           = (short) iEditType;
    s_ValidityCheckType  = (short) iValidityCheckType;
    b_ReadOnly           = bReadOnly;
    b_UpperCase          = bUpperCase;

    if (s_DataType != data_type_numeric)       // We only support 0 and 1
      s_DataType = data_type_character;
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
 * This method traces the attributes
 */
public void trace ()
{
    // Labels are padded to the width of the longest name so the values line up; str_EditWord is
    // not traced, and the five code fields are traced by name in the switches below.
    Trace.booleanValue("b_ReadOnly         ",     b_ReadOnly);
    Trace.booleanValue("b_UpperCase        ",     b_UpperCase);
    Trace.value(       "s_DataLength       ",     s_DataLength);
    Trace.value(       "s_DecimalPlaces    ",     s_DecimalPlaces);
    Trace.charValue(   "c_EditCode         ",     c_EditCode);
    Trace.charValue(   "c_CurrencySymbol   ",     c_CurrencySymbol);
    Trace.charValue(   "c_DecimalSymbol    ",     c_DecimalSymbol);
    Trace.charValue(   "c_ThousandSeparator",     c_ThousandSeparator);
    Trace.stringValue( "str_ComparisonValue",     str_ComparisonValue);
    Trace.stringValue( "str_RangeMinimum   ",     str_RangeMinimum);
    Trace.stringValue( "str_RangeMaximum   ",     str_RangeMaximum);

    // Each switch prints the constant name for a known code and a fixed invalid message otherwise,
    // so an out-of-range value is flagged without its number being shown.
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

    // Because both constructors normalize the data type, the default branch here is reached only
    // after a direct assignment to s_DataType.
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

    // A value such as 3, which no constant defines, falls to the default branch.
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

    // Validity types 0 to 2 are named; any other value, e.g. one given unchecked to the long
    // constructor, is reported as invalid.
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
