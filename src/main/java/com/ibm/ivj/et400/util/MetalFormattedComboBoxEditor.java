package com.ibm.ivj.et400.util;

import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

/**
 * The MetalFormattedComboBoxEditor class provides support for Metal cell editor for JComboBox.
 * Unlike the standard Swing implementations, support for formatting is included in the cell
 * editor for the JComboBox.
 */
public class MetalFormattedComboBoxEditor extends javax.swing.plaf.metal.MetalComboBoxEditor implements FormattedComboBoxEditor {
    /**
     * This field, not the inherited editor, is the component given to the combo box. The inherited
     * editor only supplies the border.
     */
    protected JFormattedTextField textFieldEditor;
    /**
     * The defaults of white and black are applied in initialize, so the getters match the field
     * before any setter runs.
     */
    private java.awt.Color backgroundColor = java.awt.Color.white;
    private java.awt.Color foregroundColor = java.awt.Color.black;
/**
 * Creates an empty instance of MetalFormattedComboBoxEditor class.
 */
public MetalFormattedComboBoxEditor() {
    super();
    textFieldEditor = new JFormattedTextField();
    initialize();
}
/**
 * Creates an instance of MetalFormattedComboBoxEditor class with a specified FieldModel.
 */
public MetalFormattedComboBoxEditor(FieldModel fm) {
    super();
    textFieldEditor = new JFormattedTextField(fm);
    initialize();
}
/**
 * Adds an action listener to the text field editor.
 */
public void addActionListener(ActionListener l) {
    textFieldEditor.addActionListener(l);
}
/**
 * This method returns a String containing copyright information.
 */
public static String Copyright() {
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
/**
 * Does nothing.
 */
public void focusGained(FocusEvent e) {
}
/**
 * Does nothing.
 */
public void focusLost(FocusEvent e) {
}
/**
 * Gets the color of the editor background.
 */
public java.awt.Color getBackgroundColor() {
    return backgroundColor;
}
/**
 * Return the component that should be added to the tree
 * hierarchy for this editor
 */
public java.awt.Component getEditorComponent() {
    return textFieldEditor;
}
/**
 * Gets the color of the foreground editor.
 */
public java.awt.Color getForegroundColor() {
    return foregroundColor;
}
/**
 * Return the edited item
 */
public Object getItem() {
    // The combo box receives the unformatted text, not the displayed text.
    return textFieldEditor.getUnformattedText();
}
/**
 * Variables initialization
 */
private void initialize() {
    // focusGained and focusLost do nothing here, so this registration has an effect only through
    // subclasses that override them.
    textFieldEditor.addFocusListener(this);
    // super() has already built the inherited editor, which is why its border can be copied here.
    textFieldEditor.setBorder(editor.getBorder());
    textFieldEditor.setBackground(getBackgroundColor());
    textFieldEditor.setForeground(getForegroundColor());
}
/**
 * Removes an action listener from the text field editor.
 * 
 * @param l Specifies the listener.
 */
public void removeActionListener(java.awt.event.ActionListener l) {
    textFieldEditor.removeActionListener(l);
}
/**
 * Selects all text of the editor and requests focus for it.
 */
public void selectAll() {
    textFieldEditor.selectAll();
    textFieldEditor.requestFocus();
}
/**
 * Sets the background color of the editor.
 */
public void setBackgroundColor(java.awt.Color c) {
    backgroundColor = c;
    textFieldEditor.setBackground(c);
}
/**
 * Sets the FieldModel object for the editor.
 */
public void setFieldModel(FieldModel fm) {
    // The new model's document is empty; the item shown is put into it.
    Object item = getItem();
    textFieldEditor.setFieldModel(fm);
    setItem(item);
}
/**
 * Sets the foreground color of the editor.
 */
public void setForegroundColor(java.awt.Color c) {
    foregroundColor = c;
    textFieldEditor.setForeground(c);
}
/**
 * Sets the item to edit.
 */
public void setItem(Object anObject) {
    try {
        // The text is replaced where the focus is, without moving it.
        if (anObject != null)
            textFieldEditor.setUnformattedText(anObject.toString());
        else
            textFieldEditor.setUnformattedText("");
    } catch (Exception e) {
        // A failure is only printed; the field keeps its previous text.
        e.printStackTrace();
    }
}
}
