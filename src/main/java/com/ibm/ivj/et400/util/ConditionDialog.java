package com.ibm.ivj.et400.util;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.util.ListResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Adds or modifies one condition of the condition editor: the column, the operator, the value and
 * the relationship to the next condition. It works on the row selected in the editor's table.
 */
class ConditionDialog extends javax.swing.JDialog implements java.awt.event.ActionListener {

	public static final int MODIFY = 0;
	public static final int ADD = 1;

	private EditConditionClassPanel panel = null;
	private int mode;
	private JComboBox columnCombo = null;
	private JComboBox operatorCombo = null;
	private JTextField valueField = null;
	private JComboBox relationshipCombo = null;
	private JButton okButton = null;
	private JButton cancelButton = null;

	/**
	 * Creates the modal dialog for the selected row of the panel's table and shows it. In ADD mode
	 * the row is the blank one the panel has just appended.
	 */
	public ConditionDialog(RecordIOManagerCustomizedEditor editor, EditConditionClassPanel panel, int mode) {
		super(JOptionPane.getFrameForComponent(panel), true);
		this.panel = panel;
		this.mode = mode;
		ListResourceBundle resource = editor.getResource();
		setTitle(resource.getString("DFU_Cond"));

		columnCombo = new JComboBox(editor.getRecIOMgr().getSelectedColumnNames().toArray());
		operatorCombo = new JComboBox(panel.operators);
		valueField = new JTextField(20);
		relationshipCombo = new JComboBox(panel.relationships);
		if (mode == ADD) {
			operatorCombo.setSelectedIndex(ACondition.OPERATOR_EQ);
		} else {
			JTable table = panel.getConditionTable();
			int row = table.getSelectedRow();
			columnCombo.setSelectedItem(table.getModel().getValueAt(row, 1));
			operatorCombo.setSelectedItem(table.getModel().getValueAt(row, 2));
			valueField.setText(table.getModel().getValueAt(row, 3).toString());
			relationshipCombo.setSelectedItem(table.getModel().getValueAt(row, 4));
		}

		JPanel fields = new JPanel(new GridBagLayout());
		String[] labels = { "DFU_Col", "DFU_Op", "DFU_Val", "DFU_Rel" };
		java.awt.Component[] inputs = { columnCombo, operatorCombo, valueField, relationshipCombo };
		for (int i = 0; i < labels.length; i++) {
			panel.addConstrain(fields, new JLabel(resource.getString(labels[i])), i, 0, 1, 1, 0, 0,
					GridBagConstraints.NONE, GridBagConstraints.WEST, 0, 5, 2, 5, 0, 0);
			panel.addConstrain(fields, inputs[i], i, 1, 1, 1, 1, 0,
					GridBagConstraints.HORIZONTAL, GridBagConstraints.WEST, 0, 5, 0, 5, 0, 0);
		}
		okButton = new JButton(resource.getString("DFU_OKB"));
		cancelButton = new JButton(resource.getString("DFU_CancelB"));
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(okButton);
		buttons.add(cancelButton);
		JPanel contents = new JPanel(new BorderLayout());
		contents.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contents.add(fields, BorderLayout.CENTER);
		contents.add(buttons, BorderLayout.SOUTH);
		getContentPane().add(contents);
		// Closing the window is Cancel, so an appended row never stays blank.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				cancelButton.doClick();
			}
		});
		pack();
		com.ibm.uvm.abt.edit.DialogHelper.centerWindowOnComponent(this, panel);
		setVisible(true);
	}

	/** OK writes the choices into the selected row; Cancel drops the row that ADD appended. */
	public void actionPerformed(ActionEvent e) {
		JTable table = panel.getConditionTable();
		int row = table.getSelectedRow();
		DefaultTableModel model = (DefaultTableModel) table.getModel();
		if (e.getSource() == okButton) {
			model.setValueAt(text(columnCombo.getSelectedItem()), row, 1);
			model.setValueAt(text(operatorCombo.getSelectedItem()), row, 2);
			model.setValueAt(valueField.getText(), row, 3);
			model.setValueAt(text(relationshipCombo.getSelectedItem()), row, 4);
			dispose();
		} else if (e.getSource() == cancelButton) {
			if (mode == ADD)
				model.removeRow(row);
			dispose();
		}
	}

	private static String text(Object item) {
		return item == null ? " " : item.toString();
	}
}
