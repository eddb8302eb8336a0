package com.ibm.ivj.et400.util;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormatSymbols;

import javax.swing.JPasswordField;

public class AS400SPasswordField extends JPasswordField implements KeyListener
{
	protected boolean b_Changed = false; // Set to true if data is changed.
	private boolean b_AllowSign = true;   // True = allow a sign symbol.
	private boolean b_FirstKey = true;    // True = First key press in field.
	private boolean b_UpperCase = false;  // Convert to upper case flag.
	private char c_Decimal = '.';         // Decimal symbol.
	private short s_DataLength = 0;       // Maximum data length.
	private short s_DataType = 0;         // Data type, 0=numeric, otherwise string.
	private short s_DecimalPlaces = 0;    // Numeric decimal places.
	private short s_EditType = 0;         // Type of editing, 0=not edit.
	private String str_RestoreValue = null;
	// Original text to restore on first key press.

	private boolean b_FieldExit = false;  // Set to true if field exit is on.
	private boolean b_TabStop = true;     // Set to false to turn tab stop off.

	private int _selBegin=0;
	private int _selEnd=0;

	protected AS400SPasswordField() 
	{    	
		// The decimal symbol follows the default locale, so numeric input uses that locale's
		// separator rather than always '.'.
		DecimalFormatSymbols symbols = new DecimalFormatSymbols();
		c_Decimal = symbols.getDecimalSeparator();
		addKeyListener(this);
	}

	public static String Copyright()
	{
		return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
	}

	/**
           Returns the text exactly as it is displayed in the field.
	 */
	public String getDisplayedText()
	{
		return super.getText();
	}

	public int getSelBegin() 
	{
		return _selBegin;

	}

	public int getSelEnd() 
	{
		return _selEnd;
	}

	/**
           Returns the text currently contained in the field.

           If the field is numeric with decimal places, and no decimal place data
           is displayed, the return includes the decimal places as zero digits.
           This enables the attached entity class to receive the full data without
           the need for the user to read, and type, trailing zeros in the field.
	 */
	public String getText()
	{
		String strText = super.getText();

		if (s_DataType == FieldAttributesS.data_type_numeric && strText.length() > 0)  // Numeric data.
		{
			if (s_DecimalPlaces > 0)
			{
				int iZerosRequired = 0;
				int iDecimal = strText.indexOf(c_Decimal);
				if (iDecimal != -1) // Decimal point found.
				{
					// Count number of decimal places in string.
					int iNumberOfDecimalDigits = 0;
					for (int i=iDecimal+1; i < strText.length(); i++)
					{
						char c = strText.charAt(i);
						switch (c)
						{
						case '0':
						case '1':
						case '2':
						case '3':
						case '4':
						case '5':
						case '6':
						case '7':
						case '8':
						case '9':
							iNumberOfDecimalDigits++;
							break;
						}
					}
					// Only digits after the decimal symbol count, so "1.5" with 3 decimal places
					// needs 2 more zeros.
					iZerosRequired = s_DecimalPlaces - iNumberOfDecimalDigits;
				}
				else
					iZerosRequired = s_DecimalPlaces;

				if (iZerosRequired > 0)
				{
					int iEndIndex = strText.length();

					// Test last character for sign indication.
					String strSign = null;
					// A sign typed after the digits stays last, so the zeros go in front of it:
					// with 2 decimal places, "12.5-" returns "12.50-".
					char c = strText.charAt(iEndIndex-1);
					if (c == '-' || c == '+')
					{
						iEndIndex--;      // Sign symbol.
						char[] caSign = new char[1];
						caSign[0] = c;
						strSign = new String(caSign);
					}
					else
						strSign = new String();
					strText = new String(strText.substring(0, iEndIndex));
					for (int i=0; i < iZerosRequired; i++)
						strText = strText + "0";
					strText = strText + strSign;
				}
			}
		}
		return strText;
	}

	public boolean isConvertToUpperCase()
	{
		return b_UpperCase;
	}

	public boolean isFocusTraversable()
	{
		if (b_TabStop == true)
			return true;
		else
			return false;
	}

	protected boolean isValueValid(String strText)
	{
		boolean bValid = true;

		if (s_DataType == FieldAttributesS.data_type_numeric)                    // Numeric data.
			bValid = isValueValidForNumeric(strText);
		else
		{
			// Non-numeric data is checked only against the maximum length.
			if (strText.length() > s_DataLength)
				bValid = false;
			else
				bValid = true;
		}
		return bValid;
	}

	protected boolean isValueValidForNumeric(String strText)
	{
		boolean bValid = true;
		boolean bInDecimalPlaceRegion = false;    // Not inside decimal places yet.

		int iNumberOfDigits = 0;           // Current count of digits typed.
		int iNumberOfSignSymbols = 0;      // Number of sign symbols found.
		int iNumberOfDecimalSymbols = 0;   // Number of decimal symbol found.

		int iTextLength = strText.length();
		for (int i=0; i < iTextLength; i++)
		{
			char c = strText.charAt(i);
			switch (c)
			{
			case '+':
			case '-':
				// A sign is accepted only as the first or last character, at most once, and only
				// while signs are allowed.
				if (i == 0 || i == iTextLength-1)
					if (iNumberOfSignSymbols == 0 && b_AllowSign == true)
						iNumberOfSignSymbols++;
					else
						bValid = false;
				else
					bValid = false;
				break;
			case '0':
			case '1':
			case '2':
			case '3':
			case '4':
			case '5':
			case '6':
			case '7':
			case '8':
			case '9':
				if (bInDecimalPlaceRegion == false)
				{
					iNumberOfDigits++;
					// Integer digits are limited to length minus decimal places: length 7 with 2
					// decimal places allows 5 before the decimal symbol and 2 after.
					if (iNumberOfDigits > s_DataLength - s_DecimalPlaces)
						bValid = false;
				}
				else
				{
					iNumberOfDigits++;
					if (iNumberOfDigits > s_DecimalPlaces)
						bValid = false;
				}
				break;
			default: // Decimal symbol or an invalid character.
			{
				if (c == c_Decimal)
				{
					if (iNumberOfDecimalSymbols == 0)
					{
						iNumberOfDecimalSymbols++;
						bInDecimalPlaceRegion = true;
						// The same counter is reused for the decimals, so it restarts at zero
						// after the decimal symbol.
						iNumberOfDigits = 0;
					}
					else
						bValid = false;
				}
				else
				{
					bValid = false;    // Invalid character.
				}
			}
			break;
			}
			if (bValid == false)
				break;
		}
		return bValid;
	}

	/**
           Method required by interface.
	 */
	public void keyPressed(KeyEvent kEvent)
	{	    
	}

	/**
           Method required by interface.
	 */
	public void keyReleased(KeyEvent kEvent)
	{
	}

	/**
           Method required by interface.
    * @see KeyListener
	 */
	public void keyTyped(KeyEvent kEvent)
	{
	}

	/**
           Stores the selection range when the field loses focus.
	 */
	protected void processFocusEvent(FocusEvent fEvent)
	{

		// If focus lost, store selection so it can be re-set if focus returns.
		if (fEvent.getID() == FocusEvent.FOCUS_LOST)
		{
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

	protected void processKeyEvent(KeyEvent kEvent)
	{
		int iEventId = kEvent.getID();
		int iKeyCode = kEvent.getKeyCode();
		char c;

		// Key releases are always passed on.
		if (iEventId == KeyEvent.KEY_RELEASED)
		{
			super.processKeyEvent(kEvent);
			return;
		}
		// Action and control keys are checked on the key press, all other
		// keys on the key typed event; the other event is passed on directly.
		if (iKeyCode == KeyEvent.VK_ALT  ||
				iKeyCode == KeyEvent.VK_CONTROL ||
				iKeyCode == KeyEvent.VK_DOWN || 
				iKeyCode == KeyEvent.VK_ENTER ||
				iKeyCode == KeyEvent.VK_HOME || 
				iKeyCode == KeyEvent.VK_INSERT ||
				iKeyCode == KeyEvent.VK_LEFT ||
				iKeyCode == KeyEvent.VK_RIGHT ||
				iKeyCode == KeyEvent.VK_END ||
				iKeyCode == KeyEvent.VK_DELETE ||
				iKeyCode == KeyEvent.VK_BACK_SPACE ||
				iKeyCode == KeyEvent.VK_SHIFT ||
				iKeyCode == KeyEvent.VK_UP || 
				iKeyCode == KeyEvent.VK_TAB)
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
		// Alt and Control combinations skip all editing and validation.
		if (!kEvent.isAltDown() && !kEvent.isControlDown())
		{
			if (b_FieldExit && iKeyCode == KeyEvent.VK_ENTER)
			{
				// Move the focus to the next component.
				transferFocus();
				super.processKeyEvent(kEvent);
				return;
			}
			else
			{
				if (iKeyCode == KeyEvent.VK_ALT ||
						iKeyCode == KeyEvent.VK_CONTROL ||
						iKeyCode == KeyEvent.VK_DOWN || 
						iKeyCode == KeyEvent.VK_ENTER ||
						iKeyCode == KeyEvent.VK_HOME || 
						iKeyCode == KeyEvent.VK_INSERT ||
						iKeyCode == KeyEvent.VK_LEFT ||
						iKeyCode == KeyEvent.VK_SHIFT ||
						iKeyCode == KeyEvent.VK_UP || 
						iKeyCode == KeyEvent.VK_TAB)
				{
					super.processKeyEvent(kEvent);
					return;
				}
			}
			// The else branch runs only for the first End, Right, Delete or Backspace on an edited
			// numeric field; it restores the original value instead of editing.
			if ((iKeyCode != KeyEvent.VK_END && iKeyCode != KeyEvent.VK_RIGHT &&
					iKeyCode != KeyEvent.VK_DELETE &&
					iKeyCode != KeyEvent.VK_BACK_SPACE) ||
					b_FirstKey != true || s_DataType != FieldAttributesS.data_type_numeric || s_EditType == FieldAttributesS.edit_type_none)
			{
				// Move to end and right arrow are passed on directly.
				if (iKeyCode == KeyEvent.VK_END || iKeyCode == KeyEvent.VK_RIGHT)
				{
					super.processKeyEvent(kEvent);
					return;
				}

				c = kEvent.getKeyChar();

				if (iEventId == KeyEvent.KEY_TYPED)
				{
					// If the key typed was not a regular graphic character
					// then pass directly to AWT.
					if ((Character.isWhitespace(c) && (c != ' ')) || c == '\b' || c == '\n' || c == '\t')
					{
						super.processKeyEvent(kEvent);
						return;
					}
				}

				// On an edited numeric field the first accepted key replaces the whole contents
				// rather than inserting into them.
				if (b_FirstKey == true && s_DataType == FieldAttributesS.data_type_numeric && s_EditType != FieldAttributesS.edit_type_none)
				{
					b_FirstKey = false;       // Turn off first key clearance.

					super.setText(new String());    // Clear the entire field.
					b_Changed = true;
				}

				// Convert to upper case if flag is set to true.
				if (b_UpperCase)
				{
					char[] caCharacter = new char[1];
					caCharacter[0] = c;
					String strCharacter = new String(caCharacter);
					strCharacter = strCharacter.toUpperCase();
					c = strCharacter.charAt(0);
					// The event is rewritten so the superclass inserts the converted character,
					// matching the text that was validated.
					kEvent.setKeyChar(c);
				}

				String strText = super.getText();
				int iCursorPosition = getCaretPosition();
				boolean bSelected = false;
				int iStart = getSelectionStart();
				int iEnd = getSelectionEnd();
				// A selection is removed first because a typed character replaces it, and
				// Backspace or Delete then only remove the selection.
				if (iStart != iEnd)
				{
					// If there is a selection, remove the selection from the existing
					// text in the field. It will be substituted with the selection.
					bSelected = true;
					strText = new String(strText.substring(0, iStart)
							+ strText.substring(iEnd));
					iCursorPosition = iStart;
				}
				if (iKeyCode == KeyEvent.VK_BACK_SPACE)
				{
					// If a selection exists, backspace only removes the selection.
					// Otherwise, remove the character to the left of the caret.
					if (bSelected == false && iCursorPosition != 0)
						strText = new String(strText.substring(0, iCursorPosition-1)
								+ strText.substring(iCursorPosition));
				}
				else if (iKeyCode == KeyEvent.VK_DELETE) // Delete operation.
				{
					if (bSelected == false)
					{
						// Remove character to the right of the caret.
						if (iCursorPosition != strText.length())
							strText = new String(strText.substring(0, iCursorPosition)
									+ strText.substring(iCursorPosition+1));
						else
							strText = new String(strText.substring(0, iCursorPosition));
					}
				}
				else
				{
					// Add the typed character at the caret position.
					char[] caCharacter = new char[1];
					caCharacter[0] = c;
					String strCharacter = new String(caCharacter);
					strText = new String(strText.substring(0, iCursorPosition)
							+ strCharacter + strText.substring(iCursorPosition));
				}
				// The would-be text is validated before the event reaches the superclass, so a
				// rejected key only beeps and never changes the document.
				boolean bValid = isValueValid(strText);
				if (bValid == false)
					Toolkit.getDefaultToolkit().beep();
				else
				{
					super.processKeyEvent(kEvent);
					b_Changed = true;
					b_FirstKey = false;       // Turn off first key clearance.
				}
			}
			else  // First key pressed, reset field contents and ignore key.
			{
				b_FirstKey = false;       // Turn off first key clearance.

				// If delete key pressed and entire field selected, allow delete.
				if (iKeyCode == KeyEvent.VK_DELETE)
				{
					int iStart = getSelectionStart();
					int iEnd = getSelectionEnd();
					if (iEnd != iStart)
					{
						// See if all data is selected for a delete, if so then do it.
						int iSelectedLength = iEnd - iStart;
						if (iSelectedLength == super.getText().length())
						{
							b_Changed = true;
							super.processKeyEvent(kEvent);
							return;
						}
					}
				}
				// Any other first key discards what was typed and shows the restore value again.
				super.setText(str_RestoreValue);
			}
			return;
		}
		super.processKeyEvent(kEvent);
	}

	public void resetSelection()
	{
		_selBegin = 0;
		_selEnd = 0;
	}

	public void setConvertToUpperCase(boolean bUpperCase)
	{
		b_UpperCase = bUpperCase;
	}

	public void setDataChanged()
	{
		b_Changed = true;
	}

	protected void setEditAttributes(short sDataType, short sEditType, short sDataLength, short sDecimalPlaces,
			boolean bAllowSign, boolean bRestoreOnFirstKey, boolean bUpperCase, String strRestoreValue)
	{
		s_DataType = sDataType;
		s_EditType = sEditType;
		s_DataLength = sDataLength;
		s_DecimalPlaces = sDecimalPlaces;
		b_AllowSign = bAllowSign;
		// The flag that enables first-key clearance is the one passed as bRestoreOnFirstKey.
		b_FirstKey = bRestoreOnFirstKey;
		b_UpperCase = bUpperCase;
		// Copying the restore value requires it to be non-null; a null value throws
		// NullPointerException.
		str_RestoreValue = new String(strRestoreValue);
		b_Changed = false;
	}

	public void setFieldExit(boolean bFieldExitOn)
	{
		b_FieldExit = bFieldExitOn;
	}

	protected void setRestoreValue(String sRestoreValue)
	{
		// Requires a non-null value; a null value throws NullPointerException.
		str_RestoreValue = new String(sRestoreValue);
		if (s_DataType == FieldAttributesS.data_type_numeric)
		{
			// Strip off a trailing "+" from numeric restore values.
			if (str_RestoreValue.endsWith("+"))
				str_RestoreValue = new String(str_RestoreValue.substring(0, str_RestoreValue.length()-1));
		}
	}

	protected void setSignNotAllowed()
	{
		b_AllowSign = false;
	}

	public void setTabStopOff()
	{
		b_TabStop = false;
	}
}
