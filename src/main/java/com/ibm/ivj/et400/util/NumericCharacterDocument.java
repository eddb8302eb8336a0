package com.ibm.ivj.et400.util;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.beans.VetoableChangeSupport;
import java.io.Serializable;

import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
This is a Document that validates the input to make sure that it meets
the data criteria given by its DataAttributes.

The following values of the DataAttributes are used:
<ul>
<li>dataLength - length of data entered
<li>dataType - numeric or other data entry
<li>decimalPlaces - number of decimal digits to appear after decimal symbol
<li>decimalSymbol - character to be used to place a decimal point between the left-
of-decimal-point digits and the right-of-decimal-point digits
<li>autoAdvance - advances the focus to the next field when the current field is full
<li>errorBeep - beeps when input is rejected
</ul>

<p>EditmaskAttributes may additionally be set via setEditmaskAttributes().</p>

<p>Error checking can be turned off with enableErrorChecking(false); then all
input is accepted as it is.</p>
*/

public class NumericCharacterDocument extends PlainDocument implements KeystrokeVerifier, PropertyChangeListener, VetoableChangeListener, Serializable {   

// Fields
private boolean noErrorChecking = false;
/**
 * Stays null until setCurrentFocusField is called. Auto-advance needs it.
 */
private JComponent currentField = null;
/**
 * Mirrors the whole document text after each accepted insert and after qualifying removes.
 */
private String uneditedText = "";
private Attributes dataAttributes = null;
private Attributes editmaskAttributes = null;
/**
 * Transient, so these are null after deserialization. The methods reach them through the getters,
 * which recreate them.
 */
protected transient PropertyChangeSupport propertyChange = new PropertyChangeSupport(this);
protected transient VetoableChangeSupport vetoPropertyChange = new VetoableChangeSupport(this);

/**
  * Default constructor.
  */
public NumericCharacterDocument() 
{
    super();
    // The document listens to its own vetoable changes, so vetoableChange can reject attribute
    // objects of the wrong type.
    addPropertyChangeListener(this);
    addVetoableChangeListener(this);
}
/**
  * This constructor specifies DataAttributes explicitly.  It is the same as using the
  * default constructor and then calling setDataAttributes(da).
  * 
  */
public NumericCharacterDocument(Attributes da) 
{
    super();
    addPropertyChangeListener(this);
    addVetoableChangeListener(this);
    try 
    {
        // A veto is printed and swallowed. dataAttributes then stays null, and getDataAttributes
        // falls back to a default instance.
        setDataAttributes(da);
    }
    catch (Exception e) 
    {
        e.printStackTrace();
    }
}
/**
  * This constructor specifies both DataAttributes and EditmaskAttributes explicitly.
  * For more details on this construtor, use the constructor specifying just
  * DataAttributes.
  * 
  */
public NumericCharacterDocument(Attributes da, Attributes ema) 
{
    super();
    addPropertyChangeListener(this);
    addVetoableChangeListener(this);
    try 
    {
        setDataAttributes(da);
        // If the data attributes are vetoed, the exception skips this call and the editmask stays
        // unset.
        setEditmaskAttributes(ema);
    }
    catch (Exception e) 
    {
        e.printStackTrace();
    }
}
/**
  * This is a protected constructor using the given content storage.
  * 
  */
protected NumericCharacterDocument(AbstractDocument.Content cnt) 
{
    super(cnt);
    addPropertyChangeListener(this);
    addVetoableChangeListener(this);
}
/**
  * Adds a PropertyChangeListener to the listener list.
  * 
  */
public void addPropertyChangeListener(PropertyChangeListener pcl) 
    {
    getPropertyChange().addPropertyChangeListener(pcl);
    }
/**
  * Adds a VetoableChangeListener to the listener list.  The listener can throw a
*   PropertyVetoException, prohibiting the change from occuring.
  * 
  */
public void addVetoableChangeListener(VetoableChangeListener vcl) {
    getVetoPropertyChange().addVetoableChangeListener(vcl);
}
/**
 * Returns the copyright notice.
* @return java.lang.String
*/
public static String Copyright() {
    return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
}
/**
  * This method may be used to disable error-checking of the input.
  * 
  */
public void enableErrorChecking(boolean state)
{
    // The stored flag is inverted: passing true turns checking on.
    noErrorChecking = !state;
}
/**
  * This method performs error processing.  Performs Toolkit.getDefaultToolkit().beep() if
  * DataAttributes indicates beep is enabled.
*/
private void error() 
{
    // The cast relies on vetoableChange, which only lets DataAttributes through setDataAttributes.
    DataAttributes da = (DataAttributes) getDataAttributes();
    if (da.getErrorBeep()) 
    {
        Toolkit.getDefaultToolkit().beep();
    }
}
/**
* Reports a bound property change to the registered listeners.
* @param propertyName The name of the property that has changed.
* @param oldValue The old value of the property.
* @param newValue The new value of the property.
*/
public void firePropertyChange(java.lang.String propertyName, Object oldValue, Object newValue) {
    getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
}
/**
* Reports a constrained property change to the registered listeners.
* @param propertyName The name of the property that has changed.
* @param oldValue The old value of the property.
* @param newValue The new value of the property.
* @exception PropertyVetoException Indicates a veto of the property 
*   change.
*/
public void fireVetoableChange(String propertyName, Object oldValue, Object newValue) throws PropertyVetoException {
    getVetoPropertyChange().fireVetoableChange(propertyName, oldValue, newValue);
}
/**
 * Returns the DataAttributes, creating default ones if none are set.
 */
public Attributes getDataAttributes() 
{
    // Created lazily, so this never returns null.
    if (dataAttributes == null) 
    {
        dataAttributes = new DataAttributes();
    }
    return dataAttributes;
}
/**
 * Returns the EditmaskAttributes, creating empty ones if none are set.
 */
public Attributes getEditmaskAttributes() 
{
    if (editmaskAttributes== null) 
    {
        editmaskAttributes = new EditmaskAttributes("", "");
    }
    return editmaskAttributes;
}
/**
* Gets the PropertyChange property (java.beans.PropertyChangeSupport) value.
* @return The PropertyChange property value.
*/
protected java.beans.PropertyChangeSupport getPropertyChange() {
    if (propertyChange == null) {
      propertyChange = new PropertyChangeSupport(this);
    }
    return propertyChange;
}
/**
 * Returns the current text of the document.
 */
public String getUneditedText() {
    return uneditedText;
}
/**
* Gets the VetoPropertyChange property (java.beans.VetoableChangeSupport) value.
* @return The VetoPropertyChange property value.
*/
protected java.beans.VetoableChangeSupport getVetoPropertyChange() {
    if (vetoPropertyChange == null) {
      vetoPropertyChange = new VetoableChangeSupport(this);
    }
    return vetoPropertyChange;
}
/**
 * Inserts the string, rejecting what does not meet the DataAttributes.
 * @param offs int
 * @param s java.lang.String
 * @param a javax.swing.text.AttributeSet
 * @exception javax.swing.text.BadLocationException The exception description.
 */
public void insertString(int offs, String s, AttributeSet a) throws BadLocationException
{
    // Local variables to hold the objects.
    char[] srcCharData = s.toCharArray(); 
    DataAttributes da = (DataAttributes) getDataAttributes();
    EditmaskAttributes ema = (EditmaskAttributes) getEditmaskAttributes();
    
    // Local variables to hold attributes values.
    int dataLength = da.getDataLength();
    int decimalPlaces = da.getDecimalPlaces(); 
    int dataType = da.getDataType(); 
    char decimalSymbol = da.getDecimalSymbol();
    boolean autoAdvance = da.getAutoAdvance(); 
    
    // Local variables to maintain temporary state information.
    int totalLength = 0;
    String t = "";
    int decimalSymbolPosition = -1;
    int numberOfDecimalPlaces = 0;
    int minusSign = -1;
    int plusSign = -1;
    int numberOfSignCharacters = 0;
    boolean errorForValidate = false;
    
    // With checking off, input goes in unchanged and uneditedText is not refreshed.
    if (noErrorChecking) 
    {
        super.insertString(offs, s, a);
        return;
    }
    // dataType 1 gets per-character numeric checks. Any other value only enforces dataLength.
    switch (dataType)
    {
        case 1 : // numeric data
            // Handle each character that comes in individually.  This allows us to keep track of its
            //   position.
            String decimalSymbolString = "" + decimalSymbol;
            // Each character is judged against the text as it is now, including characters
            // accepted earlier from the same string. An accepted character advances offs so the
            // next one lands after it.
            for (int i = 0; i < srcCharData.length; ++i)
            {
                errorForValidate = false;
                // Gather information accuratly to the keystroke.
                totalLength = getLength();
                t = getText(0, totalLength);
                decimalSymbolPosition = t.indexOf(decimalSymbolString);
                // Example: text "12.34" with '.' as the symbol gives position 2 and 5-2-1 = 2
                // decimal places.
                numberOfDecimalPlaces = (decimalSymbolPosition >= 0) ? (totalLength - decimalSymbolPosition - 1) : 0;
                minusSign = t.indexOf('-');
                plusSign = t.indexOf('+');
                // At most one sign is counted, whether it is '-' or '+'.
                numberOfSignCharacters = ((minusSign >= 0) || (plusSign >= 0)) ? 1 : 0;
                
                // Example with dataLength 5 and decimalPlaces 2, so 3 integer digits are allowed.
                // In "1234", a point at offs 2 is accepted. At offs 1 it is rejected (3 digits
                // would follow), and at offs 4 it is rejected (4 > 5-2+0). For a digit left of the
                // point in "-12.3": 5-1-1-1+1 = 3 integer digits, which fits. A fourth digit would
                // not.
                if (srcCharData[i] == decimalSymbol)
                {
                    // Decimal-point processing.  The current offset (offs) is the position 
                    //   of the to-be-inserted decimal point.
                    
                    // User may enter decimal point only if (1) decimal point doesn't exist 
                    //   yet, and (2) there are decimal places designated, and (3) 
                    //   the new decimal point won't leave more digits behind it than the 
                    //   number of decimal places allowed, and (4) the new decimal point 
                    //   isn't placed past the end of the left-of-decimal-point digits 
                    //   (plus a sign character, if there is one).
                    if ((decimalSymbolPosition >= 0) || 
                        (decimalPlaces <= 0) || 
                        ((totalLength - offs) > decimalPlaces) || 
                        (offs > (dataLength - decimalPlaces + numberOfSignCharacters)))
                    {
                        errorForValidate = true;
                    }
                }
                else if (Character.isDigit(srcCharData[i]))
                {
                    // Digit processing.  The current offset (offs) is the position 
                    //   of the inserted digit.
                    
                    // User may enter digits only if (1) the digit will be to the left of the 
                    //   decimal point (if one exists) and the new digit will not create a 
                    //   number longer than permitted by dataLength, or (2) the digit will be 
                    //   to the right of the decimal point (if one exists) and the number of 
                    //   decimal places would still be within the number of designated 
                    //   decimal places.
                    if ((decimalSymbolPosition >= 0) && 
                        (offs > decimalSymbolPosition))
                    {
                        // (2) digit will be inserted to the right of the decimal point.
                        if ((numberOfDecimalPlaces + 1) > decimalPlaces)
                        {
                            // Invalid.  More than allowed decimal places.
                            errorForValidate = true;
                        }
                    }
                    else
                    {
                        // (1) digit will be inserted to the left of the decimal point 
                        // (or no decimal point exists)
                        if (((totalLength - numberOfDecimalPlaces - (decimalSymbolPosition >= 0 ? 1 : 0)) - numberOfSignCharacters + 1) > (dataLength - decimalPlaces ))
                        {
                            // Invalid.  Insertion lengthens left-of-decimal-place numbers 
                            // which no longer fit in the maximum size specified.
                            errorForValidate = true;
                        }
                    }
                }
                else if ((srcCharData[i] == '-') || (srcCharData[i] == '+'))
                {
                    // Sign-specifying character processing.
                    if (((minusSign >= 0) || 
                        (plusSign >= 0)) || 
                        ((offs != 0) && (offs != totalLength)))
                    {
                        // Invalid.  A sign already exists, or it is not at the start or end.
                        errorForValidate = true;
                    }
                }
                else
                {
                    // Other characters are invalid, so error.
                    errorForValidate = true;
                }
                
                if (errorForValidate)
                {
                    // Invalid value.
                    error();
                }
                else
                {
                    // Valid value.
                    super.insertString(offs++, new String(srcCharData, i, 1), a);
                    
                    // Update the values we just placed in the attributes.
                    totalLength = getLength();
                    // uneditedText is refreshed after every accepted character, not once per
                    // string.
                    if (totalLength > 0)
                    {
                        uneditedText = getText(0, totalLength);
                    }
                    else
                    {
                        uneditedText = "";
                    }
                    
                    // Autoadvance in numeric mode if (1) autoAdvance of data attributes is 
                    //   turned on, and (2) the full length (digits, decimal point and sign) 
                    //   is met, and (3) there is a reference to the source JComponent.
                    if (autoAdvance && 
                        (totalLength == ((dataLength + (decimalSymbolPosition >= 0 ? 1 : 0)) + numberOfSignCharacters)) && 
                        (currentField != null))
                    {
                        // The full length counts the point and the sign. Example: dataLength 5
                        // with both present means 7 characters.
                        FocusManager.getCurrentManager().focusNextComponent(currentField);
                    }
                }
            }
            break;
        
        default : 
            // Enforce length.
            totalLength = getLength();
            // Example: dataLength 10, 8 characters present, paste "abcd". It beeps and inserts
            // only "ab".
            if (s.length() + totalLength > dataLength)
            {
                // Beep if enabled.
                error();
                // If string was already dataLength bytes long in original string, then return 
                //   since there is nothing else to do.
                if (totalLength >= dataLength)
                {
                    // The field is already full, so nothing is inserted after the beep.
                    return;
                }
                // Keep only the leading characters that still fit.  Reject 
                //   any that don't fit.
                s = new String(srcCharData, 0, dataLength - totalLength);
            }
            // Place the string into the object.
            super.insertString(offs, s, a);
            
            // Update the values we just placed in the base attributes.
            totalLength = getLength();
            if (totalLength > 0)
            {
                uneditedText = getText(0, totalLength);
            }
            else
            {
                uneditedText = "";
            }
            
            // Autoadvance if (1) autoAdvance of data attributes is turned on, and (2) 
            //   totalLength is met, and (3) there is a reference to the source 
            //   JComponent.
            if (autoAdvance && (totalLength == dataLength) && (currentField != null))
            {
                // In non-numeric mode focus advances only when the text is exactly dataLength
                // characters long.
                FocusManager.getCurrentManager().focusNextComponent(currentField);
            }
    }
}
/**
* This method gets called when a bound property is changed.
* @param evt A PropertyChangeEvent object describing the event source 
*   and the property that has changed.
*/
public void propertyChange(PropertyChangeEvent evt) 
{
    // None right now.
}
/**
 * Removes text and updates the unedited text.
 * @param offs int
 * @param len int
 * @exception javax.swing.text.BadLocationException The exception description.
 */
public void remove(int offs, int len) throws BadLocationException {
    super.remove(offs, len);
    // uneditedText is refreshed whenever error checking is on.
    if (!noErrorChecking) {
        // Update the values we just placed in the attributes.
        int totalLength = getLength();
        if (totalLength > 0) {
            uneditedText = getText(0, totalLength);
        } else {
            uneditedText = "";
        }
    }
}
/**
* Removes a PropertyChangeListener from the listener list.
The listener registered for all properties.
* @param pcl The listener to remove.
*/
public void removePropertyChangeListener(PropertyChangeListener pcl) {
    getPropertyChange().removePropertyChangeListener(pcl);
}
/**
* Removes a VetoableChangeListener from the listener list.
The listener registered for all properties.
* @param vcl The listener to remove.
*/
public void removeVetoableChangeListener(VetoableChangeListener vcl) {
    getVetoPropertyChange().removeVetoableChangeListener(vcl);
}
/**
  * This method sets the reference to current component with focus.  It is used to autoAdvance.
  * This must be set or autoAdvance will never work.
  */
public void setCurrentFocusField(JComponent cf)
{
    currentField = cf;
}
/**
  * This method sets the DataAttributes object to be used to restrict keyed 
*   input.<br>
  * 
  * @param da DataAttributes value to use
  * @exception PropertyVetoException the new value is not a DataAttributes.
  */
public void setDataAttributes(Attributes da) throws PropertyVetoException 
{
    Attributes oldValue = dataAttributes;
    // A veto throws before assignment, so a rejected value is never stored. Listeners are notified
    // only after the field changes.
    getVetoPropertyChange().fireVetoableChange("dataAttributes", oldValue, da);
    dataAttributes = da;
    getPropertyChange().firePropertyChange("dataAttributes", oldValue, da);
}
/**
 * This method sets the EditmaskAttributes object.
 */
public void setEditmaskAttributes(Attributes ema) throws PropertyVetoException 
{
    Attributes oldValue = editmaskAttributes;
    getVetoPropertyChange().fireVetoableChange("editmaskAttributes", oldValue, ema);
    editmaskAttributes = ema;
    getPropertyChange().firePropertyChange("editmaskAttributes", oldValue, ema);
}
/**
* This method performs edits on bound properties to see if they are allowable.
* @param evt A PropertyChangeEvent object describing the event source 
*   and the property that has changed.
* @exception PropertyVetoException Indicates a veto of the property 
*   change.
*/
public void vetoableChange(PropertyChangeEvent evt) throws PropertyVetoException 
{
    // Only these two property names are checked; others always pass. A null new value fails
    // instanceof and is vetoed.
    if (evt.getPropertyName().equals("dataAttributes")) 
    {
        if (!(evt.getNewValue() instanceof DataAttributes)) 
        {
            throw new PropertyVetoException("dataAttributes is not an instance of com.ibm.ivj.et400.util.DataAttributes", evt);
        }
    }
    else if (evt.getPropertyName().equals("editmaskAttributes")) 
    {
        if (!(evt.getNewValue() instanceof EditmaskAttributes)) 
        {
            throw new PropertyVetoException("editmaskAttributes is not an instance of com.ibm.ivj.et400.util.EditmaskAttributes", evt);
        }
    }
}
}
