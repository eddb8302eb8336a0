/*
 * Dialog for editing the stored server list as a two-column table of names and descriptions. The
 * constructors read every entry from AS400ServerList into parallel arrays, hand them to an
 * AS400ServerListTableModel, build the window in initialize and then block in setVisible while the
 * dialog is modal. actionPerformed drives the edits through the table model, using
 * AS400ServerListAddDialog to collect names and descriptions, and on Done joins each row and
 * writes the whole list back. rowSelected enables the editing buttons for the current selection
 * and runs after edits and on every selection change.
 */
package com.ibm.ivj.et400.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;

/**
 * The main GUI that allows users to interactively add/delete/modify the server
 * list.
 * 
 * @see com.ibm.ivj.et400.util.AS400ServerList
 */

public class AS400ServerListGUI extends JDialog implements ActionListener,
		ListSelectionListener {
	private ListResourceBundle resAD = (ListResourceBundle) ResourceBundle
			.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
	private Frame fParent;
	/**
	 * Public because the table model reaches back through its owning dialog to reselect rows in
	 * this table.
	 */
	public JTable jt = null;
	private AS400ServerListTableModel tm;
	public JScrollPane jsp;
	private JButton deletePB;
	private JButton modifyPB;
	private JButton addPB;
	private JButton insertPB;
	private JButton upPB;
	private JButton downPB;
	private JButton donePB;
	private JButton cancelPB;
	/**
	 * Null when the list could not be read; Done then has nothing to save to.
	 */
	private AS400ServerList sList = null;

	/**
	 * Reads the server list and shows the dialog.
	 */
	public AS400ServerListGUI(Frame owner) {
		super(owner);
		String[] servers = new String[0];
		String[] desc = new String[0];
		int serverCount = 0;
		try {
			sList = new AS400ServerList();
			serverCount = sList.getALLServerListCount();
			if (serverCount != 0) {
				// The count sizes both arrays before getALLServerList fills them; a count of zero
				// keeps the empty arrays, giving an empty table.
				servers = new String[serverCount];
				desc = new String[serverCount];
				sList.getALLServerList(servers, desc);
			}
		} catch (Exception e) {
			// A failed read is printed and the dialog still opens, but without sList Done does not
			// save the empty table over the list that could not be read.
			System.out.println("Error reading Server list:" + e);
			sList = null;
		}
		tm = new AS400ServerListTableModel(this);
		// These arrays replace the sample rows that this model constructor starts with.
		tm.names = servers;
		tm.desc = desc;
		initialize();
		// Called after initialize because the buttons it enables are created there; with no row
		// selected only Add, Done and Cancel stay usable.
		rowSelected();
		// initialize makes the dialog modal, so setVisible and this constructor return only after
		// the dialog closes.
		setVisible(true);
	}

	/**
	 * Reads the server list and shows the dialog with the given modality.
	 */
	public AS400ServerListGUI(Frame owner, boolean modality) {
		super(owner, modality);

		String[] servers = new String[0];
		String[] desc = new String[0];
		int serverCount = 0;
		try {
			sList = new AS400ServerList();
			serverCount = sList.getALLServerListCount();
			if (serverCount != 0) {
				servers = new String[serverCount];
				desc = new String[serverCount];
				sList.getALLServerList(servers, desc);
			}
		} catch (Exception e) {
			System.out.println("Error reading Server list:" + e);
			sList = null;
		}

		// initialize calls setModal(true), so the passed modality is set again after it.
		tm = new AS400ServerListTableModel(this);
		tm.names = servers;
		tm.desc = desc;

		initialize();
		setModal(modality);
		rowSelected();
		setVisible(true);
	}

	/**
	 * Handles button actions.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == addPB) {
			// The row is read before the add dialog opens, because appendRow fires a full data
			// change, which makes the table clear its selection.
			int row = jt.getSelectedRow();
			// Append new row
			AS400ServerListAddDialog dlg = new AS400ServerListAddDialog();
			dlg.setVisible(true);
			if (dlg.getRet() == 0) {
				tm.appendRow(dlg.getName(), dlg.getDescription());
				if (row >= 0) {
					// Restores the old selection so the appended entry, which goes to the end, is
					// not selected; when the list was empty, appendRow selects the new first row
					// itself.
					jt.setRowSelectionInterval(row, row);
				}
				rowSelected();
			}
		} else if (e.getSource() == deletePB) {
			int row = jt.getSelectedRow();

			// delete row
			tm.deleteRow(row);
			rowSelected();
		} else if (e.getSource() == insertPB) {
			int row = jt.getSelectedRow();

			// insert row
			AS400ServerListAddDialog dlg = new AS400ServerListAddDialog();
			dlg.setVisible(true);
			if (dlg.getRet() == 0) {
				// Insert is only enabled with a row selected, so row is at least 0; the new entry
				// takes that index, the old entries from there move down one, and reselecting row
				// selects the new one.
				tm.insertRow(row, dlg.getName(), dlg.getDescription());
				jt.setRowSelectionInterval(row, row);
				rowSelected();
			}
		} else if (e.getSource() == donePB) {
			// save the table contents as the server list
			try {
				int numberOfRows = tm.getRowCount();
				String tableData[] = new String[numberOfRows];
				for (int i = 0; i < numberOfRows; i++) {
					// Each row becomes the name, a space, "#" and the description, so ("SYS1",
					// "Test") is stored as "SYS1 #Test", in table order.
					tableData[i] = tm.getValueAt(i, 0).toString()
							+ " #" + tm.getValueAt(i, 1).toString();
				}
				// With sList null this throws NullPointerException, which the catch below reports.
				sList.setServerList(tableData);
			} catch (Throwable e1) {
				// The dialog stays open when the list is not saved, so the table is not lost.
				new SGError((Frame) getOwner(), sList == null ? "The server list could not be read, so it is not saved."
						: "Error saving Server list:" + e1);
				return;
			}
			dispose();
		} else if (e.getSource() == cancelPB) {
			dispose();
		} else if (e.getSource() == downPB) {
			int row = jt.getSelectedRow();
			// Down is enabled only when a row other than the last is selected, so row + 1 exists;
			// the swap clears the selection, and this selects the moved entry again, which updates
			// the buttons through valueChanged.
			tm.shiftDown(row);
			jt.addRowSelectionInterval(row + 1, row + 1);
		} else if (e.getSource() == upPB) {
			int row = jt.getSelectedRow();
			tm.shiftUp(row);
			// Up is enabled only when row is not 0, so row - 1 exists; the moved entry is
			// reselected the same way as for Down.
			jt.addRowSelectionInterval(row - 1, row - 1);
		} else if (e.getSource() == modifyPB) {
			int row = jt.getSelectedRow();
			// Modify row
			AS400ServerListAddDialog dlg = new AS400ServerListAddDialog(
					(String) tm.getValueAt(row, 0), (String) tm.getValueAt(row,
							1));
			dlg.setVisible(true);
			if (dlg.getRet() == 0) {
				tm.modifyRow(row, dlg.getName(), dlg.getDescription());
				jt.setRowSelectionInterval(row, row);
			}
		}
	}

	/** GridBagConstraints add routine. */
	private void addit1(JPanel p, Component c, int x, int y, int xw, int yw,
			int fill, int anchor, double weightx, double weighty, int top,
			int left, int bottom, int right) {
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = x;
		gbc.gridy = y;
		gbc.gridwidth = xw;
		gbc.gridheight = yw;
		gbc.fill = fill;
		gbc.anchor = anchor;
		gbc.weightx = weightx;
		gbc.weighty = weighty;
		if ((top + bottom + left + right) > 0) {
			gbc.insets = new Insets(top, left, bottom, right);
		}
		((GridBagLayout) p.getLayout()).setConstraints(c, gbc);
		p.add(c);
	}

	public static String Copyright() {
		return ("(C) Copyright Sample Vendor 2000, 2002. All Rights Reserved.");
	}

	/**
	 * Converts a string to a character.
	 * 
	 * @param resourceId
	 *            The resource id for the resource string.
	 * @return The character value of the string resource.
	 */
	protected char getCharacterResource(String resourceId) {
		return ((Character) resAD.getObject(resourceId)).charValue();
	}

	/**
	 * GUI initialization.
	 */
	public void initialize() {
		setTitle((String) resAD.handleGetObject("ET400Server_add_m"));
		jt = new JTable(tm);
		jt.setColumnSelectionAllowed(false);
		// With single selection, getSelectedRow names the only row each handler acts on.
		jt.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jt.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
		jsp = new JScrollPane(jt);
		jsp.setPreferredSize(new Dimension(230, 190));
		addPB = new JButton((String) resAD.handleGetObject("ET400Server_add"));
		deletePB = new JButton(
				(String) resAD.handleGetObject("ET400Server_delete"));
		donePB = new JButton(
				(String) resAD.handleGetObject("ET400Server_done"));
		upPB = new JButton((String) resAD.handleGetObject("ET400Server_up"));
		downPB = new JButton(
				(String) resAD.handleGetObject("ET400Server_down"));
		modifyPB = new JButton(
				(String) resAD.handleGetObject("ET400Server_modify"));
		cancelPB = new JButton(
				(String) resAD.handleGetObject("ET400Server_cancel"));
		insertPB = new JButton(
				(String) resAD.handleGetObject("ET400Server_insert"));
		addPB.setMnemonic(getCharacterResource("ET400Server_addKey"));
		deletePB.setMnemonic(getCharacterResource("ET400Server_deleteKey"));
		donePB.setMnemonic(getCharacterResource("ET400Server_doneKey"));
		upPB.setMnemonic(getCharacterResource("ET400Server_upKey"));
		downPB.setMnemonic(getCharacterResource("ET400Server_downKey"));
		modifyPB.setMnemonic(getCharacterResource("ET400Server_modifyKey"));
		cancelPB.setMnemonic(getCharacterResource("ET400Server_cancelKey"));
		insertPB.setMnemonic(getCharacterResource("ET400Server_insertKey"));
		// Enter anywhere in the dialog presses Done, which saves the list.
		getRootPane().setDefaultButton(donePB);
		JPanel jp = new JPanel(new BorderLayout());
		JPanel jp1 = new JPanel(new BorderLayout());
		JPanel button_panel = new JPanel(new FlowLayout());
		button_panel.add(insertPB);
		button_panel.add(addPB);
		button_panel.add(modifyPB);
		button_panel.add(deletePB);
		button_panel.add(downPB);
		button_panel.add(upPB);
		JPanel button_panel1 = new JPanel(new FlowLayout());
		button_panel1.add(donePB);
		button_panel1.add(cancelPB);
		jp1.add(button_panel, BorderLayout.NORTH);
		jp1.add(button_panel1, BorderLayout.SOUTH);
		jp.add(jsp, BorderLayout.CENTER);
		jp.add(jp1, BorderLayout.SOUTH);
		addPB.addActionListener(this);
		modifyPB.addActionListener(this);
		donePB.addActionListener(this);
		deletePB.addActionListener(this);
		upPB.addActionListener(this);
		downPB.addActionListener(this);
		cancelPB.addActionListener(this);
		insertPB.addActionListener(this);
		jt.getSelectionModel().addListSelectionListener(this);
		getContentPane().add(jp);
		setModal(true);
		pack();
		// Split the visible width: one third for the name, the rest for the description
		TableColumn nameColumn = jt.getColumn(tm.getColumnName(0));
		TableColumn descriptionColumn = jt.getColumn(tm.getColumnName(1));
		// The width is read after pack; integer division gives the remainder to the description,
		// so a width of 301 yields 100 and 201.
		int spaneW = jsp.getViewport().getPreferredSize().width;
		nameColumn.setWidth(spaneW / 3);
		nameColumn.setPreferredWidth(spaneW / 3);
		descriptionColumn.setWidth(spaneW - spaneW / 3);
		descriptionColumn.setPreferredWidth(spaneW - spaneW / 3);
	}

	/**
	 * Starts the dialog.
	 * 
	 * @param args An array of command-line arguments.
	 */
	public static void main(String args[]) {
		Frame jf = new Frame("pppp");
		// The modal dialog blocks in its constructor until closed, then the program exits.
		AS400ServerListGUI e = new AS400ServerListGUI(jf, true);
		System.exit(0);
	}

	/**
	 * When a row have been selected.
	 */
	public void rowSelected() {
		int row = jt.getSelectedRow();
		if (row < 0 || tm.getRowCount() == 0) {
			// When there are no selection
			upPB.setEnabled(false);
			downPB.setEnabled(false);
			deletePB.setEnabled(false);
			modifyPB.setEnabled(false);
			insertPB.setEnabled(false);
		} else {
			// Selection
			upPB.setEnabled(row != 0);
			// For three rows with row 2 selected, Up is enabled and Down disabled; with row 0
			// selected, Up is disabled.
			downPB.setEnabled(row < (jt.getRowCount() - 1));
			deletePB.setEnabled(true);
			modifyPB.setEnabled(true);
			insertPB.setEnabled(true);
		}
		setSelectionVisible(jsp);
	}

	/**
	 * Makes the current selection visible.
	 */
	public void setSelectionVisible(JScrollPane sp) {
		int row = jt.getSelectedRow();

		Rectangle selRect = jt.getCellRect(row, 0, true);
		Rectangle visibleRect = jt.getVisibleRect();

		// The table only scrolls when the top-left corner of the selected cell lies outside the
		// visible area.
		if (!visibleRect.contains(new Point(selRect.x, selRect.y))) {
			jt.scrollRectToVisible(selRect);
		}
	}

	/**
	 * Called whenever the value of the selection changes.
	 * 
	 * @param e
	 *            the event that characterizes the change.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Only events from the table's own row selection model update the buttons.
		if (e.getSource() == jt.getSelectionModel()) {
			rowSelected();
		}
	}
}
