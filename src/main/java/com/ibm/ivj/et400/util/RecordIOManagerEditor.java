package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.FontMetrics;

import javax.swing.JComboBox;

/**
 * Property editor. It edits a clone of the value given to setValue, and getValue returns that
 * edited copy.
 */
public class RecordIOManagerEditor extends javax.swing.JPanel implements java.beans.PropertyEditor, RecordIOManagerCustomizedEditor
{
	
	private java.beans.PropertyChangeSupport iPropertyChangeSupport;
	private String recIOMgrString = null;
	private RecordIOManager originalRecIOMgr = null;
    private RecordIOManager recIOMgr = null;
    private RecordIOManagerEditorTabPane tabPane = null;
    private boolean isNewRecIOMgrClass = false;
    private boolean generate = true;
    
    public static final int NEW_PAGE = 0;
    public static final int CONDITION_PAGE = 1;
    
    private boolean firstTime = true;
	private java.util.ListResourceBundle resource = null;

	/**
	 * RecordIOManagerEditor constructor.
	 */

	public RecordIOManagerEditor() {
		super();
		initialize();
	}
	/**
	 * Answers the copyright notice.
	 * @return java.lang.String
	 */
	public static String Copyright()
	{
		return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
	}
	/**
	 * Answers the extended name of the original record I/O manager.
	 */
	public String getAsText() {
		// Reads the original, so the painted text shows the value from before any edits.
		return originalRecIOMgr.getRecIOMgrExtendedName();
	}
	/**
	 * Answers this panel as the custom editor, working on a copy of the original value.
	 * @return java.awt.Component
	 */
	public java.awt.Component getCustomEditor() {
		// A clone is made only when there is no manager yet, so the one setValue restored is kept.
		if (originalRecIOMgr == null)
			recIOMgr = null;
		else if (recIOMgr == null)
			recIOMgr = (RecordIOManager) originalRecIOMgr.clone();
		return this;
	}
	/**
	 * Answers whether a new record I/O manager class was chosen.
	 * @return boolean
	 */
	public boolean getIsNewRecIOMgrClass() {
		return isNewRecIOMgrClass;
	}
	/**
	 * Answers the Java code that creates the current value.
	 * @return java.lang.String
	 */
	public String getJavaInitializationString() {
		RecordIOManager r = (RecordIOManager) getValue();
		// For example, the extended name a.B gives new
		// com.ibm.ivj.et400.util.RecordIOManager("a.B").
		return "new com.ibm.ivj.et400.util.RecordIOManager(\"" + r.getRecIOMgrExtendedName() + "\")";
	}
	/**
	 * Answers the edited record I/O manager, copying the original one if needed.
	 * @return RecordIOManager
	 */
	public RecordIOManager getRecIOMgr() {
		// Clones lazily, so originalRecIOMgr must already be set when recIOMgr is null.
		if (recIOMgr == null)
			recIOMgr =  (RecordIOManager) originalRecIOMgr.clone();
		return recIOMgr;
	}
	/**
	 * Answers the resource bundle of the user interface texts.
	 * @return java.util.ListResourceBundle
	 */
	public java.util.ListResourceBundle getResource() {
		try
		{
			if (resource == null)
			   resource = (java.util.ListResourceBundle) java.util.ResourceBundle.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
	       return resource;
	   	}
		catch (Exception e)
		{	
			System.out.println(e);
			System.out.println(UserResourceBundle.class.getName());                                          
        	return resource;           
        }	
	}
	
	/**
	 * Answers the tab pane of this editor.
	 * @return RecordIOManagerEditorTabPane
	 */
	public RecordIOManagerEditorTabPane getTabPane() {
		if (tabPane == null)
			tabPane = new RecordIOManagerEditorTabPane(this);
		return tabPane;
	}
	/**
	 * Answers the tags for the editor; this editor has none.
	 */
	public String[] getTags() {
		return null;
	}
	/**
	 * Answers the edited value, generating the condition class methods and
	 * the serialized method where needed.
	 * @return java.lang.Object
	 */
	public Object getValue() {
		RecordIOManager rm = getRecIOMgr();
		RecordIOManagerGenClass genClass = new RecordIOManagerGenClass(rm);

		// Condition methods are regenerated only after a condition change. The serialized method
		// is generated on every call, so each edit reaches the generated class.
		if (rm.getConditionChanged())
			genClass.generateCondClassMethods();

		if (generate)
		{
			genClass.generateSerializedMethod();
		}

		return rm;
		
	}
	/**
	 * Sets the look and feel and adds the tab pane.
	 */
	private void initialize() {

		try
		{
			javax.swing.UIManager.setLookAndFeel(new com.sun.java.swing.plaf.windows.WindowsLookAndFeel());
		}
		catch (java.lang.Throwable e)
		{
		}
		// Where that look and feel is missing, the editor is still laid out in the current one.
		try
		{
			setLayout(new java.awt.BorderLayout());
			setSize(580, 450);
			add(getTabPane(), "Center");
		}
		catch (java.lang.Throwable e)
		{
		}
		
		
		
	}
	/**
	 * Answers that the class supports paintable properties
	 */
	public boolean isPaintable()
	{
	    return true;
	}
	/**
	 * Paints the value as text, vertically centred in the box.
	 */
	public void paintValue(java.awt.Graphics gfx, java.awt.Rectangle box) {
		FontMetrics fm = gfx.getFontMetrics();

		int fontheight = fm.getHeight();
		// For example, a box height of 20 and a font height of 14 give align 3, so the baseline
		// sits at box.y + 13.
		int align = (box.height - fontheight) / 2;

		gfx.setColor(Color.black);

		gfx.drawString(this.getAsText(), box.x + 4, box.y + box.height - 4 - align);
	}
	/**
	 * Sets the property value as text.
	 * @param text java.lang.String
	 */
	public void setAsText(String text) throws IllegalArgumentException
	{
	    // Resetting firstTime makes setValue restore the serialized data again for the new value.
	    firstTime = true;
	    setValue(new RecordIOManager(text));
	}
	/**
	 * Records whether a new record I/O manager class was chosen.
	 * @param value boolean
	 */
	public void setIsNewRecIOMgrClass(boolean value) {
		isNewRecIOMgrClass = value;
	}
	/**
	 * Sets the edited record I/O manager.
	 * @param rm RecordIOManager
	 */
	public void setRecIOMgr(RecordIOManager rm) {
		recIOMgr = rm;
	}
	/**
	 * Set the object to be used in the editor.
	 * @param value java.lang.Object
	 */
	public void setValue(Object value) {
	
		// A different manager replaces the edited one: a copy of it is edited, restored as the
		// first value was. The same manager again keeps the edits made so far.
		if (value != originalRecIOMgr) {
			recIOMgr = null;
			firstTime = true;
		}
		originalRecIOMgr = (RecordIOManager) value;

		RecordIOManager reciomgr = getRecIOMgr();

		RecordIOManagerNewPage newPage = this.getTabPane().getPanelNew();
		JComboBox classCombo = newPage.getClassCombo();
		String fullname = reciomgr.getRecIOMgrExtendedName();
			

        if (classCombo.getItemCount() > 0)
        {
            
			if (fullname.equals("")) {
				
				// With an empty name, the first entry is selected and tabs 1 to 3 are disabled.
				newPage.getEditButton().setEnabled(false);
				tabPane.setEnabledAt(1, false);
				tabPane.setEnabledAt(2, false);
				tabPane.setEnabledAt(3, false);
				// The listener is removed around the selection made by code, so the new page's
				// handler does not run for it.
				classCombo.removeItemListener(newPage);
				classCombo.setSelectedIndex(0);
				classCombo.addItemListener(newPage);
			}
			else		    
			{
				classCombo.removeItemListener(newPage);
				classCombo.setSelectedItem(fullname);
				classCombo.addItemListener(newPage);
			}
				
		}
		
		else {
			this.getTabPane().setEnabledAt(1, false);
			newPage.getEditButton().setEnabled(false);
		}


		if (firstTime) {

			try {
				// Only on the first call is the manager restored from its serialized info block.
				// If this throws, recIOMgr keeps its current value.
				recIOMgr = (RecordIOManager)getRecIOMgr().restoreInfoBlock("serializedData");
			}		
			catch (Throwable e) {}
			

			// With no saved data, a fresh manager is used and the dependent tabs stay disabled.
			if (recIOMgr == null)
			{
				recIOMgr = new RecordIOManager();
				tabPane.setEnabledAt(1, false);
				tabPane.setEnabledAt(2, false);
				tabPane.setEnabledAt(3, false);
				newPage.getEditButton().setEnabled(false);
				classCombo.removeItemListener(newPage);
				classCombo.addItemListener(newPage);
				tabPane.doLayout();
				
			}
			else {

				// Restored data is flagged for the tab pane, and the combo's class is applied
				// again to the restored manager.
				this.getTabPane().setRestoreData(true);
				
				if (classCombo.getSelectedItem() != null)
				{
					newPage.assignRecIOMgrClassValue(classCombo.getSelectedItem().toString());
	            }
			
				this.getTabPane().setEnabledAt(1, true);
				newPage.getEditButton().setEnabled(true);
				
			}			
			
			this.getTabPane().setTabPaneData();
			// Later setValue calls with the same manager skip the restore.
			firstTime = false;
		}

	}

	/**
	 * This method answers that this editor supports custom editing.
	 */
	public boolean supportsCustomEditor() {
		return true;
	}
}
