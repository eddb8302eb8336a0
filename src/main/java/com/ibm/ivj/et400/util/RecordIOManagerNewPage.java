package com.ibm.ivj.et400.util;

import com.ibm.uvm.abt.edit.codeGeneration.CgClassDescription;

/**
 * This panel displays buttons to create new or edit an existing 
 * RecordIOManager class.
 * This is the first and default page of the editor tab pane.
 */
class RecordIOManagerNewPage 
extends javax.swing.JPanel 
implements java.awt.event.ActionListener, java.awt.event.ItemListener {


    private RecordIOManagerCustomizedEditor	customEditor = null;
	  /* the dialog containing this panel */
    private RecordIOManagerEditorTabPane	tabPane = null;
	  /* the tabpane containing this panel */
    private RecordIOManager	currentRecIOMgr = null;
	  /* the userobject of the RecordIOManagerCustomizedEditor */
    private javax.swing.JComboBox recIOMgrClassCombo = null;
	  /* the combo box contain all the user-defined RecordIOManager classes */
	private javax.swing.JButton newButton = null;
	private javax.swing.JLabel msgLabel = null;
	private javax.swing.JButton editButton = null;
	private java.util.Vector allRecIOMgrDataClass = null;
  private java.util.ListResourceBundle        resource = null;
    

/**
 * RecordIOManagerNewPage constructor.
 */
public RecordIOManagerNewPage() {
	super();
	// Without an editor, a new property editor gives the texts, the manager and the layout.
	RecordIOManagerEditor editor = new RecordIOManagerEditor();
	editor.setValue(new RecordIOManager());
	customEditor = editor;
	tabPane = editor.getTabPane();
	initialize();
}


/**
 * RecordIOManagerNewPage constructor.
 */
public RecordIOManagerNewPage(RecordIOManagerCustomizedEditor ref, RecordIOManagerEditorTabPane pane) {	    
	super();
	customEditor = ref;
	tabPane = pane;
	// initialize() reads the resource bundle from customEditor and lays itself out through
	// tabPane, so both must be assigned before it runs.
	initialize();
}

/**
 * actionPerformed method comment.
 */
public void actionPerformed(java.awt.event.ActionEvent ae) {
        // New opens a NewClassDialog. Edit moves to the second tab for the class already loaded by
        // itemStateChanged.
        if (ae.getSource() == getNewButton()) {
                      new NewClassDialog(customEditor, this, true, RecordIOManagerEditor.NEW_PAGE);
        } else if (ae.getSource() == getEditButton()) {
		  customEditor.getTabPane().setEnabledAt(1, true);
		  customEditor.getTabPane().setSelectedIndex(1);
		  customEditor.getTabPane().doLayout();
    }
}


/**
 * Splits a fully qualified class name at its last dot, so "a.b.Foo" gives package "a.b" and class
 * "Foo". A name with no dot, including the empty string, clears both names.
 */
protected void assignRecIOMgrClassValue(String fullname) {

	    int dotIndex = fullname.lastIndexOf(".");
		// The manager is fetched again on every call, so the names always go to whichever manager
		// customEditor holds at that moment.
		RecordIOManager rm = customEditor.getRecIOMgr();
		if (dotIndex >= 0) {
			rm.setRecIOMgrClassName(fullname.substring( dotIndex + 1));
			rm.setRecIOMgrPackageName(fullname.substring( 0, dotIndex ));
		}
		else {
			rm.setRecIOMgrClassName("");
			rm.setRecIOMgrPackageName("");
		}
}


/**
 * Edit is enabled only while a class is selected: not on the blank " " entry at index 0, nor when
 * the combo is empty.
 */
protected void checkButtons() {
    if (getClassCombo().getSelectedIndex() <= 0) {
      getEditButton().setEnabled(false);
    }
    else {
      getEditButton().setEnabled(true);
    }
}


/**
    * Retrieves Copyright Notice.
    * @notGenerated
  **/
  public static String Copyright()
  {
    return "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved.";
  }


/**
 * The combo is built once. Entry 0 is a blank " ", followed by the names of the subclasses of
 * RecordIOManagerSerializedData that can be loaded. A ClassNotFoundException for the base class
 * leaves the combo empty.
 */
protected javax.swing.JComboBox getClassCombo() {
    int classCount = 0;
	
	if (recIOMgrClassCombo == null) {
		recIOMgrClassCombo =  new javax.swing.JComboBox();

	try {

	    Class specClass = Class.forName("com.ibm.ivj.et400.util.RecordIOManagerSerializedData");
        CgClassDescription cDesc = new CgClassDescription(specClass);
    	allRecIOMgrDataClass = cDesc.allSubclasses();
		classCount = allRecIOMgrDataClass.size();
		// The blank entry goes first, so entry k+1 of the combo names element k of
		// allRecIOMgrDataClass.
		recIOMgrClassCombo.addItem(" ");
		for (int i=0; i<classCount; i++) {
    		try {
        		Class c = Class.forName(((Class)allRecIOMgrDataClass.elementAt(i)).getName());
        		// fails for classes that cannot be fully loaded, which are then dropped
        		c.getDeclaredMethods();
				recIOMgrClassCombo.addItem(((Class)allRecIOMgrDataClass.elementAt(i)).getName());
			}
			catch (NoClassDefFoundError  ee) {
				// Removing element i shifts the rest down, so i and classCount both step back and
				// the element now in slot i is checked next. For example, dropping index 2 of 5
				// checks the new index 2 against a bound of 4.
				allRecIOMgrDataClass.removeElementAt(i);
				i--;
				classCount--;
			}
			catch	( Throwable e) {
				allRecIOMgrDataClass.removeElementAt(i);
				i--;
				classCount--;
			}
		}
	}
	catch (java.lang.ClassNotFoundException ex) {
	}
 }
 return recIOMgrClassCombo;
}

protected javax.swing.JButton getEditButton() {
	if (editButton == null) {
		// resource must already be set, which initialize() does before any button is built.
		editButton = new javax.swing.JButton(resource.getString("DFU_EditB"));
	}
	return editButton;
}

protected javax.swing.JLabel getMsgLabel() {
  if (msgLabel == null) {
      msgLabel = new javax.swing.JLabel ();
      msgLabel.setText(" ");
  }
  return msgLabel;
}

protected javax.swing.JButton getNewButton() {
	if (newButton == null) {
		newButton = new javax.swing.JButton(resource.getString("DFU_NewB"));
  }
  return newButton;
}




/**
 * initialize this RecordIOManagerNewPage  */
private void initialize() {
	setSize(550, 450);
	setBackground(new java.awt.Color(java.awt.SystemColor.activeCaptionBorder.getRGB()));
	java.awt.GridBagLayout gridBag = new java.awt.GridBagLayout();
		
	setLayout(gridBag);
	// The bundle must be loaded before getNewButton and getEditButton create their labels during
	// the layout below.
	resource = customEditor.getResource();

	tabPane.addConstrain(this, 
		new javax.swing.JLabel(resource.getString("DFU_RecIOCls")), 
		0, 0, 
		10, 1, 
		10.0, 10.0,
		java.awt.GridBagConstraints.HORIZONTAL, 
		java.awt.GridBagConstraints.NORTHWEST,
		40, 30, 
		5, 5, 
		0, 0);
	

	tabPane.addConstrain(this, 
		getClassCombo(), 
		0, 1, 
		7, 1, 
		10.0, 10.0,
		java.awt.GridBagConstraints.HORIZONTAL, 
		java.awt.GridBagConstraints.NORTHWEST,
		17, 30, 
		0, 5,
		0, 0);


	tabPane.addConstrain(this, 
		getNewButton(), 
		7, 1, 
		1, 1, 
		0.0, 0.0,
		java.awt.GridBagConstraints.HORIZONTAL, 
		java.awt.GridBagConstraints.NORTHWEST,
		2, 15, 
		0, 30,
		0, 0);

	tabPane.addConstrain(this, 
		getEditButton(), 
		7, 2, 
		1, 1, 
		0.0, 0.0,
		java.awt.GridBagConstraints.HORIZONTAL, 
		java.awt.GridBagConstraints.NORTHWEST,
		0, 15, 
		1, 30,
		0, 0);


	tabPane.addConstrain(this, new javax.swing.JLabel(" "), 
		0, 9, 
		10, 1, 
		10.0, 10.0,
		java.awt.GridBagConstraints.HORIZONTAL,
		java.awt.GridBagConstraints.NORTHWEST,
		126, 20, 
		126, 0,
		0, 0);

	tabPane.addConstrain(this, getMsgLabel(), 
		0, 10, 
		10, 1, 
		100.0, 100.0,
		java.awt.GridBagConstraints.HORIZONTAL,
		java.awt.GridBagConstraints.NORTHWEST,
		0, 20, 
		0, 20, 
		0, 0);


	// This runs after getClassCombo has filled the combo during layout, with its first entry
	// selected.
	checkButtons();
	
	// These fields are non-null only because the getters created them during layout above.
	editButton.addActionListener(this);
	newButton.addActionListener(this);

	recIOMgrClassCombo.addItemListener(this);

}
/*
 * Loads the RecordIOManager class selected in the combo box, or resets
 * the editor when the blank entry is selected.
 */
public void itemStateChanged(java.awt.event.ItemEvent ie) {
  // JComboBox fires a DESELECTED event and then a SELECTED event for one change, and both see the
  // new selection. The name comparison below skips reloading when the editor's current name
  // already equals the selection.
  String oldValue = null;
  String newValue = null;
	if (ie.getSource() == getClassCombo()) {
		try {
	    oldValue = customEditor.getRecIOMgr().getRecIOMgrExtendedName();
		if (getClassCombo().getSelectedItem() != null) {
		  newValue = getClassCombo().getSelectedItem().toString();
		  // The blank entry resets the editor to a fresh RecordIOManager and locks tabs 1 to 3
		  // until a class is chosen.
		  if (newValue.equals(" ")) {
		    customEditor.setRecIOMgr(new RecordIOManager());
			assignRecIOMgrClassValue("");
			getEditButton().setEnabled(false);
			tabPane.setEnabledAt(1, false);
			tabPane.setEnabledAt(2, false);
			tabPane.setEnabledAt(3, false);
		  }
		  else if (oldValue.equals(newValue) == false) {
		    customEditor.setIsNewRecIOMgrClass(false);
		    assignRecIOMgrClassValue(newValue);
			tabPane.setFirstTime(true);
    		tabPane.restoreRecIOMgrClass();
			// The names are applied again after the restore, so the selected name holds on
			// whatever manager the restore left in customEditor.
			assignRecIOMgrClassValue(newValue);
			tabPane.setTabPaneData();
			tabPane.setEnabledAt(1, true);
			getEditButton().setEnabled(true);
		  }
		}
		}
			catch	( Throwable ex) {
		        // Any failure while loading leaves Edit and tabs 1 to 3 disabled and reports the
		        // exception text in a dialog.
		        getEditButton().setEnabled(false);
				tabPane.setEnabledAt(1, false);
				tabPane.setEnabledAt(2, false);
				tabPane.setEnabledAt(3, false);
    	        new ErrorMessageDialog("NewPage.itemStateChanged:" + ex, this);

			}
	}
}
}
