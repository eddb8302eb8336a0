/*
 * Combo box editor that edits through a formatted text field driven by a FieldModel instead of the
 * plain text field inherited from BasicComboBoxEditor. Items go in as text through setItem and
 * come back from getItem as unformatted text, and swapping the model keeps the shown item. The
 * editor listens to its own field's focus, so leaving the field fires an action event to the combo
 * box's listeners. Background and foreground colours are kept in fields and pushed to the text
 * field whenever they change.
 */
package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;

import javax.swing.plaf.basic.BasicComboBoxEditor;

public class BasicFormattedComboBoxEditor extends BasicComboBoxEditor
implements FormattedComboBoxEditor {
    //
    // Attributes
    //
    protected JFormattedTextField textFieldEditor;
    /**
     * These defaults are applied in initialize.
     */
    private Color backgroundColor = Color.white;
    private Color foregroundColor = Color.black;

    //
    // Constructors
    //
    public BasicFormattedComboBoxEditor()
    {
        textFieldEditor = new JFormattedTextField();
        // initialize has to run after textFieldEditor is assigned, since it registers the focus
        // listener and the colours on it.
        initialize();
    }

    public BasicFormattedComboBoxEditor(FieldModel fieldModel)
    {
        textFieldEditor = new JFormattedTextField(fieldModel);
        initialize();
    }

    //
    // Methods
    //
    public void addActionListener(ActionListener l)
    {
        textFieldEditor.addActionListener(l);
    }

    public static String Copyright()
    {
        return "(C) Copyright Example Software Group 2000, 2002. All Rights Reserved.";
    }

    public void focusGained(FocusEvent e)
    {
    }

    public void focusLost(FocusEvent e)
    {
        // Tell the listeners about the new value
        textFieldEditor.postActionEvent();
    }

    public Color getBackgroundColor()
    {
        return backgroundColor;
    }

    //
    // Interface
    //
    @Override
    public Component getEditorComponent()
    {
        // The combo box shows this formatted field, not the editor the superclass builds.
        return textFieldEditor;
    }

    public Color getForegroundColor()
    {
        return foregroundColor;
    }

    @Override
    public Object getItem()
    {
        // The item returned is the field's unformatted text, not the object that was passed to
        // setItem.
        return textFieldEditor.getUnformattedText();
    }

    private void initialize()
    {
        // Register to receive some events
        textFieldEditor.addFocusListener(this);

        // Paint it up
        textFieldEditor.setBorder(null);
        textFieldEditor.setBackground(getBackgroundColor());
        textFieldEditor.setForeground(getForegroundColor());
    }

    @Override
    public void removeActionListener(ActionListener l)
    {
        textFieldEditor.removeActionListener(l);
    }

    @Override
    public void selectAll()
    {
        textFieldEditor.selectAll();
        textFieldEditor.requestFocus();
    }

    public void setBackgroundColor(Color backgroundColor)
    {
        this.backgroundColor = backgroundColor;
        textFieldEditor.setBackground(backgroundColor);
    }

    public void setFieldModel(FieldModel fieldModel)
    {
        // The new model's document is empty; the item shown is put into it.
        Object item = getItem();
        textFieldEditor.setFieldModel(fieldModel);
        setItem(item);
    }

    public void setForegroundColor(Color foregroundColor)
    {
        this.foregroundColor = foregroundColor;
        textFieldEditor.setForeground(foregroundColor);
    }

    @Override
    public void setItem(Object anObject)
    {
        try
        {
            // The focus stays where it is. A null item becomes the empty string.
            if (anObject != null)
                textFieldEditor.setUnformattedText(anObject.toString());
            else
                textFieldEditor.setUnformattedText("");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
