/*
 * Formats numeric strings into fixed-width text by merging their digits into an edit word. In an
 * edit word, blanks take digits, the first '0' or '*' ends zero suppression, '$' marks a floating
 * currency position, and an optional status part (CR or minus) and expansion text follow the body.
 * Constructors either parse a caller's edit word into suppression, currency, status and expansion
 * indexes, or build a word from an edit code letter or a date layout. getFormattedValue runs
 * formatNumeric to strip the sign and decimal point and pad the digits, then formatBody to place
 * them right to left, then formatStatus and formatExpansion for the tail. Placeholders ',', '.',
 * '-', '/', '$' and '&' in the body become the current symbols through insertCharacter, and the
 * symbol fields start from the default locale.
 */
package com.ibm.ivj.et400.util;

import java.text.DecimalFormatSymbols;

public class EditWordS
{
  /**
   * Values stored in i_EditType; formatBody tests them to tell a parsed edit word from a word
   * built from an edit code.
   */
  public static final short edit_type_none = 0;
  public static final short edit_type_editcode = 1;
  public static final short edit_type_editword = 2;
  /**
   * Values for the edit code parameter: asterisk puts '*' at the zero-suppression position and
   * turns on asterisk fill, and currency puts a '$' placeholder just before that position.
   */
  public static final short editcode_parameter_type_none = 0;
  public static final short editcode_parameter_type_asterisk = 1;
  public static final short editcode_parameter_type_currency = 2;

  /**
   * Set only by the two-argument edit word constructor; formatNumeric then skips padding the
   * fraction to the precision, and formatBody lets the floating currency slot take a digit.
   */
  protected boolean b_RpgLanguageMode = false;
  /**
   * When set, getFormattedValue overwrites the whole body with the fill character if every digit
   * of the value is zero, keeping the status and expansion.
   */
  protected boolean b_BlankIfZero = false;
  /**
   * Puts a minus sign, or a fill character for non-negative values, just left of the body, so
   * getFormattedLength adds one column for it.
   */
  protected boolean b_FloatingMinus = false;
  /**
   * Chooses '*' instead of blank as the fill character for suppressed positions.
   */
  protected boolean b_AsteriskProtected = false;
  protected boolean b_DateSeparator = false;
  /**
   * Cleared only for edit code 'Z', whose empty word makes getFormattedValue drop a trailing minus
   * and blank the leading zeros.
   */
  protected boolean b_ShowNegative = true;

  /**
   * Edit code 'Y' makes formatBody apply leading-zero skipping even when length equals precision.
   */
  protected char c_EditCode = 'A';
  protected char c_CurrencySymbol = '$';
  protected char c_DateSeparator = '/';
  protected char c_DecimalPoint = '.';
  protected char c_MinusSign = '-';
  protected char c_ThousandSeparator = ',';

  /**
   * Index of the first '0' or '*' in the word, or -1; body positions right of it are always
   * printed, positions at or left of it only while significant digits remain.
   */
  protected int i_EndZeroSuppressionIndex = -1;
  protected int i_EditCodeParameterType = editcode_parameter_type_none;
  protected int i_EditType = edit_type_none;
  /**
   * Start of the expansion text copied after the status, or -1 when the word has none.
   */
  protected int i_ExpansionIndex = -1;
  protected int i_FieldLength = 0;
  protected int i_FieldPrecision = 0;
  /**
   * Index of the '$' placeholder treated as floating currency, or -1; a '$' elsewhere in the body
   * is printed as a fixed symbol through insertCharacter.
   */
  protected int i_FloatingCurrency = -1;
  protected int i_FormattedLength = -1;
  /**
   * Start of the status text, shown only for negative values and as blanks otherwise, or -1; it
   * also ends the body.
   */
  protected int i_StatusIndex = -1;

  /**
   * Working template with ',', '.', '/' and '$' placeholders; an empty word makes
   * getFormattedValue return the padded digits without editing.
   */
  protected String str_EditWord = null;



/**
 * Leaves the word empty, so values print as padded digits; length and precision stay 0 until set.
 */
public
EditWordS ()
{
  super();
  str_EditWord = new String();
  getLocalSymbols();
}



/**
 * Same empty word as the no-argument constructor, with the field size given up front.
 */
public
EditWordS ( int fieldLength,
            int fieldPrecision )
{
  super();
  i_FieldLength    = fieldLength;
  i_FieldPrecision = fieldPrecision;
  str_EditWord     = new String();
  getLocalSymbols();
}



/**
 * The word, field size and suppression and currency positions all come from
 * convertEditCodeToEditWord, which also loads the locale symbols.
 */
public
EditWordS ( int  fieldLength,
            int  fieldPrecision,
            char editCode,
            int  editCodeParameterType )
{
  super();
  i_EditType             = edit_type_editcode;
  c_EditCode             = editCode;
  i_EditCodeParameterType = editCodeParameterType;
  convertEditCodeToEditWord(fieldLength, fieldPrecision, editCode, editCodeParameterType);
}



/**
 * Builds a date word for edit code 'Y' with a caller-chosen separator; for eight or more digits,
 * editFormatChar 'Y' selects the year-first branch and any other value the two-digit-first branch.
 */
public
EditWordS ( int  fieldLength,
            int  fieldPrecision,
            int  editCodeParameterType,
            byte separatorChar,
            byte editFormatChar )
{
  super();

  i_EditType = edit_type_editcode;
  c_EditCode = 'Y';
  i_EditCodeParameterType = editCodeParameterType;
  getLocalSymbols();

  StringBuffer strbEditWord = new StringBuffer(fieldLength);

  b_DateSeparator = true;
  c_DateSeparator = (char) separatorChar;

  // '&' as separator prints a blank, matching the '&' placeholder elsewhere.
  if ( '&' == separatorChar )
  {
    c_DateSeparator = ' ';
  }

  int iIterationCount = 0;

  // More than four digits need two separator slots, and four or fewer need one.
  if ( fieldLength > 4 )
  {
    iIterationCount = fieldLength + 2;
  }
  else
  {
    iIterationCount = fieldLength + 1;
  }

  for ( int i = 1; i <= iIterationCount; i++ )
  {
    strbEditWord.insert(0, ' ');
  }

  // Eight digits give a ten-wide word '0 /  /    ' with '/' at 2 and 5 and the marker at 0, a
  // 2/2/4 grouping in which only the first digit can be suppressed.
  if ( (fieldLength >= 8)
       && (editFormatChar != 'Y') )
  {
    iIterationCount = strbEditWord.length() - 1;
    strbEditWord.setCharAt(iIterationCount - 4, '/');
    strbEditWord.setCharAt(iIterationCount - 7, '/');
    strbEditWord.setCharAt(iIterationCount - 9, '0');
  }
  else if ( fieldLength >= 7 )
  {
    // Seven digits give '/' at 3 and 6 and the marker at 1 (3/2/2); eight digits with format 'Y'
    // give '/' at 4 and 7 and the marker at 2 (4/2/2).
    iIterationCount = strbEditWord.length() - 1;
    strbEditWord.setCharAt(iIterationCount - 2, '/');
    strbEditWord.setCharAt(iIterationCount - 5, '/');
    strbEditWord.setCharAt(iIterationCount - 7, '0');

  }
  else if ( fieldLength >= 5 )
  {
    // Six digits give '0 /  /  ' (2/2/2); five digits use the same slots in a seven-wide word
    // (2/2/1).
    strbEditWord.setCharAt(0, '0');
    strbEditWord.setCharAt(2, '/');
    strbEditWord.setCharAt(5, '/');
  }
  else if ( fieldLength >= 3 )
  {
    // Three or four digits get one '/' at 2, as '0 / ' or '0 /  '; one or two digits stay all
    // blanks with no marker.
    strbEditWord.setCharAt(0, '0');
    strbEditWord.setCharAt(2, '/');
  }

  b_BlankIfZero   = false;
  b_FloatingMinus = false;
  i_StatusIndex   = -1;
  str_EditWord    = strbEditWord.toString();
  i_FieldLength   = fieldLength;
  i_FieldPrecision = fieldPrecision;
  // A date word holds only blanks, '0' and '/', so this leaves the floating currency at -1.
  i_FloatingCurrency = str_EditWord.indexOf('$');

  // The suppression point is the first '0' or '*'; when neither exists the field keeps -1.
  int iAsteriskIndex = str_EditWord.indexOf('*');
  int iZeroIndex     = str_EditWord.indexOf('0');

  if ( (iAsteriskIndex != -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex =
      (iZeroIndex < iAsteriskIndex ? iZeroIndex : iAsteriskIndex);
  }
  else if ( (iAsteriskIndex == -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex = iZeroIndex;
  }
  else if ( (iAsteriskIndex != -1) && (iZeroIndex == -1) )
  {
    i_EndZeroSuppressionIndex = iAsteriskIndex;
  }
}



/**
 * Parses an edit word by RPG rules; the first occurrence of the currency symbol is rewritten as a
 * '$' placeholder.
 */
public
EditWordS ( String editWord,
            char   currencySymbol )
{
  super();

  b_RpgLanguageMode = true;
  i_EditType = edit_type_editword;
  str_EditWord = new String(editWord);

  int iMinusIndex = -1;
  int iCRIndex    = -1;

  getLocalSymbols();
  c_CurrencySymbol = currencySymbol;

  int iZeroIndex = 0;
  int iBlankIndex = str_EditWord.indexOf(' ');

  int iAsteriskIndex = str_EditWord.indexOf('*');
  iZeroIndex = str_EditWord.indexOf('0');

  if ( (iAsteriskIndex != -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex = (iZeroIndex < iAsteriskIndex ? iZeroIndex : iAsteriskIndex);
  }
  else if ( (iAsteriskIndex == -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex = iZeroIndex;
  }
  else if ( (iAsteriskIndex != -1) && (iZeroIndex == -1) )
  {
    i_EndZeroSuppressionIndex = iAsteriskIndex;
  }

  i_FloatingCurrency = str_EditWord.indexOf(currencySymbol);

  if ( i_FloatingCurrency != -1 )
  {
    str_EditWord = str_EditWord.substring(0, i_FloatingCurrency) + "$" +
            str_EditWord.substring(i_FloatingCurrency + 1);
  }

  // A currency symbol floats only at index 0 or directly before the marker; elsewhere it stays a
  // fixed '$' placeholder.
  if ( ( i_FloatingCurrency > 0 ) &&
       ( i_FloatingCurrency != ( i_EndZeroSuppressionIndex - 1 ) ) )
  {
    i_FloatingCurrency = -1;
  }

  // The last blank ends the body and status starts after it; when that blank sits just before the
  // marker or just before a floating '$', the marker is itself a digit slot and status starts
  // after the marker. Example: in '  0.  CR' the last blank is 5, giving status 6.
  iBlankIndex = str_EditWord.lastIndexOf(' ');

  if ( iBlankIndex == ( i_EndZeroSuppressionIndex - 1 ) )
  {
    i_StatusIndex = i_EndZeroSuppressionIndex + 1;
  }
  else if ( ( i_FloatingCurrency > 0 ) &&
            ( iBlankIndex == ( i_FloatingCurrency - 1 ) ) )
  {
    i_StatusIndex = i_EndZeroSuppressionIndex + 1;
  }
  else
  {
    i_StatusIndex = iBlankIndex + 1;
  }

  // A marker or floating '$' found inside the status part is not part of the body and is dropped.
  if ( i_EndZeroSuppressionIndex >= i_StatusIndex )
  {
    i_EndZeroSuppressionIndex = -1;
  }

  if ( i_FloatingCurrency >= i_StatusIndex )
  {
    i_FloatingCurrency = -1;
  }

  if ( i_StatusIndex > str_EditWord.length() )
  {
    i_StatusIndex    = -1;
    i_ExpansionIndex = -1;
  }
  else
  {
    iMinusIndex = str_EditWord.indexOf('-', i_StatusIndex);
    iCRIndex    = str_EditWord.indexOf("CR", i_StatusIndex);

    // Without '-' or 'CR' after the body, the tail is expansion text only; in '   0' the tail is
    // empty, so both indexes end at -1.
    if ( (iMinusIndex == -1) && (iCRIndex == -1) )
    {
      i_ExpansionIndex = i_StatusIndex;
      i_StatusIndex = -1;
    }
    else 
    if ( (iMinusIndex < iCRIndex) )
    {
      // Otherwise expansion starts after whichever sign appears first, one past '-' or two past
      // 'CR'; with '  0.  CR' that is 8, past the end, so there is no expansion.
      i_ExpansionIndex = (iMinusIndex == -1 ? iCRIndex+2 : iMinusIndex+1);
    }
    else
    {
      i_ExpansionIndex = (iCRIndex == -1 ? iMinusIndex+1 : iCRIndex+2);
    }

    if ( i_ExpansionIndex > (str_EditWord.length() - 1) )
    {
      i_ExpansionIndex = -1;
    }
  }

  // Asterisk fill is chosen only when the marker itself is '*'.
  if ( (i_EndZeroSuppressionIndex != -1) &&
       (str_EditWord.charAt(i_EndZeroSuppressionIndex) == '*') )
  {
    b_AsteriskProtected = true;
  }

  // Field length counts every blank in the word plus one for the marker, which also holds a digit,
  // so '  0.  CR' gives 4 + 1 = 5. Precision is not set here.
  for (int ii = 0; ii < str_EditWord.length(); ii++)

  {
    if ( str_EditWord.charAt(ii) == ' ' )
    {
      i_FieldLength++;
    }
  }

  if ( i_EndZeroSuppressionIndex > -1 )
  {
    i_FieldLength++;
  }

}



/**
 * Parses an edit word with explicit symbols, outside RPG mode: surrounding quotes are stripped,
 * the separator and decimal point become placeholders, and precision is counted from the word.
 */
public
EditWordS ( String editWord,
            char   currencySymbol,
            char   decimalPoint,
            char   thousandsSeparator )

{
  super();
  i_EditType   = edit_type_editword;
  str_EditWord = new String(editWord);

  int iMinusIndex = -1;
  int iCRIndex    = -1;

  getLocalSymbols();
  setFormattingSymbols(currencySymbol, decimalPoint, thousandsSeparator);

  int iLength = str_EditWord.length();

  int iZeroIndex = 0;
  int iBlankIndex = str_EditWord.indexOf(' ');

  if ( editWord.charAt(0) == '\'' &&
       editWord.charAt(iLength - 1) == '\'' )
  {
    str_EditWord = editWord.substring(1, iLength - 1);
  }
  else
  {
    str_EditWord = new String(editWord);
  }

  // Separators are normalised to ',' and the decimal point to '.', so the parsing and
  // insertCharacter see fixed placeholders. The decimal point is found first, as a grouping mark
  // turned into ',' could otherwise be taken for a ',' decimal point.
  int iDecimalIndex = str_EditWord.lastIndexOf(decimalPoint);
  str_EditWord = str_EditWord.replace(thousandsSeparator, ',');

  int iAsteriskIndex = str_EditWord.indexOf('*');
  iZeroIndex         = str_EditWord.indexOf('0');

  if ( (iAsteriskIndex != -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex = (iZeroIndex < iAsteriskIndex ? iZeroIndex : iAsteriskIndex);
  }
  else if ( (iAsteriskIndex == -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex = iZeroIndex;
  }
  else if ( (iAsteriskIndex != -1) && (iZeroIndex == -1) )
  {
    i_EndZeroSuppressionIndex = iAsteriskIndex;
  }

  // From here the parsing matches the RPG constructor, apart from the precision count at the end.
  i_FloatingCurrency = str_EditWord.indexOf(currencySymbol);

  if ( i_FloatingCurrency != -1 )
  {
    str_EditWord = str_EditWord.substring(0, i_FloatingCurrency) + "$" +
            str_EditWord.substring(i_FloatingCurrency + 1);
  }

  if ( ( i_FloatingCurrency > 0 ) &&
       ( i_FloatingCurrency != ( i_EndZeroSuppressionIndex - 1 ) ) )
  {
    i_FloatingCurrency = -1;
  }

  iBlankIndex = str_EditWord.lastIndexOf(' ');

  if ( iBlankIndex == ( i_EndZeroSuppressionIndex - 1 ) )
  {
    i_StatusIndex = i_EndZeroSuppressionIndex + 1;
  }
  else if ( ( i_FloatingCurrency > 0 ) &&
            ( iBlankIndex == ( i_FloatingCurrency - 1 ) ) )
  {
    i_StatusIndex = i_EndZeroSuppressionIndex + 1;
  }
  else
  {
    i_StatusIndex = iBlankIndex + 1;
  }

  if ( i_EndZeroSuppressionIndex >= i_StatusIndex )
  {
    i_EndZeroSuppressionIndex = -1;
  }

  if ( i_FloatingCurrency >= i_StatusIndex )
  {
    i_FloatingCurrency = -1;
  }

  if ( i_StatusIndex > str_EditWord.length() )
  {
    i_StatusIndex    = -1;
    i_ExpansionIndex = -1;
  }
  else
  {
    iMinusIndex = str_EditWord.indexOf('-', i_StatusIndex);
    iCRIndex    = str_EditWord.indexOf("CR", i_StatusIndex);

    if ( (iMinusIndex == -1) && (iCRIndex == -1) )
    {
      i_ExpansionIndex = i_StatusIndex;
      i_StatusIndex = -1;
    }
    else 
    if ( (iMinusIndex < iCRIndex) )
    {
      i_ExpansionIndex = (iMinusIndex == -1 ? iCRIndex+2 : iMinusIndex+1);
    }
    else
    {
      i_ExpansionIndex = (iCRIndex == -1 ? iMinusIndex+1 : iCRIndex+2);
    }

    if ( i_ExpansionIndex > (str_EditWord.length() - 1) )
    {
      i_ExpansionIndex = -1;
    }
  }

  if ( (i_EndZeroSuppressionIndex != -1) &&
       (str_EditWord.charAt(i_EndZeroSuppressionIndex) == '*') )
  {
    b_AsteriskProtected = true;
  }

  for (int ii = 0; ii < str_EditWord.length(); ii++)

  {
    if ( str_EditWord.charAt(ii) == ' ' )
    {
      i_FieldLength++;
    }
  }

  if ( i_EndZeroSuppressionIndex > -1 )
  {
    i_FieldLength++;
  }

  // The decimal point becomes the '.' placeholder, and precision is the number of blanks from it
  // to the end, plus one when the marker sits after it. Example: '  0.  ' gives precision 2 and
  // field length 5.
  if ( iDecimalIndex > -1 )
  {
    str_EditWord = str_EditWord.substring(0, iDecimalIndex) + '.' + str_EditWord.substring(iDecimalIndex + 1);

    if ( i_EndZeroSuppressionIndex > iDecimalIndex )
    {
      i_FieldPrecision++;
    }

    for ( ; iDecimalIndex < str_EditWord.length(); iDecimalIndex++ )
    {
      if ( str_EditWord.charAt(iDecimalIndex) == ' ' )
      {
        i_FieldPrecision++;
      }
    }
  }
}




/**
 * Builds the word for an edit code in this order: integer blanks with optional grouping commas; a
 * '0' or '*' marker on the last integer slot, or the second-last when there is no fraction; an
 * optional '$'; '.' and fraction blanks; then the sign part the code selects. Example: length 7,
 * precision 2, code 'A' gives '  ,  0.  CR'.
 */
private void
convertEditCodeToEditWord ( int  fieldLength,
                            int  fieldPrecision,
                            char editCode,
                            int  editCodeParameterType )
{
  boolean bInsertComma = false;

  short editcode_parameter_type = (short) editCodeParameterType;

  getLocalSymbols();

  StringBuffer strbEditWord = new StringBuffer(fieldLength);

  int iIterationCount = 0, iLengthIndex = 0;

  // Code 'Y' reserves room for date separators as the date constructor does; other codes reserve
  // one blank per integer digit.
  if ( editCode == 'Y' )
  {
    b_DateSeparator = true;

    if ( fieldLength > 4 )
    {
      iIterationCount = fieldLength + 2;
    }
    else
    {
      iIterationCount = fieldLength + 1;
    }
  }
  else
  {
    iIterationCount = fieldLength - fieldPrecision;
  }

  for ( int i = 1; i <= iIterationCount; i++ )
  {
    strbEditWord.insert(0, ' ');

    // A comma goes in front after every third digit counted from the right, except before the
    // leftmost digit; only the listed codes use grouping.
    bInsertComma = (i % 3 == 0) && (i != iIterationCount);

    if ( (editCode == '1') ||
         (editCode == '2') ||
         (editCode == 'A') ||
         (editCode == 'B') ||
         (editCode == 'J') ||
         (editCode == 'K') ||
         (editCode == 'N') ||
         (editCode == 'O') )
    {
      if ( bInsertComma == true )
      {
        strbEditWord.insert(0, ',');
      }
    }
  }

  // Seven or more digits put the marker at 2 and '/' three and six from the end; three to six
  // digits put the marker at 0 and turn every third slot from the right into '/', so six digits
  // give '0 /  /  '.
  if ( editCode == 'Y' )
  {
    if ( fieldLength >= 7 )
    {
      strbEditWord.setCharAt(2, '0');
      iLengthIndex = strbEditWord.length() - 1;
      strbEditWord.setCharAt(iLengthIndex - 2, '/');
      strbEditWord.setCharAt(iLengthIndex - 5, '/');
    }
    else if ( fieldLength >= 3 )
    {
      strbEditWord.setCharAt(0, '0');
      strbEditWord.reverse();

      for ( int i = 1; i <= strbEditWord.length(); i++ )
      {
        if ( i % 3 == 0 )
        {
          strbEditWord.setCharAt(i-1, '/');
        }
      }

      strbEditWord.reverse();
    }
  }
  else
  {
    // With no fraction the marker moves one place left; an empty integer part, or a single digit
    // with no fraction, leaves index -1, so no marker is set and later inserts use index 0.
    iLengthIndex = strbEditWord.length() - 1;

    if ( fieldPrecision == 0 )
    {
      iLengthIndex--;
    }

    if ( iLengthIndex != -1 )
    {
      if ( editcode_parameter_type == editcode_parameter_type_asterisk )
      {
        strbEditWord.setCharAt(iLengthIndex, '*');
      }
      else
      {
        strbEditWord.setCharAt(iLengthIndex, '0');
      }
    }
    else
    {
      iLengthIndex = 0;
    }

    // In RPG mode the slot before the marker becomes '$' and a blank is added in front; otherwise
    // '$' is inserted just before the marker. Either way the word grows by one.
    if ( editcode_parameter_type == editcode_parameter_type_currency )
    {
      if ( b_RpgLanguageMode )
      {
        if ( iLengthIndex > 0 )
        {
          strbEditWord.setCharAt(iLengthIndex - 1, '$');
          strbEditWord.insert(0, ' ');
        }
        else
        {
          strbEditWord.insert(iLengthIndex, '$');
        }
      }
      else
      {
        strbEditWord.insert(iLengthIndex, '$');
      }
    }
    else
    if ( editcode_parameter_type == editcode_parameter_type_asterisk )
    {
      b_AsteriskProtected = true;
    }

    if ( fieldPrecision > 0 )
    {
      strbEditWord.append('.');

      for (int i = 0; i < fieldPrecision; i++ )
      {
        strbEditWord.append(' ');
      }
    }
  }

  // Codes Z, 2, 4, B, D, K, M, O and Q blank the body when the value is zero.
  switch ( editCode )
  {
    case 'Z':
    case '2':
    case '4':
    case 'B':
    case 'D':
    case 'K':
    case 'M':
    case 'O':
    case 'Q':
    {
      b_BlankIfZero = true;
      break;
    }
    default:
    {
      b_BlankIfZero = false;
      break;
    }
  }

  b_FloatingMinus = false;

  // N to Q float a minus before the body, 1 to 4 and Y show no sign, J to M append '-' as status,
  // and A to D append 'CR'; Z and any other code leave an empty word, so getFormattedValue prints
  // bare digits.
  switch ( editCode )
  {
    case 'N':
    case 'O':
    case 'P':
    case 'Q':
    {
      b_FloatingMinus = true;
      i_StatusIndex   = -1;
      break;
    }
    case '1':
    case '2':
    case '3':
    case '4':
    case 'Y':
    {
      i_StatusIndex = -1;
      break;
    }
    case 'J':
    case 'K':
    case 'L':
    case 'M':
    {
      i_StatusIndex = strbEditWord.length();
      strbEditWord.append('-');
      break;
    }
    case 'A':
    case 'B':
    case 'C':
    case 'D':
    {
      i_StatusIndex = strbEditWord.length();
      strbEditWord.append("CR");
      break;
    }
    case 'Z':
    {
      strbEditWord = new StringBuffer(0);
      b_ShowNegative = false;
      break;
    }
    default:
    {
      strbEditWord = new StringBuffer(0);
      break;
    }
  }

  // Derived indexes are recomputed from the finished word; the expansion index is left as it was.
  str_EditWord = strbEditWord.toString();
  i_FieldLength = fieldLength;
  i_FieldPrecision = fieldPrecision;
  i_FloatingCurrency = str_EditWord.indexOf('$');

  int iAsteriskIndex = str_EditWord.indexOf('*');
  int iZeroIndex = str_EditWord.indexOf('0');

  if ( (iAsteriskIndex != -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex = (iZeroIndex < iAsteriskIndex ? iZeroIndex :iAsteriskIndex);
  }
  else if ( (iAsteriskIndex == -1) && (iZeroIndex != -1) )
  {
    i_EndZeroSuppressionIndex = iZeroIndex;
  }
  else if ( (iAsteriskIndex != -1) && (iZeroIndex == -1) )
  {
    i_EndZeroSuppressionIndex = iAsteriskIndex;
  }
}




public static String
Copyright()
{
  return "(C) Copyright Example Vendor 1997, 2002. All Rights Reserved.";
}




/**
 * Places digits right to left into the body, from its last position down. Leading zeros of the
 * value are never consumed by the main loop, so suppressed slots left of the marker end up as fill
 * and literals there vanish with them. numericValue carries its sign as its last character.
 */
private String
formatBody ( char    fillCharacter,
             boolean isNegative,
             char    decimalPoint,
             String  numericValue )
{
  int iZeroCount  = 0;

  // When the field is all fraction and not a date, iZeroCount stays 0, so every digit, leading
  // zeros included, is placed.
  if ( (i_FieldLength != i_FieldPrecision) || ('Y' == c_EditCode) )
  {
    for ( iZeroCount = 0; iZeroCount < numericValue.length(); iZeroCount++ )
    {
      if ( numericValue.charAt(iZeroCount) != '0' )
        break;
    }

    if ( ( b_RpgLanguageMode && ( edit_type_editword == i_EditType ) ) ||
         ( i_FieldLength != iZeroCount ) ||
         ( i_FieldPrecision != 0 ) )
    {
    }
    else
    {
      // an all-zero integer value still shows one digit
      iZeroCount--;
    }
  }

  // The body ends just before the status, else before the expansion, else at the end of the word.
  int iEditWordLength = (i_StatusIndex != -1 ? i_StatusIndex : i_ExpansionIndex);

  iEditWordLength =
    (iEditWordLength != -1 ? iEditWordLength : str_EditWord.length());
  iEditWordLength--;

  // Positions right of iFillZeroCount are always printed; an all-fraction word uses the slot
  // before its decimal point, otherwise the marker or, without one, the whole body.
  int iFillZeroCount =
    (((i_FieldLength == i_FieldPrecision) && ('Y' != c_EditCode) ) ? (iEditWordLength - i_FieldPrecision - 1)
                                               : (i_EndZeroSuppressionIndex != -1)  ? i_EndZeroSuppressionIndex
                                                       : iEditWordLength);

  // Starts at length - 2 to skip the trailing sign character.
  int iNumericIndex =  numericValue.length() - 2;

  StringBuffer strbResult = new StringBuffer();
  int iStartIndex = -1;
  char nextEditChar;

  // An RPG floating currency at 0 keeps position 0 out of the left fill below, leaving it for the
  // currency symbol.
  if ( b_RpgLanguageMode && (i_FloatingCurrency == 0) )
  {
    iStartIndex = 0;
  }

  int i;

  for ( i = iEditWordLength;
        (i >= 0 && iNumericIndex >= iZeroCount); i-- )
  {
    nextEditChar = str_EditWord.charAt(i);

    // Right of the fill point a blank takes the next digit, and any other character is printed
    // through insertCharacter.
    if ( i > iFillZeroCount )
    {
      if ( nextEditChar == ' ' )
      {
        strbResult.insert(0, numericValue.charAt(iNumericIndex--));
      }
      else
      {
        insertCharacter(nextEditChar, strbResult);
      }
    }
    else if ( (i == i_FloatingCurrency) && (i_FloatingCurrency > -1) )
    {
      // The floating '$' slot takes a digit only in RPG mode; otherwise it is skipped and the
      // symbol is added after the loop.
      if ( b_RpgLanguageMode )
      {
        strbResult.insert(0, numericValue.charAt(iNumericIndex--));
      }
    }
    else if ( (nextEditChar == ' ') ||
              (nextEditChar == '0') )
    {
      strbResult.insert(0, numericValue.charAt(iNumericIndex--));
    }
    else if ( nextEditChar == '*' )
    {
      // A '*' marker prints '*' for a zero digit only when every digit but the last is a leading
      // zero, as for an all-zero integer value.
      if ( numericValue.charAt(iNumericIndex) == '0' &&
           i_FieldLength == (iZeroCount + 1) )
      {
        strbResult.insert(0, '*');
        iNumericIndex--;
      }
      else {
        strbResult.insert(0, numericValue.charAt(iNumericIndex--));
      }

    }
    else
    {
      // Literals left of the fill point print only while significant digits remain, so a comma
      // left of the leading digit is dropped.
      insertCharacter(nextEditChar, strbResult);
    }
  }

  // digits ran out before the zero suppression point: pad with zeros
  while ( i > iFillZeroCount )
  {
    // Example: zero in '  ,  0.  CR' (length 7, precision 2) places nothing in the loop, so this
    // builds '.00' from position 8 down to 6.
    nextEditChar = str_EditWord.charAt(i);

    if ( nextEditChar == ' ' )
    {
      strbResult.insert(0, '0');
    }
    else
    {
      insertCharacter(nextEditChar, strbResult);
    }
    i--;
  }

  // The symbol goes right before the digits when the floating currency is after index 0, or at 0
  // with at most one integer digit, or at 0 in an edit-code word whose first '0' is at index 1;
  // RPG mode then counts its slot as used.
  if ( strbResult.length() > 0 &&
       ( ( i_FloatingCurrency > 0 ) ||
         ( ( i_FloatingCurrency == 0 ) &&
           ( ( i_FieldLength - i_FieldPrecision ) <= 1 ) ) ||
         ( ( i_FloatingCurrency == 0 ) &&
           ( str_EditWord.indexOf('0') == 1 ) && ( edit_type_editcode == i_EditType ) ) ) )
  {
    strbResult.insert(0, c_CurrencySymbol);

    if ( b_RpgLanguageMode )
    {
      i--;
      iStartIndex = -1;
    }
  }

  // Adds one character either way, a minus or a fill, so the width does not depend on the sign; an
  // empty body gets the fill.
  if ( b_FloatingMinus )
  {
    if ( isNegative && ( strbResult.length() > 0 ) )
    {
      strbResult.insert(0, c_MinusSign);
    }
    else
    {
      strbResult.insert(0, fillCharacter);
    }
  }

  // Outside RPG mode, a floating '$' at or left of the current position uses up one slot; a '$' at
  // 0 otherwise reserves position 0 for the symbol added at the end.
  if ( !b_RpgLanguageMode )
  {
    if ( (i_FloatingCurrency > -1) && (i_FloatingCurrency <= i) )
    {
      i--;
    }
    else
    {
      if ( i_FloatingCurrency == 0 )
      {
        iStartIndex = 0;
      }
    }
  }

  // Left-pads with fill to the width of the word. Example: 5 in '  ,  0.  CR' leaves '5.00' from
  // position 5 and adds five fill characters.
  while ( i > iStartIndex )
  {
    strbResult.insert(0, fillCharacter);
    i--;
  }

  // A currency at 0 that was not placed before the digits is printed as a fixed symbol at the far
  // left.
  if ( (i_FloatingCurrency == 0) &&
       ((i_FieldLength - i_FieldPrecision) > 1) &&
       ( !((edit_type_editcode == i_EditType) &&
           (str_EditWord.indexOf('0') == 1)) ) )
  {
    strbResult.insert(0, c_CurrencySymbol);
  }

  return strbResult.toString();
}



/**
 * Copies the expansion text with '&' printed as blank; it appears for either sign.
 */
private String
formatExpansion()
{
  StringBuffer strbResult = new StringBuffer();

  if ( i_ExpansionIndex != -1 )
  {
    int iEndIndex = str_EditWord.length() - 1;
    char nextEditChar;

    for ( int i = i_ExpansionIndex; i <= iEndIndex; i++ )
    {
      nextEditChar = str_EditWord.charAt(i);
      strbResult.append(nextEditChar == '&' ? ' ' : nextEditChar);
    }
  }

  return strbResult.toString();
}



/**
 * Turns the value into the digit string the body expects: sign and decimal point removed, fraction
 * padded with zeros to the precision outside RPG mode, zeros prepended to the field length, and
 * the sign appended. Example: '-12.5' with length 5 and precision 2 gives '01250-'.
 */
private StringBuffer
formatNumeric ( String numericValue,
                char   decimalPoint )
{

  int iFinalLength;
  char cSign;
  StringBuffer strbResult = null;

  // A value with no sign is treated as positive and still gets '+' appended.
  int iSignIndex = numericValue.indexOf('-');

  if ( iSignIndex != -1 )
  {
    cSign = '-';
  }
  else
  {
    iSignIndex = numericValue.indexOf('+');
    cSign = '+';
  }

  if ( iSignIndex != -1 )
  {
    strbResult = new StringBuffer(numericValue.length());

    if ( iSignIndex != 0 )
    {
      strbResult.append(numericValue.substring(0, iSignIndex));
    }

    if ( iSignIndex != (strbResult.length() - 1) )
    {
      strbResult.append(numericValue.substring(iSignIndex + 1,	numericValue.length()));
    }
  }
  else
  {
    strbResult = new StringBuffer(numericValue);
  }

  // position within the value with the sign already removed
  int iDecimalIndex = strbResult.toString().indexOf(decimalPoint);
  int iDecimalCount = 0;

  if ( iDecimalIndex != -1 )
  {
    iDecimalCount = strbResult.length() - iDecimalIndex - 1;
    String tempString = strbResult.toString();
    strbResult.setLength(0);

    if ( iDecimalIndex != 0 )
    {
      strbResult.append(tempString.substring(0, iDecimalIndex));
    }

    if ( iDecimalIndex != (tempString.length() - 1) )
    {
      strbResult.append(tempString.substring(iDecimalIndex+1, tempString.length()));
    }
  }

  iFinalLength = 0;

  if ( !b_RpgLanguageMode )
  {
    iFinalLength = i_FieldPrecision - iDecimalCount;

    while ( iFinalLength-- > 0 )
    {
      strbResult.append('0');
    }
  }

  // Only pads; a value already at or over the field length is left as is.
  iFinalLength = i_FieldLength - strbResult.length();

  while ( iFinalLength-- > 0 )
  {
    strbResult.insert(0, '0');
  }

  strbResult.append(cSign);

  return strbResult;
}



/**
 * Returns the status text for negative values, with '&' as blank, and the same number of blanks
 * otherwise, so the width does not depend on the sign.
 */
private String
formatStatus ( boolean isNegative )
{
  StringBuffer strbResult = new StringBuffer();

  if ( i_StatusIndex != -1 )
  {
    int
      iEndIndex =
        (i_ExpansionIndex == -1 ? str_EditWord.length() - 1 : i_ExpansionIndex - 1);

    char nextEditChar;

    if ( isNegative == true )
    {
      for ( int i = i_StatusIndex; i <= iEndIndex; i++ )
      {
        nextEditChar = str_EditWord.charAt(i);
        strbResult.append(nextEditChar == '&' ? ' ' : nextEditChar);
      }
    }
    else
    {
      for ( int i = i_StatusIndex; i <= iEndIndex; i++ )
      {
        strbResult.append(' ');
      }
    }
  }

  return strbResult.toString();
}



public String
getEditWord()
{
  return str_EditWord;
}



public int
getFieldLength()
{
  return i_FieldLength;
}



public int
getFieldPrecision()
{
  return i_FieldPrecision;
}



/**
 * Uses a stored length if one is set; with an empty word it counts the digits plus one column for
 * a sign and one for the decimal point when precision is positive; otherwise it uses the width of
 * the word plus a floating-minus column.
 */
public int
getFormattedLength()
{
  int iFormattedLength = 0;

  if ( i_FormattedLength != -1 )
  {
    iFormattedLength = i_FormattedLength;
  }
  else 
  if ( str_EditWord.length() == 0 )
  {
    iFormattedLength = i_FieldLength + 1 + (i_FieldPrecision > 0 ? 1 : 0);
  }
  else
  {
    iFormattedLength = str_EditWord.length() + (b_FloatingMinus ? 1 : 0);
  }

  return iFormattedLength;
}



/**
 * The decimal point in the input is found by the default locale's separator; an empty word takes
 * the unedited path, and otherwise body, status and expansion are joined.
 */
public String
getFormattedValue ( String numberString )
{

  DecimalFormatSymbols dfs = new DecimalFormatSymbols();
  char decSep = dfs.getDecimalSeparator();

  StringBuffer numeric = formatNumeric(numberString, decSep);

  if ( str_EditWord.length() == 0 )
  {
    // The separator goes before the last precision digits, one place further left because of the
    // trailing sign; it is skipped when negatives are hidden. Example: '01234+' with precision 2
    // becomes '012.34+'.
    if ( i_FieldPrecision > 0 && b_ShowNegative == true )
    {
      numeric.insert(numeric.length() - i_FieldPrecision - 1, decSep);
    }

    // A '+' is always dropped; a '-' is dropped only when negatives are hidden, which also blanks
    // leading zeros, so '00042-' becomes '   42'.
    if ( numeric.charAt(numeric.length()-1) == '+' )
    {
      numeric.setLength(numeric.length()-1); 
    }
    else if ( b_ShowNegative == false &&
	            numeric.charAt(numeric.length()-1) == '-' )
    {
      numeric.setLength(numeric.length()-1); 
    }

    if ( b_ShowNegative == false )
    {
      for ( int ii = 0; ii < numeric.length(); ii++ )
        if ( numeric.charAt(ii) == '0' )
          numeric.setCharAt(ii, ' ');
        else
          break;
    }		

    return numeric.toString();
  }

  char fillCharacter;
  // formatNumeric always ends the value with its sign, so the last character gives the sign.
  boolean isNegative = (numeric.charAt(numeric.length()-1) == '-' );

  if ( b_AsteriskProtected )
    fillCharacter = '*';
  else
    fillCharacter = ' ';

  String strBody   = formatBody(fillCharacter, isNegative, decSep, numeric.toString());
  String strStatus = formatStatus(isNegative);
  String strExp    = formatExpansion();

  StringBuffer result =
    new StringBuffer(strBody + strStatus + strExp);

  if (b_BlankIfZero)
  {

    // Counts the zeros; all digits are zero when the count equals the length less the sign.
    int index = -1, count = -1;
    String all_zeros = numeric.toString();

    do
    {
      index = all_zeros.indexOf('0', index + 1);
      count++;

    } while (index != -1);

    if (count == numeric.length() - 1)
    {

      // Only body positions are overwritten; status and expansion remain.
      for (int ii = 0; ii < strBody.length(); ii++)
      {
        result.setCharAt(ii, fillCharacter);
      }
    }
  }

  return result.toString();
}



/**
 * Loads the grouping separator, decimal point and minus sign from the default locale; the currency
 * symbol and date separator are not changed.
 */
private void
getLocalSymbols()
{
    DecimalFormatSymbols dfs = new DecimalFormatSymbols();
    c_ThousandSeparator = dfs.getGroupingSeparator();
    c_DecimalPoint      = dfs.getDecimalSeparator();
    c_MinusSign         = dfs.getMinusSign();
}



/**
 * Maps a placeholder to its current symbol ('$' currency, '&' blank, ',' grouping, '-' minus, '.'
 * decimal point, '/' date separator) and prepends it, matching the right-to-left build in
 * formatBody.
 */
private void
insertCharacter ( final char nextEditChar,
                  StringBuffer strbToInsertTo )
{
  char cCharacter;

  switch ( nextEditChar )
  {
    case '$':
    {
      cCharacter = c_CurrencySymbol;
      break;
    }
    case '&':
    {
      cCharacter = ' ';
      break;
    }
    case ',':
    {
      cCharacter = c_ThousandSeparator;
      break;
    }
    case '-':
    {
      cCharacter = c_MinusSign;
      break;
    }
    case '.':
    {
      cCharacter = c_DecimalPoint;
      break;
    }
    case '/':
    {
      cCharacter = c_DateSeparator;
      break;
    }
    default:
    {
      cCharacter = nextEditChar;
      break;
    }
  }

  strbToInsertTo.insert(0, cCharacter);
}



/**
 * True only when both length and precision equal the stored values.
 */
public boolean
isValid ( int fieldLength,
          int fieldPrecision )
{
  boolean
    isValid = true;

  if ( (fieldLength != i_FieldLength) ||
       (fieldPrecision != i_FieldPrecision) )
  {
    isValid = false;
  }

  return isValid;
}



/**
 * Switches to edit code formatting; the edit word is only rebuilt
 * when a field length is already known.
 * @param editCode char
 */
public void
setEditCode ( char editCode,
              int  editCodeParameterType )
{
  i_EditType = edit_type_editcode;
  c_EditCode = editCode;
  i_EditCodeParameterType = editCodeParameterType;
  // Asterisk fill and negative display are reset because convertEditCodeToEditWord sets them only
  // for the asterisk parameter and for code 'Z'.
  b_AsteriskProtected = false;
  b_ShowNegative = true;
  // An edit code's word has no expansion; one left by an edit word is dropped.
  i_ExpansionIndex = -1;

  if (i_FieldLength != 0)
  {
    convertEditCodeToEditWord(i_FieldLength, i_FieldPrecision, editCode, editCodeParameterType);
  }
}




/**
 * The suppression, currency, status and expansion positions are derived from the new word as the
 * constructors derive them; field length and precision keep their values. The fill and sign
 * display an edit code set are reset to an edit word's.
 */
public void
setEditWord ( String editWord )
{
  i_EditType   = edit_type_editword;
  // A temporary RPG-mode parse with '$' as currency supplies the indexes; its field length and
  // mode are not copied, and the word is stored as given.
  EditWordS parsed = new EditWordS(editWord, '$');
  i_EndZeroSuppressionIndex = parsed.i_EndZeroSuppressionIndex;
  i_FloatingCurrency = parsed.i_FloatingCurrency;
  i_StatusIndex      = parsed.i_StatusIndex;
  i_ExpansionIndex   = parsed.i_ExpansionIndex;
  str_EditWord = editWord;
  // Any '*' in the word turns on asterisk fill, not only one at the marker.
  b_AsteriskProtected = editWord.indexOf('*') != -1;
  b_ShowNegative  = true;
  b_FloatingMinus = false;
}



public void
setFieldLength ( int fieldLength )
{
  // Does not rebuild the word; a later setEditCode uses the new value.
  i_FieldLength = fieldLength;
}



public void
setFieldPrecision ( int fieldPrecision )
{
  i_FieldPrecision = fieldPrecision;
}



/**
 * Affects only output through insertCharacter; placeholders already in the word stay as they are.
 */
public void setFormattingSymbols( char currencySymbol,
                                  char decimalPoint,
                                  char thousandsSeparator )
{
  c_CurrencySymbol    = currencySymbol;
  c_DecimalPoint      = decimalPoint;
  c_ThousandSeparator = thousandsSeparator;
}



}
