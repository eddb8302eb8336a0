/*
 * Shows an error message in a modal dialog with one button, taking the button label and the title
 * from the user resource bundle. Both constructors first switch the look and feel to the system
 * one. The first lets JOptionPane place the dialog. The second builds the pane itself so the
 * dialog gets the caller's bounds before it is shown. Each constructor returns only after the user
 * closes the dialog.
 */
package com.ibm.ivj.et400.util;

import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

/**
 * SWING ErrorDialogue
 */
public class SGError {
  /**
   * Loaded once for each instance; handleGetObject gives null for a missing key instead of
   * throwing.
   */
  private java.util.ListResourceBundle        res = (java.util.ListResourceBundle) java.util.ResourceBundle.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
  
  /**
   * Set only by the bounded constructor.
   */
  private JOptionPane errorDialog;

  /**
    * Constructor
  **/
  public SGError(Frame parent, String errormsg) {
    try {
    // This changes the look and feel for every Swing component created afterwards, not only this
    // dialog; on failure the current one is kept.
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch(Exception e){
      System.out.println("exc caught");
    }

    // When options are given, this single button replaces the yes and no buttons of YES_NO_OPTION.
    Object[] options = {(String)res.handleGetObject("ERROR_OK_BUTTON")};
    
    JOptionPane.showOptionDialog(parent,
                                    errormsg,
                                    (String)res.handleGetObject("ERROR_DLG_TITLE"),
                                    JOptionPane.YES_NO_OPTION,
                                    JOptionPane.ERROR_MESSAGE,
                                    null,               //default icon
                                    options, 
                                    null);      //no default
    
  }

  public SGError(Frame parent, String errormsg, int x, int y, int width, int height)
  {
    try {
    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    } catch(Exception e){
      System.out.println("exc caught");
    }

    Object[] options = {(String)res.handleGetObject("ERROR_OK_BUTTON")};
    
    // The same dialog as above, placed and sized by the caller's values.
    errorDialog = new JOptionPane(errormsg,
                                    JOptionPane.ERROR_MESSAGE,
                                    JOptionPane.YES_NO_OPTION,
                                    null,               //default icon
                                    options, 
                                    null);      //no default
    JDialog dialog = errorDialog.createDialog(parent, (String)res.handleGetObject("ERROR_DLG_TITLE"));
    dialog.setBounds(x, y, width, height);
    // For the modal dialog, setVisible blocks until the user closes it, so dispose runs only after
    // that.
    dialog.setVisible(true);
    dialog.dispose();
  }

  /**
    * Retrieves Copyright Notice.
    * @notGenerated
  **/
  public static String Copyright()
  {
    return "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";
  }
}
