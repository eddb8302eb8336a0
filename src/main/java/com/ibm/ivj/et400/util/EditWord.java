package com.ibm.ivj.et400.util;

import java.text.DecimalFormatSymbols;

public class EditWord {
  // Edit Types
  public final static short edit_type_none = 0;
  public final static short edit_type_editcode = 1;
  public final static short edit_type_editword = 2;

  // EditCode Parameter Types
  public final static short editcode_parameter_type_none = 0;
  public final static short editcode_parameter_type_asterisk = 1;
  public final static short editcode_parameter_type_currency = 2;

  /** Flag set for RPG-style edit word handling. */
  protected boolean b_RpgLanguageMode = false;
  /** Flag set if the zero-display mode is blank. */
  protected boolean b_BlankIfZero = false;
  /** Flags set depending on the sign position for fields with the 'N', 'O', 'P'
  and 'Q' edit codes. */
  protected boolean b_FloatingMinus = false;
  /** Flag set if an asterisk is used instead of blank to fill in the field. */
  protected boolean b_AsteriskProtected = false;
  /** Flag set if there is a date separator. */
  protected boolean b_DateSeparator = false;
  /** Flag cleared for edit code 'Z' to drop the sign and decimal point. */
  protected boolean b_ShowNegative = true;
  /** Flag set to true if the sign of the number string always trails the number. */
  protected boolean b_TrailingSign = false;
  /** Edit code associated with field if EditType indicates this is editcode. */
  protected char c_EditCode = 'A';
  /** EditCode parameter type if EditType indicates editcode. */
  protected int i_EditCodeParameterType = editcode_parameter_type_none;
  /** Currency symbol. */
  protected char c_CurrencySymbol = '$';
  /** Date separator. */
  protected char c_DateSeparator = '/';
  /** Decimal point (Int '13.00'). */
  protected char c_DecimalPoint = '.';
  /** Minus sign. */
  protected char c_MinusSign = '-';
  /** Thousands separator (Int '1,003.50'). */
  protected char c_ThousandSeparator = ',';
  /**
   * Index of the first zero-suppression character ('0' or '*') in the
   * edit word, or -1 if there is no zero suppression.
   */
  protected int i_EndZeroSuppressionIndex = -1;
  /** Indicates the type of editting done on this EditWord. */
  protected int i_EditType = edit_type_none;
  /** Point in the editword where the expansion character(s) begin. */
  protected int i_ExpansionIndex = -1;
  /** Length of entire field. */
  protected int i_FieldLength = 0;
  /** Fractional length of entire field. */
  protected int i_FieldPrecision = 0;
  /** Index where the '$' floater should be placed. */
  protected int i_FloatingCurrency = -1;
  /** The length of the field once it has been formatted. */
  protected int i_FormattedLength = -1;
  /** Point in the editword where the status post-editing begins. */
  protected int i_StatusIndex = -1;
  /** String representing an edit word. */
  protected String str_EditWord = null;
/**
 * Creates an empty EditWord.
 */
public EditWord ()
{
  str_EditWord = new String();
  getLocalSymbols();
}
/**
 * Creates an empty EditWord for the given field size.
 * 
 * @param fl_int Field length.
 * @param fp_int Field precision.
 */
public EditWord (int fl_int, int fp_int)
{
  i_FieldLength = fl_int;
  i_FieldPrecision = fp_int;
  str_EditWord = new String();
  getLocalSymbols();
}

/**
 * Creates an EditWord from an edit code.
 * @param fieldLength Field length.
 * @param decimalPositions Field precision.
 * @param editCode Edit code.
 * @param editCodeParameterType Edit code parameter type.
 */
public EditWord (int fieldLength, int decimalPositions, char editCode, int editCodeParameterType)
{
  i_EditType = edit_type_editcode;
  c_EditCode = editCode;
  i_EditCodeParameterType = editCodeParameterType;
  convertEditCodeToEditWord(fieldLength, decimalPositions, editCode, editCodeParameterType);
  
  
}


/**
 * Creates an EditWord for the 'Y' (date) edit code.
 * 
 * @param fieldLength Field length.
 * @param decimalPositions Field precision.
 * @param editCodeParameterType Edit code parameter type.
 * @param dateSeparator Date separator character.
 * @param dateEditFormat Date edit format.
 */
public EditWord (int fieldLength, int decimalPositions, int editCodeParameterType, byte dateSeparator, byte dateEditFormat)
{
  i_EditType=edit_type_editcode;
  c_EditCode='Y';
  i_EditCodeParameterType = editCodeParameterType;
  getLocalSymbols();

  StringBuffer strEditWord = new StringBuffer(fieldLength);
  b_DateSeparator = true;
  c_DateSeparator = (char)dateSeparator;
  // '&' as separator prints as a blank.
  if (dateSeparator=='&') c_DateSeparator = ' ';
  // Leaves room for separators: fieldLength 6 gives 8 characters, "0 /  /  ", with six digit
  // positions.
  int loc = fieldLength > 4 ? fieldLength + 2 : fieldLength + 1;
  for (int k=1; k <= loc; k++)
    strEditWord.insert(0, ' ');
  // Eight or more digits give a 2-2-4 layout, "0 /  /    "; a dateEditFormat of 'Y' uses the
  // layout below instead.
  if (fieldLength >= 8 && dateEditFormat != 'Y')
  {
    loc = strEditWord.length()-1;
    strEditWord.setCharAt(loc-4, '/');
    strEditWord.setCharAt(loc-7, '/');
    strEditWord.setCharAt(loc-9, '0');
  }
  else if (fieldLength >= 7)
  {
    // Seven digits give " 0 /  /  ", a 3-2-2 layout.
    loc = strEditWord.length()-1;
    strEditWord.setCharAt(loc-2, '/');
    strEditWord.setCharAt(loc-5, '/');
    strEditWord.setCharAt(loc-7, '0');
  }
  else if (fieldLength >= 5)
  {
    strEditWord.setCharAt(0, '0');
    strEditWord.setCharAt(2, '/');
    strEditWord.setCharAt(5, '/');
  }
  else if (fieldLength >= 3)
  {
    strEditWord.setCharAt(0, '0');
    strEditWord.setCharAt(2, '/');
  }
  b_BlankIfZero = false;
  b_FloatingMinus = false;
  i_StatusIndex = -1;
  str_EditWord = strEditWord.toString();
  i_FieldLength = fieldLength;
  i_FieldPrecision = decimalPositions;
  i_FloatingCurrency = str_EditWord.indexOf('$');
  int asteriskIndex = str_EditWord.indexOf('*');
  int zeroIndex     = str_EditWord.indexOf('0');
  int lastPosZeroSuppressionIndex;
  // Zero suppression starts at the earlier of the first '*' and the first '0', or -1 if there is
  // neither.
  if (asteriskIndex != -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = (zeroIndex < asteriskIndex) ? zeroIndex : asteriskIndex;
  else if (asteriskIndex == -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = zeroIndex;
  else if (asteriskIndex != -1 && zeroIndex == -1)
    lastPosZeroSuppressionIndex = asteriskIndex;
  else
    lastPosZeroSuppressionIndex = -1;
  i_EndZeroSuppressionIndex = lastPosZeroSuppressionIndex;
}


/**
 * Creates an RPG-style EditWord from an edit word string.
 * @param edtwrd java.lang.String
 * @param currSymbol Currency symbol used in the edit word.
 */
public EditWord (String edtwrd, char currSymbol)
{
  b_RpgLanguageMode = true;
  i_EditType = edit_type_editword;
  str_EditWord = new String(edtwrd);
  getLocalSymbols();
  c_CurrencySymbol = currSymbol;
             
  int idx;

  int asteriskIndex = str_EditWord.indexOf('*');
  int zeroIndex     = str_EditWord.indexOf('0');
  int lastPosZeroSuppressionIndex;
  if (asteriskIndex != -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = (zeroIndex < asteriskIndex) ? zeroIndex : asteriskIndex;
  else if (asteriskIndex == -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = zeroIndex;
  else if (asteriskIndex != -1 && zeroIndex == -1)
    lastPosZeroSuppressionIndex = asteriskIndex;
  else
    lastPosZeroSuppressionIndex = -1;
    i_EndZeroSuppressionIndex = lastPosZeroSuppressionIndex;

  // The currency symbol is stored as '$'; insertCharacter prints '$' as c_CurrencySymbol.
  i_FloatingCurrency = str_EditWord.indexOf(currSymbol);
  if (i_FloatingCurrency != -1)
    str_EditWord = str_EditWord.substring(0,i_FloatingCurrency) + "$" + str_EditWord.substring(i_FloatingCurrency+1);

  // A floating currency is kept only at index 0 or directly left of the zero-suppression
  // character.
  if ((i_FloatingCurrency > 0) && (i_FloatingCurrency != i_EndZeroSuppressionIndex-1))
    i_FloatingCurrency = -1;


  // Status begins after the last blank; when that blank sits just before the suppression character
  // or the floating '$', status begins after the suppression character, since it is itself a digit
  // position.
  idx = str_EditWord.lastIndexOf(' ');
  if (idx == i_EndZeroSuppressionIndex-1)
    i_StatusIndex = i_EndZeroSuppressionIndex+1;
  else
    if ((i_FloatingCurrency > 0) && (idx == i_FloatingCurrency-1)) 
      i_StatusIndex = i_EndZeroSuppressionIndex+1;
    else  
      i_StatusIndex = idx+1;
  
  // A suppression point or currency at or after the status start is dropped.
  if (i_EndZeroSuppressionIndex >= i_StatusIndex)
    i_EndZeroSuppressionIndex = -1;

  if (i_FloatingCurrency >= i_StatusIndex)
    i_FloatingCurrency = -1;


  if (i_StatusIndex > str_EditWord.length()) 
  {
    i_StatusIndex = -1;
    i_ExpansionIndex = -1;
  }
  else
  {
    // Status runs through the first '-' or "CR" found from the status start and the expansion
    // begins right after it; with neither, the whole tail is expansion and there is no status.
    int j = str_EditWord.indexOf('-', i_StatusIndex);
    int k = str_EditWord.indexOf("CR", i_StatusIndex);
    if (j == -1 && k == -1) 
    {
      i_ExpansionIndex = i_StatusIndex;
      i_StatusIndex = -1;
    }
    else
    {
      if (j < k)
        i_ExpansionIndex = (j == -1) ? k+2 : j+1;
      else
        i_ExpansionIndex = (k == -1) ? j+1 : k+2;
    }

    if (i_ExpansionIndex > (str_EditWord.length()-1))
      i_ExpansionIndex = -1;
  }

  if (i_EndZeroSuppressionIndex != -1 && str_EditWord.charAt(i_EndZeroSuppressionIndex) == '*')
    b_AsteriskProtected = true;
  
  // Field length is every blank plus the suppression character, e.g. "  0.  " gives 5.
  for (idx = 0; idx < str_EditWord.length(); idx++)
    if (str_EditWord.charAt(idx) == ' ')
      i_FieldLength++;

  if (i_EndZeroSuppressionIndex > -1)
    i_FieldLength++;
}

/**
 * Creates an EditWord from an edit word string using the given symbols.
 * @param edtwrd java.lang.String
 * @param currSymbol Currency symbol used in the edit word.
 * @param decSeparator Decimal separator used in the edit word.
 * @param grpSeparator Grouping separator used in the edit word.
 */
public EditWord (String edtwrd, char currSymbol, char decSeparator, char grpSeparator)
{
  i_EditType = edit_type_editword;
  str_EditWord = new String(edtwrd);
  getLocalSymbols();
  setFormattingSymbols(currSymbol, decSeparator, grpSeparator);
           
  int idx, eidx;

  int editWordLength = str_EditWord.length();
           
  // Surrounding quotes are removed; an empty edit word throws here at charAt(0).
  if ((edtwrd.charAt(0) == '\'') && (edtwrd.charAt(editWordLength-1) == '\''))
    str_EditWord = edtwrd.substring(1,editWordLength-1);
  else
    str_EditWord = new String(edtwrd);

  // The grouping separator is stored as ',' so later code sees one symbol; the decimal separator
  // is found before, so that a grouping mark stored as ',' is not taken for a ',' separator.
  int decimalIndex = str_EditWord.lastIndexOf(decSeparator);
  str_EditWord = str_EditWord.replace(grpSeparator, ',');
           
  int asteriskIndex = str_EditWord.indexOf('*');
  int zeroIndex     = str_EditWord.indexOf('0');
  int lastPosZeroSuppressionIndex;
  if (asteriskIndex != -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = (zeroIndex < asteriskIndex) ? zeroIndex : asteriskIndex;
  else if (asteriskIndex == -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = zeroIndex;
  else if (asteriskIndex != -1 && zeroIndex == -1)
    lastPosZeroSuppressionIndex = asteriskIndex;
  else
    lastPosZeroSuppressionIndex = -1;

  i_EndZeroSuppressionIndex = lastPosZeroSuppressionIndex;

  i_FloatingCurrency = str_EditWord.indexOf(currSymbol);
  if (i_FloatingCurrency != -1)
    str_EditWord = str_EditWord.substring(0,i_FloatingCurrency) + "$" + str_EditWord.substring(i_FloatingCurrency+1);

  if ((i_FloatingCurrency > 0) && (i_FloatingCurrency != i_EndZeroSuppressionIndex-1))
    i_FloatingCurrency = -1;

  idx = str_EditWord.lastIndexOf(' ');
  if (idx == i_EndZeroSuppressionIndex-1)
    i_StatusIndex = i_EndZeroSuppressionIndex+1;
  else
    if ((i_FloatingCurrency > 0) && (idx == i_FloatingCurrency-1)) 
      i_StatusIndex = i_EndZeroSuppressionIndex+1;
    else  
      i_StatusIndex = idx+1;
  
  if (i_EndZeroSuppressionIndex >= i_StatusIndex)
    i_EndZeroSuppressionIndex = -1;

  if (i_FloatingCurrency >= i_StatusIndex)
    i_FloatingCurrency = -1;


  if (i_StatusIndex > str_EditWord.length()) 
  {
    i_StatusIndex = -1;
    i_ExpansionIndex = -1;
  }
  else
  {
    int j = str_EditWord.indexOf('-', i_StatusIndex);
    int k = str_EditWord.indexOf("CR", i_StatusIndex);
    if (j == -1 && k == -1) 
    {
      i_ExpansionIndex = i_StatusIndex;
      i_StatusIndex = -1;
    }
    else
    {
      if (j < k)
        i_ExpansionIndex = (j == -1) ? k+2 : j+1;
      else
        i_ExpansionIndex = (k == -1) ? j+1 : k+2;
    }

    if (i_ExpansionIndex > (str_EditWord.length()-1))
      i_ExpansionIndex = -1;
  }

  if (i_EndZeroSuppressionIndex != -1 && str_EditWord.charAt(i_EndZeroSuppressionIndex) == '*')
    b_AsteriskProtected = true;
  
  for (idx = 0; idx < str_EditWord.length(); idx++)
    if (str_EditWord.charAt(idx) == ' ')
      i_FieldLength++;

  if (i_EndZeroSuppressionIndex > -1)
    i_FieldLength++;


  // Precision counts the blanks from the decimal separator onward, plus the suppression character
  // if it lies right of it: "  0.  " gives 2. That one separator is then stored as '.', which
  // keeps every index; grouping marks stay ','.
  idx = decimalIndex;
  if (idx > -1)
  {
    //<editword>.<leftover> - find field precision.
    str_EditWord = str_EditWord.substring(0, idx) + '.' + str_EditWord.substring(idx + 1);
    if (i_EndZeroSuppressionIndex > idx)
      i_FieldPrecision++;
    
    for (eidx = idx; eidx < str_EditWord.length(); eidx++)
      if (str_EditWord.charAt(eidx) == ' ')
        i_FieldPrecision++;
  }
}
/**
 * Builds the edit word for the given edit code.
 * @param fieldLength Field length.
 * @param decimalPositions Field precision.
 * @param editCode Edit code.
 * @param editCodeParameterType Edit code parameter type.
 */
private void convertEditCodeToEditWord (int fieldLength, int decimalPositions, char editCode, int editCodeParameterType)
{
  java.lang.StringBuffer  strEditWord;
  int                     nonNumeric;
  int                     k;
  short                   parmType;
  int                     loc;
  parmType  = (short)editCodeParameterType;
  getLocalSymbols();

  strEditWord = new StringBuffer(fieldLength);
  if (editCode == 'Y')
  {
    b_DateSeparator = true;
    // Same room for separators as the date constructor.
    nonNumeric = fieldLength > 4 ? fieldLength + 2 : fieldLength + 1;
  }
  else
    nonNumeric = fieldLength - decimalPositions;

  // Digit blanks are built from the right, with ',' after every third digit for the listed codes,
  // never left of the leftmost: five digits give "  ,   ".
  for (k=1; k <= nonNumeric; k++)
  {
    strEditWord.insert(0, ' ');
    if (k % 3 == 0 && k != nonNumeric)
      switch (editCode)
      {
        case 'A':
        case 'B':
        case 'J':
        case 'K':
        case 'N':
        case 'O':
        case '1':
        case '2':
          strEditWord.insert(0, ',');
      } // switch
  } //for
  if (editCode == 'Y')
  {
    if (fieldLength >= 7)
    {
    	strEditWord.setCharAt(2, '0');
      loc = strEditWord.length()-1;
      strEditWord.setCharAt(loc-2, '/');
      strEditWord.setCharAt(loc-5, '/');
    }
    else if (fieldLength >= 3)
    {
      strEditWord.setCharAt(0, '0');
      // Reversing lets '/' be placed every third character counted from the right.
      strEditWord.reverse();
      for (int i=1; i <= strEditWord.length(); i++)
        if (i % 3 == 0)
          strEditWord.setCharAt(i-1, '/');
      strEditWord.reverse();
    }      
  }
  else
  {
    // The suppression character goes on the last integer position, or one to its left with no
    // precision so the units digit always prints. Length 7 with precision 2 gives "  ,  0.  ".
    loc = strEditWord.length()-1;
    if (decimalPositions == 0)
      --loc;
    if (loc != -1)
      if (parmType == editcode_parameter_type_asterisk)
        strEditWord.setCharAt(loc, '*');
      else
        strEditWord.setCharAt(loc, '0');
    else
      loc = 0;
    // The currency goes directly left of the suppression character; in RPG mode it replaces that
    // blank and a blank is added in front, keeping the digit count.
    if (parmType == editcode_parameter_type_currency)
      if (b_RpgLanguageMode)
      {
        if (loc > 0)
        {
          strEditWord.setCharAt(loc-1,'$');
          strEditWord.insert(0,' ');
        }
          
        else
          strEditWord.insert(loc,'$');
      }
      else
        strEditWord.insert(loc,'$');
    else
      if (parmType == editcode_parameter_type_asterisk)
        b_AsteriskProtected = true;

    if (decimalPositions > 0)
    {      // add decimal and decimalPositions
      strEditWord.append('.');
      for (k = 0; k < decimalPositions; k++)
        strEditWord.append(' ');
    }
  }

             
  switch (editCode)
  {
    case '2':
    case '4':
    case 'B':
    case 'D':
    case 'K':
    case 'M':
    case 'O':
    case 'Q':
    case 'Z':
      b_BlankIfZero = true;
      break;

    default:
      b_BlankIfZero = false;
      break;

  } // switch
  b_FloatingMinus = false;
  switch (editCode)
  {
    case '1':
    case '2':
    case '3':
    case '4':
    case 'Y':
      i_StatusIndex = -1;
      break;
		
    case 'A':
    case 'B':
    case 'C':
    case 'D':
      // Status starts where "CR" or '-' is appended.
      i_StatusIndex = strEditWord.length();
      strEditWord.append("CR");
      break;
		
    case 'J':
    case 'K':
    case 'L':
    case 'M':
      i_StatusIndex = strEditWord.length();
      strEditWord.append('-');
      break;
		
    case 'N':
    case 'O':
    case 'P':
    case 'Q':
      b_FloatingMinus = true;
      i_StatusIndex = -1;
      break;
		
    case 'Z':
      // 'Z' and unlisted codes leave an empty edit word, handled by the plain path in
      // getFormattedValue.
      strEditWord = new StringBuffer(0);
      b_ShowNegative = false;
      break;
		
    default:
      strEditWord = new StringBuffer(0);
      break;
			
  }
  str_EditWord = strEditWord.toString();
  i_FieldLength = fieldLength;
  i_FieldPrecision = decimalPositions;
  i_FloatingCurrency = str_EditWord.indexOf('$');
  int asteriskIndex = str_EditWord.indexOf('*');
  int zeroIndex     = str_EditWord.indexOf('0');
  int lastPosZeroSuppressionIndex;
  if (asteriskIndex != -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = (zeroIndex < asteriskIndex) ? zeroIndex : asteriskIndex;
  else if (asteriskIndex == -1 && zeroIndex != -1)
    lastPosZeroSuppressionIndex = zeroIndex;
  else if (asteriskIndex != -1 && zeroIndex == -1)
    lastPosZeroSuppressionIndex = asteriskIndex;
  else
    lastPosZeroSuppressionIndex = i_EndZeroSuppressionIndex;
  i_EndZeroSuppressionIndex = lastPosZeroSuppressionIndex;
               
  return;
}
public static java.lang.String Copyright () {
	return "(C) Copyright Example Vendor 1997, 2002. All Rights Reserved.";
}
private String formatBody (char leftFiller, boolean isNeg, char decimalSeparator, String input)
{
  StringBuffer           strBody;
  int                    lzb = 0;
  char                   newch;
  int                    startPtr, inPtr, edPtr, decPos;
  decPos = -1;

   /* figure out if there are leading zeros - if the
       field length equals the field precision, we need to
       leave at least one digit */
  if ((i_FieldLength != i_FieldPrecision) ||
      (c_EditCode == 'Y'))
  {
    // lzb counts the leading zeros of the padded digits; stopping at the sign character means an
    // all-zero value gives lzb equal to the field length.
    for (lzb=0; lzb < input.length(); lzb++)
      if (input.charAt(lzb) != '0')
        break;
  
     /* unless this is an RPG edit word, back up lzb when the
        value is all zeros to leave one character */
    if (b_RpgLanguageMode && (edit_type_editword == i_EditType))
      ;
    else
      if (i_FieldLength == lzb && i_FieldPrecision == 0) 
        lzb--;
  }

  /* if the field has a status index - start-there, if expansion,
       start there, end-length */
  startPtr = (i_StatusIndex != -1) ? i_StatusIndex : i_ExpansionIndex;
  startPtr = (startPtr != -1) ? startPtr-1 : str_EditWord.length()-1;

  // With no integer digits, decPos lands left of the decimal point so every fraction position
  // takes a digit; otherwise suppression starts at the first '0' or '*'.
  if (i_FieldLength == i_FieldPrecision && c_EditCode != 'Y')
    decPos      = startPtr-i_FieldPrecision-1;
  else
    decPos     = (i_EndZeroSuppressionIndex != -1) ? i_EndZeroSuppressionIndex : startPtr;

  // The input ends in its sign character from formatNumeric, so digits are read from the
  // second-to-last position.
  inPtr = input.length()-2;
  // Iterate backwards from the last character of the editword
  strBody = new StringBuffer();
  // index at which the left filling stops
  int nxtIdx = -1;

  /* if there is leading $ and the format is truncate */
  if (b_RpgLanguageMode && i_FloatingCurrency == 0)
    nxtIdx = 0;
     
  // Walks the edit word right to left while significant digits remain; the lzb leading zeros are
  // never consumed, and that is how zero suppression happens.
  for (edPtr = startPtr; edPtr >= 0 && inPtr >= lzb; edPtr--)
  {
    newch = str_EditWord.charAt(edPtr);
    if (edPtr > decPos)
    {
      if (newch ==' ')
        strBody.insert(0, input.charAt(inPtr--));
      else
        insertCharacter(newch, strBody);
    }
    else
      if (edPtr == i_FloatingCurrency && i_FloatingCurrency > -1)
      {
        // In RPG mode the floating currency position holds a digit; otherwise it takes nothing
        // here and the symbol is inserted after the loop.
        if (b_RpgLanguageMode)
          strBody.insert(0, input.charAt(inPtr--));
      }
      else
        /* Check for and process a number somewhere after the decimal
           position but before the FORMAT indicator */
        if (newch == ' ' || newch == '0')
          strBody.insert(0, input.charAt(inPtr--));
        else
          if (newch == '*' )
          {
            // For an all-zero value the last kept zero prints as '*'; lzb + 1 equals the field
            // length only after the back-up above.
            if (('0' == input.charAt(inPtr)) && (i_FieldLength == lzb + 1) )  
            {                               
              strBody.insert(0, '*');
              inPtr--;
            }                
            else
              strBody.insert(0, input.charAt(inPtr--));
          }
          else
            insertCharacter(newch, strBody);
  }
  // Positions right of decPos are still filled after the digits run out, with blanks becoming '0',
  // so fraction digits and positions before the suppression point always print.
  while (edPtr > decPos)
  {
    newch = str_EditWord.charAt(edPtr);
    if (newch == ' ')
      strBody.insert(0, '0');
    else
      insertCharacter(newch, strBody);
    --edPtr;
  }

  /* Set the floating currency symbol - either there is no firm
       currency position specified, or the leftmost digit follows it */

  if (strBody.length() > 0 && ( // YES DUPLICATE CONDITIONS ARE POSSIBLE
      (i_FloatingCurrency > 0) ||                     // $xxx.xx case (xxx. is leftmost digit)
     ((i_FloatingCurrency == 0) &&                    // #,###.xx case (# return no digits pos>1)
     (i_FieldLength - i_FieldPrecision)<=1) ||        //
     
     ((i_FloatingCurrency == 0) &&                    // xxxx.xx with fm of *$, but
      (str_EditWord.indexOf('0') == 1) &&             // still want a currency sign
      (edit_type_editcode == i_EditType))             //
     ))
  {
    strBody.insert(0, c_CurrencySymbol);
    if (b_RpgLanguageMode)
    {
      edPtr--;
      nxtIdx = -1;
    }
  }

  // A floating minus takes one extra column left of the digits, filled with leftFiller when
  // positive or empty so the width stays fixed; getFormattedLength counts this column.
  if (b_FloatingMinus)
  {
    if (isNeg && strBody.length() > 0)
      strBody.insert(0, c_MinusSign);
    else
      strBody.insert(0, leftFiller);
  }

  if (!b_RpgLanguageMode)
  {
    // In non-RPG mode the currency position is skipped by the filler loop, since the symbol is
    // already next to the digits.
    if (i_FloatingCurrency > -1 && i_FloatingCurrency <= edPtr)
    {
      --edPtr;
    }
    else
      if (i_FloatingCurrency == 0)
         nxtIdx = 0;
  }

  /* Insert the remaining edit characters until the next index is
       reached (end, 0, or $) */
  for (;edPtr > nxtIdx; edPtr--)
    strBody.insert(0, leftFiller);


  // With the currency at index 0, exactly one of this insertion and the one above runs: above for
  // at most one integer digit, or for an edit code word with '0' at index 1; here otherwise, in
  // front of the filler.
  if (i_FloatingCurrency == 0 && (i_FieldLength - i_FieldPrecision) > 1)
  {
    if (edit_type_editcode != i_EditType || str_EditWord.indexOf('0') != 1)
    {
      strBody.insert(0, c_CurrencySymbol);
    }
  }

     	       	
  return strBody.toString();
}
private String formatExpansion ()
{
  StringBuffer strExpansion = new StringBuffer();
  int idx, last;
             
  if (i_ExpansionIndex == -1)
    return strExpansion.toString();
  last = str_EditWord.length()-1;
  for (idx = i_ExpansionIndex; idx <= last; idx++)
  {
    char ch = str_EditWord.charAt(idx);
    // '&' in the expansion prints as a blank.
    strExpansion.append(ch=='&' ? ' ' : ch);
  }
  return strExpansion.toString();
}
private StringBuffer formatNumeric (String source, char decimalSeparator)
{
  int signIndex, decimalIndex;
  char signCharacter;
  StringBuffer sb = null;
  int decimalOffset = 0;

  // A '-' or '+' is removed and '-' or a blank is kept as the sign to put back; input with no sign
  // gets a blank.
  signIndex = source.indexOf('-');
  if (signIndex != -1) 
  {
    signCharacter = '-';
  }
  else
  {
    signIndex = source.indexOf('+');
    signCharacter = ' ';
  }

  if (signIndex != -1 ) 
  {
    sb = new StringBuffer(source.length());
    if (signIndex != 0)
      sb.append(source.substring(0,signIndex));

    if (signIndex != sb.length()-1)
      sb.append(source.substring(signIndex+1,source.length()));
  }
  else
    sb = new StringBuffer(source);

  // locate the decimal separator in the unsigned digits
  decimalIndex = sb.toString().indexOf(decimalSeparator);
  if (decimalIndex != -1)
  {
    // decimalOffset is the number of fraction digits supplied, e.g. "12.5" gives 1.
    decimalOffset = sb.length() - decimalIndex - 1;
    String temp = sb.toString();
    sb.setLength(0);
    if (decimalIndex != 0)
      sb.append(temp.substring(0, decimalIndex)); 

    if (decimalIndex != temp.length()-1)
      sb.append(temp.substring(decimalIndex+1,temp.length()));
  }

  // Fraction is padded to the precision and the sign trails: "-12.5" with length 5, precision 2
  // becomes "01250-".
  if (!b_RpgLanguageMode)
    for (int i = i_FieldPrecision - decimalOffset; i-- > 0;)
      sb.append('0');

  // Left-pads to the field length; input with more digits is not shortened.
  for (int i= i_FieldLength-sb.length(); i-- > 0;)
    sb.insert(0, '0');

  sb.append(signCharacter);

  return sb;
}
private String formatStatus (boolean wasNegative)
{
  StringBuffer strStatus = new StringBuffer();
  int idx, last;
             
  if (i_StatusIndex != -1)
  {
    // Status ends before the expansion; it prints only when negative, otherwise as the same number
    // of blanks so the width does not change; '&' prints as a blank.
    last = (i_ExpansionIndex == -1) ? str_EditWord.length()-1:i_ExpansionIndex-1;
    if (wasNegative)
      for (idx = i_StatusIndex; idx <= last; idx++)
      {
        char ch = str_EditWord.charAt(idx);
        strStatus.append(ch=='&' ? ' ' : ch);
      }
    else
      for (idx = i_StatusIndex; idx <= last; idx++)
        strStatus.append(' ');
  }

  return strStatus.toString();
}
/**
 * Returns the edit word.
 */
public String getEditWord() {
	return str_EditWord;
}
/**
 * Returns the field length.
 */
public int getFieldLength() {
	return i_FieldLength;
}
/**
 * Returns the field precision.
 */
public int getFieldPrecision() {
	return i_FieldPrecision;
}
/**
 * Returns the length of the field once it has been formatted.
 * @return The length, in characters, of the formatted value.
 */
public int getFormattedLength () {
  int formattedLength = 0;

  if (i_FormattedLength != -1)
    formattedLength = i_FormattedLength;
  else
  {
    // Without an edit word: digits, one sign, and a decimal separator if there is precision;
    // length 7 with precision 2 gives 9.
    if (str_EditWord.length()==0)
      formattedLength = i_FieldLength + 1 + ((i_FieldPrecision > 0) ? 1 : 0);
    else
      formattedLength = str_EditWord.length() + (b_FloatingMinus ? 1 : 0);
  }

  return formattedLength;
}
/**
 * This method accepts a raw data string and formats
 * it using the edit word provided in the constructor or via the <code>setEditWord</code> method.
 */
public String getFormattedValue(String input)
{
  DecimalFormatSymbols    dfs = new DecimalFormatSymbols();
  char                    decimalSeparator;
  StringBuffer            tempValue;
  boolean                 wasNegative;
  char                    leftFiller;
  String                  body;
  String                  status;
  String                  expansion;
  int                     blankLength;
  String                  tempValueString;
  StringBuffer            result;

	// The input is parsed with the default locale's decimal separator, not the one given to
	// setFormattingSymbols.
	decimalSeparator = dfs.getDecimalSeparator();
  tempValue = formatNumeric(input, decimalSeparator);	
  // An empty edit word (edit code 'Z' or an unlisted code) prints the digits with only a decimal
  // separator added.
  if (str_EditWord.length()==0)
  {
    if (i_FieldPrecision > 0)
      if (b_ShowNegative)
        tempValue.insert(tempValue.length()-i_FieldPrecision-1, decimalSeparator);

    if (tempValue.charAt(tempValue.length()-1) == '+')
      tempValue.setLength(tempValue.length()-1);
    else
      if (!b_ShowNegative) if (tempValue.charAt(tempValue.length()-1) == '-')
        tempValue.setLength(tempValue.length()-1);

    // For 'Z', leading zeros become blanks, stopping at the first other character.
    if (!b_ShowNegative)
      for (int i=0; i < tempValue.length(); i++)
        if (tempValue.charAt(i) != '0')
          break;
        else
          tempValue.setCharAt(i, ' ');

    return tempValue.toString();
  }

  // Negativity is read from the last character, the sign that formatNumeric appends.
  wasNegative = (tempValue.charAt(tempValue.length()-1) == '-');
  
  leftFiller = b_AsteriskProtected ? '*' : ' ';

  body = formatBody(leftFiller, wasNegative, decimalSeparator, tempValue.toString());
  status    = formatStatus(wasNegative);
  expansion = formatExpansion();
  result    = new StringBuffer(body + status + expansion);
  if (b_BlankIfZero)
  {
    // Counting starts at -1 because the do-while makes one extra pass for the failing search, so
    // zeroCount ends equal to the number of '0' characters.
    int zeroCount = -1;
    int index = -1;
    tempValueString = tempValue.toString();
    do
    {
      ++zeroCount;
      index = tempValueString.indexOf('0', index+1);
    } while (index != -1);
    /* Blank the body when every digit of the value is zero */
    if (zeroCount == tempValue.length()-1)
    {
      // Every character except the one sign is zero, e.g. "00000-" for length 5; only the body is
      // blanked, while status and expansion remain.
      blankLength = body.length();
      for (int i=0; i<blankLength; i++)
        result.setCharAt(i, leftFiller);
    }
  }
  return result.toString();
}
// Load the locale's grouping separator, decimal separator and minus sign.
private void getLocalSymbols ()
{
  // Overwrites the separators and minus sign with default-locale values; constructors call this,
  // so setFormattingSymbols only holds when called after construction.
  DecimalFormatSymbols dfs = new DecimalFormatSymbols();
  c_ThousandSeparator = dfs.getGroupingSeparator();
  c_DecimalPoint = dfs.getDecimalSeparator();
  c_MinusSign = dfs.getMinusSign();
}


/**
 * Returns the trailing sign.
 * @return boolean Whether or not the sign is trailing the number.
 */
public boolean getTrailingSign () {
	return b_TrailingSign;
}
/**
 * Inserts the display form of an edit word character
 * at the front of the body.
 */
private void insertCharacter(char value, java.lang.StringBuffer strBody)
{
  char temp;
  switch (value)
  {
    case '.':
       temp = c_DecimalPoint;
       break;
      
    case ',':
       temp = c_ThousandSeparator;
       break;
      
    case '$':
       temp = c_CurrencySymbol;
       break;

    case '-':
       temp = c_MinusSign;
       break;

    case '/':
       temp = c_DateSeparator;
       break;
           
    case '&':
       temp = ' ';
       break;
				
    default:
      temp = value;
      break;
  }
  strBody.insert(0, temp);
}
/**
 * Compares the given field length and precision with those set in the EditWord.
 * @return boolean True if both are the same; false, otherwise.
 */
public boolean isValid(int fl_int, int fp_int)
{
  boolean valid = true;
  if ((fl_int != i_FieldLength) || (fp_int != i_FieldPrecision))
    valid = false;
  return valid;
}

/**
 * Sets the edit code and rebuilds the edit word if the field length is known.
 */
public void setEditCode(char newEditCode, int newEditCodeParameterType)
{
  i_EditType = edit_type_editcode;
  c_EditCode = newEditCode;
  i_EditCodeParameterType = newEditCodeParameterType;
  b_AsteriskProtected = false;
  b_ShowNegative = true;
  // An edit code's word has no expansion; one left by an edit word is dropped.
  i_ExpansionIndex = -1;
  // The edit word is rebuilt only when the field length is already known.
  if (i_FieldLength != 0)
    convertEditCodeToEditWord(i_FieldLength, i_FieldPrecision, newEditCode, newEditCodeParameterType);
}
/**
 * Sets the edit word.
 */
public void setEditWord(String newEditWord)
{
  i_EditType = edit_type_editword;
  // The suppression, currency, status and expansion indexes are derived from the new word as the
  // constructors derive them; field length and precision keep their values. The fill and sign
  // display an edit code set are reset to an edit word's.
  EditWord parsed = new EditWord(newEditWord, '$');
  i_EndZeroSuppressionIndex = parsed.i_EndZeroSuppressionIndex;
  i_FloatingCurrency = parsed.i_FloatingCurrency;
  i_StatusIndex = parsed.i_StatusIndex;
  i_ExpansionIndex = parsed.i_ExpansionIndex;
  str_EditWord = newEditWord;
  b_AsteriskProtected = newEditWord.indexOf('*') != -1;
  b_ShowNegative = true;
  b_FloatingMinus = false;
}
/**
 * Sets the field length.
 */
public void setFieldLength(int newFieldLength) {
	i_FieldLength = newFieldLength;
}
/**
 * Sets the field precision.
 */
public void setFieldPrecision(int newFieldPrecision) {
	i_FieldPrecision = newFieldPrecision;
}
/**
 * Sets the symbols used in formatting the number to the ones passed in as parameters.
 * @param currencySymbol char The symbol used for currency.
 * @param decimalSeparator char The symbol used as a decimal point.
 * @param thousandSeparator char The symbol used as a thousands separator.
 */
public void setFormattingSymbols(char currencySymbol, char decimalSeparator, char thousandSeparator)
{
  c_CurrencySymbol = currencySymbol;
  c_DecimalPoint = decimalSeparator;
  c_ThousandSeparator = thousandSeparator;
}
/**
 * Sets whether the sign trails the number.
 */
public void setTrailingSign(boolean newSign)
{
  b_TrailingSign = newSign;
}
}
