/*
 * Abstract ComboBoxEditor that adds setFieldModel to the Swing editor contract and leaves every
 * method, including those of ComboBoxEditor, to a subclass.
 */
package com.ibm.ivj.et400.util;

import java.awt.Component;
import java.awt.event.ActionListener;

import javax.swing.ComboBoxEditor;

public abstract class AbstractFormattedComboBoxEditor implements ComboBoxEditor
{
  //
  // Abstract Methods
  //
  public abstract void addActionListener( ActionListener l );

  //
  // Methods
  //
  public static String Copyright()
  {
    return "(C) Copyright Example Software Group 1997, 2002. All Rights Reserved.";
  }

  //
  // Interface
  //
  public abstract Component getEditorComponent();

  public abstract Object getItem();

  public abstract void removeActionListener( ActionListener l );

  public abstract void selectAll();

  /**
   * Lets the field model be swapped after construction, while the editor is already in use.
   */
  public abstract void setFieldModel( FieldModel m );

  public abstract void setItem( Object anObject );

  // End of interface
}
