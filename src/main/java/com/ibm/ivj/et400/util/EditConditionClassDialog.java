package com.ibm.ivj.et400.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ListResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.TableModel;

/**
 * The condition editor of a generated condition class: its panel lists the conditions, and OK
 * keeps them in the record I/O manager and generates the class's methods from them.
 */
class EditConditionClassDialog extends javax.swing.JDialog implements java.awt.event.ActionListener {

	private RecordIOManagerCustomizedEditor customEditor = null;
	private EditConditionClassPanel panel = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private JLabel statusText = null;
	private ListResourceBundle resource = null;

	/**
	 * Creates the dialog over the condition page and shows it; when modal, returns once it is
	 * closed. Mode RecordIOManagerEditor.CONDITION_PAGE edits the condition class of the page.
	 */
	public EditConditionClassDialog(RecordIOManagerCustomizedEditor editor, RecordIOManagerConditionPage page, boolean modal, int mode) {
		super(JOptionPane.getFrameForComponent(page), modal);
		customEditor = editor;
		resource = editor.getResource();
		setTitle(resource.getString("DFU_Cond") + " - " + editor.getRecIOMgr().getCheckConditionExtendedName());
		// The panel reports its state through setStatusText and getOkButton while it is built.
		panel = new EditConditionClassPanel(editor, this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(getOkButton());
		buttons.add(getCancelButton());
		JPanel south = new JPanel(new BorderLayout());
		south.add(getStatusText(), BorderLayout.CENTER);
		south.add(buttons, BorderLayout.SOUTH);
		JPanel contents = new JPanel(new BorderLayout());
		contents.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contents.add(panel, BorderLayout.CENTER);
		contents.add(south, BorderLayout.SOUTH);
		getContentPane().add(contents);
		getOkButton().addActionListener(this);
		getCancelButton().addActionListener(this);
		pack();
		com.ibm.uvm.abt.edit.DialogHelper.centerWindowOnComponent(this, page);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == getOkButton()) {
			RecordIOManager rm = customEditor.getRecIOMgr();
			TableModel rows = panel.getConditionTable().getModel();
			ArrayList conditions = new ArrayList();
			for (int i = 0; i < rows.getRowCount(); i++) {
				conditions.add(new ACondition(rows.getValueAt(i, 1).toString(),
						Arrays.asList(panel.operators).indexOf(rows.getValueAt(i, 2).toString()),
						rows.getValueAt(i, 3).toString(),
						Arrays.asList(panel.relationships).indexOf(rows.getValueAt(i, 4).toString())));
			}
			rm.setConditionList(conditions);
			rm.setConditionChanged(true);
			new RecordIOManagerGenClass(rm).generateCondClassMethods();
			dispose();
		} else if (e.getSource() == getCancelButton()) {
			dispose();
		}
	}

	private JButton getCancelButton() {
		if (cancelButton == null)
			cancelButton = new JButton(resource.getString("DFU_CancelB"));
		return cancelButton;
	}

	/** Answers the OK button, which the panel enables only while its conditions are valid. */
	protected JButton getOkButton() {
		if (okButton == null)
			okButton = new JButton(resource.getString("DFU_OKB"));
		return okButton;
	}

	private JLabel getStatusText() {
		if (statusText == null)
			statusText = new JLabel(" ");
		return statusText;
	}

	/** Shows the panel's error, or nothing when the text is empty. */
	protected void setStatusText(String text) {
		getStatusText().setText(text == null || text.equals("") ? " " : text);
	}
}
