/*
 * Adds to the Swing combo box editor contract a way to hand the editor a FieldModel.
 */
package com.ibm.ivj.et400.util;

import javax.swing.ComboBoxEditor;

public interface FormattedComboBoxEditor extends ComboBoxEditor {
   public final static String copyright = "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
   public abstract void setFieldModel(FieldModel Model);
}
