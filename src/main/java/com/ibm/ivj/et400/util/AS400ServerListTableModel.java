package com.ibm.ivj.et400.util;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.table.AbstractTableModel;

/**
 * Model of the jtable in ServerListGUI panel.
 * 
 * @see javax.swing.table.AbstractTableModel
 * @see javax.swing.table.TableModel
 */
public class AS400ServerListTableModel extends AbstractTableModel {
	private ListResourceBundle resAD = (ListResourceBundle) ResourceBundle
			.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
	/**
	 * appendRow and deleteRow reach the table through this dialog. They therefore need one of the
	 * constructors that set it.
	 */
	private AS400ServerListGUI serverDialog = null;
	/** Server name array */
	public Object[] names = null;
	/** Description array */
	public Object[] desc = null;

	static final int nCols = 2;

	public AS400ServerListTableModel() {
		super();
	}

	/**
	 * @param n
	 *            list of server names
	 * @param de
	 *            list of description
	 */
	public AS400ServerListTableModel(Object n[], Object de[]) {
		super();
		names = n;
		desc = de;
	}

	/**
	 * Creates the model with sample rows.
	 * 
	 * @param d
	 *            the owning dialog
	 */
	public AS400ServerListTableModel(AS400ServerListGUI d) {
		super();
		serverDialog = d;
		// These sample rows are shown unless the caller replaces both arrays.
		names = new String[] { "name1", "name2" };
		desc = new String[] { "desc1", "desc2" };
	}

	/**
	 * @param d
	 *            the owning dialog
	 * @param n
	 *            list of server names
	 * @param de
	 *            list of description
	 */
	public AS400ServerListTableModel(AS400ServerListGUI d, Object n[],
			Object de[]) {
		super();
		serverDialog = d;
		names = n;
		desc = de;
	}

	/**
	 * Append a new server to the table model
	 * 
	 * @param n
	 *            server name
	 * @param d
	 *            description
	 */
	public void appendRow(Object n, Object d) {
		// Both arrays are copied into new arrays one slot longer. After the loop, i equals the old
		// length, which is the new last index.
		Object temp[] = new Object[names.length + 1];
		Object temp1[] = new Object[names.length + 1];
		int i;
		for (i = 0; i < names.length; i++) {
			temp[i] = names[i];
			temp1[i] = desc[i];
		}
		names = temp;
		desc = temp1;
		names[i] = n;
		desc[i] = d;
		fireTableDataChanged();
		// Adjust the leading dialog
		if (names.length == 1) {
			serverDialog.jt.setRowSelectionInterval(0, 0);
			serverDialog.rowSelected();
		}
	}

	public static String Copyright() {
		return ("(C) Copyright Sample Vendor 2000, 2002. All Rights Reserved.");
	}

	/**
	 * Delete the server at the row in the table model
	 * 
	 * @param row
	 *            Which row to be deleted
	 */
	public void deleteRow(int row) {
		Object temp1[];
		Object temp2[];
		// Deleting with one row or none empties both arrays whatever row is given.
		if (names.length <= 1) {
			names = new Object[0];
			desc = new Object[0];
		} else if (names.length > 0 && names.length > row) {
			temp1 = new Object[names.length - 1];
			temp2 = new Object[names.length - 1];
			System.arraycopy(names, 0, temp1, 0, row);
			System.arraycopy(desc, 0, temp2, 0, row);
			System.arraycopy(names, row + 1, temp1, row, temp1.length - row);
			System.arraycopy(desc, row + 1, temp2, row, temp1.length - row);
			names = temp1;
			desc = temp2;
		}
		fireTableDataChanged();
		if (row > 0 && row >= names.length) {
			serverDialog.jt.setRowSelectionInterval(row - 1, row - 1);
		}
	}

	/**
	 * Returns the number of columns in the model.
	 * 
	 * @return the number of columns in the model.
	 */
	public int getColumnCount() {
		return nCols;
	}

	/**
	 * Returns the name of the column at <I>columnIndex</I>. This is used to
	 * initialize the table's column header name.
	 * 
	 * @param columnIndex
	 *            The column being queried.
	 * @return The name for the column.
	 */
	public String getColumnName(int columnIndex) {
		// The titles come from the resource bundle, so columnIndex must be 0 or 1.
		String s[] = {
				(String) resAD.handleGetObject("ET400Server_server"),
				(String) resAD.handleGetObject("ET400Server_description") };
		return s[columnIndex];

	}

	/**
	 * Returns the number of rows in the model. A <B>JTable</B> uses this
	 * method to determine how many rows it should display. This method should
	 * be quick, as it is called frequently during rendering and editing.
	 * 
	 * @return The number of rows in the model.
	 */
	public int getRowCount() {
		return names.length;
	}

	/**
	 * Returns the value of the cell at <I>column</I> and <I>row</I>.
	 * 
	 * @param row
	 *            The row whose value is to be looked up.
	 * @param column
	 *            The column whose value is to be looked up.
	 * @return The value of the cell at <I>column</I> and <I>row</I>
	 */
	public Object getValueAt(int row, int column) {
		// Any column other than 0 reads the description.
		if (column == 0)
			return names[row];
		else
			return desc[row];
	}

	/**
	 * Insert a new server at the row.
	 * 
	 * @param row
	 *            Where to insert
	 * @param n
	 *            server name to be inserted
	 * @param d
	 *            description to be inserted
	 */
	public void insertRow(int row, Object n, Object d) {
		// row must be between 0 and the current length. For example, inserting at row 1 of 3 keeps
		// slot 0, puts the new entry in slot 1 and moves old slots 1 and 2 to slots 2 and 3.
		Object temp1[] = new Object[names.length + 1];
		Object temp2[] = new Object[names.length + 1];
		System.arraycopy(names, 0, temp1, 0, row);
		System.arraycopy(desc, 0, temp2, 0, row);
		temp1[row] = n;
		temp2[row] = d;
		System.arraycopy(names, row, temp1, row + 1, names.length - row);
		System.arraycopy(desc, row, temp2, row + 1, names.length - row);
		names = temp1;
		desc = temp2;
		fireTableDataChanged();
	}

	/**
	 * Modify a server at the row.
	 * 
	 * @param row
	 *            Which row to modify
	 * @param n
	 *            server name to be modified
	 * @param d
	 *            description to be modified
	 */
	public void modifyRow(int row, Object n, Object d) {
		names[row] = n;
		desc[row] = d;
		fireTableDataChanged();
	}

	/**
	 * Shift a server down
	 * 
	 * @param row
	 *            Which row to shift
	 */
	public void shiftDown(int row) {
		// row must be below the last index, because it swaps with row + 1.
		Object temp1 = names[row];
		Object temp2 = desc[row];
		names[row] = names[row + 1];
		desc[row] = desc[row + 1];
		names[row + 1] = temp1;
		desc[row + 1] = temp2;
		fireTableDataChanged();
	}

	/**
	 * Shift a server up
	 * 
	 * @param row
	 *            Which row to shift
	 */
	public void shiftUp(int row) {
		// row must be at least 1, because it swaps with row - 1.
		Object temp1 = names[row];
		Object temp2 = desc[row];
		names[row] = names[row - 1];
		desc[row] = desc[row - 1];
		names[row - 1] = temp1;
		desc[row - 1] = temp2;
		fireTableDataChanged();
	}
}
