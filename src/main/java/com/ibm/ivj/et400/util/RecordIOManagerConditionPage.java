/*
 * A Swing panel where the user picks the retrieval order and whether records are filtered by a
 * check condition class. The class is either chosen from a combo of loadable subclasses or
 * produced through the new and edit dialogs. Radio buttons and buttons go through actionPerformed
 * and the combo goes through itemStateChanged; the name-storing paths end in
 * assignCheckCondClassValue. That method writes class and package names into the manager the
 * editor returns, and then restores or clears its condition list. Components are built lazily by
 * getters. initialize must run first because most of those getters read the resource bundle it
 * stores, and the listeners it registers at the end need every component to exist.
 */
package com.ibm.ivj.et400.util;

class RecordIOManagerConditionPage extends javax.swing.JPanel implements java.awt.event.ActionListener, java.awt.event.ItemListener
{

	private RecordIOManagerCustomizedEditor customEditor = null;
	private RecordIOManagerEditorTabPane tabPane = null;
	private RecordIOManager currentRecIOMgr = null;
	private javax.swing.JTextField condClassField = null;
	private javax.swing.JButton newButton = null;
	private javax.swing.JButton editButton = null;

	private javax.swing.JLabel defineCondLabel = null;
	private javax.swing.JLabel msgLabel = null;
	private javax.swing.JRadioButton ascendingRB = null;
	private javax.swing.JRadioButton descendingRB = null;
	private javax.swing.JRadioButton yesRB = null;
	private javax.swing.JRadioButton noRB = null;
	private javax.swing.JRadioButton selectRB = null;
	private javax.swing.JRadioButton genRB = null;

	private javax.swing.ButtonGroup orderGroup = null;
	private javax.swing.ButtonGroup yesnoGroup = null;
	private javax.swing.ButtonGroup condGroup = null;
	private javax.swing.JComboBox condClassCombo = null;
	/**
	 * Filled by getClassCombo with the subclasses that loaded. Failing entries are removed, so it
	 * stays parallel to the combo items.
	 */
	private java.util.Vector allCondClass = null;

	/**
	 * Set at the start of initialize; the label and button getters dereference it, so it must be
	 * non-null before they run.
	 */
	private java.util.ListResourceBundle resource = null;
	/**
	 * Creates the condition page for the given editor and tab pane.
	 */
	public RecordIOManagerConditionPage(RecordIOManagerCustomizedEditor ref, RecordIOManagerEditorTabPane pane)
	{

		super();

		customEditor = ref;
		tabPane = pane;
		initialize();

	}
	/**
	 * Handles the buttons and radio buttons of this page.
	 * @param e ActionEvent
	 */
	public void actionPerformed(java.awt.event.ActionEvent e)
	{
		// The manager is fetched on every event rather than cached, so edits always reach
		// whichever manager the editor holds now.
		RecordIOManager rm = customEditor.getRecIOMgr();

		if (e.getSource() == newButton) {
			newButton.setEnabled(false);
			// The condition list is dropped before the dialog is created, so a class made there
			// starts without conditions. The New button stays disabled while the dialog
			// constructor runs.
			rm.setConditionList(null);
			new NewClassDialog(customEditor, this, true, RecordIOManagerEditor.CONDITION_PAGE);
			newButton.setEnabled(true);
			// Edit becomes available only if the field holds a class name once the dialog
			// constructor returns.
			if (!condClassField.getText().equals("")) {
				editButton.setEnabled(true);
			}
		} else if (e.getSource() == editButton) {
			// The wait cursor covers the time the edit dialog constructor takes, and is reset
			// afterwards.
			this.setCursor(new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
			new EditConditionClassDialog(customEditor, this, true, RecordIOManagerEditor.CONDITION_PAGE);
			this.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));		}
		else if (e.getSource() == ascendingRB) {
			rm.setAscendingOrder(true);
		}
		else if (e.getSource() == descendingRB) {
			rm.setAscendingOrder(false);
		}
		else if (e.getSource() == yesRB) {
			// Choosing Yes re-enables the choice between Select and Generate. Whichever of the two
			// is already selected decides which input becomes active and which name is stored.
			defineCondLabel.setEnabled(true);
			selectRB.setEnabled(true);
			genRB.setEnabled(true);
			if (genRB.isSelected()) {
				newButton.setEnabled(true);
				condClassField.setEnabled(true);
				// The field is enabled only to show the name; names reach it through the dialogs,
				// never by typing.
				condClassField.setEditable(false);
				if (condClassField.getText().equals("")) {
					assignCheckCondClassValue("");
				}
				else {
					editButton.setEnabled(true);
					assignCheckCondClassValue(condClassField.getText());
				}
			}
			else if (selectRB.isSelected()) {
				condClassCombo.setEnabled(true);
				newButton.setEnabled(false);
				editButton.setEnabled(false);
				condClassField.setEnabled(false);
				// An empty combo has no selection, which stores empty names.
				if (condClassCombo.getSelectedItem() == null) {
					assignCheckCondClassValue("");
				}
				else if (condClassCombo.getSelectedItem() != null) {
					assignCheckCondClassValue(condClassCombo.getSelectedItem().toString());
				}
			}
		}
		else if (e.getSource() == noRB) {
			// Choosing No disables every condition control and clears the names. Because No is now
			// selected, assignCheckCondClassValue also drops the condition list.
			defineCondLabel.setEnabled(false);
			selectRB.setEnabled(false);
			condClassCombo.setEnabled(false);
			genRB.setEnabled(false);
			condClassField.setEnabled(false);
			newButton.setEnabled(false);
			editButton.setEnabled(false);
			assignCheckCondClassValue("");
		}
		else if (e.getSource() == selectRB) {
			// Select mode leaves only the combo active; since selectRB is selected, storing the
			// name also drops the condition list.
			newButton.setEnabled(false);
			editButton.setEnabled(false);
			condClassField.setEnabled(false);
			condClassCombo.setEnabled(true);
			if (condClassCombo.getSelectedItem() == null) {
				assignCheckCondClassValue("");
			}
			else if (condClassCombo.getSelectedItem() != null) {
				assignCheckCondClassValue(condClassCombo.getSelectedItem().toString());
			}
		}
		else if (e.getSource() == genRB) {
			// Generate mode uses the read-only field and the dialogs. Edit is enabled only when a
			// generated name is already present.
			condClassCombo.setEnabled(false);
			condClassField.setEnabled(true);
			condClassField.setEditable(false);
			newButton.setEnabled(true);
			if (condClassField.getText().equals("")) {
				assignCheckCondClassValue("");
			}
			else {
				editButton.setEnabled(true);
				assignCheckCondClassValue(condClassField.getText());
			}
		}
	}

	/**
	 * Splits the full class name into class and package name and stores them
	 * as the check condition class of the record I/O manager.
	 * @param fullname java.lang.String
	 */
	protected void assignCheckCondClassValue(String fullname)
	{

		// search last dot
		int dotIndex = fullname.lastIndexOf(".");
		// Splits at the last dot. For example, "com.x.MyCond" gives dotIndex 5, class "MyCond" and
		// package "com.x". A name without a dot, including "", clears both names.
		RecordIOManager rm = customEditor.getRecIOMgr();
		if (dotIndex >= 0) {
			String className = fullname.substring(dotIndex + 1).trim();
			String packageName = fullname.substring(0, dotIndex).trim();
			rm.setCheckConditionClassName(className);
			rm.setCheckConditionPackageName(packageName);

			// When the name matches the one the tab pane recorded as original and that original
			// list exists, the list is put back. Switching away and back therefore keeps the
			// original conditions.
			if (className.equals(tabPane.getOriginalCheckConditionClassName())
				&& packageName.equals(tabPane.getOriginalCheckConditionPackageName())
				&& tabPane.getOriginalConditionList() != null)
			{
				rm.setConditionList(tabPane.getOriginalConditionList());
			}
		}
		else {
			rm.setCheckConditionClassName("");
			rm.setCheckConditionPackageName("");
		}
		// This runs after the restore above. In No or Select mode the list ends up null even if it
		// was just restored, so only Generate mode keeps a condition list.
		if (noRB.isSelected() || selectRB.isSelected()) {
			rm.setConditionList(null);
		}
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
	 * Answers the radio button for ascending order.
	 * @return javax.swing.JRadioButton
	 */
	protected javax.swing.JRadioButton getAscendingRB()
	{
		// Ascending is preselected, but the manager's order changes only when one of the two order
		// buttons fires an action.
		if (ascendingRB == null) {
			ascendingRB = new javax.swing.JRadioButton(resource.getString("DFU_Asc"));
			ascendingRB.setSelected(true);
		}
		return ascendingRB;
	}

	/**
	 * Answers the combo box listing the loadable condition classes.
	 * @return javax.swing.JComboBox
	 */
	protected javax.swing.JComboBox getClassCombo()
	{
		// Tracks the live item count while failing classes are removed from allCondClass.
		int classCount = 0;

		if (condClassCombo == null) {
			condClassCombo = new javax.swing.JComboBox();
			try {

				// Looks up the abstract condition class by name and asks CgClassDescription for
				// all its subclasses.
				Class specClass = Class.forName("com.ibm.ivj.et400.util.AbstractCondition");
				com.ibm.uvm.abt.edit.codeGeneration.CgClassDescription cDesc = new com.ibm.uvm.abt.edit.codeGeneration.CgClassDescription(specClass);
				allCondClass = cDesc.allSubclasses();
				classCount = allCondClass.size();
				for (int i = 0; i < classCount; i++) {
					try {
						// Each subclass is loaded by name and its declared methods are read. Any
						// error thrown while doing so drops the class, so only classes that load
						// and reflect appear in the combo.
						Class c = Class.forName(((Class) allCondClass.elementAt(i)).getName());
						c.getDeclaredMethods();
						condClassCombo.addItem(((Class) allCondClass.elementAt(i)).getName());
					}
					catch (NoClassDefFoundError ee) {
						// Removing an element shifts later ones down, so i and classCount are
						// decremented to revisit the same index. For example, with three classes
						// where the second fails: it is removed at index 1, i goes back to 0 and
						// then to 1, which now checks the former third.
						allCondClass.removeElementAt(i);
						i--;
						classCount--;
					}
					catch (Throwable e) {
						allCondClass.removeElementAt(i);
						i--;
						classCount--;
					}
				}
			}

			catch (ClassNotFoundException e) {}

			// The combo starts disabled and is enabled only through Yes with Select.
			condClassCombo.setEnabled(false);

		}

		return condClassCombo;
	}

	/**
	 * Answers the field showing the generated condition class.
	 * @return javax.swing.JTextField
	 */
	protected javax.swing.JTextField getClassField()
	{
		if (condClassField == null) {
			try {
				condClassField = new javax.swing.JTextField(30);
				// The control color makes the field look read-only. Any exception during creation
				// is swallowed, which leaves the field null.
				condClassField.setBackground(customEditor.controlColor);
				condClassField.setEnabled(false);
			}
			catch (java.lang.Throwable ivjExc) {}
		}
		return condClassField;
	}
	/**
	 * Answers the label for defining the condition.
	 * @return javax.swing.JLabel
	 */
	protected javax.swing.JLabel getDefineCondLabel()
	{
		if (defineCondLabel == null) {
			defineCondLabel = new javax.swing.JLabel(resource.getString("DFU_C5"));
			defineCondLabel.setEnabled(false);
		}
		return defineCondLabel;
	}
	/**
	 * Answers the radio button for descending order.
	 * @return javax.swing.JRadioButton
	 */
	protected javax.swing.JRadioButton getDescendingRB()
	{
		if (descendingRB == null) {
			descendingRB = new javax.swing.JRadioButton(resource.getString("DFU_Des"));
		}
		return descendingRB;
	}

	/**
	 * Answers the edit button.
	 * @return javax.swing.JButton
	 */
	protected javax.swing.JButton getEditButton()
	{
		if (editButton == null) {
			editButton = new javax.swing.JButton(resource.getString("DFU_EditB"));
			editButton.setEnabled(false);
		}
		return editButton;
	}
	/**
	 * Answers the radio button for generating a condition class.
	 * @return javax.swing.JRadioButton
	 */
	protected javax.swing.JRadioButton getGenRB()
	{
		if (genRB == null) {
			genRB = new javax.swing.JRadioButton(resource.getString("DFU_C4"));
			// Generate is preselected within its group but stays disabled until Yes is chosen.
			genRB.setSelected(true);
			genRB.setEnabled(false);
		}
		return genRB;
	}

	/**
	 * Answers the message label.
	 * @return javax.swing.JLabel
	 */
	protected javax.swing.JLabel getMsgLabel()
	{
		if (msgLabel == null) {
			msgLabel = new javax.swing.JLabel();
			// A single space instead of empty text keeps the label's line height in the layout.
			msgLabel.setText(" ");
		}
		return msgLabel;
	}

	/**
	 * Answers the new button.
	 * @return javax.swing.JButton
	 */
	protected javax.swing.JButton getNewButton()
	{
		if (newButton == null) {
			newButton = new javax.swing.JButton(resource.getString("DFU_NewB"));
			newButton.setEnabled(false);
		}
		return newButton;
	}
	/**
	 * Answers the "no" radio button.
	 * @return javax.swing.JRadioButton
	 */
	protected javax.swing.JRadioButton getNoRB()
	{
		if (noRB == null) {
			noRB = new javax.swing.JRadioButton(resource.getString("DFU_N"));
			// No is preselected, which matches the disabled initial state of the condition
			// controls built by the other getters.
			noRB.setSelected(true);
		}
		return noRB;
	}

	/**
	 * Answers the radio button for selecting an existing condition class.
	 * @return javax.swing.JRadioButton
	 */
	protected javax.swing.JRadioButton getSelectRB()
	{
		if (selectRB == null) {
			selectRB = new javax.swing.JRadioButton(resource.getString("DFU_C3"));
			selectRB.setEnabled(false);
		}
		return selectRB;
	}
	/**
	 * Answers the "yes" radio button.
	 * @return javax.swing.JRadioButton
	 */
	protected javax.swing.JRadioButton getYesRB()
	{
		if (yesRB == null) {
			yesRB = new javax.swing.JRadioButton(resource.getString("DFU_Y"));
		}
		return yesRB;
	}
	/**
	 * Lays out the page and registers the listeners.
	 */
	private void initialize()
	{

		// The bundle must be fetched before any getter that reads resource is called below.
		resource = customEditor.getResource();
		this.setSize(550, 450);
		this.setBackground(new java.awt.Color(java.awt.SystemColor.activeCaptionBorder.getRGB()));

		java.awt.GridBagLayout gridBag = new java.awt.GridBagLayout();

		this.setLayout(gridBag);
		tabPane.addConstrain(this, new javax.swing.JLabel(resource.getString("DFU_RetrveRec")), 0, 0, 3, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 20, 30, 0, 5, 0, 0);

		// Each ButtonGroup makes its pair of radio buttons mutually exclusive.
		orderGroup = new javax.swing.ButtonGroup();
		orderGroup.add(getAscendingRB());
		orderGroup.add(getDescendingRB());
		tabPane.addConstrain(this, ascendingRB, 0, 1, 3, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 30, 0, 5, 0, 0);
		tabPane.addConstrain(this, descendingRB, 0, 2, 3, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 30, 0, 5, 0, 0);

		tabPane.addConstrain(this, new javax.swing.JLabel(resource.getString("DFU_Filter")), 0, 3, 7, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 20, 30, 0, 5, 0, 0);

		yesnoGroup = new javax.swing.ButtonGroup();
		yesnoGroup.add(getYesRB());
		yesnoGroup.add(getNoRB());
		tabPane.addConstrain(this, yesRB, 0, 4, 1, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 30, 0, 5, 0, 0);
		tabPane.addConstrain(this, noRB, 0, 5, 1, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 30, 0, 5, 0, 0);

		tabPane.addConstrain(this, getDefineCondLabel(), 0, 6, 7, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 20, 30, 0, 5, 0, 0);

		condGroup = new javax.swing.ButtonGroup();
		condGroup.add(getSelectRB());
		condGroup.add(getGenRB());

		tabPane.addConstrain(this, selectRB, 0, 7, 7, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 30, 0, 5, 0, 0);
		tabPane.addConstrain(this, getClassCombo(), 0, 8, 7, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 5, 48, 0, 5, 0, 0);

		tabPane.addConstrain(this, genRB, 0, 9, 7, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 10, 30, 0, 5, 0, 0);
		tabPane.addConstrain(this, getClassField(), 0, 10, 7, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 5, 48, 0, 5, 0, 0);

		tabPane.addConstrain(this, getNewButton(), 7, 10, 2, 1, 0.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 2, 15, 0, 30, 0, 0);
		tabPane.addConstrain(this, getEditButton(), 7, 11, 2, 1, 0.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 15, 0, 30, 0, 0);

		tabPane.addConstrain(this, new javax.swing.JLabel(" "), 0, 12, 10, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 5, 20, 10, 0, 0, 0);
		tabPane.addConstrain(this, getMsgLabel(), 0, 13, 10, 1, 100.0, 100.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 20, 0, 20, 0, 0);

		// Listeners are added only after every component is built. Items added while filling the
		// combo therefore reached no listener of this page.
		yesRB.addActionListener(this);
		selectRB.addActionListener(this);
		noRB.addActionListener(this);
		newButton.addActionListener(this);
		genRB.addActionListener(this);
		editButton.addActionListener(this);
		descendingRB.addActionListener(this);
		ascendingRB.addActionListener(this);
		condClassCombo.addItemListener(this);

	}
	/**
	 * Stores a newly selected condition class from the combo box.
	 * @param e ItemEvent
	 */
	public void itemStateChanged(java.awt.event.ItemEvent e)
	{
		String oldValue = null;
		String newValue = null;
		if (e.getSource() == condClassCombo) {
			try {
				// Comparing the stored name with the selection skips storing the same class again,
				// for example when a combo selection change fires more than one item event.
				oldValue = customEditor.getRecIOMgr().getCheckConditionExtendedName();
				if (condClassCombo.getSelectedItem() != null) {
					newValue = condClassCombo.getSelectedItem().toString();
					if (!oldValue.equals(newValue)) {
						assignCheckCondClassValue(newValue);
					}
				}
			}
			catch (Throwable e1) {}
		}
	}
}
