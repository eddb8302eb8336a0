package com.ibm.ivj.et400.util;

import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.Serializable;
import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;

/**
 A field in which the user can enter text.
 It has editing functions which need to be applied to the JTextField
 */
public class AS400STextField 
    extends JTextField
    implements KeyListener, Serializable 
{    
    //This flag is set to true when the data has changed.
    protected boolean b_Changed = false;
    //This flag is set to true when the attributes have changed.
    protected boolean b_AttrChanged  = false;
    private boolean   b_AllowSign    = true; // Used to determine whether sign key is enabled or not
    /**
     * This stays true until the first key is handled. setEditAttributes sets it from
     * bRestoreOnFirstKey.
     */
    private boolean   b_FirstKey     = true;
    private boolean   upperCase      = false;
    private char      decimalSymbol  = '.';
    private short     dataLength     = 0;
    /**
     * 0 marks a numeric field throughout this class. The default of 1 is treated as plain text and
     * checked only by length.
     */
    private short     dataType       = 1;
    private short     decimalPlaces  = 0;
    private short     editType       = 0;
    private String    str_RestoreValue = null;
    private boolean   b_FieldExit    = false;
    private boolean   b_TabStop      = true;
    // Used for selections
    private int _selBegin            = 0;
    private int _selEnd              = 0;  
    // Used to determine if is an insert or delete occuring at the end of the field
    private boolean b_EndOfField  = false;

    /**
     Constructs a AS400STextField object.
     */
    public AS400STextField() {
        super ();
        // The decimal symbol starts as the default locale's separator, and setDecimalSymbol can
        // override it.
        DecimalFormatSymbols defaultSymbols = new DecimalFormatSymbols();
        decimalSymbol = defaultSymbols.getDecimalSeparator();
        addKeyListener(this);
         // Enabling focus events makes processFocusEvent run even when no focus listener is
         // registered. The key listener methods do nothing; key handling is done in
         // processKeyEvent.
         enableEvents(java.awt.AWTEvent.FOCUS_EVENT_MASK);
    }
    
    /**
     Returns the copyright.
     */
    public static String Copyright ()
    {
        return "(C) Copyright Example Vendor 1997, 2002. All Rights Reserved.";
    }// Copyright    
    /**
      Called when typing has filled the field.
      Subclasses can override this.
    */
    public void endOfField () {
    } 
    /**
     Returns the maximum number of digits for this field.
     @return  An unsigned short value representing the maximum number of digits for this field.
     */
    public short getDataLength()    {
        return dataLength;
    }
    /**
     Returns the data type used when editing this field. Determines what type of input the user is able to enter for this field.
     @return   The data type used when editing.
     */
    public short getDataType()    {
        return dataType;
    }
    /**
     Returns the number of digits in the decimal place.
     @return   The number of digits in the decimal place for the current field.
     */
    public short getDecimalPlaces()    {
        return decimalPlaces;
    }
    /**
    * Returns the symbol the client is using for the decimal separator
    */
   public char getDecimalSymbol () {
       return decimalSymbol;
   }// getDecimalSymbol
    /**
     Returns the displayed text of this field.
     */
    public String getDisplayedText() {
        return super.getText();
    }
    /**
     Returns the type of editing allowed. Determines if the user is able to edit this field.
     */
    public short getEditType()    {
        return editType;
    }// getEditType

    /**
     Returns the beginning of the selection
     */
    public int getSelBegin()
    {
        return _selBegin;
    }
    
    /**
     Returns the end of the selection     
     */
    public int getSelEnd()
    { 
        return _selEnd;
    }    
    /**
     Returns the restore value before editing.
     @return   The value restored into the field on the first key.
     */
    public String getStr_RestoreValue()    {
        return str_RestoreValue;
    }
    /**
     * Returns the text of the field.
       We need to over-ride this method to pad decimal data
       with zeros up to the number of decimal places.
     * @return The text of the field
     */
    public String getText()
    {
       // Pads numeric text so it shows decimalPlaces fraction digits, keeping a trailing sign
       // last. With two decimal places and '.' as the symbol, "12.5" gives "12.50", "12" gives
       // "12.00" and "12.5-" gives "12.50-". Non-numeric text, empty text and fields without
       // decimal places come back unchanged.
       String strText = super.getText();

        // If we don't have anything to do it is easy.
        if (dataType == FieldAttributesS.data_type_numeric && 
            strText.length() > 0 &&
            decimalPlaces > 0)
        {  
            char[]  caSign;
            int     iEndIndex;
            // If there is a decimal symbol then we need to
            // add any zeros needed on the end
            // first find out how many are needed (if any) 
            int iZerosRequired = 0;
            int iDecimal = strText.indexOf(decimalSymbol);
            if (iDecimal != -1)
            {
                // See how many digits there are
                int iNumberOfDecimalDigits = 0;
                for (int i = iDecimal +1; i < strText.length(); i++)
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
                    default  : break;
                    }
                }// end for
               // This is zero or negative when there are already enough fraction digits, and then
               // the text is returned as typed. Only digits are counted, not signs.
               iZerosRequired = decimalPlaces - iNumberOfDecimalDigits;
            }
            else
            {
                iZerosRequired = decimalPlaces;
            }           
           // If we have zeros then we have to add them      
          if (iZerosRequired > 0)
          {
                // Strip off any sign information so we can
                // add the zeros
                iEndIndex = strText.length();
                String strSign = null;
                
                // Only a trailing sign is lifted off and put back after the zeros; a leading sign
                // stays where it is. The text is non-empty here, so the index is in range.
                char c = strText.charAt(iEndIndex-1);
                if ( c == '-' || c == '+')
                { 
                    iEndIndex --;
                    caSign = new char[1];
                    caSign[0]= c;
                    strSign = new String(caSign);
                }
                else
                   strSign  = new String();
                strText = new String(strText.substring(0,iEndIndex));
                if (iDecimal == -1)
                    strText = strText + decimalSymbol;
                for(int i = 0; i < iZerosRequired; i++)
                    strText = strText + "0";
                strText = strText + strSign;
                return strText;
          }// end if
        }// end if data type decimal
       return strText; 
   }// ****** getText 
    /**
     This method gets the upper case attrubute for the current field.
     @return   Returns the convertToUpperCase property.
     */
    public boolean getUpperCase()    {
        return upperCase;
    }

    /**
     This method gets the convertToUpperCase attribute for the current field.
     @return  Returns the convertToUpperCase property.
     */
    public boolean isConvertToUpperCase() {
        return upperCase;
    }

    /**
    @return the boolean status of whether the field can receive focus from the tab key.
     */
    public boolean isFocusTraversable () {
        // b_TabStop starts true, and only setTabStopOff changes it; nothing in this class sets it
        // back.
        if (b_TabStop)
            return true;
        else
             return false;
    }//  isFocusTraversable
    /**
     * Returns true if the new value is valid
     Note: this is used to validate interim as well as the final value
     */
    protected boolean isValueValid(String strText)
    {
        boolean bValid = true;
        // For numeric field we have special validation
        if (dataType == FieldAttributesS.data_type_numeric)
             bValid = isValueValidForNumeric(strText);
        else  
        {
           // for all other types so far we just check length
            bValid = (strText.length() <= dataLength);
            // For non-numeric types the field is full exactly when the text length equals
            // dataLength. With the default dataLength of 0 no text passes, so the length must be
            // set before typing works.
            b_EndOfField = (strText.length() == dataLength);
        }
            
        return bValid;        
    }// end isValueValid   
    /**
     * Returns true if the new value for numeric field is 
       valid.  This can be used during intermediate steps.
     * @param strText the value to check
     */
    protected boolean isValueValidForNumeric (String strText)
    {
        // Checks a possibly half-typed numeric value. With dataLength 7 and decimalPlaces 2 it
        // allows up to five digits before the decimal symbol and two after it. It also allows one
        // decimal symbol and, when signs are allowed, at most one sign in the first or last place.
        // Any other character fails.
        boolean bValid = true;
        boolean bInDecimalPlaceRegion  = false;
        // Counter used to keep track of number of digits
        int     iNumberOfDigits        = 0;
        // Counter used to keep track of number of sign symbols
        int     iNumberOfSignSymbols   = 0;
        // Counter used to keep track of number of decimal symbols
        int     iNumberOfDecimalSymbols = 0;
        int     iTextLength             = strText.length();
        // Loop through the string and validate it      
        
        for (int i =0; i < iTextLength; i ++)
        {    
            char c = strText.charAt(i);
            switch (c)
            {
            case '+' :
            case '-' :
                // The last-position test uses the length of the candidate text, so a sign typed
                // after the digits counts as trailing.
                if (
                    // Can be either at the begining of the 
                    // end of the string  
                    (i == 0 || i == (iTextLength -1)) && 
                    // but only 1
                    (iNumberOfSignSymbols == 0) &&
                    // If it is allowed
                    b_AllowSign)
                    iNumberOfSignSymbols++;
                else
                    bValid = false;
                break;
            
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
                    iNumberOfDigits ++;
                    // If greater than the number allowed so far then error
                    if (iNumberOfDigits > (dataLength -decimalPlaces) )
                        bValid = false;         
                }
                else
                 {   
                    iNumberOfDigits ++;
                    // If greater than the number of decimal places error
                    if (iNumberOfDigits > decimalPlaces)
                        bValid = false;         
                }// end in decimal place region
                break;                
            default : 
                // See if it is the decimal symbol
                if ( c == decimalSymbol)
                // can only have one
                    if (!(iNumberOfDecimalSymbols==0))
                       bValid = false;
                    else
                    {  
                       iNumberOfDecimalSymbols++;
                       bInDecimalPlaceRegion = true;
                       // The digit counter restarts here, so from now on it counts fraction digits
                       // only.
                       iNumberOfDigits       = 0;
                    }// end else
                else
                   bValid = false;
                break;
            }//end switch
            
            // Finish loop if not valid
            if (!bValid)
            {
                break;
            }//end if
        }//end for
        
        // The field counts as full when every digit position is used. With dataLength 7, one
        // decimal symbol and one sign, it is full at nine characters, as in "12345.67-". Without a
        // decimal symbol or sign it is full at seven.
        if (bValid && iTextLength == (dataLength + iNumberOfDecimalSymbols + iNumberOfSignSymbols))
            b_EndOfField = true;
        
           
        return bValid;
    } // end isValueValidForNumeric()   
    /**
     * KeyListener interface: key pressed.  Currently unused.
     * @param e Indicates which key was pressed
     */
    public void keyPressed(java.awt.event.KeyEvent e)  {
      ;
   }// ***** keyPressed
     
    /**
     * KeyListener interface: key released.  Currently unused.
     * @param e Indicates which key was released
     */
    public void keyReleased(java.awt.event.KeyEvent e)   {
      ;
    }//****** keyReleased

    /**
     * KeyListener Interface: key typed. Currently unused.
     * @param e Indicates which key was typed
     */
    public void keyTyped(java.awt.event.KeyEvent e)  {
       ;
    }// keyTyped()
    /**
      Need to over-ride this method so we can determine where the last
      selection was made.
    */ 
    protected void processFocusEvent (FocusEvent e)  {
        // The selection is saved on focus loss, so getSelBegin and getSelEnd still report it after
        // the focus has moved. Both read 0 when nothing was selected.
        if (e.getID() == FocusEvent.FOCUS_LOST)
       {    if (getSelectedText() != null)
           {   _selBegin =  getSelectionStart();
               _selEnd   =  getSelectionEnd();
           }
           else
           {  
               _selBegin = 0;
               _selEnd   = 0;
           }
        }
        super.processFocusEvent(e);
    }
    /**  
    We need to process keyboard events differently
    so we can handle field exit properly. 
    Also so we can do field editing
    */
    protected void processKeyEvent(java.awt.event.KeyEvent kEvent)
    {
        // Steps run in a fixed order: released events pass on, each key is handled on only one of
        // its pressed or typed events, alt and control combinations pass on, then field exit,
        // navigation keys and first-key restore. Only after that is the candidate text built and
        // validated, before the event reaches the text component. Reordering these changes which
        // event does the edit.
        int     iEventId = kEvent.getID();
        int     iKeyCode = kEvent.getKeyCode();
        // Key released events are passed on unchanged
        if (iEventId == KeyEvent.KEY_RELEASED)
        {
            super.processKeyEvent(kEvent);
            return;
        }// end key released
       // Enter moves the focus on
            if (iKeyCode == KeyEvent.VK_ENTER)
               transferFocus();
          
        // Determine if ALT, CONTROL, CURSOR DOWN,
        // ENTER, HOME, INSERT, CURSOR LEFT, CURSOR RIGHT,
        // END, DELETE, BACKSPACE, SHIFT, CURSOR UP, TAB
        if ( iKeyCode == KeyEvent.VK_ALT          ||
             iKeyCode == KeyEvent.VK_CONTROL      ||
             iKeyCode == KeyEvent.VK_DOWN         ||
             iKeyCode == KeyEvent.VK_ENTER        ||
             iKeyCode == KeyEvent.VK_HOME         ||
             iKeyCode == KeyEvent.VK_INSERT       ||
             iKeyCode == KeyEvent.VK_LEFT         ||
             iKeyCode == KeyEvent.VK_RIGHT        ||
             iKeyCode == KeyEvent.VK_END          ||
             iKeyCode == KeyEvent.VK_DELETE       ||
             iKeyCode == KeyEvent.VK_BACK_SPACE   ||
             iKeyCode == KeyEvent.VK_SHIFT        ||
             iKeyCode == KeyEvent.VK_UP           ||
             iKeyCode == KeyEvent.VK_TAB   )
        {
            // Command keys are handled on key press, typed events pass on
            if ( iEventId == KeyEvent.KEY_TYPED)  
            {
                super.processKeyEvent(kEvent);
                return;
            }// end id typed   
        }// end command key
        else
            // Typing keys are handled on key typed, pressed events pass on
            if (iEventId == KeyEvent.KEY_PRESSED)
            {
                super.processKeyEvent(kEvent);
                return;
            }// end id pressed    
        // Alt and control combinations are passed on unchanged
        if(kEvent.isAltDown() || kEvent.isControlDown())
        {
            // Only command-key presses and typed characters get here. Alt and control combinations
            // skip validation entirely.
            super.processKeyEvent(kEvent);
            return;
        }// end if alt or control
        
        /* Field exit on the enter key: the focus has already moved on
           above, so the key is only passed on.
        */
       if (b_FieldExit && iKeyCode == KeyEvent.VK_ENTER)
       {
          super.processKeyEvent(kEvent);
          return;
        }// ***** Field Exit
                    
      /* separate field commands from typing commands.
         Arrows, home, insert and similar commands are passed on unchanged.*/            
        if ( iKeyCode == KeyEvent.VK_ALT       ||
             iKeyCode == KeyEvent.VK_CONTROL   ||
             iKeyCode == KeyEvent.VK_DOWN      ||
             iKeyCode == KeyEvent.VK_ENTER     ||
             iKeyCode == KeyEvent.VK_HOME      ||
             iKeyCode == KeyEvent.VK_INSERT    ||
             iKeyCode == KeyEvent.VK_LEFT      ||
             iKeyCode == KeyEvent.VK_SHIFT     ||
             iKeyCode == KeyEvent.VK_UP        ||
             iKeyCode == KeyEvent.VK_TAB       )
        {
            // Right, End, Delete and Backspace are left out of this list because the restore and
            // editing steps below handle them.
            super.processKeyEvent(kEvent);
            return;
        }// end command keys
        
        // ---- End, cursor right, delete and backspace as the first key
        // of an editable numeric field restore the field
        if ((iKeyCode == KeyEvent.VK_END        ||
             iKeyCode == KeyEvent.VK_RIGHT      ||
             iKeyCode == KeyEvent.VK_BACK_SPACE ||
             iKeyCode == KeyEvent.VK_DELETE)    &&
            b_FirstKey && dataType == FieldAttributesS.data_type_numeric && editType != FieldAttributesS.edit_type_none)
        {
            // Only the first such key restores. The key itself is then not passed on, so its only
            // effect is putting str_RestoreValue back.
            b_FirstKey = false;
            if (iKeyCode == KeyEvent.VK_DELETE)
            {
                int     iStart = getSelectionStart(); 
                int     iEnd   = getSelectionEnd();
                // Deleting the whole value is allowed
                if (iEnd != iStart && iEnd - iStart == super.getText().length())
                {
                    // Delete with the whole text selected is the exception. The text is cleared as
                    // usual and marked changed instead of being restored.
                    b_Changed = true;
                    super.processKeyEvent(kEvent);
                    return;
                }
            }
            super.setText(str_RestoreValue);
        }// End first key restore
        else
        {
            // End and cursor right are passed on unchanged
            if (iKeyCode == KeyEvent.VK_END ||
                iKeyCode == KeyEvent.VK_RIGHT)
            {
                super.processKeyEvent(kEvent);
                return;
            }
            // -------------------- Treat typing events  
            char    c        = kEvent.getKeyChar();
            // Typed control characters are passed on unchanged
            if ((iEventId == KeyEvent.KEY_TYPED)  &&
                ((c != ' ' && Character.isWhitespace(c)) ||
                 c == '\b'      ||
                 c == '\n'      ||
                 c == '\u007f'  ||
                 c == '\t'
                )     
               )
            {
                // Typed events carry VK_UNDEFINED as their key code, so backspace, tab and similar
                // characters reach this point by their key char only. They are passed on here
                // without validation.
                super.processKeyEvent(kEvent);  
                return;
            }// end if
            /* If this is the first key and numeric
                then clear the field
            */
            if ( b_FirstKey && dataType == FieldAttributesS.data_type_numeric)
            {
                // The first typed key of a numeric field replaces the shown value. The clearing
                // happens before validation, so an invalid first key leaves the field empty and
                // beeps.
                b_FirstKey = false;
                // Set the text field to blank
                super.setText(new String());
                b_Changed = true;         
            }// end if first key
            /* Once this happens then do regular work    */
            if (upperCase) 
            { 
                // This code is to convert the char to upper from lower
               char[] caCharacter = new char[1];
               caCharacter[0]     = c;           
               String strCharacter = new String(caCharacter);
               // String.toUpperCase may return more than one character for some letters, and only
               // the first is kept. The changed key char is what the text component inserts.
               strCharacter =  strCharacter.toUpperCase();
               c                   =  strCharacter.charAt(0);
               kEvent.setKeyChar(c);
            }// end if
            // Get the current value of the field   
            String strText       = super.getText();
            // Get the cursor position 
            int    iCursorPosition = getCaretPosition();
            boolean bSelected = false;   
            // See if there is a selection
            int     iStart = getSelectionStart(); 
            int     iEnd   = getSelectionEnd();
            // If there is then 
            if (iStart != iEnd)
            { 
                bSelected   = true;  
                // A selection is replaced by the key, so it is removed from the candidate and the
                // caret moves to its start. Backspace or Delete on a selection then removes only
                // the selection.
                strText     = new String(strText.substring(0,iStart) + 
                                         strText.substring(iEnd));
                iCursorPosition = iStart;   
            }// end if there is a selection
            // if backspace key
            if (iKeyCode == KeyEvent.VK_BACK_SPACE)
            {
                // If there is no selection then need to                  
                // delete the character to the left of the cursor
                if (!bSelected && iCursorPosition != 0)
                {   
                    // Backspace at the start with nothing selected leaves the text unchanged.
                    strText = new String(strText.substring(0,iCursorPosition -1) + 
                                         strText.substring(iCursorPosition));
                }// end if no selection and not all the way to the left 
            }// end if backspace key
            else
                // If DELETE
                if (iKeyCode == KeyEvent.VK_DELETE)
                {  
                    // If there is no selection then delete
                    // the character to the right of the cursor
                    if (!bSelected)
                        if (iCursorPosition != strText.length())
                        {  
                            // Delete at the end of the text with nothing selected leaves the text
                            // unchanged.
                            strText = new String(strText.substring(0,iCursorPosition) + 
                                                 strText.substring(iCursorPosition + 1));
                        }// end if not all the way to the right
                        else
                            strText = new String(strText.substring(0,iCursorPosition)); 
                } //end if delete key
                //Add the new character
                else
                { 
                    char[] caCharacter = new char[1];
                    caCharacter[0]     = c;
                    
                    String strCharacter = new String(caCharacter);
                    strText = new String(strText.substring(0,iCursorPosition) + 
                                         strCharacter +
                                         strText.substring(iCursorPosition));
                }// end if else regular character                 
            // Now verify the new value and process it accordingly
            boolean bValid = isValueValid(strText);
            if (!bValid)
            {
                // An invalid value consumes the key and beeps. The text stays as it was and
                // b_Changed is not set.
                kEvent.consume();
                Toolkit.getDefaultToolkit().beep();
                return;
            }// end if not valid
                              
            super.processKeyEvent(kEvent);  
            b_Changed = true;
            b_FirstKey = false;  
        }// end typing events
        
        // Things to do if this is at the end of the field
        if (b_EndOfField)
        {
            // endOfField fires only after a character key, not after navigation or deletion keys,
            // even when those leave the field full.
            if (iKeyCode != KeyEvent.VK_ALT         &&
                iKeyCode != KeyEvent.VK_CONTROL     &&
                iKeyCode != KeyEvent.VK_DOWN        &&
                iKeyCode != KeyEvent.VK_ENTER       &&
                iKeyCode != KeyEvent.VK_HOME        &&
                iKeyCode != KeyEvent.VK_INSERT      &&
                iKeyCode != KeyEvent.VK_LEFT        &&
                iKeyCode != KeyEvent.VK_RIGHT       &&
                iKeyCode != KeyEvent.VK_END         &&
                iKeyCode != KeyEvent.VK_DELETE      &&
                iKeyCode != KeyEvent.VK_BACK_SPACE  &&
                iKeyCode != KeyEvent.VK_SHIFT       &&
                iKeyCode != KeyEvent.VK_UP          &&
                iKeyCode != KeyEvent.VK_TAB )
                endOfField();
            // The flag is cleared after every event that reaches here, so the callback fires once
            // per key that fills the field.
            b_EndOfField = false;
         }// end if is at end of field
         
        
    } // End Process Key Event

    /**
    * Sets the beginning and end of selection to 0.  This is not selected char(s).
    */
    public void resetSelection() {
        _selBegin = 0;
        _selEnd   = 0;
    }
    
    /**
     * Sets whether the field is to convert text to uppercase or not.
     *
     * @param bUpperCase <b>true</b> if converting to uppercase;
     *                 <b>false</b>, if not.
     */
    public void setConvertToUpperCase(boolean bUpperCase)  {
        this.upperCase = bUpperCase;
    }
    /**
     * This method is used to indicate that the data has changed.
     */
    public void setDataChanged ()
    {
        b_Changed        = true;
    }// setDataChanged   
    /**
     Sets the maximum number of digits for this field.
     @param len  The maximum number of digits for the value.
     */
    public void setDataLength(short len) {

        dataLength    = len;
        b_AttrChanged = true;
    }
    /**
     Sets the data type used when editing this field. Determines what type of input the user can enter for this field.
     @param type   Data type used when editing.
     */
    public void setDataType(short type) {

        dataType      = type;
        b_AttrChanged = true;
    }
    /**
     Sets the number of decimal places.
     @param decPlaces  The number of digits in the decimal place for the current field.
     */
    public void setDecimalPlaces(short decPlaces) {

        decimalPlaces   = decPlaces;
        b_AttrChanged   = true;
    }
    /** 
    * Sets the symbol the client is using for the decimal separator 
    * @param dec the decimal separator
    */
   public void setDecimalSymbol (char dec) {
       decimalSymbol = dec;
       b_AttrChanged = true;
   }// setDecimalSymbol
   /**
    * This sets all of the edit attributes
    *
    *@param sDataType            Data type to use for this field.
    *@param sEditType            Mode in which the field can be edited.
    *@param sDataLength          Length of the field.
    *@param sDecimalPlaces       Number of decimal places (if applicable).
    *@param bAllowSign           Flag indicating sign key is enabled.
    *@param bRestoreOnFirstKey   Flag indicating whether the first key
    *                                  is treated specially.
    *@param bUpperCase           Flag indicating whether to force
    *                                  upper case
    *@param strRestoreValue      Value used to restore the field.
    */
    protected void setEditAttributes( short sDataType,
                                      short sEditType,
                                      short sDataLength,
                                      short sDecimalPlaces,                         
                                      boolean bAllowSign,
                                      boolean bRestoreOnFirstKey,
                                      boolean bUpperCase,
                                      String strRestoreValue)
    {
        dataType                 = sDataType;         
        editType                 = sEditType;   
        dataLength               = sDataLength;
        decimalPlaces            = sDecimalPlaces;   
        b_AllowSign              = bAllowSign;
        b_FirstKey               = bRestoreOnFirstKey; 
        upperCase                = bUpperCase;                 
        // A null restore value throws NullPointerException here. Unlike setRestoreValue, this
        // keeps a trailing plus. b_Changed is cleared, so a new set of attributes starts as
        // unchanged.
        str_RestoreValue         = new String(strRestoreValue); 
        b_Changed                = false;
        b_AttrChanged            = true;
        
    }// end setEditAttributes
    /**
     Sets the type of editing allowed. Determines if the user is able to edit this field.
     @param type  The type of editing allowed.
     */
    public void setEditType(short type) {

        editType      = type;
        b_AttrChanged = true;
    }// setEditType()
    /**
    * Turns field exit on and off
    */
    public void setFieldExit(boolean bFieldExitOn) {
        b_FieldExit = bFieldExitOn;
    }
    /**
     * Sets the value  use to restore the field when editing
     */
    protected void setRestoreValue(String sRestoreValue) {
        str_RestoreValue  = new String(sRestoreValue);
        if (dataType == FieldAttributesS.data_type_numeric &&
            str_RestoreValue.endsWith("+"))
        {
            // A numeric restore value loses a trailing plus, so "125+" is stored as "125". The
            // check uses the current dataType, so the type must be set before this call.
            str_RestoreValue = new String(str_RestoreValue.substring(0,str_RestoreValue.length()-1));
        }// end if numeric and plus sign at the end
    }// end setRestoreValue
    /**
    *Marks the sign as not allowed for this field
    */
    protected void setSignNotAllowed()
    {
         b_AllowSign = false;
    }// end setSignNotAllowed
    /**
    * sets the default value to restore
    */
    public void setStr_RestoreValue(String strRestoreValue) {
        // Stores the value as given, without stripping a trailing plus.
        str_RestoreValue = strRestoreValue;
    }
    /**
     * Sets whether the field is to be a tab stop or not.
     */
    public void setTabStopOff() {
        b_TabStop = false;
    }   
    /**
     Specifies whether the value of this field can be forced to uppercase characters.
     @param upcase <b>true</b> if the value can be forced to uppercase; <b>false</b> if not.
     */
    public void setUpperCase(boolean upcase) {

        upperCase = upcase;
        b_AttrChanged = true;
    }

}
