package com.ibm.ivj.et400.util;

import java.awt.Toolkit;

import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 *  This class is used to automatically convert all text to upper case.
 */
public class UpperCaseDocument extends PlainDocument implements KeystrokeVerifier, java.beans.PropertyChangeListener, java.beans.VetoableChangeListener, java.io.Serializable {
  private boolean noErrorChecking	 = false;
  private JComponent currentField  = null;
  private String  uneditedText =	"";
  private Attributes dataAttributes	  = null;
  private Attributes editmaskAttributes = null;
  protected transient java.beans.PropertyChangeSupport propertyChange = new java.beans.PropertyChangeSupport(this);
  protected transient java.beans.VetoableChangeSupport vetoPropertyChange = new java.beans.VetoableChangeSupport(this);
/**
 * UpperCaseDocument constructor comment.
 */
public UpperCaseDocument() {
	super();
	addPropertyChangeListener( this );
	addVetoableChangeListener( this );
}

/**
 *  This method sets the data attributes for the editmask text field.
 *  @param  attributes The data attributes for the editmask text field.
 */
public UpperCaseDocument(Attributes dataAttributes) {
	super();
	addPropertyChangeListener( this );
	addVetoableChangeListener( this );    

	try
		{
	  setDataAttributes(dataAttributes);
		}   
	catch (Exception e)
		{   
		e.printStackTrace();		         
		}   
   
}

/**
 *  This method sets the data and editmask attributes for the editmask text field.
 *  @param  attributes The data attributes for the editmask text field.
 *  @param  attributes The editmask attributes for the editmask text field.
 */
public UpperCaseDocument(Attributes dataAttributes, Attributes editmaskAttributes) {
	super();
	addPropertyChangeListener( this );
	addVetoableChangeListener( this );    

	try
		{
	  setDataAttributes(dataAttributes);
	  setEditmaskAttributes(editmaskAttributes);
		}   
	catch (Exception e)
		{   
		e.printStackTrace();		         
		}   
   
}

/**
   * Creates a new document with the specified content
   * storage implementation, and a default root element.
   *
   * @param c the document content to use
*/
protected UpperCaseDocument(AbstractDocument.Content c) {

	super(c);
	addPropertyChangeListener( this );
	addVetoableChangeListener( this );
}



/**
   *  This method adds a property change listener to its list of listeners.
   *  @param listener The property change listener to add.
*/
public void addPropertyChangeListener(java.beans.PropertyChangeListener listener) {
	getPropertyChange().addPropertyChangeListener(listener);
}


/**
   *  This method adds a vetoable property change listener to its list of listeners.
   *  @param listener The vetoable property change listener to add.
*/
public void addVetoableChangeListener(java.beans.VetoableChangeListener listener) {
	getVetoPropertyChange().addVetoableChangeListener(listener);
}


/** 
   *  This method returns the copyright informations.
   *  @return The copyright string.
**/
public static String Copyright() 
{
	    return "(C) Copyright Example Software 1997, 2002. All Rights Reserved.";
}


/**
   *  This method enables error checking.
   *  @param  state True to enable error checking or false to disable it.
**/
   public void enableErrorChecking(boolean state) { noErrorChecking = !state; }


/**
   *  This method is called to make beep as an error notification.
**/
private void error()
{
	DataAttributes da = (DataAttributes)getDataAttributes();

	// Beep when there is a error.
	if (da.getErrorBeep()) Toolkit.getDefaultToolkit().beep();      
}


/**
   *  This method fires a property change to the registered listeners.
   *  @param String propertyName The property change name.
   *  @param Object oldValue The old value of the property change.
   *  @param Object newValue The new value of the property change.
*/
public void firePropertyChange(String property, Object oldValue, Object newValue) {
	getPropertyChange().firePropertyChange(property, oldValue, newValue);
}


/**
   *  This method fires a vetoable property change to the registered listeners.
   *  @param String propertyName The property change name.
   *  @param Object oldValue The old value of the property change.
   *  @param Object newValue The new value of the property change.
*/
public void fireVetoableChange(String property, Object oldValue, Object newValue) throws java.beans.PropertyVetoException {
	getVetoPropertyChange().fireVetoableChange(property, oldValue, newValue);
}


/**
 *  This method returns the data attributes.
 *  @return Attributes The data attributes for the editmask text field.
 */
public Attributes getDataAttributes() {
   if (dataAttributes == null)
      {
	      dataAttributes = new DataAttributes();
      }
   return dataAttributes;  
}



/**
   *  This method returns the edit mask attributes.
   *  @return Attributes The edit mask attributes for the editmask text field.
*/
public Attributes getEditmaskAttributes() 
{
	if (editmaskAttributes == null) 
	{              
		try 
		{
			editmaskAttributes = new EditmaskAttributes("", "");
		} catch (Throwable e)
		{   
		    e.printStackTrace();
		}            
	}
	return editmaskAttributes;	
}


/**
   *  This method lazily instantiates a protected member field containing an 
   *  instance of a PropertyChangeSupport object and then returns it.
   *  @return The PropertyChangeSupport object associated with this class.
*/
protected java.beans.PropertyChangeSupport getPropertyChange() {
	if (propertyChange == null) {
		propertyChange = new java.beans.PropertyChangeSupport(this);
	};
	return propertyChange;
}


/**
   *  This method returns the unedited text of the document.
   *  @return The raw text held by the document.
**/
public String getUneditedText() { return uneditedText; }



/**
   *  This method lazily instantiates a protected member field containing an 
   *  instance of a VetoableChangeSupport object and then returns it.
   *  @return The VetoableChangeSupport object associated with this class.
*/
protected java.beans.VetoableChangeSupport getVetoPropertyChange() {
	if (vetoPropertyChange == null) {
		vetoPropertyChange = new java.beans.VetoableChangeSupport(this);
	};
	return vetoPropertyChange;
}


/**
 * This method convert the text into upper case during editing.
 */
public void insertString(int offs, String str, AttributeSet attributeSet) throws BadLocationException 
{
	char[]  charsFromString = str.toCharArray();
	
    int dataLength = ((DataAttributes)getDataAttributes()).getDataLength();
    boolean autoAdvance = ((DataAttributes)getDataAttributes()).getAutoAdvance();
	
	
	int currentTextLength = getLength();

   if (noErrorChecking)
	{
		super.insertString(offs, str, attributeSet);
		return;
   	}

   	// The input is over limit.
	if (charsFromString.length + currentTextLength  > dataLength)
    	{
      	error();
      	if( currentTextLength >= dataLength ) return;
      	str = new String(charsFromString, 0, dataLength - currentTextLength);
    	}		 

	super.insertString(offs, str.toUpperCase(), attributeSet);

	currentTextLength = getLength();	
      if ( currentTextLength > 0 ) 
      	uneditedText = getText(0, currentTextLength);
       else
      	uneditedText = "";		

   	// Check to see whether the focus field should be advanced to the next field.
	if( autoAdvance && currentTextLength == dataLength && currentField != null ) 
   	    FocusManager.getCurrentManager().focusNextComponent(currentField);
}


/**
   *  This method is called when property change is detected.
   *  @param java.beans.PropertyChangeEvent event The property change event.
**/
public void propertyChange(java.beans.PropertyChangeEvent e)
	{
	// No action needed.
}


/**
   *  This method removes text from the document and updates the unedited text.
   *  @param offs The offset where the text is remove
   *  @param length The length of the text that is removed.
**/
public void remove(int offs, int length) throws BadLocationException
{

	super.remove(offs, length);
	if ( !noErrorChecking )
	{
		int currentTextLength = getLength();
	    if ( currentTextLength > 0 ) 
	    	uneditedText = getText(0, currentTextLength);
	    else
	    	uneditedText = "";		
  	}
}

    
/**
   *  This method removes a property change listener from its list of listeners.
   *  @param listener The property change listener to remove.
*/
public void removePropertyChangeListener(java.beans.PropertyChangeListener listener) {
	getPropertyChange().removePropertyChangeListener(listener);
}


/**
   *  This method removes a vetoable property change listener from its list of listeners.
   *  @param listener The vetoable property change listener to remove.
*/
public void removeVetoableChangeListener(java.beans.VetoableChangeListener listener) {
	getVetoPropertyChange().removeVetoableChangeListener(listener);
}


/**
 * This method sets the field whose focus is advanced when the data length is reached.
 */
public void setCurrentFocusField( JComponent currentField ) 
  { this.currentField = currentField; }

    
/**
   *  This method sets the data attributes.
   *  @param Attributes attributes The data attributes.
*/
public void setDataAttributes(Attributes attributes) throws java.beans.PropertyVetoException {
	Attributes oldValue = dataAttributes;
	getVetoPropertyChange().fireVetoableChange("dataAttributes", oldValue, attributes);
	dataAttributes = attributes;
	getPropertyChange().firePropertyChange("dataAttributes", oldValue, attributes);
}


/**
   *  This method sets the edit mask attributes.
   *  @param Attributes attributes The edit mask attributes.
*/
public void setEditmaskAttributes(Attributes attributes) throws java.beans.PropertyVetoException {
	Attributes oldValue = editmaskAttributes;
	getVetoPropertyChange().fireVetoableChange("editmaskAttributes", oldValue, attributes);
	editmaskAttributes = attributes;
	getPropertyChange().firePropertyChange("editmaskAttributes", oldValue, attributes);
}


/**
   *  This method is called when property veto is detected.
   *  @param java.beans.PropertyChangeEvent event The property veto change event.
**/
public void vetoableChange(java.beans.PropertyChangeEvent e)
	throws java.beans.PropertyVetoException
	{ 
	if ( e.getPropertyName().equals("dataAttributes") )
	{      	
		if (!(e.getNewValue() instanceof DataAttributes))
			throw new java.beans.PropertyVetoException("dataAttributes is not an instance of com.ibm.ivj.et400.util.DataAttributes", e );
	}
	else if ( e.getPropertyName().equals("editmaskAttributes") )
	{
		if (!(e.getNewValue() instanceof EditmaskAttributes))
			throw new java.beans.PropertyVetoException("editmaskAttributes is not an instance of com.ibm.ivj.et400.util.EditmaskAttributes", e );
	}			
}

}
