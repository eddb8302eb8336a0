package com.ibm.ivj.et400.util;

import com.ibm.uvm.abt.edit.codeGeneration.CgGenerationException;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The NewClassDialog Class is the dialog that allows you to choose a package
 * and class-name for new RecordIOManager classes and a package
 * and class-name for new condition classes.
 */
class NewClassDialog extends javax.swing.JDialog implements java.awt.event.ActionListener, java.awt.event.WindowListener {
    /**
     * RecordIOManagerEditor.CONDITION_PAGE creates a condition class. Any other value creates a
     * RecordIOManager class.
     */
    private int parentMode;
    private JButton ivjCancelButton = null;
    private JButton ivjOkButton = null;
    private JPanel ivjButtonPanel = null;
    private GridLayout ivjButtonPanelGridLayout = null;
    private NewClassPanel ivjNewClassPanel = null;
    private JLabel ivjStatusText = null;
    /**
     * Must be a RecordIOManagerConditionPage when parentMode is CONDITION_PAGE, and a
     * RecordIOManagerNewPage otherwise; okButtonPressed casts it accordingly.
     */
    private JPanel parentRef = null;
    private ListResourceBundle resource = null;
    private RecordIOManagerCustomizedEditor customEditor = null;
    private JPanel ivjContentsPanel = null;

    /**
     * Creates a new NewClassDialog for the specified editor, parent panel, modal status and mode.
     * @param editor The customized editor using this dialog
     * @param parentComponent The parent panel of this dialog
     * @param modal Whether the dialog is modal
     * @param mode The basic mode of this dialog
     */
    public NewClassDialog(RecordIOManagerCustomizedEditor editor, JPanel parentComponent, boolean modal, int mode) {
        // The owner frame is found from the parent panel, so the dialog stays above the editor's
        // window.
        super(JOptionPane.getFrameForComponent(parentComponent), modal);

        parentMode = mode;
        parentRef = parentComponent;
        customEditor = editor;
        // initialize reads customEditor and parentMode, so both must be set first. Centering
        // follows pack inside initialize, which gives the dialog its size. When modal, setVisible
        // blocks the constructor until the dialog closes.
        initialize();
        com.ibm.uvm.abt.edit.DialogHelper.centerWindowOnComponent(this, parentComponent);
        setVisible(true);
    }

/**
 * Creates a NewClassDialog with the specified owner.
 * @param owner Frame
 */
public NewClassDialog(Frame owner) {
    super(owner);
    // Without an editor and a parent panel, a new property editor gives the texts and the
    // manager, and its New page takes the new class.
    RecordIOManagerEditor editor = new RecordIOManagerEditor();
    editor.setValue(new RecordIOManager());
    customEditor = editor;
    parentRef = editor.getTabPane().getPanelNew();
    initialize();
    setVisible(true);
}
/**
 * Interface required for the action listener.
 * @param	e	The event.
 */
public void actionPerformed(ActionEvent e) {

    // If the OK button is pushed
    if (e.getSource() == getOkButton())
        okButtonPressed(e);

    // If the Cancel button is pushed
    if (e.getSource() == getCancelButton())
        cancelButtonPressed();

}
/**
 * For internal use only.
 *
 * Adds constraint to a component in a container.
 *
 * @param container
 *	Component to which comp is added.
 *
 * @param component
 *	Component to be added.
 *
 * @param grid_x
 *	x coordinate of the grid.
 *
 * @param grid_y
 *	y coordinate of the grid.
 *
 * @param grid_width
 *	Width of the display area in terms of number of cells.
 *
 * @param grid_height
 *	Height of the display area in terms of number of cells.
 *
 * @param weight_x
 *	Weight in x direction.
 *
 * @param weight_y
 *	Weight in y direction.
 *
 * @param fill
 *	How the component behaves if display area is bigger than component.
 *
 * @param anchor
 *	Where to place component within display area.
 *
 * @param top
 *	Top inset.
 *
 * @param left
 *	Left inset.
 *
 * @param bottom
 *	Bottom inset.
 *
 * @param right
 *	Right inset.
 *
 * @param padx
 *	x padding.
 *
 * @param pady
 *	y padding.
 *
 */
	public void addConstrain(Container container, Component component, int grid_x, int grid_y,
			int grid_width, int grid_height, double weight_x, double weight_y, int fill,
			int anchor, int top, int left, int bottom, int right, int padx, int pady) {

		GridBagConstraints c = new GridBagConstraints ();

		c.gridx = grid_x;    	//Column with left edge of this component
		c.gridy = grid_y;    	//Row with top edge of this component
		c.gridwidth = grid_width;  	//Width of display area (columns)
		c.gridheight = grid_height; 	//Height of display area (rows)
		c.fill = fill;  		//How component behaves if display area chgd
		c.anchor = anchor; 	 	//Where to place component in display area
		c.weightx = weight_x;  	//Weight in X direction
		c.weighty = weight_y; 	//Weight in Y direction

		// Insets are set only when the four values sum above zero. Otherwise the default of no
		// insets remains; for example 0,0,0,0 gives no insets.
		if ((top+bottom+left+right) > 0)
			c.insets = new Insets (top, left, bottom, right);

		c.ipadx = padx;
		c.ipady = pady;

		((GridBagLayout) container.getLayout ()).setConstraints (component, c);
		container.add (component);


	}
/**
 * Does internal processing for the cancel button pressed.
 */
protected void cancelButtonPressed() {
    dispose();
}
/**
 * This method returns a String containing copyright information.
 */
public static String Copyright() {
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
/**
 * Displays error message in a dialog.
 */
protected void displayError(String error) {

    JOptionPane.showMessageDialog(this, error);

}
/**
 * Gets the cancelButton property (java.swing.JButton) value.
 * @return The cancelButton property value.
 */
private JButton getCancelButton() {
    if (ivjCancelButton == null) {
        try {
        	ivjCancelButton = new JButton(resource.getString("DFU_CancelB"));
        } catch (Throwable ivjExc) {
            ivjExc.printStackTrace();
        }
    }
    return ivjCancelButton;
}
/**
 * Return the ContentsPanel property value.
 * @return JPanel
 */
private JPanel getContentsPanel() {
	if (ivjContentsPanel == null) {
		try {
			ivjContentsPanel = new JPanel();
			ivjContentsPanel.setName("ContentsPane");
			ivjContentsPanel.setLayout(new GridBagLayout());

			// The status text's weights of 100 against the panel's 1.0 give rows 2-3 most of any
			// extra height. The buttons in row 4 keep their preferred size at the right edge.
			addConstrain(ivjContentsPanel,getNewClassPanel(),0,0,1,2,1.0,1.0,GridBagConstraints.BOTH,GridBagConstraints.CENTER,10,10,5,10,0,0);
			addConstrain(ivjContentsPanel,getStatusText(),0,2,1,2,100,100,GridBagConstraints.BOTH,GridBagConstraints.NORTHWEST,0,10,0,10,0,0);
			addConstrain(ivjContentsPanel,getButtonPanel(),0,4,1,1,0,0,GridBagConstraints.NONE,GridBagConstraints.EAST,5,0,10,10,0,0);

		} catch (Throwable ivjExc) {
		}
	}
	return ivjContentsPanel;
}
/**
 * Gets the newClassPanel property value.
 * @return The newClassPanel property value.
 */
private NewClassPanel getNewClassPanel() {
    // If the new class panel doesn't exist
    if (ivjNewClassPanel == null) {
        try {
            // Construct the new class panel
            ivjNewClassPanel = new NewClassPanel(customEditor, this);

        } catch (Throwable ivjExc) {
            ivjExc.printStackTrace();
        }
    }

    return ivjNewClassPanel;
}
/**
 * Gets the okButton property (java.swing.JButton) value.
 * @return The okButton property value.
 */
protected JButton getOkButton() {
    if (ivjOkButton == null) {
        try {
        	ivjOkButton = new JButton(resource.getString("DFU_OKB"));
        } catch (Throwable ivjExc) {
            ivjExc.printStackTrace();
        }
    }
    return ivjOkButton;
}
/**
 * Return the ButtonPanel property value.
 * @return JPanel
 */
private JPanel getButtonPanel() {
	if (ivjButtonPanel == null) {
		try {
			ivjButtonPanel = new JPanel();
			ivjButtonPanel.setLayout(getButtonPanelGridLayout());
			// ivjButtonPanel is already assigned, so these getButtonPanel() calls return it instead of
			// building a new panel.
			getButtonPanel().add(getOkButton());
			getButtonPanel().add(getCancelButton());
		} catch (Throwable ivjExc) {
			ivjExc.printStackTrace();
		}
	}
	return ivjButtonPanel;
}
/**
 * Return the ButtonPanelGridLayout property value.
 * @return GridLayout
 */
private GridLayout getButtonPanelGridLayout() {
	// This local hides the field of the same name, so each call builds a new layout and the field
	// is never set.
	GridLayout ivjButtonPanelGridLayout = null;
	try {
		ivjButtonPanelGridLayout = new java.awt.GridLayout();
		ivjButtonPanelGridLayout.setHgap(5);
		// OK and Cancel sit side by side, 5 pixels apart.
		ivjButtonPanelGridLayout.setColumns(2);
	} catch (Throwable ivjExc) {
		ivjExc.printStackTrace();
	}
	return ivjButtonPanelGridLayout;
}
/**
 * Gets the statusText property (java.swing.JLabel) value.
 * @return The statusText property value.
 * @see #setStatusText
 */
private JLabel getStatusText() {
    if (ivjStatusText == null) {
        try {
            // A single space keeps the label one text line high while no status is shown.
            ivjStatusText = new JLabel(" ");
            ivjStatusText.setForeground(Color.black);
        } catch (Throwable ivjExc) {
            ivjExc.printStackTrace();
        }
    }
    return ivjStatusText;
}
/**
 * Initialize private variables for this class.
 */
private void initialize() {
    // Must run before the panels are built, because the button getters read resource.
    resource = customEditor.getResource();
    if (parentMode == RecordIOManagerEditor.CONDITION_PAGE)
        setTitle(resource.getString("DFU_NewT1"));

    else
        setTitle(resource.getString("DFU_NewT2"));

    setResizable( true );

    // Building the contents panel here creates both buttons, so they exist when their listeners
    // are added below.
    getContentPane().add(getContentsPanel(), "Center");
    addWindowListener(this);
    // pack sizes the dialog before the constructor centers it.
    pack();
    ivjCancelButton.addActionListener(this);
    ivjOkButton.addActionListener(this);
}
/**
 * Does internal processing for the OK button pressed.
 */
protected void okButtonPressed(ActionEvent e) {

    // Local declarations
    RecordIOManagerEditorTabPane tabPane = customEditor.getTabPane();
    RecordIOManager rm = customEditor.getRecIOMgr();
    String errMsg = "";

    try {
        // Get the package and class names
        String cName = getNewClassPanel().getClassName();
        String pName = getNewClassPanel().getPackageName();
        // For example, package "a.b" and class "C" give "a.b.C".
        String fullname = pName + "." + cName;

            	// Set the cursor to busy
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	        // The wait cursor is shown on the dialog and on the parent page. It is reset after
	        // both the success and the failure paths.
	        parentRef.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

        // If the user wants to create a condition class
        if (parentMode == RecordIOManagerEditor.CONDITION_PAGE) {
            // Then update the condition page's class text field
            ((RecordIOManagerConditionPage)parentRef).getClassField().setText(fullname);

            // Set the new package and class name for this condition
            rm.setCheckConditionPackageName(pName);
            // The names are set on rm before the generator is built from it.
            rm.setCheckConditionClassName(cName);

            // Create the condition class object
            RecordIOManagerGenClass genClass = new RecordIOManagerGenClass(rm);

            // Generate the condition class
            			genClass.generateCheckConditionClass();

            // Bring up the edit condition class dialog to allow for editing the class
            new EditConditionClassDialog(customEditor, (RecordIOManagerConditionPage)parentRef, true, parentMode);
        } else {
            // Set the new package and class name
            rm.setRecIOMgrPackageName(pName);
            rm.setRecIOMgrClassName(cName);

            // Create the record IO manager class object
            RecordIOManagerGenClass genClass = new RecordIOManagerGenClass(rm);

            // Generate the record IO manager class
            genClass.generateRecIOMgrClass();

			// Insert the new record IO manager class into the combo box
			((RecordIOManagerNewPage)parentRef).getClassCombo().addItem(fullname);
			((RecordIOManagerNewPage)parentRef).getClassCombo().setSelectedItem(fullname);

            // Set is new record IO manager class flag
            customEditor.setIsNewRecIOMgrClass(true);

            // Set first time flag
            tabPane.setFirstTime(true);

            // Reset the record IO manager
            rm = new RecordIOManager();

            // Set new package and class to the Record IO Manager
            rm.setRecIOMgrPackageName(pName);
            rm.setRecIOMgrClassName(cName);

            // Reset the customEditor record IO manager
            customEditor.setRecIOMgr(rm);

            // Enable the edit button
        	((RecordIOManagerNewPage)parentRef).getEditButton().setEnabled(true);

            // Enable and select the second tab
        	tabPane.setEnabledAt(1,true);
        	// Index 1 is the second tab, which opens for the new class.
        	tabPane.setSelectedIndex(1);
        	tabPane.doLayout();
        }

    } catch (CgGenerationException e2) {
        // Use the first generation error, if any
		if (e2.getErrors().length > 0)	{
	        // Only the first generation error is shown. With no errors, the generic message from
	        // the resource bundle is used.
	        errMsg = e2.getErrors()[0];
		}
		else
		{
			errMsg = resource.getString("DFU_GenE");
		}

        new ErrorMessageDialog(errMsg, this);

        // If the user wants to create a condition class
        if (parentMode == RecordIOManagerEditor.CONDITION_PAGE) {
            // Disable the Edit condition button
            ((RecordIOManagerConditionPage)parentRef).getEditButton().setEnabled(false);
        } else {

	        // Reset to the pick list
	        ((RecordIOManagerNewPage)parentRef).getClassCombo().setSelectedIndex(0);
			// Reset the record IO manager
			rm = new RecordIOManager();
			// Set new package and class to the Record IO Manager
			rm.setRecIOMgrPackageName("");
			rm.setRecIOMgrClassName("");
			// Reset the customEditor record IO manager
			customEditor.setRecIOMgr(rm);
        	((RecordIOManagerNewPage)parentRef).getEditButton().setEnabled(false);
        	tabPane.setEnabledAt(1,false);
        	tabPane.setEnabledAt(2,false);
        	tabPane.setEnabledAt(3,false);

        }

    } catch (Throwable e3) {
        // For any other failure, only the message is shown; the editor's state is not reset.
        new ErrorMessageDialog(e3.toString(), this);
    }

    // Set the cursor to normal
	setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    // Reached after success and after either catch, so the cursors always return to normal and the
    // dialog always closes.
    parentRef.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));

    // Close the dialog
    dispose();
}
/**
 * Sets the status text for this dialog
 */
protected void setStatusText(String text) {

    getStatusText().setText(text);
    // Repaints the dialog so the new status text shows at once.
    repaint();

}
/**
 * Does nothing.
 */
public void windowActivated(WindowEvent e) {
}
/**
 * Does nothing.
 */
public void windowClosed(WindowEvent e) {
}
/**
 * Calls dispose() on the current dialog if the window event indicates this dialog.
 */
public void windowClosing(WindowEvent e) {

    // If the dialog window is being closed
    if (e.getSource() == this)
        dispose();

}
/**
 * Does nothing.
 */
public void windowDeactivated(WindowEvent e) {
}
/**
 * Does nothing.
 */
public void windowDeiconified(WindowEvent e) {
}
/**
 * Does nothing.
 */
public void windowIconified(WindowEvent e) {
}
/**
 * Does nothing.
 */
public void windowOpened(WindowEvent e) {
}
}
