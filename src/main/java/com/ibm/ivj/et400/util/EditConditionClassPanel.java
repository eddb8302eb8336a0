/*
 * Shows a list of record-selection conditions as a five-column, read-only table, with buttons to
 * add, modify, delete and reorder rows, and a disabled text area that writes the conditions out as
 * an expression. The table is filled once from the editor's condition list when it is first built.
 * After each button action, the button states are refreshed and checkConditionError renumbers the
 * rows, validates columns and relationships, marks the first faulty row with an arrow icon and
 * rebuilds the expression text. Each validation result goes through setErrorStatusString to the
 * owning dialog's status text and OK button. Selection changes only refresh the button states.
 */
package com.ibm.ivj.et400.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

class EditConditionClassPanel extends JPanel implements ActionListener, ListSelectionListener {
	/**
	 * An empty string means no error; isValidState compares against "" and the dialog's OK button
	 * is enabled only in that case.
	 */
	String fieldErrorStatusString = "";   // Start off saying that nothing is wrong.
	
	/**
	 * Must stay declared before headers, operators and relationships, because field initializers
	 * run in order and those arrays read their text from this bundle.
	 */
	private ListResourceBundle resource = (ListResourceBundle)ResourceBundle.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
	private RecordIOManagerCustomizedEditor customEditor = null;
	private JTable conditionTable = null;
	private JScrollPane conditionScrollPane = null;
	private ConditionTableModel conditionTableModel = null;
	private JPanel buttonPanel = null;
	private JButton deleteButton = null;
	private JButton addButton = null;
	private JButton modifyButton = null;
	private JButton moveUpButton = null;
	private JButton moveDownButton = null;
	private JTextArea textArea = null;
	private JScrollPane textAreaScrollPane = null;
	private Icon arrowIcon = null;
	
    private String[] headers = {resource.getString("DFU_Num"), 
        resource.getString("DFU_Col"), 
        resource.getString("DFU_Op"), 
        resource.getString("DFU_Val"), 
        resource.getString("DFU_Rel")};
	
	/**
	 * The array index is the operator code: getConditionTable uses ACondition.getOperator() to
	 * index it, and index 0 is the single space that isOperatorBlank and isRowBlank treat as
	 * blank.
	 */
	public final String[] operators = {" ", 
        resource.getString("DFU_EQ"), 
        resource.getString("DFU_NE"), 
        resource.getString("DFU_GT"), 
        resource.getString("DFU_GE"), 
        resource.getString("DFU_LT"), 
        resource.getString("DFU_LE"), 
        resource.getString("DFU_Blnk"), 
        resource.getString("DFU_NBlnk")};     
    
	/**
	 * Indexed by ACondition.getRelationship(); index 0 (a space) means no relationship, which
	 * checkConditionError requires on the last row and rejects on any other row.
	 */
	public final String[] relationships = {" ", 
        resource.getString("DFU_AND"),
        resource.getString("DFU_OR")};     
	
private EditConditionClassDialog editConditionClassDialog = null;/**
 * Default constructor.
 */
public EditConditionClassPanel() {
	initialize();
}/**
 * Constructor with the customized editor and the owning dialog.
 */
public EditConditionClassPanel(RecordIOManagerCustomizedEditor e, EditConditionClassDialog dia) {
	// Both are stored before initialize runs, because building the table reads the editor's
	// condition list and validation writes to the dialog.
	customEditor = e;
	editConditionClassDialog = dia;
	initialize();
}	
/**
 * Cells cannot be edited in place, so rows change only through the buttons and the ConditionDialog
 * they open.
 */
static class ConditionTableModel extends DefaultTableModel {
	private final EditConditionClassPanel panel;

	ConditionTableModel(EditConditionClassPanel panel) {
		super();

		this.panel = panel;
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}
}	/***************************************************
 * actionPerformed()
 ***************************************************/
public void actionPerformed(ActionEvent e)
{
	// This is -1 when no row is selected; checkButtons disables Modify, Delete and both Move
	// buttons in that state.
	int selRow = conditionTable.getSelectedRow();
	// Delete button
	if ( e.getSource() == getDeleteButton() )
	{
		conditionTableModel.removeRow( selRow );
		// Selection moves to the row above the deleted one. For example, deleting index 2 selects
		// index 1. If index 0 was deleted and rows remain, the new first row is selected.
		if ( selRow - 1 >= 0 )
			conditionTable.addRowSelectionInterval(selRow-1, selRow-1);
		else  if ( selRow == 0 && conditionTable.getRowCount()>=1 )
		{
			conditionTable.addRowSelectionInterval(0, 0);
		}
	} 
	// Add button
	else if ( e.getSource() == getAddButton() )
	{
		// Only column 0 gets a value, the 1-based number; the other four cells stay null in this
		// step.
		Object[]  rowData  = new Object[5];
		int currentRow = conditionTableModel.getRowCount();
		rowData[0] = new String("" + (currentRow+1) );
		conditionTableModel.addRow( rowData);
		currentRow = conditionTableModel.getRowCount()-1;
		// The new last row is selected before the ConditionDialog is opened in ADD mode with this
		// panel.
		conditionTable.addRowSelectionInterval(currentRow, currentRow);
		new ConditionDialog(customEditor, this, ConditionDialog.ADD);
	} 
	// Modify button
	else if ( e.getSource() == getModifyButton() )
	{
		new ConditionDialog(customEditor, this, ConditionDialog.MODIFY);
	} 
	// Move up button
	else if ( e.getSource() == getMoveUpButton() )
	{
		if ( selRow > 0 )
		{
			// Moves the single selected row one place up and moves the selection with it. For
			// example, selRow 2 ends at index 1 with index 1 selected.
			conditionTableModel.moveRow( selRow, selRow, selRow-1 );
			conditionTable.setRowSelectionInterval( selRow-1, selRow-1);	 
		}
	} 		
	// Move down button
	else if ( e.getSource() == getMoveDownButton() )
	{
		// Stops the last row from moving past the end of the table.
		if ( selRow < conditionTableModel.getRowCount( )-1 )
		{
			conditionTableModel.moveRow( selRow, selRow, selRow+1 );
			conditionTable.setRowSelectionInterval( selRow+1, selRow+1);  
		}
	}
	// Every action ends by re-evaluating the buttons and rerunning validation; validation also
	// renumbers the rows so the numbers follow the new order.
	checkButtons();
	checkConditionError();
}		
/**
 * Adds sub-objects in a grid bag container.
 */
public void addConstrain(Container container, Component component,
						 int grid_x, int grid_y,
						 int grid_width, int grid_height,
						 double weight_x, double weight_y,
						 int fill, int anchor,
						 int top, int left, int bottom, int right,
						 int padx, int pady)
{
	GridBagConstraints c = new GridBagConstraints();

	c.gridx = grid_x;
	c.gridy = grid_y;
	c.gridwidth = grid_width;
	c.gridheight = grid_height;
	c.fill = fill;
	c.anchor = anchor;
	c.weightx = weight_x;
	c.weighty = weight_y;
	// Insets are set only when some margin is given; otherwise the default zero insets of
	// GridBagConstraints stay in place.
	if ((top + bottom + left + right) > 0) {
		c.insets = new Insets(top, left, bottom, right);
	}
	c.ipadx = padx;
	c.ipady = pady;

	((GridBagLayout)container.getLayout()).setConstraints(component, c);
	container.add(component);
}	
/**********************************
* Check buttons status
*************************************/
public void checkButtons()
{
	// Without a selection, the four row-based buttons are disabled; Add is never disabled here.
	if ( conditionTable.getSelectedRows().length == 0 )
	{		
		modifyButton.setEnabled(false);
		deleteButton.setEnabled(false);
		moveUpButton.setEnabled(false);
		moveDownButton.setEnabled(false);
	}
	else
	{	
		modifyButton.setEnabled(true);
		deleteButton.setEnabled(true);
		moveUpButton.setEnabled(true);
		moveDownButton.setEnabled(true);
		// The first row cannot move up and the last cannot move down; if there is only one row,
		// both Move buttons are disabled.
		if ( conditionTable.getSelectedRow() == 0 )
			moveUpButton.setEnabled(false);
		if ( conditionTable.getSelectedRow() == (conditionTableModel.getRowCount( )-1) )
		moveDownButton.setEnabled(false);
	}
}	
/**********************************
* Check Condition Error 
*************************************/
public void checkConditionError()
{		
	// A single label is enough because a pass marks at most one row before it breaks out.
	JLabel errorLabel = new JLabel();
	boolean errorOccurred = false;
	boolean found = false;
	// A condition is valid only if its column name is among the column names the record manager
	// reports as selected.
	List selectedCols = customEditor.getRecIOMgr().getSelectedColumnNames(); 
	// Clearing first re-enables OK through setErrorStatusString; any error found below replaces
	// the empty status.
	setErrorStatusString("");
	// Every row is numbered first, as the check below stops at the first faulty row.
	for (int i =0; i<conditionTableModel.getRowCount(); i++)
		conditionTableModel.setValueAt("" + (i+1), i, 0);

	// Each row is checked in turn: its number, whether its column is selected, and then its
	// relationship.
	for (int i =0; i<conditionTableModel.getRowCount(); i++)
	{
		// Check condition number format
		if ( ! (conditionTableModel.getValueAt(i, 0).toString().equals("" + (i+1))) )
		{
			conditionTableModel.setValueAt("" + (i+1), i, 0);
		}
		
		// Check column (if the column is not selected by user)
		found = false;
		for (int j=0; j<selectedCols.size(); j++)
		{
			if ( conditionTableModel.getValueAt(i, 1).toString().equals(selectedCols.get(j)) )
			{
				found = true;
				break;
			}
		}
		if ( found == false )
		{
			setErrorStatusString(resource.getString("DFU_NotSelColE"));
			errorOccurred = true;
		}

		// Check relationship
		if ( ! errorOccurred )
		{
			// Every row except the last needs AND or OR, and the last row must have none. For
			// example, with three rows, a blank relationship at index 1 reports DFU_RelMissE, and
			// AND at index 2 reports DFU_RelE.
			if ( isRelationshipBlank(i) )
			{
			if ( i<conditionTableModel.getRowCount()-1 )
				{
					setErrorStatusString( resource.getString("DFU_RelMissE") );
					errorOccurred = true;
				}
			}
			else
			{
				if ( i == conditionTableModel.getRowCount()-1 ) 
				{
					setErrorStatusString( resource.getString("DFU_RelE") );
					errorOccurred = true;
				}
			}
		}

		if ( errorOccurred ) 
		{
			// Column 0 becomes a JLabel that holds the arrow icon and the same number;
			// IconLabelRenderer draws both. The loop at the top of the next pass overwrites it
			// with a plain string.
			errorLabel.setIcon(arrowIcon);
			errorLabel.setText( conditionTableModel.getValueAt(i, 0).toString() );
			conditionTableModel.setValueAt( errorLabel, i, 0);
			// Only the first faulty row is reported and marked, and rows after it are not checked
			// in this pass.
			break;
		}
	} 
	// The expression text is rebuilt whether or not an error was found.
	updateCondition();
}		
/**
 * Return the Copyright property value.
 * @return String
 */
public static String Copyright() {
	return "(C) "+ "Copyright Example Corporation 2000, 2002. " + "All Rights Reserved.";
}			
	/**
	 * Installed as the renderer for every Object cell, so it draws every cell of the table: JLabel
	 * values show their icon and text, other values show their text with no icon, and null shows
	 * as empty.
	 */
	static class IconLabelRenderer extends DefaultTableCellRenderer
	{
		private final EditConditionClassPanel panel;

		public IconLabelRenderer(EditConditionClassPanel panel)
		{
			this.panel = panel;
		}

		/**
		* Returns the component used to render a cell, showing the icon
		* and text of a JLabel value.
		* 
		*/
		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
		{
			try
			{
				// The superclass call sets selection colours, border and font before the icon and
				// text are replaced below.
				super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column); 

				if (value instanceof JLabel)
				{
					setIcon(((JLabel)value).getIcon());
					setText(((JLabel)value).getText());  // icon and text 
				}
				else
				{
					setText(value==null? "": value.toString());
					// The icon has to be cleared because this one renderer instance draws every
					// cell; otherwise the arrow would appear in later cells too.
					setIcon(null);
				}
				// Condition numbers are right-aligned, and all other columns are left-aligned.
				if ( column == 0 )
					setHorizontalAlignment(SwingConstants.RIGHT);
				else
					setHorizontalAlignment(SwingConstants.LEFT);
			}
			catch(Exception e)
			{
				// On failure the value and stack trace are printed, and the renderer is still
				// returned.
				System.out.println("IconLabelRenderer: value=" + value.toString());
				e.printStackTrace();
			}

			return this;
		}
	}	/**
 * Return the addButton property value.
 * @return JButton
 */
public JButton getAddButton() {
	if (addButton == null) 
	{
			addButton = new JButton(resource.getString("DFU_Add"));
	}
	return addButton;
}	/*************************************************
 * Return the buttonPanel property value.
 **************************************************/	
private JPanel getButtonPanel() {
	if (buttonPanel == null) 
	{
		try 
		{
			buttonPanel = new JPanel();
			buttonPanel.setLayout(getButtonPanelGridLayout());
			// The getters create each button on first call, and the order of these adds sets their
			// positions in the grid.
			buttonPanel.add(getAddButton(),getAddButton().getName());
			buttonPanel.add(getModifyButton(),getModifyButton().getName());
			buttonPanel.add(getDeleteButton(),getDeleteButton().getName());
			buttonPanel.add(getMoveUpButton(),getMoveUpButton().getName()); 
			buttonPanel.add(getMoveDownButton(),getMoveDownButton().getName()); 
		} 
		catch (Throwable ivjExc) 
		{
			ivjExc.printStackTrace();
		}
	}
	return buttonPanel;
}
/**
 * Return the layout of the button panel.
 * @return GridLayout
 */
private GridLayout getButtonPanelGridLayout() {
	GridLayout ivjButtonPanelGridLayout = null;
	try {
		ivjButtonPanelGridLayout = new GridLayout();
		// Leaves a 5-pixel horizontal gap between the buttons.
		ivjButtonPanelGridLayout.setHgap(5);
		ivjButtonPanelGridLayout.setColumns(2);      
	} catch (Throwable ivjExc) {
		ivjExc.printStackTrace();
	}
	return ivjButtonPanelGridLayout;
}	
/**
 * Return the conditionScrollPane property value.
 * @return JScrollPane
 */
public JScrollPane getConditionScrollPane() {
	if (conditionScrollPane == null) {
		conditionScrollPane = new JScrollPane(getConditionTable());
		// Pressing Tab in the table moves focus to the Add button.
		conditionScrollPane.setNextFocusableComponent(getAddButton());
	}
	return conditionScrollPane;
}	
/**
 * Return the conditionTable property value.
 * @return JTable
 */
public JTable getConditionTable() {
	// The table and its model are built lazily on the first call; initialize reaches this through
	// getConditionScrollPane, and until then conditionTableModel is null.
	if (conditionTable == null) {
		conditionTable = new JTable();
		conditionTable.setPreferredScrollableViewportSize(new Dimension(600, 150));
		conditionTableModel = new ConditionTableModel(this);
		conditionTable.setModel(conditionTableModel);
		// Add Column headers
		TableColumn tblColumn = null;
		for (int i = 0; i < headers.length; i++)
		{
			tblColumn = new TableColumn();
			tblColumn.setHeaderValue(headers[i]);
			conditionTable.addColumn(tblColumn);
			conditionTableModel.addColumn(headers[i]);
		}
		// initColumnSizes depends on the five columns having just been added, in header order.
		initColumnSizes(conditionTable, conditionTableModel); 
		// Single selection lets every action work on getSelectedRow alone.
		conditionTable.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
		conditionTable.getSelectionModel().addListSelectionListener(this);
		IconLabelRenderer renderer = new IconLabelRenderer(this);
		conditionTable.setDefaultRenderer( Object.class, renderer);
		// Existing conditions are loaded only once, when the table is built. Operator and
		// relationship codes become display text through the arrays; for example, operator code 1
		// gives the DFU_EQ text, and code 0 gives a blank.
		List condList = customEditor.getRecIOMgr().getConditionList();
		Object[] rowData = null;
		if (condList != null && condList.size()>0)
		{			
			ACondition acond = null;
			for (int i =0; i<condList.size() ; i++)
			{
				acond  = (ACondition) condList.get( i );
				rowData  = new Object[5];
				rowData[0] =  i+1 + "";
				rowData[1] = acond.getColumnName();
				rowData[2] = operators[ acond.getOperator() ];
				rowData[3] = acond.getValue();
				rowData[4] = relationships[ acond.getRelationship() ];
				conditionTableModel.addRow( rowData);
			}
			// Validation runs here only when conditions were loaded, and it reports its result to
			// the owning dialog.
			checkConditionError();
		} 
	}
	return conditionTable;
}		
/**
 * Return the deleteButton property value.
 * @return JButton
 */
public JButton getDeleteButton() {
	if (deleteButton == null) {
		deleteButton = new JButton(resource.getString("DFU_DelB"));
	}
	return deleteButton;
}		/*****************************************************************
* Return status of the panel.
* An empty string means the panel is error-free.
* Otherwise, the string describes the error.
******************************************************************/
public String getErrorStatusString() {
	return fieldErrorStatusString;
}	
/**
 * Return the modifyButton property value.
 * @return JButton
 */
public JButton getModifyButton() {
	if (modifyButton == null) {
		modifyButton = new JButton(resource.getString("DFU_ModB"));
	}
	return modifyButton;
}	
/**
 * Return the moveDownButton property value.
 * @return JButton
 */
public JButton getMoveDownButton() {
	if (moveDownButton == null) {
		moveDownButton = new JButton(resource.getString("DFU_MDownB"));
	}
	return moveDownButton;
}	
/**
 * Return the moveUpButton property value.
 * @return JButton
 */
public JButton getMoveUpButton() {
	if (moveUpButton == null)
	{
			moveUpButton = new JButton(resource.getString("DFU_MUpB"));
	}
	return moveUpButton;
}	
/**
 * Return the textArea property value.
 * @return JTextArea
 */
public JTextArea getTextArea() {
	if (textArea == null) {
		// Five rows by 52 columns; the area is disabled so it works as a read-only display of the
		// generated expression.
		textArea = new JTextArea(5,52);
		textArea.setEnabled(false);
	}
	return textArea;
}	
/**
 * Return the textAreaScrollPane property value.
 * @return JScrollPane
 */
public JScrollPane getTextAreaScrollPane() {
	if (textAreaScrollPane == null) {
		textAreaScrollPane = new JScrollPane(getTextArea());
	}
	return textAreaScrollPane;
}		/**
 * Sets the minimum, maximum and preferred widths of the table columns.
 * @param table javax.swing.JTable
 */
private void initColumnSizes(JTable table, DefaultTableModel model) 
{
	TableColumn column = null;
	int headerWidth = 0;
	// Pixel widths for the five columns in header order. For example, the value column has a
	// minimum of 100, a preferred width of 200 and a maximum of 1000, unless the header's
	// character count is larger.
	int[] minWidth = {20, 50, 40, 100, 55};
	int[] maxWidth = {60, 200, 300, 1000, 220};  
	int[] cellWidth = {40, 100, 150, 200, 110}; 

	for (int i = 0; i < headers.length; i++)
	{
		column = table.getColumnModel().getColumn(i);
		headerWidth = headers[i].length();
		column.setMinWidth(minWidth[i]);
		column.setMaxWidth(Math.max(headerWidth, maxWidth[i]) );
		column.setPreferredWidth(Math.max(headerWidth, cellWidth[i]));
	}
}	
/*************************************************
 * Initialize the panel (with Constrain panel).
 * Add gadgets and event listners
 **************************************************/
private void initialize() 
{
	// The icon path takes the part of the working directory up to and including its last
	// separator, appends a fixed folder name and then the package path. For example, a working
	// directory of /a/b resolves under /a/.
	String fs = System.getProperty("file.separator");
	String userDir = System.getProperty("user.dir");
	int  lastSeparator = userDir.lastIndexOf(fs);
	String toolkitDir = userDir.substring(0, lastSeparator+1) + "IBM Enterprise Toolkit for AS400";
	String imageResource = toolkitDir + fs + "com" + fs + "ibm" + fs + "ivj" + fs + "et400" + fs + "util" + fs; 
	arrowIcon = new ImageIcon( getToolkit().getImage( imageResource + "bluePointer" + ".gif" ) );

	// Grid rows: the title label is row 0, the table fills rows 1–4, the buttons row 5, the
	// caption row 6 and the text area rows 7–8; each spans five columns.
	setLayout( new GridBagLayout() );
	addConstrain( this, new JLabel(resource.getString("DFU_T4")), 0, 0, 5, 1, 0, 0,GridBagConstraints.BOTH,GridBagConstraints.WEST,5,0,10,0,0,0); 
	addConstrain( this, getConditionScrollPane(), 0, 1, 5, 4, 0, 0,GridBagConstraints.BOTH,GridBagConstraints.WEST,0,0,6,0,0,0);
	addConstrain( this, getButtonPanel(), 0, 5, 5, 1, 0, 0,GridBagConstraints.BOTH,GridBagConstraints.WEST,5,0,0,0,0,0); 
	addConstrain( this, new JLabel( resource.getString("DFU_Cond") + ":"), 0, 6, 5, 1, 0, 0,GridBagConstraints.BOTH,GridBagConstraints.WEST,15,30,0,0,0,0);  
	addConstrain( this, getTextAreaScrollPane(), 0, 7, 5, 2, 0, 0,GridBagConstraints.BOTH,GridBagConstraints.WEST,2,30,0,5,0,0);
	// Must run after the table and button panel are built, because it reads both.
	checkButtons();
	
	// The fields are used directly, since getButtonPanel has already created every button.
	moveUpButton.addActionListener(this);
	moveDownButton.addActionListener(this);
	modifyButton.addActionListener(this);
	deleteButton.addActionListener(this);
	addButton.addActionListener(this);
	
}	
/***************************************************
 * isColumnBlank()
 ***************************************************/
public boolean isColumnBlank(int row)
{
	// Blank means the single-space entry that stands for "none"; an empty string does not count
	// here.
	if ( (conditionTableModel.getValueAt(row, 1).toString()).equals(" ") )
		return true;
	else
		return false;
}	/***************************************************
* isOperatorBlank()
***************************************************/
public boolean isOperatorBlank(int row)
{
	if ( (conditionTableModel.getValueAt(row, 2).toString()).equals(" ") )
		return true;
	else
		return false;
}	/***************************************************
* isRelationshipBlank()
***************************************************/
public boolean isRelationshipBlank(int row)
{
	if ( (conditionTableModel.getValueAt(row, 4).toString()).equals(" ") )
		return true;
	else
		return false;
}	/***************************************************
 * isRowBlank ()
 * return true if the columns (except condition number)
 * are blank
 ***************************************************/
public boolean isRowBlank (int row)
{
	// Only columns 1–4 are checked, and either "" or a single space counts as blank. For example,
	// the values " ", " ", "", " " give true.
	boolean result = true;
	String value;
	for(int i = 1; i < headers.length; i++)
	{
		value = conditionTableModel.getValueAt(row, i).toString();
		if ( ! (value.equals("") || (value.equals(" "))) )
		{
			result = false;
			break;
		}
	}
	return result;
}	
/**
 * Returns true if data is valid.
 *
 * @return boolean true for okay,  false for not okay
 */
public boolean isValidState() 
{
	return (getErrorStatusString().equals(""));
}	
/**
 * Sets the error status.
 *
 * @param errorStatusString java.lang.String
 */
protected void setErrorStatusString(String errorStatusString) 
{
	fieldErrorStatusString = errorStatusString;

	// The dialog must be set, because every status change updates its status text and enables OK
	// only when the status is empty.
	editConditionClassDialog.setStatusText(errorStatusString);
	editConditionClassDialog.getOkButton().setEnabled(isValidState());
}	
/**************************************************
 * updateCondition()
 **************************************************/
public void updateCondition()
{
	// Builds one line per row from columns 1–4 joined by spaces, with operators mapped to ==, !=,
	// >, >=, <, <= and relationships to && or ||. For example, NAME, EQ, an empty value and AND
	// give: NAME == "" &&.
	String conditionText = "";
	String cellText;
	boolean displayNull = false;
	for( int i = 0; i < conditionTableModel.getRowCount(); i++)
	{
		for(int j = 1; j < conditionTableModel.getColumnCount(); j++)
		{
			cellText = (conditionTableModel.getValueAt(i, j).toString());
			if ( j == 2)  // Operator
			{
				// displayNull is true only for the six comparison operators; the blank and
				// not-blank operators keep their resource text, and their value is not quoted.
				displayNull = true;
				if (cellText.equals(resource.getString("DFU_EQ")) )
					cellText = "==";
				else if (cellText.equals(resource.getString("DFU_NE")) )
					cellText = "!=";
				else if (cellText.equals(resource.getString("DFU_GT")) )
					cellText = ">";
				else if (cellText.equals(resource.getString("DFU_GE")) )
					cellText = ">=";
				else if (cellText.equals(resource.getString("DFU_LT")) )
					cellText = "<";
				else if (cellText.equals(resource.getString("DFU_LE")) )
					cellText = "<=";
				else
					displayNull = false;
			} 
			else if ( j==3 && displayNull )
			{
				// An empty or all-blank value after a comparison is wrapped in quotes so it stays
				// visible, with its spaces kept. The continue skips the plain append below.
				if ( cellText.trim().equals("") )
				{
					conditionText += "\"" + cellText + "\" ";
					continue;
				}
			}
			else if ( j == 4) // Relationship
			{				
				if (cellText.equals(resource.getString("DFU_AND")) )
					cellText = "&&";
				else if (cellText.equals(resource.getString("DFU_OR")) )
					cellText = "||";
			}
			conditionText += cellText + " ";
		}
		conditionText += "\n";
	}		
	getTextArea().setText( conditionText);
}		
/**
 * Updates the button states when the table selection changes.
 * @param e javax.swing.event.ListSelectionEvent
 */

public void valueChanged(ListSelectionEvent e) 
{
	// Selection changes only update the buttons; they do not revalidate the rows.
	checkButtons();
}






}
