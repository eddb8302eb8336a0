package com.ibm.ivj.et400.util;

/**
 * Checks a string against a length and an optional comparison or inclusive range. Numeric values
 * are turned into padded strings whose lexical order follows numeric order, then compared as
 * strings.
 */
public class FieldValidator {
  public final static short data_type_numeric                     = 0;
  public final static short data_type_character                   = 1;

  public final static short validity_type_none                    = 0;
  public final static short validity_type_comparison              = 1;
  public final static short validity_type_range                   = 2;

  public static final short comparison_type_none                  = -1;
  public static final short comparison_type_eq                    = 0;
  public static final short comparison_type_ne                    = 1;
  public static final short comparison_type_lt                    = 2;
  /**
   * Not-less is tested the same way as ge. Not-greater is tested the same way as le.
   */
  public static final short comparison_type_nl                    = 3;
  public static final short comparison_type_gt                    = 4;
  public static final short comparison_type_ng                    = 5;
  public static final short comparison_type_le                    = 6;
  public static final short comparison_type_ge                    = 7;

  protected char             c_DecimalSymbol                      = '.';
  protected short            s_ComparisonType                     = comparison_type_none;
  protected short            s_FieldLength                        = 0;
  protected short            s_DataType                           = data_type_character;
  protected short            s_DecimalPlaces                      = 0;
  protected short            s_ValidityCheckType                  = validity_type_none;
  protected String           str_ComparisonValue                  = null;
  protected String           str_RangeMinimum                     = null;
  protected String           str_RangeMaximum                     = null;
  // the following fields are used to compare field values of the underlying type.  After
  // it is cached, it makes processing much faster.  
  protected String           str_NumericComparison   = null;
  /**
   * Null means not built yet. isNumericValid builds these on first use and setValidationParameters
   * resets them to null.
   */
  protected String           str_NumericMinimum      = null;
  protected String           str_NumericMaximum      = null;


public FieldValidator() {
  super();
}
public FieldValidator(short sFieldLength, 
                      short sFieldPrecision, 
                      short sDataType,
                      short sComparisonType, 
                      short sValidityCheckType, 
                      String strComparisonValue, 
                      String strRangeMinimum, 
                      String strRangeMaximum, 
                      char cDecimalSymbol) {

  super();

  s_FieldLength = sFieldLength;
  s_DecimalPlaces = sFieldPrecision;
  s_DataType = sDataType;
  s_ComparisonType = sComparisonType;
  s_ValidityCheckType = sValidityCheckType;

  // the decimal symbol is needed by makeNumericString below
  c_DecimalSymbol = cDecimalSymbol;

  // we need to perform some string manipulation on the value used for comparisons and ranges.
  // it will then be in the form they we can compare a String against.
  if (s_DataType == data_type_numeric) {
      // Numeric bounds are stored in makeNumericString form so they are padded the same way as the
      // input. A null bound becomes an empty string.
      str_ComparisonValue = (strComparisonValue == null) ? new String() : new String(makeNumericString(strComparisonValue));
      str_RangeMinimum = (strRangeMinimum == null) ? new String() : new String(makeNumericString(strRangeMinimum));
      str_RangeMaximum = (strRangeMaximum == null) ? new String() : new String(makeNumericString(strRangeMaximum));
    }  else {
      str_ComparisonValue = (strComparisonValue == null) ? new String() : new String(strComparisonValue);
      str_RangeMinimum = (strRangeMinimum == null) ? new String() : new String(strRangeMinimum);
      str_RangeMaximum = (strRangeMaximum == null) ? new String() : new String(strRangeMaximum);
    }  
}
/**
 * Compares two numeric comparison strings. When both are negative the
 * order is reversed.
 * @return negative if strA < strB, 0 if equal, positive if strA > strB
 * @param strA java.lang.String
 * @param strB java.lang.String
 */
private int compareNumerics(String strA, String strB) {
  int iResult = 0;
  // Sign digit '0' marks a negative, where a larger magnitude sorts later lexically, so the order
  // is flipped. Example with field length 3: -5 gives "0005" and -12 gives "0012"; flipped, -5
  // compares above -12. Both arguments come from makeNumericComparisonString, which always emits a
  // sign digit, so charAt(0) exists.
  if (strA.charAt(0) == strB.charAt(0) && strA.charAt(0) == '0') {
      iResult = strB.compareTo(strA);
    } else {
      iResult = strA.compareTo(strB);
    }  
  return iResult;
}
public static String Copyright() {
  return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
}
/**
 * Returns whether a comparison result satisfies the configured comparison type.
 * @return boolean
 * @param iResult int
 */
private boolean isComparisonValid(int iResult) {
  boolean bValid = false;
  switch (s_ComparisonType) {
    case comparison_type_none:
        bValid = true;
        break;
    case comparison_type_eq:
        if (iResult == 0)
            bValid = true;
        break;
    case comparison_type_ne:
        if (iResult != 0)
            bValid = true;
        break;
    case comparison_type_lt:
        if (iResult < 0)
            bValid = true;
        break;
    case comparison_type_ge:
        if (iResult >= 0)
            bValid = true;
        break;
    case comparison_type_gt:
        if (iResult > 0)
            bValid = true;
        break;
    case comparison_type_le:
        if (iResult <= 0)
            bValid = true;
          break;
    case comparison_type_nl:
        if (iResult >= 0)
            bValid = true;
          break;
    case comparison_type_ng:
         if (iResult <= 0)
            bValid = true;
          break;
    // Unknown comparison types fail every check.
    default:
    	break;
  }

  return bValid;
}
/**
 * Checks a numeric value against the configured comparison or range.
 * @return boolean
 * @param strInput String
 */
private boolean isNumericValid(String strInput) {

  boolean bValid = false;

  String strRawNumeric = makeNumericString(strInput);
  if (strRawNumeric != null) {
    String strNumericInput = makeNumericComparisonString(strRawNumeric);
    if (strNumericInput != null) {

      switch(s_ValidityCheckType) {
        case validity_type_comparison:
            // Built once from the stored value and reused until setValidationParameters clears it.
            if(str_NumericComparison == null) {
               str_NumericComparison = makeNumericComparisonString(str_ComparisonValue);
            }
            // The input is the left operand, so lt means the input is below the comparison value.
            int iResult = compareNumerics(strNumericInput, str_NumericComparison);
            bValid = isComparisonValid(iResult);
            break;
        case validity_type_range:
            if(str_NumericMaximum == null) {
               str_NumericMaximum = makeNumericComparisonString(str_RangeMaximum);
            }
            // The range is inclusive at both ends. The minimum is built only once an input has
            // passed the maximum.
            iResult = compareNumerics(str_NumericMaximum, strNumericInput);
            if (iResult >= 0) {
              if(str_NumericMinimum == null) {
                 str_NumericMinimum = makeNumericComparisonString(str_RangeMinimum);
              }
              iResult = compareNumerics(strNumericInput, str_NumericMinimum);
              if (iResult >= 0)
                  bValid = true;
            }
            break;
      } // end SWITCH
    }
  }


  return bValid;
}
/**
 * Checks a String value against the field length and the configured comparison or range.
 * @return boolean
 * @param strData String
 */
private boolean isStringValid(String strData) {

  boolean bValid = false;

  // Input longer than the field length fails before any comparison. Unknown validity types also
  // return false.
  if (strData.length() <= s_FieldLength) {
    int iResult;
    switch(s_ValidityCheckType) {
      case validity_type_comparison:
          // This is plain String.compareTo, ordered by character code, so "10" sorts before "9".
          iResult = strData.compareTo(str_ComparisonValue);
          bValid = isComparisonValid(iResult);
          break;
      case validity_type_range:
          iResult = strData.compareTo(str_RangeMinimum);
          if (iResult >= 0) {
            iResult = strData.compareTo(str_RangeMaximum);
            if (iResult <= 0)
                bValid = true;
          }
          break;
    } // end SWITCH

  }

  return bValid;
}
/**
 * Returns whether a String passes the comparison check the field was set up with.
 * @return boolean
 * @param strData String
 */
public boolean isValid(String strData)
 {
  boolean bValid = true;

  // With no validity check the data is not inspected at all, not even its length. An unknown data
  // type also passes.
  if (s_ValidityCheckType != validity_type_none) {

    // should make String to String comparisions
    switch (s_DataType) {
      case data_type_numeric:
          bValid = isNumericValid(strData);
          break;
      case data_type_character:
          bValid = isStringValid(strData);
          break;
    }

  }
  return bValid;

}
/**
 * Builds a string whose lexical order follows the numeric order: a sign digit
 * ('0' for negative, '1' for positive) followed by the zero padded digits.
 * @return java.lang.String
 * @param strInput java.lang.String
 */
private String makeNumericComparisonString(String strInput) {
  // Result is the sign digit plus digits padded to s_FieldLength; e.g. "+00125" with length 5
  // becomes "100125". Digits longer than the field are kept, and a longer string no longer orders
  // numerically against shorter ones.
  /** The character used to indicate the sign of a numeric value */
  int iSignPosition = strInput.indexOf('-');
  char cSign;
  if (iSignPosition != -1) {
      // '0' sorts below '1', so every negative orders below every non-negative. Input with no sign
      // gets '1'.
      cSign = '0';
    } else {
      iSignPosition = strInput.indexOf('+');
      cSign = '1';
    }

  StringBuffer strbufOutput = null;
  if (iSignPosition != -1) {
      strbufOutput = new StringBuffer(strInput.length());
      // put the part to the left hand side of the '-' symbol
      if (iSignPosition != 0) 
          strbufOutput.append(strInput.substring(0, iSignPosition));
      if (iSignPosition != strbufOutput.length() - 1)
          strbufOutput.append(strInput.substring(iSignPosition + 1, strInput.length()));
    } else {
      strbufOutput = new StringBuffer(strInput);
    }

  // check if we need to pad with zeros
  // pad the front of the number with zeros if needed
  int iExtraZeros = s_FieldLength - strbufOutput.length();
  if (iExtraZeros > 0) {
      for (int i = 0; i < iExtraZeros; i++)
          strbufOutput.insert(0, '0');
    }
  strbufOutput.insert(0, cSign);

  return strbufOutput.toString();

}
/**
 * Makes a numeric value string from the input format
 * @return java.lang.String
 * @param strInput java.lang.String
 */
private String makeNumericString(String strInput)
 {
  // Removes sign and decimal symbol, pads the fraction to s_DecimalPlaces and the whole part so
  // all digits total s_FieldLength, then puts the sign in front. Example with length 5, 2 decimals
  // and '.': "-1.5" gives "-00150" and "7" gives "+00700".

  /** put the format -000000.00
  * where the character used to indicate the sign of a numeric value
  */
  String strSign = null;
  // Only the first '-' counts as the sign, and '+' is looked for only when there is no '-'. The
  // sign may stand before or after the digits.
  int iSignPosition = strInput.indexOf('-');
  if (iSignPosition != -1)
      strSign = new String("-");
    else {
      iSignPosition = strInput.indexOf('+');
      strSign = new String("+");
    }

  String strNoSign = null;
  StringBuffer strbufNoSign = null;
  if (iSignPosition != -1) {
      strbufNoSign = new StringBuffer(strInput.length());
      // put the part to the left hand side of the '-' symbol
      if (iSignPosition != 0) 
          strbufNoSign.append(strInput.substring(0, iSignPosition));
      // put the part to the right hand side of the '-' symbol
      // don't want to just add the remaining part because the sign char might actually
      // be at the end of the string.
      if (iSignPosition != strbufNoSign.length() - 1) {
          strbufNoSign.append(strInput.substring(iSignPosition + 1, strInput.length()));
          strNoSign = strbufNoSign.toString();
        }
    } else {
      strNoSign = new String(strInput);
    }

  // strip out the period

  // check if the user supplied the number with a decimal
  /** The character used as the separator between whole and fraction portions of a number */
  StringBuffer strbufValue = new StringBuffer();;
  StringBuffer strbufDecimal = new StringBuffer();;  // the decimal part of the string
  // Only the first decimal symbol splits the value; any later one stays in the fraction.
  int iDecimalPosition = strNoSign.indexOf(c_DecimalSymbol);
  if (iDecimalPosition == -1) {
      strbufValue.append(strNoSign);
      // they didn't specify a decimal, so zero it all out.
    } else {
      if (iDecimalPosition != 0) 
          strbufValue.append(strNoSign.substring(0, iDecimalPosition));
      if (iDecimalPosition < strNoSign.length() - 1) {
          strbufDecimal.append(strNoSign.substring(iDecimalPosition + 1, strNoSign.length()));
        }
    }

  // if the decimal value is too long, leave it alone
  // append zeros to the back of the fraction, if needed
  int iExtraZeros = s_DecimalPlaces - strbufDecimal.length();
  // A fraction longer than s_DecimalPlaces is kept whole, not cut.
  if (iExtraZeros > 0) {
      for (int i = 0; i < iExtraZeros; i++)
          strbufDecimal.append('0');
    }

  // if the value is too long, leave it alone
  iExtraZeros = s_FieldLength - strbufValue.length() - strbufDecimal.length();
  if (iExtraZeros > 0) {
      for (int i = 0; i < iExtraZeros; i++)
          strbufValue.insert(0, '0');
    }

  return new String(new StringBuffer(strSign).append(strbufValue.toString()).append(strbufDecimal.toString()).toString());
}
/**
 * Use this method to set all the parameters for the validation.
 */
public void setValidationParameters(short sFieldLength, 
                            short sFieldPrecision, 
                            short sDataType, 
                            short sComparisonType, 
                            short sValidityCheckType, 
                            String strComparisonValue, 
                            String strRangeMinimum, 
                            String strRangeMaximum, 
                            char cDecimalSymbol) {
  // Numeric checks rebuild their cached comparison strings only while they are null, so the resets
  // below must stay whenever parameters change. Values are stored as the constructor stores them.
  s_FieldLength = sFieldLength;
  s_DecimalPlaces = sFieldPrecision;
  s_DataType = sDataType;
  s_ComparisonType = sComparisonType;
  s_ValidityCheckType = sValidityCheckType;
  c_DecimalSymbol = cDecimalSymbol;
  boolean bNumeric = (s_DataType == data_type_numeric);
  str_ComparisonValue = (strComparisonValue == null) ? new String() : bNumeric ? makeNumericString(strComparisonValue) : new String(strComparisonValue);
  str_RangeMinimum = (strRangeMinimum == null) ? new String() : bNumeric ? makeNumericString(strRangeMinimum) : new String(strRangeMinimum);
  str_RangeMaximum = (strRangeMaximum == null) ? new String() : bNumeric ? makeNumericString(strRangeMaximum) : new String(strRangeMaximum);

  // drop the cached comparison strings built from the previous parameters
  str_NumericComparison = null;
  str_NumericMinimum = null;
  str_NumericMaximum = null;
}
}
