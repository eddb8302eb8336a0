package com.ibm.ivj.et400.util;

import java.awt.event.MouseEvent;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.text.Document;

/**
 * The JFormattedTextFieldCellEditor class provides support for cell editors for JTables.  Unlike
 * the standard Swing implementations, support for formatting is included in the cell editor.
 */
public class JFormattedTextFieldCellEditor extends JFormattedTextField implements javax.swing.table.TableCellEditor, java.awt.event.ActionListener, java.io.Serializable {
    /**
     * Holds the class/listener pairs that fireEditingStopped and fireEditingCanceled walk; only
     * CellEditorListener entries are added here.
     */
    private EventListenerList listenerList = new EventListenerList();
    /**
     * With the default of 2, a single click does not start editing and a double click does; see
     * isCellEditable.
     */
    private int clickCountToStart = 2;
    protected javax.swing.border.Border noFocusBorder = null;
    /**
     * Created on the first fire and reused for every later event, because its only state is the
     * source. Being transient, it is null after deserialization and is rebuilt on the next fire.
     */
    protected transient ChangeEvent changeEvent = null;
    /**
     * Both flags are false until the first focus event. After that, exactly one of them is true.
     */
    protected boolean focusGained;
    protected boolean focusLost;

/**
 * Creates an empty instance of JFormattedTextFieldCellEditor.
 */
public JFormattedTextFieldCellEditor() {
    super();
    initialize();
}
/**
 * Creates an empty instance of JFormattedTextFieldCellEditor
 * specifying the number of columns in the specified field's length.
 * @param   columns the number of columns for this field.
 */
public JFormattedTextFieldCellEditor(int columns) {
    super(columns);
    initialize();
}
/**
 * Creates an instance of JFormattedTextFieldCellEditor using the specified FieldModel.
 * @param   fm the object holding the formatting attributes and data for the field.
 */
public JFormattedTextFieldCellEditor(FieldModel fm) {
    super(fm);
    initialize();
}
/**
 * Creates an empty instance of JFormattedTextFieldCellEditor.
 * @param   text not used.
 */
public JFormattedTextFieldCellEditor(String text) {
    super();
    initialize();
}
/**
 * Creates an instance of JFormattedTextFieldCellEditor containing the specified text
 * and with the specified number of columns.
 * @param   text the text for this field.
 * @param   columns the number of columns for this field.
 */
public JFormattedTextFieldCellEditor(String text, int columns) {
    super(text,columns);
    initialize();
}
/**
 * Creates an instance of JFormattedTextFieldCellEditor for storing the specified document.
 * Then inserts the specified text, using the specified number of columns.
 * @param	doc		the document model for this text field.
 * @param   text 	the text for this field.
 * @param   columns the number of columns for this field.
 */
public JFormattedTextFieldCellEditor(Document doc, String text, int columns) {
    super(doc,text,columns);
    initialize();
}
/**
 * Creates an instance of JFormattedTextFieldCellEditor for storing the specified document.
 * Then inserts the specified text, using the specified number of columns, and
 * associates the field with the specified FieldModel object.
 * @param	doc		the document model for this text field.
 * @param   text 	the text for this field.
 * @param   columns the number of columns for this field.
 * @param   fm  	the object holding the formatting attributes and data for the field.
 */
public JFormattedTextFieldCellEditor(Document doc, String text, int columns, FieldModel fm) {
    super(doc, text, columns, fm);
    initialize();
}
/**
 * Interface required for the action listener.
 * @param	e	The event.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
    // Enter in the field commits the edit; initialize registers this object as its own action
    // listener.
    stopCellEditing();
}
/**
 * Adds a CellEditorListener to the textfield.
 */
public void addCellEditorListener(javax.swing.event.CellEditorListener l) {

    listenerList.add(javax.swing.event.CellEditorListener.class, l);

}
/**
 * Cancel editing on the table's cell.
 */
public void cancelCellEditing() {
    fireEditingCanceled();
}
/**
 * This method returns a String containing copyright information.
 */
public static String Copyright() {
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
/**
 * Forwards the cancel event to all registered listeners.
 */
protected void fireEditingCanceled() {
    Object[] listeners = listenerList.getListenerList();

    // EventListenerList stores flat class/listener pairs, so the index steps by 2. Walking back
    // from the last pair notifies the most recently added listener first.
    for (int i = listeners.length-2; i>=0; i-=2)
        if (listeners[i]==javax.swing.event.CellEditorListener.class) {

            if (changeEvent == null)
                changeEvent = new ChangeEvent(this);

            ((CellEditorListener)listeners[i+1]).editingCanceled(changeEvent);

        }
}
/**
 * Forwards the stop event to all registered listeners.
 */
protected void fireEditingStopped() {
    Object[] listeners = listenerList.getListenerList();

    for (int i = listeners.length-2; i>=0; i-=2)
        if (listeners[i]==javax.swing.event.CellEditorListener.class) {

            if (changeEvent == null)
                changeEvent = new ChangeEvent(this);

            ((CellEditorListener)listeners[i+1]).editingStopped(changeEvent);

        }

}
/**
 * Does special processing on gaining focus during JTable manipulation.
 * @param	e	The event.
 */
public void focusGained(java.awt.event.FocusEvent e) {
    // Superclass focus handling runs before the flags are switched.
    super.focusGained(e);
    focusGained = true;
    focusLost = false;
}
/**
 * Does special processing on losing focus during JTable manipulation.
 * @param	e	The event.
 */
public void focusLost(java.awt.event.FocusEvent e) {
    super.focusLost(e);
    focusLost = true;
    focusGained = false;
}
/**
 * Gets the cell editor value: the unformatted text once focus was lost,
 * otherwise the text of the document.
 */
public Object getCellEditorValue() {

    String otherValue="";
    int length=0;

    // Once focus has been lost, the value is the unformatted text. Before any focus event, and
    // while focused, it is the document text exactly as typed.
    if (focusLost) {
	    return getUnformattedText();
    }

    length = getDocument().getLength();

    // The range 0..length covers the whole document. If getText throws anyway, the empty string is
    // returned.
    try {
        otherValue = getDocument().getText(0,length);
    } catch (Exception e) { }

    return otherValue;
}
/**
 * Returns the number of mouse clicks needed to start editing.
 * @return int Number of clicks needed to enter editing mode.
 */
public int getClickCountToStart() {
    return clickCountToStart;
}
/**
 * Returns the listener list for this editor.
 */
public javax.swing.event.EventListenerList getListenerList() {
    return listenerList;
}
/**
 * Gets the field border.
 */
public javax.swing.border.Border getNoFocusBorder() {
    return noFocusBorder;
}
/**
 * Sets the value to edit and returns this component.
 */
public java.awt.Component getTableCellEditorComponent(javax.swing.JTable table, Object value, boolean isSelected, int row, int column) {
    // A null value shows an empty field. If setUnformattedText throws, the exception is swallowed
    // and the previous text stays.
    try {
        if (value != null)
            setUnformattedText(value.toString());
        else
            setUnformattedText("");
        // Shown unformatted, as once focused: a key that starts the edit is typed into this text.
        super.focusGained(null);
    } catch (Exception e) { }

    // The editor is its own component, so one instance serves every edited cell.
    return this;
}
/**
 * Initialize private variables for this class.
 */
private void initialize() {
    setOpaque(true);
    // Routes Enter through actionPerformed to stopCellEditing.
    addActionListener(this);
}
/**
 * Determines if a cell is editable or not.
 * @return boolean it returns false if the cell is not editable.
 */
public boolean isCellEditable(java.util.EventObject anEvent) {
    // Events other than mouse events, including null, always allow editing. With the default count
    // of 2, a single click returns false.
    if ((anEvent instanceof MouseEvent) &&
        (((MouseEvent)anEvent).getClickCount() < clickCountToStart)) {

        return false;

    }

    return true;
}
/**
 * Remove a CellEditorListener from the textfield.
 */
public void removeCellEditorListener(javax.swing.event.CellEditorListener l) {

    listenerList.remove(javax.swing.event.CellEditorListener.class, l);

}
/**
 * Sets the property for how many mouse clicks are needed to enter editing mode on a field.
 * @param count The number of mouse clicks to enter editing mode.
 */
public void setClickCountToStart(int count) {
    // No range check; a count of 1 or less lets every mouse click start editing.
    clickCountToStart = count;
}
/**
 * Sets the border for this field.
 */
public void setNoFocusBorder(javax.swing.border.Border aBorder) {
    noFocusBorder = aBorder;
}
/**
 * Determines if the cell is editable, and starts editing.
 * @return boolean it returns true if the cell will be editing.
 */
public boolean shouldSelectCell(java.util.EventObject anEvent) {
    // A null event means editing was started in code; startCellEditing then requests focus.
    if (isCellEditable(anEvent) &&
        ((anEvent == null) ||
         (((MouseEvent)anEvent).getClickCount() >= clickCountToStart)))
        return startCellEditing(anEvent);

    // The cell is always selectable, whether or not editing starts.
    return true;
}
/**
 * Starts editing on a cell.
 * @return boolean it returns true if the cell will be editing.
 */
protected boolean startCellEditing(java.util.EventObject anEvent) {

    // Only a start from code requests focus; a start by mouse leaves focus where the click put it.
    if (anEvent == null)
        requestFocus();

    return true;

}
/**
 * Stops editing the cell.
 * @return boolean it return true if the editing has ended.
 */
public boolean stopCellEditing() {
    // No value check happens first; listeners are told editing stopped, and true is always
    // returned.
    fireEditingStopped();
    return true;
}
}
