package com.ibm.ivj.et400.util;

import com.ibm.uvm.abt.edit.codeGeneration.CgPackageDescription;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Panel for entering the package and name of a new class.
 */

class NewClassPanel extends JPanel implements ActionListener, KeyListener
{   
    // Member fields
    private RecordIOManagerCustomizedEditor customEditor = null; // Reference to the custom editor
    private String             fieldClassName = "";
    private String             fieldErrorStatusString = "";
    private String             fieldGetClassName = "";
    private String             fieldPackageName = "";
    private JButton            ivjBrowseButton = null;
    private JTextField         ivjClassTextField = null;
    private JLabel             ivjClassNameLabel = null;
    private JLabel             ivjPackageLabel = null;
    private JTextField         ivjPackageTextField = null;
    private ListResourceBundle  resource = null;
    private NewClassDialog    newClassDialog = null;
    
/**
 * Standard constructor, with passed in reference to the custom editor.
 */
public NewClassPanel(RecordIOManagerCustomizedEditor editor, NewClassDialog dialog) {
    // Both references must be set before initialize(). It reads the resource bundle from the
    // editor, and its first updateValidity() can write to the dialog.
    customEditor = editor;
    newClassDialog = dialog;
    initialize();
}
/**
 * Handles a press of the browse button.
 */

public void actionPerformed(ActionEvent e)
{
  // The source is compared so that only the browse button opens the package prompt.
  if (e.getSource() == getBrowseButton())
  {
    browseButtonPressed();
  }
}
/**
 * Adds a component to a GridBagLayout container with the given constraints.
 * @param container java.awt.Container
 * @param component java.awt.Component
 * @param grid_x int
 * @param grid_y int
 * @param grid_width int
 * @param grid_height int
 * @param weight_x double
 * @param weight_y double
 * @param fill int
 * @param anchor int
 * @param top int
 * @param left int
 * @param bottom int
 * @param right int
 * @param padx int
 * @param pady int
 */
public void addConstrain(Container container, Component component, int grid_x, int grid_y, int grid_width, int grid_height, double weight_x, double weight_y, int fill, int anchor, int top, int left, int bottom, int right, int padx, int pady)
{
    GridBagConstraints c = new GridBagConstraints() ;
    
    c.gridx = grid_x ;
    c.gridy = grid_y ;
    c.gridwidth = grid_width ;
    c.gridheight = grid_height ;
    c.fill = fill ;
    c.anchor = anchor ;
    c.weightx = weight_x ;
    c.weighty = weight_y ;
    // Insets are only replaced when some margin is positive; all zeros keep the default
    // GridBagConstraints insets.
    if (top+bottom+left+right>0)
        c.insets = new Insets (top, left, bottom, right) ;
    c.ipadx = padx ;
    c.ipady = pady ;
    
    ((GridBagLayout)container.getLayout()).setConstraints (component, c) ;
    container.add (component) ;
}
/**
 * Prompts for a package and takes over the selected one.
 */

protected void browseButtonPressed()
{
    // A null result means the prompt closed without a choice, so the current package is kept.
    String selectedPackage = CgPackageDescription.promptForPackageName(getPackageName()) ;
    
    // Only allow a selected package on close.
    if (selectedPackage != null)
    {
        getPackageTextField().setText(selectedPackage) ;
        setPackageName (selectedPackage) ;
    }
    // Focus goes back to the class field whether or not a package was chosen.
    getClassTextField().requestFocus() ;
}
/**
 * Returns the copyright notice.
 * @return java.lang.String
 */

public static String Copyright()
{
	return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
/**
 * Return the BrowseButton property value.
 * @return javax.swing.JButton
 */


private javax.swing.JButton getBrowseButton()
{
    // Created lazily. If creation throws, the trace is printed and null is returned, so a later
    // call tries again.
    if (ivjBrowseButton == null)
    {
        try
        {
            ivjBrowseButton = new javax.swing.JButton(resource.getString("DFU_BrowseB"));
        }

        catch (Throwable ivjExc)
        {
            ivjExc.printStackTrace();
        }
    }
    return ivjBrowseButton;
}
/**
 * Get the field that has the etClassName value.
 */

protected String getClassName()
{
    // Never returns null, so callers may use length() directly.
    if (fieldClassName == null)
        fieldClassName = new String();
    return fieldClassName;
}
/**
 * Return the ClassNameLabel property value.
 * @return javax.swing.JLabel
 */

private javax.swing.JLabel getClassNameLabel()
{
    if (ivjClassNameLabel == null)
    {
        try
        {
            ivjClassNameLabel = new javax.swing.JLabel(resource.getString("DFU_ClsL"));
        }

        catch (Throwable ivjExc)
        {
            ivjExc.printStackTrace();
        }
    }
    return ivjClassNameLabel;
}
/**
 * Return the ClassTextField property value.
 * @return javax.swing.JTextField
 */

private javax.swing.JTextField getClassTextField()
{
    if (ivjClassTextField == null)
    {
        try
        {
            ivjClassTextField = new javax.swing.JTextField();
            ivjClassTextField.setColumns(40);
        }


        catch (Throwable ivjExc)
        {
            ivjExc.printStackTrace();
        }
    }
    return ivjClassTextField;
}
/**
 * Return the field with the value of the fieldGetErrorStatusString property.
 */

protected String getErrorStatusString()
{
    return fieldErrorStatusString;
}
/**
 * Return the PackageLabel property value.
 * @return javax.swing.JLabel
 */

private javax.swing.JLabel getPackageLabel()
{
    if (ivjPackageLabel == null)
    {
        try
        {
            ivjPackageLabel = new javax.swing.JLabel(resource.getString("DFU_PkgL"));
        }

        catch (Throwable ivjExc)
        {
            ivjExc.printStackTrace();
        }
    }
    return ivjPackageLabel;
}
/**
 * Return the field with the package name value.
 */

protected String getPackageName()
{
    return fieldPackageName;
}
/**
 * Return the PackageTextField property value.
 * @return javax.swing.JTextField
 */

private javax.swing.JTextField getPackageTextField()
{
    if (ivjPackageTextField == null)
    {
        try
        {
            ivjPackageTextField = new javax.swing.JTextField();
            ivjPackageTextField.setColumns(20);
        }

        catch (Throwable ivjExc)
        {
            ivjExc.printStackTrace();
        }
    }
    return ivjPackageTextField;
}
/**
 * Get qualifiedClassName value.
 * 
 */
private String getQualifiedClassName()
{
    // Example: package "a.b" and class "C" give "a.b.C".
    return getPackageName() + "." + getClassName() ;
}
/**
 * initialize
 * 
 */
private void initialize()
{   
    // Connect to the resource bundle for localized text.
    resource = customEditor.getResource() ;
    
    // Setup the panel and dialog appearance.
    setLayout (new GridBagLayout()) ;
    // Row 0 has the package label. Row 1 has the package field, which stretches, and the browse
    // button in column 1. Row 2 has the class label, and row 3 has the class field spanning both
    // columns. A bottom inset of 5 separates the rows.
    addConstrain (this, getPackageLabel(), 0,0,1,1,0,0,GridBagConstraints.NONE,GridBagConstraints.WEST,0,0,5,0,0,0) ;
    addConstrain (this, getPackageTextField(), 0,1,1,1,1,0,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,0,0,5,5,0,0) ;
    addConstrain (this, getBrowseButton(), 1,1,1,1,0,0,GridBagConstraints.NONE,GridBagConstraints.NORTH,0,0,5,0,0,0) ;
    addConstrain (this, getClassNameLabel(), 0,2,1,1,0,0,GridBagConstraints.NONE,GridBagConstraints.WEST,0,0,5,0,0,0) ;
    addConstrain (this, getClassTextField(), 0,3,2,1,1,0,GridBagConstraints.HORIZONTAL,GridBagConstraints.CENTER,0,0,0,0,0,0) ;

    // Initialize the status line.
    updateValidity() ;

    // Add action listeners.
    ivjBrowseButton.addActionListener(this) ;
    // The fields are used directly here because the addConstrain calls above already created them
    // through their getters.
    ivjClassTextField.addKeyListener(this) ;
    ivjPackageTextField.addKeyListener(this) ;
}
/**
 * Check to see if the current class name specified is valid.
 */

private boolean isClassNameValid()
{
    String enteredClassName = getClassName() ;
    boolean validClassName = false ;
    
    // An empty name is invalid. "Foo1" passes, "1Foo" fails at the first character, and "Foo-Bar"
    // fails at '-'. Only characters are tested, so reserved words such as "class" pass.
    if (enteredClassName.length() > 0)
    {
        if (Character.isJavaIdentifierStart(enteredClassName.charAt(0)))
        {
            if (enteredClassName.length() > 1)
            {
                boolean isJavaIdentifier = true ;
            
                // Note that we don't have to look at the first character since we checked it above with isIdentifierStart().
                for (int i = 1; i < enteredClassName.length(); i++)
                {
                    if (!Character.isJavaIdentifierPart(enteredClassName.charAt(i)))
                    {
                        isJavaIdentifier = false ;
                        break ;
                    }
                }
                validClassName = isJavaIdentifier ;
            }
            else
                validClassName = true ;  // We have a single character, and it is valid.
        }
    }
    
    return validClassName ;
}
/**
 * Get if current state is valid (no errors).
 * 
 */
protected boolean isValidState()
{
    // The state is valid exactly when no error text is set.
    return getErrorStatusString().equals("") ;
}
/**
 * Not used.
 */

public void keyPressed(KeyEvent evt)
{

}
/**
 * Takes over the text of the edited field, ignoring navigation and modifier keys.
 */

public void keyReleased(KeyEvent evt)
{
  // Keys that cannot change the text are skipped. All others, including Backspace and Delete,
  // resync the value from the field. On release, the text already contains the key's edit.
  if (evt.getKeyCode() == KeyEvent.VK_LEFT ||
    evt.getKeyCode() == KeyEvent.VK_RIGHT ||
    evt.getKeyCode() == KeyEvent.VK_UP ||
    evt.getKeyCode() == KeyEvent.VK_DOWN ||
    evt.getKeyCode() == KeyEvent.VK_HOME ||
    evt.getKeyCode() == KeyEvent.VK_END ||
    evt.getKeyCode() == KeyEvent.VK_INSERT ||
    evt.getKeyCode() == KeyEvent.VK_TAB ||
    evt.getKeyCode() == KeyEvent.VK_ESCAPE ||
    evt.getKeyCode() == KeyEvent.VK_ALT ||
    evt.getKeyCode() == KeyEvent.VK_CONTROL)
    return;
    
    // Any exception from revalidation is dropped here, so it never leaves the key handler.
    try
    {
        if (evt.getSource() == getPackageTextField())
        {
            setPackageName (getPackageTextField().getText()) ;
        }
        else if (evt.getSource() == getClassTextField())
        {
            setClassName (getClassTextField().getText()) ;
        }
    }
    catch (Throwable e)
    {
    }
}
/**
 * Not used.
 */

public void keyTyped(KeyEvent evt)
{
}
/**
 * Check to see if the package exists.
 */

private boolean packageExists()
{
    return (CgPackageDescription.packageExists(getPackageName())) ;
}
/**
 * Set the field that has the etClassName value.
 */

protected void setClassName(String etClassName)
{
    fieldClassName = etClassName;
    // Update the validity of the new class.
    updateValidity() ;
}
/**
 * Set the field with the value of the fieldGetErrorStatusString property.
 */

protected void setErrorStatusString(String errorString)
{
    // The dialog is touched only when the text actually changes. errorString must not be null. OK
    // is enabled only when the new text is empty.
    if (!errorString.equals(fieldErrorStatusString))
    {
        fieldErrorStatusString = errorString ;
        newClassDialog.setStatusText(errorString) ;
        newClassDialog.getOkButton().setEnabled(isValidState()) ;
    }
}
/**
 * Set the field that has the value of the package name.
 */

protected void setPackageName(String pkgName)
{
    fieldPackageName = pkgName;
    
	// Update UI.
	updateValidity() ;
}
/**
 * Split out the package and class name from 1 string and set both the 
 * package field and class field.
 */
protected void setQualifiedClassName(String newQualifiedClassName)
{
	// "a.b.C" gives class "C" and package "a.b". "C" gives package "". The class is set first and
	// each setter revalidates, so the final check sees both new values.
	int periodOffset = newQualifiedClassName.lastIndexOf('.');
	
	if (periodOffset != -1) // Found package in string?
	{
		setClassName(newQualifiedClassName.substring(periodOffset + 1));
		setPackageName(newQualifiedClassName.substring(0, periodOffset));
	}
	else // Must have just class name in the string.
	{
		setClassName(newQualifiedClassName);
		setPackageName("");
	}
	getClassTextField().setText(getClassName());
	getPackageTextField().setText(getPackageName());
}
/**
 * Check to see if the current class and/or package is valid.
 */

private void updateValidity()
{
    // Checks run in order: the package exists, then the class name syntax, then whether the class
    // already loads. Only the first failure's message is shown.
    if (!packageExists())
        setErrorStatusString(resource.getString("DFU_PkgNotExistE")) ;
    else
    {
        if (!isClassNameValid())
            setErrorStatusString(resource.getString("DFU_ClsE")) ;
        else
        {
            // Class.forName succeeding means the name is already taken. Not found is the accepted
            // case.
            try
            {
                // Check to see if the class exist now.
                Class.forName(getQualifiedClassName()) ;
                setErrorStatusString(resource.getString("DFU_ClsExistE")) ;
            }
            catch (ClassNotFoundException exc)
            {
                // Looks ok for now.
                setErrorStatusString("");
            }
            catch (LinkageError exc)
            {
                // The class is there but fails to load or initialize, so the name is taken too.
                setErrorStatusString(resource.getString("DFU_ClsExistE")) ;
            }
        }
    }
}
}
