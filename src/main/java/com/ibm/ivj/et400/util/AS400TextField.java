package com.ibm.ivj.et400.util;

import java.awt.AWTEvent;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;

/**
 * Text field that checks every edit against the field's data rules before the key reaches the
 * document. Data type 0 is numeric (matching data_type_numeric in AS400VisualSubfile); any other
 * value is treated as character data limited to s_DataLength.
 */
public class AS400TextField extends JTextField implements KeyListener{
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
 * The decimal symbol comes from the default locale, so where it is ',' the text "12,5" is numeric
 * and "12.5" is rejected. Focus events are enabled so processFocusEvent runs even when no focus
 * listener is registered.
 */
protected AS400TextField() {
	super();
	DecimalFormatSymbols symbols = new DecimalFormatSymbols();
	c_Decimal = symbols.getDecimalSeparator();
	addKeyListener( this);
	enableEvents( AWTEvent.FOCUS_EVENT_MASK);
}

public static java.lang.String Copyright() {
	return ("(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.");
}

public String getDisplayedText() {
	return super.getText();
}

public int getSelBegin() {
	return _selBegin;
}

public int getSelEnd() {
	return _selEnd;
}
/**
 * Returns the text, padding numeric fields with trailing zeros up to the
 * number of decimal places (any trailing sign is kept at the end).
 */
public java.lang.String getText() {
	int		iDecimal = 0;
	int 	iEndIndex = 0;
	int 	iNumberOfDecimalDigits = 0;
	int 	iZerosRequired = 0;
	String	strSign;
	String	strText = super.getText();
	// Padding example with 2 decimal places: "12.5-" has one decimal digit, so one zero goes in
	// before the sign, giving "12.50-". Without a decimal symbol all places are appended as zeros,
	// so "7" becomes "700". Empty text is returned as is, which also keeps charAt(length - 1)
	// below in range.
	if (s_DataType == FieldAttributes.data_type_numeric &&
			strText.length() > 0 &&
			s_DecimalPlaces > 0) { 

		// Find out how many decimal digits are already displayed AND
		// determine what, if any, sign there is on the field.
		//
		iDecimal = strText.indexOf(c_Decimal);
		if (iDecimal != -1) {
			// Only digits after the symbol are counted, so a trailing sign never counts as a
			// decimal digit.
			for (int i = iDecimal + 1; i < strText.length(); i++) {
				char c = strText.charAt(i);
				switch (c) {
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
					iNumberOfDecimalDigits +=1;
					break;

				default:
					break;
				}
			}
			iZerosRequired = s_DecimalPlaces - iNumberOfDecimalDigits;
		} else {
			iZerosRequired = s_DecimalPlaces;
		}

		if (iZerosRequired > 0) {
			iEndIndex = strText.length();
			strSign = null;

			// The sign is stripped before padding and appended again afterwards so the zeros land
			// in front of it.
			char c = strText.charAt(iEndIndex - 1);
			if (c == '-' || c == '+') {
				iEndIndex -= 1;
				char[] caSign = new char[1];
				caSign[0] = c;
				strSign = new String(caSign);
			} else {
				strSign = new String();
			}

			strText = new String(strText.substring(0,iEndIndex));
			for (int i = 0; i < iZerosRequired; i++) {
				strText = strText + "0";
			}
			strText = strText + strSign;
		}
	}
	return strText;
}

public boolean isConvertToUpperCase() {
	return b_UpperCase;
}

/**
 * Returns false only after setTabStopOff; nothing in this class turns the tab stop back on.
 */
public boolean isFocusTraversable() {

	if (b_TabStop)
		return true;
	else
		return false;
}

protected boolean isValueValid(String strText) {
	boolean bValid = true; // assume the value is valid

	if (s_DataType == FieldAttributes.data_type_numeric) {
		bValid = isValueValidForNumeric(strText);
	} else {
		// For character fields, make sure that the text
		// is not longer than the data length.
		//
		bValid = strText.length() <= s_DataLength;
	}

	return bValid;
}

/**
 * Rules: at most one sign, only as first or last character and only if signs are allowed; at most
 * one decimal symbol; nothing else but digits. An empty string is valid. With data length 7 and 2
 * decimal places, up to 5 digits before the symbol and 2 after it are accepted. Checking stops at
 * the first fault.
 */
protected boolean isValueValidForNumeric(String strText) {
	int		iNumberOfDecimalSymbols = 0;
	int		iNumberOfSignSymbols = 0;
	int		iNumberOfDigits = 0;
	int		iTextLength = 0;
	boolean	bInDecimalPlaceRegion = false;
	boolean	bValid = true; // assume the value is valid

	// The input text value may consist of digits, 
	// a sign symbol, and a decimal symbol.
	//
	iTextLength = strText.length();

	for (int i = 0; i < iTextLength; i++) {
		char c = strText.charAt(i);
		switch (c) {
		case '+':
		case '-':
			if ((i == 0 || i == (iTextLength - 1)) &&
					iNumberOfSignSymbols <= 0 &&
					b_AllowSign == true) {
				iNumberOfSignSymbols += 1;
			} else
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
			if (bInDecimalPlaceRegion == false) {
				iNumberOfDigits += 1;
				// verify that the number of digits preceeding any 
				// decimal symbol is less than or equal to the
				// maximum precision for this field
				//
				if (iNumberOfDigits > (s_DataLength - s_DecimalPlaces)) {
					bValid = false;
				}
			} else {
				iNumberOfDigits += 1;
				// Verify that the number of digits after a decimal symbol is
				// less than or equal to the number of decimal places
				//
				if (iNumberOfDigits > s_DecimalPlaces) {
					bValid = false;
				}
			}
			break;

		default:
			if (c == c_Decimal) {
				if (iNumberOfDecimalSymbols == 0) {
					iNumberOfDecimalSymbols += 1;
					bInDecimalPlaceRegion = true;
					// Restarting the count makes it measure only the digits after the decimal
					// symbol.
					iNumberOfDigits = 0;
				} else {
					bValid = false;
				}
			} else {
				bValid = false;
			}
			break;
		}

		if (bValid == false) {
			break;
		}
	}

	return bValid;
}

/**
 * The key listener registered in the constructor does nothing; all filtering happens in
 * processKeyEvent.
 */
public void keyPressed(KeyEvent kEvent) {
}

public void keyReleased(KeyEvent kEvent) {
}

public void keyTyped(KeyEvent kEvent) {
}
/**
 * Remembers the current selection when the focus is lost.
 */
protected void processFocusEvent(FocusEvent fEvent) {
	// Only focus loss is recorded; with nothing selected the range is reset to 0..0 so an older
	// selection is not reported.
	if(fEvent.getID() == FocusEvent.FOCUS_LOST) {
		if(getSelectedText() != null) {
			_selBegin = getSelectionStart();
			_selEnd = getSelectionEnd();
		} else {
			_selBegin = 0;
			_selEnd = 0;
		}
	}
	//pass so it goes to the superclass
	super.processFocusEvent(fEvent);
}
/**
 * Validates the edited value before a key is passed on to the text field.
 */
protected void processKeyEvent(KeyEvent kEvent) {

	int iEventId = kEvent.getID();
	int iKeyCode = kEvent.getKeyCode();

	if (iEventId == KeyEvent.KEY_RELEASED) {
		super.processKeyEvent (kEvent);
		return;
	}

	// Editing and navigation keys are checked on KEY_PRESSED, all other
	// keys on KEY_TYPED; the remaining events are passed on unchanged.
	switch (iKeyCode) {
	case KeyEvent.VK_ALT:
	case KeyEvent.VK_CONTROL:
	case KeyEvent.VK_DOWN:
	case KeyEvent.VK_ENTER:
	case KeyEvent.VK_HOME:
	case KeyEvent.VK_INSERT:
	case KeyEvent.VK_LEFT:
	case KeyEvent.VK_RIGHT:
	case KeyEvent.VK_END:
	case KeyEvent.VK_DELETE:
	case KeyEvent.VK_BACK_SPACE:
	case KeyEvent.VK_SHIFT:
	case KeyEvent.VK_UP:
	case KeyEvent.VK_TAB:
		if (iEventId == KeyEvent.KEY_TYPED) {
			super.processKeyEvent (kEvent);
			return;
		}
		break;

	default:
		// KEY_TYPED events carry VK_UNDEFINED as key code, so typed characters always fall into
		// this branch and are checked further down.
		if (iEventId == KeyEvent.KEY_PRESSED) {
			super.processKeyEvent (kEvent);
			return;
		}
		break;
	}

	// alt or ctl down means this event is finished too
	if (kEvent.isAltDown() || kEvent.isControlDown()) {
		super.processKeyEvent (kEvent);
		return;
	}

	// Field exit moves the focus to the next component. The Enter key itself is still passed on.
	if (b_FieldExit == true && iKeyCode == KeyEvent.VK_ENTER) {
		transferFocus();
		super.processKeyEvent(kEvent);
		return;
	}

	// Some keys should always be processed
	switch (iKeyCode) {
	// Right, End, Backspace and Delete are left out here so the first-key restore below can
	// intercept them.
	case KeyEvent.VK_ALT:
	case KeyEvent.VK_CONTROL:
	case KeyEvent.VK_DOWN:
	case KeyEvent.VK_ENTER:
	case KeyEvent.VK_HOME:
	case KeyEvent.VK_INSERT:
	case KeyEvent.VK_LEFT:
	case KeyEvent.VK_SHIFT:
	case KeyEvent.VK_UP:
	case KeyEvent.VK_TAB:
		super.processKeyEvent (kEvent);
		return;

	default:
		break;
	}

	if ((iKeyCode == KeyEvent.VK_END || iKeyCode == KeyEvent.VK_RIGHT ||
			iKeyCode == KeyEvent.VK_BACK_SPACE || iKeyCode == KeyEvent.VK_DELETE) &&
			b_FirstKey == true && s_DataType == FieldAttributes.data_type_numeric && s_EditType != FieldAttributes.edit_type_none) {
		// First of these keys after focus was gained on an edited numeric
		// field: restore the original text, unless delete removes the
		// selection checked below.
		b_FirstKey = false;
		if (iKeyCode == KeyEvent.VK_DELETE) {
			int iStart = getSelectionStart();
			int iEnd = getSelectionEnd();
			// Example: for the text "12345" the delete goes through only when iEnd - iStart is 5.
			if ((iEnd != iStart) && (iEnd - iStart) == super.getText().length()) {
			    b_Changed = true;
			    super.processKeyEvent (kEvent);
			    return;
			}
		}
		// The key is consumed: the field shows the restore value and the key itself is not
		// applied.
		super.setText(str_RestoreValue);
		return;
	}

	if (iKeyCode == KeyEvent.VK_END || iKeyCode == KeyEvent.VK_RIGHT) {
		super.processKeyEvent (kEvent);
		return;
	}

	char c = kEvent.getKeyChar();

	// Control characters such as Enter, Tab, backspace and other whitespace are passed on
	// unchecked; a space is excluded so it is validated like any other character.
	if (iEventId == KeyEvent.KEY_TYPED &&
			((c != ' ' && Character.isWhitespace (c)) ||
			c == '\b' ||
			c == '\n' ||
			c == '\t')) {
		super.processKeyEvent (kEvent);
		return;
	}

	// b_Changed is set here even if the key is rejected below, which leaves the field empty.
	if (b_FirstKey == true && s_DataType == FieldAttributes.data_type_numeric && s_EditType != FieldAttributes.edit_type_none) {
		// User pressed NORMAL key first time in.
		// Clear old value.  For numeric fields only!
		b_FirstKey = false;
		super.setText (new String());
		b_Changed = true;
	}

	// Done before the proposed text is built so validation sees the same character that gets
	// inserted. Only the first character of toUpperCase is kept, so a character that upper-cases
	// to two characters is cut to one.
	if (b_UpperCase == true) {
		// Translate the character to upper case
		char [] caCharacter = new char[1];
		caCharacter[0] = c;
		String strCharacter = new String(caCharacter);
		strCharacter = strCharacter.toUpperCase();
		c = strCharacter.charAt(0);
		kEvent.setKeyChar(c);
	}

	// Build the text as it would look after this key and validate it
	String strText = super.getText();
	int iCursorPosition = getCaretPosition();
	boolean bSelected = false;
	int iStart = getSelectionStart();
	int iEnd = getSelectionEnd();
	// Example: text "1234", selection 1..3 and a typed '9' give "194". Backspace at position 0 and
	// Delete at the end leave the text unchanged.
	if (iStart != iEnd) {
		bSelected = true;
		strText = new String(strText.substring(0,iStart) + strText.substring(iEnd));
		iCursorPosition = iStart;
	}
	if (iKeyCode == KeyEvent.VK_BACK_SPACE) {
		if (!bSelected && iCursorPosition != 0)
			strText = new String(strText.substring(0,iCursorPosition - 1) + strText.substring(iCursorPosition));
	} else if (iKeyCode == KeyEvent.VK_DELETE) {
		if (!bSelected) {
			if (iCursorPosition != strText.length())
				strText = new String(strText.substring(0,iCursorPosition) + strText.substring(iCursorPosition + 1));
			else
				strText = new String(strText.substring(0,iCursorPosition));
		}
	} else {
		char [] caCharacter = new char[1];
		caCharacter[0] = c;
		String strCharacter = new String(caCharacter);
		strText = new String(strText.substring(0,iCursorPosition) + strCharacter + strText.substring(iCursorPosition));
	}
	boolean bValid = isValueValid(strText);
	// A rejected key is dropped by not passing it to super, so the document never sees it.
	if (bValid == false) {
		Toolkit.getDefaultToolkit().beep();
		return;
	}
	super.processKeyEvent (kEvent);
	b_Changed = true;
	b_FirstKey = false;
}

public void resetSelection() {
	_selBegin = 0;
	_selEnd = 0;
}

public void setConvertToUpperCase(boolean bUpperCase) {
	b_UpperCase = bUpperCase;
}
/**
 * Marks the field data as changed.
 */
public void setDataChanged() {
	b_Changed = true;
}

/**
 * strRestoreValue must not be null, since the String copy constructor throws NullPointerException.
 * bRestoreOnFirstKey seeds b_FirstKey, which decides whether the first key on a numeric edited
 * field restores or clears the text.
 */
protected void setEditAttributes(short sDataType, short sEditType, short sDataLength,
		short sDecimalPlaces, boolean bAllowSign, boolean bRestoreOnFirstKey,
		boolean bUpperCase, String strRestoreValue) {

	s_DataType = sDataType;
	s_EditType = sEditType;
	s_DataLength = sDataLength;
	s_DecimalPlaces = sDecimalPlaces;
	b_AllowSign = bAllowSign;
	b_FirstKey = bRestoreOnFirstKey;
	b_UpperCase = bUpperCase;
	str_RestoreValue = new String(strRestoreValue);

	// Clear out any currently outstanding changes
	b_Changed = false;
}

public void setFieldExit(boolean bFieldExitOn) {
	b_FieldExit = bFieldExitOn;
}
/**
 * Sets the value restored on the first key, which it arms again; a trailing '+' is dropped for
 * numeric fields.
 */
protected void setRestoreValue(String sRestoreValue) {
	// Example on a numeric field: "12.50+" is stored as "12.50", while a trailing '-' is kept. The
	// '+' check reads s_DataType, so it only applies once the data type has been set. Null input
	// throws NullPointerException.
	str_RestoreValue = new String(sRestoreValue);
	b_FirstKey = true;
	if (s_DataType == FieldAttributes.data_type_numeric &&
			str_RestoreValue.endsWith("+")) {
		str_RestoreValue = new String(str_RestoreValue.substring(0, str_RestoreValue.length() - 1));
	}
}

protected void setSignNotAllowed() {
	b_AllowSign = false;
}

public void setTabStopOff() {
	b_TabStop = false;
}
}
