package com.ibm.ivj.et400.util;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormatSymbols;

import javax.swing.JPasswordField;

/**
 * This is the base class for constructing password entry fields.  Password
 * entry fields consist of a series of bullet symbols (similar to asterisks)
 * representing the characters on the screen.
 */
public class AS400PasswordField extends JPasswordField implements KeyListener 
{
    protected boolean b_Changed = false;
	private boolean b_AllowSign = true;
	private boolean b_FirstKey = true;
	private boolean b_UpperCase = false;
	private char c_Decimal = '.';
	private short s_DataLength = 0;
	private short s_DataType = 0;
	private short s_DecimalPlaces = 0;
	private short s_EditType = 0;
	private String str_RestoreValue = null;	
	private boolean b_FieldExit = false;
	private boolean b_TabStop = true;
	private int _selBegin = 0;
	private int _selEnd = 0;
	
/**
 * AS400PasswordField constructor.
 */
protected AS400PasswordField() 
{
	DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	// The locale's decimal separator is used both to pad in getText and to validate keystrokes.
	c_Decimal = symbols.getDecimalSeparator();
	addKeyListener(this);
}
/**
 * Returns copyright statement
 * 
 * @return	Copyright statement.
 */
public static String Copyright() 
{
	return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
}
/**
 * Returns the actual text in the field
 * @return java.lang.String
 */
public String getDisplayedText() 
{
	return super.getText();
}
/**
 * Returns the selBegin.
 * @return int
 */
public int getSelBegin() 
{
	return _selBegin;
}
/**
 * Returns the selEnd.
 * @return int
 */
public int getSelEnd() 
{
	return _selEnd;
}
/**
 * Returns the text in the field.  For numeric fields with decimal places,
 * missing decimal digits are padded with zeros, keeping a trailing sign
 * at the end.
 */
public String getText() 
{
	String strText = super.getText();
	
	// If the data is numeric and the string is not empty and there are decimal places
	// specified, then proceed.
	if (s_DataType == FieldAttributes.data_type_numeric
		&& strText.length() > 0
		&& s_DecimalPlaces > 0)
	{
		int iZerosRequired = 0;
		int iDecimal = strText.indexOf(c_Decimal);
		
		// If a decimal delimiter is found, then
		// pad zeros appropriately.
		if (iDecimal != -1)
		{
			// Check to see how many decimal digits have been keyed.
			// Skip over masking symbols.
			int iNumberOfDecimalDigits = 0, i = 0;
			
			for (i = iDecimal+1; i < strText.length(); i++)
			{
				char c = strText.charAt(i);
				
				switch (c)
				{
					case '0' :
					case '1' :
					case '2' :
					case '3' :
					case '4' :
					case '5' :
					case '6' :
					case '7' :
					case '8' :
					case '9' :
						iNumberOfDecimalDigits++;
					break;				
				}
			}

			// Count only the digits after the decimal symbol. With 2 decimal places, "12.5" has 1
			// such digit and gets one zero, giving "12.50". If more digits were keyed than places,
			// the count goes negative and nothing is padded.
			iZerosRequired = s_DecimalPlaces - iNumberOfDecimalDigits;
		}
		else
		{
			// Otherwise, no decimal point has been keyed.
			// Tack on to the end of the string the correct number of zeros.
			iZerosRequired = s_DecimalPlaces;
		}
		
		if (iZerosRequired > 0)
		{
			// Save off the sign if there is one.
			int iEndIndex = strText.length();
			String strSign = null;
			char c = strText.charAt(iEndIndex-1);
			
			if (c == '-' || c == '+') 
			{
				iEndIndex--;
				char[] caSign = new char[1];
				caSign[0] = c;
				strSign = new String(caSign);
			}
			else
			{
				strSign = new String();
			}
			
			// Strip a trailing sign, append the zeros, then put the sign back, so "12.5-" becomes
			// "12.50-". The text is not empty here, so reading the last character is in range.
			strText = new String(strText.substring(0, iEndIndex));
			
			for (int i=0; i<iZerosRequired; i++) strText = strText + "0";
			strText = strText + strSign;
		}
		
		return strText;
	}
	else
		return strText;
	}
/**
 * Returns whether the text will be converted to upper case.
 * @return boolean
 */
public boolean isConvertToUpperCase() 
{
	return b_UpperCase;
}
/**
 * Determines if this component is focus traversable.
 * @return <code>True</code> if the component is focus traversable;  <code>False</code> otherwise. 
 */
public boolean isFocusTraversable()
{
	// Only setTabStopOff writes b_TabStop, so once cleared it stays false.
	if (b_TabStop)
	  return true;
	else
	  return false;
}
/**
 * Validates that the value is appropriate for the input data length and type.
 * @param strText Value to validate.
 * @return boolean -- <b>True</b> if the value is valid; <b>False</b> otherwise.
 */
protected boolean isValueValid(String strText)
{
	boolean bValid = true;
	
	// Based on the data type of the field, perform appropriate logic.
	if (s_DataType == FieldAttributes.data_type_numeric)
	{
		// Numeric data: validate the digits, sign and decimal symbol.
		bValid = isValueValidForNumeric(strText);
	}
	else
	{
		// Otherwise ensure that the length of the string does not exceed the
		// field's length.
		bValid = (strText.length() <= s_DataLength);
	}
	
	return bValid;
}
/**
 * Validates that the value is valid for the input data type.
 * @param strText Value to validate
 * @return boolean -- True if value is valid; False otherwise.
 */
protected boolean isValueValidForNumeric(String strText)
{
	boolean bValid = true;
	boolean bInDecimalPlaceRegion = false;
	int iNumberOfDigits = 0;
	int iNumberOfSignSymbols = 0;
	int iNumberOfDecimalSymbols = 0;
	int iTextLength = strText.length();

	for (int i=0;i<iTextLength; i++)
	{
		char c = strText.charAt(i);
		
		switch (c)
		{
			// Digits, a single sign symbol and a single decimal symbol are
			// allowed; anything else is invalid.
		
			case '0' :
			case '1' :
			case '2' :
			case '3' :
			case '4' :
			case '5' :
			case '6' :
			case '7' :
			case '8' :
			case '9' :
				if (!bInDecimalPlaceRegion)
				{
					// Increment the number of digits found.
					iNumberOfDigits++;
	
					// If the total is greater than the total number of
					// digits minus the decimal places, then the value is
					// not valid.
					if (iNumberOfDigits > (s_DataLength-s_DecimalPlaces))
						bValid = false;
				}
				else
				{
					// Increment the number of digits past 
					// the decimal point.
					iNumberOfDigits++;
	
					// If the total number of digits past the decimal point
					// is greater than the number of decimal places
					// not valid.
					if (iNumberOfDigits > s_DecimalPlaces)
						bValid = false;
				}
				break;
	
			case '+' :
			case '-' :
				// A sign is allowed only once, at the start or the end, and only
				// if signs are allowed.
				if (((i != 0) && (i != (iTextLength-1))) 
					  || (iNumberOfSignSymbols >0) 
					  || (!b_AllowSign))
					bValid = false;

				iNumberOfSignSymbols++;
				break;
														
			default :
				// Otherwise only a single decimal symbol is allowed.
				if (c == c_Decimal)
				{
					if (iNumberOfDecimalSymbols != 0)
					{
						bValid = false;
					}
					else
					{
						iNumberOfDecimalSymbols++;
						bInDecimalPlaceRegion = true;
						// Restart the count so the branch above counts only fractional digits.
						iNumberOfDigits = 0;
					}
				}
				else
				{
					bValid = false;
				}
				break;
					
								
		}
		
		// Stop at the first failure. An empty string makes no pass through the loop and is valid.
		if (!bValid) break;
	}		

	return bValid;	
}
/**
 * Catches and discards key pressed events.
 * 
 * @param kEvent	Key event information.
 */
public void keyPressed(KeyEvent kEvent) 
{
	// Do nothing...
}
/**
 * Catches and discards key released events.
 * 
 * @param kEvent	Key event information.
 */
public void keyReleased(KeyEvent kEvent) 
{
	// Do nothing...
}
/**
 * Catches and discards key typed events.
 * 
 * @param kEvent	Key event information.
 */
public void keyTyped(KeyEvent kEvent) 
{
	// Do nothing...
}
/**
 * Saves the selection limits when the field loses focus.
 */
protected void processFocusEvent(FocusEvent fEvent) 
{
	// Determine if this must be saved.
	if (fEvent.getID() == FocusEvent.FOCUS_LOST)
	{			
		// Save off the selection limits.
		if (getSelectedText() != null)
		{
			_selBegin = getSelectionStart();
			_selEnd = getSelectionEnd();
		}
		else
		{
			_selBegin = 0;
			_selEnd = 0;
		}
	}
	
  super.processFocusEvent(fEvent);  	
}
/**
 * Validates and edits the key strokes entered into the field.
 */
protected void processKeyEvent(KeyEvent kEvent) 
{
	int iEventId = kEvent.getID();
	int iKeyCode = kEvent.getKeyCode();
	
	// Always process a key released event.
	if (iEventId == KeyEvent.KEY_RELEASED)
	{
		super.processKeyEvent(kEvent);
		return;
	}

	// Function keys and control characters are handled on key pressed, all
	// other keys on key typed.
	if (	iKeyCode == KeyEvent.VK_ALT 
		||	iKeyCode == KeyEvent.VK_CONTROL
		||	iKeyCode == KeyEvent.VK_DOWN
		||	iKeyCode == KeyEvent.VK_ENTER
		||	iKeyCode == KeyEvent.VK_HOME
		||	iKeyCode == KeyEvent.VK_INSERT
		||	iKeyCode == KeyEvent.VK_LEFT
		||	iKeyCode == KeyEvent.VK_RIGHT
		||	iKeyCode == KeyEvent.VK_END
		||	iKeyCode == KeyEvent.VK_DELETE
		||	iKeyCode == KeyEvent.VK_BACK_SPACE
	   	||  iKeyCode == KeyEvent.VK_SHIFT
	   	||  iKeyCode == KeyEvent.VK_UP
	   	||  iKeyCode == KeyEvent.VK_TAB)
	{
		 if (iEventId == KeyEvent.KEY_TYPED)
		 {
			super.processKeyEvent(kEvent);
			return;
		}			
	}
	else if (iEventId == KeyEvent.KEY_PRESSED)
	{
		super.processKeyEvent(kEvent);
		return;
	}								
		
	// Pass through alt and control key combinations.
	if (kEvent.isAltDown() || kEvent.isControlDown())
	{
		super.processKeyEvent(kEvent);
		return;
	}
	
	//
	// Do not interfere if the field exit occurs.
	// 
	if ((b_FieldExit==true) && (iKeyCode==KeyEvent.VK_ENTER))
	{
		// Move the focus to the next component.
		transferFocus();
		
		super.processKeyEvent(kEvent);
		return;
	}

	// Don't process if any of the following keys are pressed down.
	if (iKeyCode == KeyEvent.VK_ALT
	  ||iKeyCode == KeyEvent.VK_CONTROL
	  ||iKeyCode == KeyEvent.VK_DOWN
	  ||iKeyCode == KeyEvent.VK_ENTER
	  ||iKeyCode == KeyEvent.VK_HOME
	  ||iKeyCode == KeyEvent.VK_INSERT
	  ||iKeyCode == KeyEvent.VK_LEFT
	  ||iKeyCode == KeyEvent.VK_SHIFT
	  ||iKeyCode == KeyEvent.VK_UP
	  ||iKeyCode == KeyEvent.VK_TAB)
	{
		super.processKeyEvent(kEvent);
		return;
	}
	else if ((iKeyCode == KeyEvent.VK_END
	      || iKeyCode == KeyEvent.VK_RIGHT
	      || iKeyCode == KeyEvent.VK_BACK_SPACE
	      || iKeyCode == KeyEvent.VK_DELETE)
	      && b_FirstKey
	      && s_DataType == FieldAttributes.data_type_numeric
	      && s_EditType != FieldAttributes.edit_type_none)
	{
		// On the first key of an edited numeric field these keys restore the
		// default text, unless Delete is pressed with a selection.
		b_FirstKey = false;
		
		if (iKeyCode == KeyEvent.VK_DELETE)
		{
			int iStart = getSelectionStart();
			int iEnd = getSelectionEnd();
			if (iEnd != iStart)
			{
				if ((iEnd-iStart)==super.getText().length())
				{
					b_Changed = true;
					super.processKeyEvent(kEvent);
					return;
				}
			}
		}
			
		// Otherwise, the default text will be shown.
		super.setText(str_RestoreValue);
		
		return;
	}	
	else if (iKeyCode == KeyEvent.VK_END || iKeyCode == KeyEvent.VK_RIGHT)
	{
		// Defer handling to the super class.
		super.processKeyEvent(kEvent);
		return;
	}
	
	// In this case we must handle the key event manually.
	char c = kEvent.getKeyChar();

	// Don't interfere with non-printable whitespace or control characters.
	if (iEventId == KeyEvent.KEY_TYPED
		&& ((c != KeyEvent.VK_SPACE && Character.isWhitespace(c))
			|| c == KeyEvent.VK_BACK_SPACE
			|| c == KeyEvent.VK_ENTER
			|| c == KeyEvent.VK_TAB))
	{
		super.processKeyEvent(kEvent); 
		return;
	}

	// Clear the entire text on the first key of an edited numeric field.
	if (b_FirstKey && s_DataType == FieldAttributes.data_type_numeric && s_EditType != FieldAttributes.edit_type_none)
	{
		b_FirstKey = false;
		
		// Clear the text.
		super.setText(new String());
		
		// Mark the field as changed.
		b_Changed = true;
	}
	
	if (b_UpperCase)
	{
		char[] caCharacter = new char[1];
		caCharacter[0] = c;
		String strCharacter = new String(caCharacter);
		// Converts with the default locale. The result is written back into the event so the
		// superclass inserts the uppercased character. Only the first character is kept if the
		// uppercase form is longer.
		strCharacter = strCharacter.toUpperCase();
		c = strCharacter.charAt(0);
		kEvent.setKeyChar(c);
	}	

	// Obtain the current text and the position of the the cursor
	String strText = super.getText();
	
	//
	// Determine where the text should be inserted. If text is selected, the
	// cursor may be at the beginning or end of the selection, so the
	// selection start is used instead.
	//
	int iCursorPosition = getCaretPosition();
	boolean bSelected = false;
	
	int iStart = getSelectionStart();
	int iEnd = getSelectionEnd();
	
	// Remove the selected text and insert at the start of the selection.
	if (iStart != iEnd)
	{
		bSelected = true;
		strText = new String(strText.substring(0, iStart) + strText.substring(iEnd));
		iCursorPosition = iStart;
	}

	// Build the text that would result from the key.
	if (iKeyCode == KeyEvent.VK_BACK_SPACE)
	{
		// Remove the character left of the cursor if not at the beginning.
		if ((!bSelected)
			&&(iCursorPosition != 0))
			strText = new String(strText.substring(0, iCursorPosition-1) + strText.substring(iCursorPosition));
    }
	else if (iKeyCode == KeyEvent.VK_DELETE)
	{
		// Ignore if a selection was found.
		if (!bSelected)
		{
			// Delete at the end of the text leaves it unchanged.
			if (iCursorPosition != strText.length())
				strText = new String(strText.substring(0, iCursorPosition) + strText.substring(iCursorPosition+1));
			else
				strText = new String(strText.substring(0, iCursorPosition));
		}
    }
	else
	{
		// Otherwise, insert the character at the cursor position.
		char[] caCharacter = new char[1];
		caCharacter[0] = c;
		String strCharacter = new String(caCharacter);
		strText = new String(strText.substring(0, iCursorPosition) + strCharacter + strText.substring(iCursorPosition));             
	}
		
	//
	// Validate the resulting text; beep and discard the keystroke if it is invalid.
	//
	boolean bValid = isValueValid(strText);
	
	// An invalid key is not passed to the superclass, so it never reaches the document, and
	// b_Changed keeps its old value.
	if (!bValid)
	{
		Toolkit.getDefaultToolkit().beep();
		return;
	}
	else
	{
		// Allow the event to continue so it fully caters for the keys.
		super.processKeyEvent(kEvent);
	}
	
	// Entry fields read b_Changed to decide whether to push the text to the underlying field.
	b_Changed = true;
	b_FirstKey = false;
}
/**
 * Resets the selection limits.
 */
public void resetSelection()
{
	_selBegin = 0;
	_selEnd = 0;
}
/**
 * Sets whether the field's contents will be converted to upper case.
 * @param bUpperCase -- <b>True</b> if the text should be converted to upper
 * case; <b>False</b> otherwise.
 */
public void setConvertToUpperCase(boolean bUpperCase) 
{
	b_UpperCase = bUpperCase;
}
/**
 * Notifies the field that the data is changed.
 */
public void setDataChanged()
{
	b_Changed = true;
}
/**
 * Sets the various edit attributes that are used by the field
 * to control error handling and editing.
 */
protected void setEditAttributes(short sDataType, 
								 short sEditType, 
								 short sDataLength, 
								 short sDecimalPlaces,
								 boolean bAllowSign,
								 boolean bRestoreOnFirstKey,
								 boolean bUpperCase,
								 String strRestoreValue) {
	s_DataType = sDataType;
	s_EditType = sEditType;
	s_DataLength = sDataLength;
	s_DecimalPlaces = sDecimalPlaces;
	b_AllowSign = bAllowSign;
	// bRestoreOnFirstKey arms the first-key handling in processKeyEvent. strRestoreValue must not
	// be null, because copying a null String throws a NullPointerException. Setting attributes
	// also clears the changed flag.
	b_FirstKey = bRestoreOnFirstKey;
	b_UpperCase = bUpperCase;
	str_RestoreValue =  new String(strRestoreValue);
	b_Changed = false;
}
/**
 * Sets the value for field exit.
 * @param bFieldExitOn -- <b>True</b> if field exit has been specified; <b>False</b> otherwise.
 */
public void setFieldExit(boolean bFieldExitOn) 
{
	b_FieldExit = bFieldExitOn;
}
/**
 * Stores a reference to the restore value, minus the default "+" sign if it exists, and arms the
 * first key again.
 * @param sRestoreValue Value that this field will restore too.
 */
protected void setRestoreValue(String sRestoreValue)
{
	str_RestoreValue = new String(sRestoreValue);
	b_FirstKey = true;
	
	// If this is numeric and regardless of the edit type specified, strip the "+" sign.
	if (s_DataType == FieldAttributes.data_type_numeric
		&& str_RestoreValue.endsWith("+"))
	{
		str_RestoreValue = new String(str_RestoreValue.substring(0, str_RestoreValue.length()-1));
	}
}
/**
 * Disallows signs in the field.  Signs are allowed by default.
 */
protected void setSignNotAllowed()
{
	b_AllowSign = false;
}
/**
 *	Set tab stop off for the field.
 */
public void setTabStopOff()
{
	b_TabStop = false;
}
}
