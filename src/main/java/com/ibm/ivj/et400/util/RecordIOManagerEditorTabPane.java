/*
 * Tabbed editor for a RecordIOManager's settings: it builds pages for a new manager, the database
 * connection, column selection and conditions, and keeps them in step with the manager held by the
 * custom editor. setTabPaneData copies the manager's values into the pages and snapshots server,
 * user ID, file and library. When the Columns tab is later selected, stateChanged compares the
 * current values with that snapshot, decides whether to sign on again through logon, and then
 * calls refreshRecordFormat to reload record formats and columns from the server. Flags such as
 * neverLogon, relogon, restoreData and firstTime carry state between these calls.
 */
package com.ibm.ivj.et400.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400FileRecordDescription;
import com.ibm.as400.access.RecordFormat;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.Customizer;
import java.beans.PropertyEditor;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;

import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JTabbedPane;

 /**
  * Registers itself as its own change listener in initialize; because the tab order depends on the
  * editor type, the tab indexes tested in stateChanged differ between a property editor and a
  * customizer.
  */
 class RecordIOManagerEditorTabPane extends javax.swing.JTabbedPane implements java.awt.event.ActionListener, javax.swing.event.ChangeListener
{
  /**
   * Pages are created lazily by the getPanel methods and reused; each one receives the editor and
   * this pane.
   */
  private RecordIOManagerNewPage ivjPanelNew = null;
  private RecordIOManagerDatabasePage ivjPanelDatabase = null;
  private RecordIOManagerColumnsPage ivjPanelColumns = null;
  private RecordIOManagerConditionPage ivjPanelConditions = null;
  private RecordIOManagerCustomizedEditor customEditor  = null;
  private AS400FileRecordDescription recordDescription  = null;
  private RecordFormat[] recordFormats         = null;
  /**
   * Connection used to retrieve record formats; replaced on every logon and null after a failed
   * one.
   */
  private AS400 system      = null;
  /**
   * True until logon succeeds or refreshRecordFormat passes its entry check; while true and
   * restoreData is false, opening the Columns tab signs on.
   */
  private boolean neverLogon    = true;
  /**
   * Requests a new connection and a full format reload; set by logon and stateChanged, read by
   * refreshRecordFormat.
   */
  private boolean relogon     	  = false;
  /**
   * Set for beaninfo or when a restored manager already has selected columns; it suppresses the
   * first-visit logon that neverLogon would otherwise trigger.
   */
  private boolean restoreData 	  = false;
  /**
   * Change flags set by stateChanged by comparing uppercased current values with the original
   * snapshots.
   */
  private boolean fileChanged 	  = false;
  private boolean libraryChanged  = false;
  private boolean serverChanged   = false;
  private boolean useridChanged   = false;
  /**
   * Lets the property editor's Database tab fill the pages only once, and gates
   * restoreRecIOMgrClass.
   */
  private boolean firstTime       = true;
  /**
   * Uppercased snapshot taken by setTabPaneData and advanced by stateChanged after each detected
   * change, so one edit counts as a change only once.
   */
  private String originalServer = "";
  private String originalUserid = "";
  private String originalFilename = "";
  private String originalLibrary = "";
  /**
   * Index of the Conditions tab: 3 when the New tab is shown first, 2 otherwise.
   */
  private int condPageNum                     = 3;
  private ListResourceBundle resource = null;
  private String originalCheckConditionClassName = "";
  private String originalCheckConditionPackageName = "";
  private ArrayList originalConditionList     = null;

/**
 * The editor must be stored before initialize, which reads its resource bundle and manager.
 */
public RecordIOManagerEditorTabPane(RecordIOManagerCustomizedEditor editor) 
{
	customEditor = editor;
	initialize();
}

public void actionPerformed(java.awt.event.ActionEvent e) 
{
}
	/**
	 * Adds component to a container whose layout must be a GridBagLayout, or the cast throws
	 * ClassCastException. Insets stay at the default zero when the four margins sum to zero or
	 * less; for example top 5 with the rest 0 gives Insets(5, 0, 0, 0).
	 */
	protected void addConstrain(Container container, Component component, 
		int grid_x, int grid_y, int grid_width, int grid_height, 
		double weight_x, double weight_y, int fill, int anchor, 
		int top, int left, int bottom, int right, int padx, int pady) 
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
	if(top+bottom+left+right>0)
		c.insets = new Insets(top, left, bottom, right);
	c.ipadx = padx;
	c.ipady = pady;
	((GridBagLayout)container.getLayout()).setConstraints(component, c);
	container.add(component);
}
public static String Copyright() 
{
	return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
	protected int getCondPageNum() {
		return condPageNum;
	}
	protected String getOriginalCheckConditionClassName() {
		return originalCheckConditionClassName;
	}
	protected String getOriginalCheckConditionPackageName() {
		return originalCheckConditionPackageName;
	}
	/**
	 * Returns the reference captured in setTabPaneData from getConditionList, or null when the
	 * manager had none.
	 */
	protected ArrayList getOriginalConditionList() {
		return originalConditionList;
	}
	protected String getOriginalFilename() {
		return originalFilename;
	}
	protected String getOriginalLibrary() {
		return originalLibrary;
	}
	protected String getOriginalUserid() {
		return originalUserid;
	}
/**
 * Each getPanel method creates its page on the first call and returns the same instance
 * afterwards.
 */
protected RecordIOManagerColumnsPage getPanelColumns() 
{
	if (ivjPanelColumns == null) 
	{
		ivjPanelColumns = new RecordIOManagerColumnsPage(customEditor, this);
	}
	return ivjPanelColumns;
}
protected RecordIOManagerConditionPage getPanelConditions() 
{
	if (ivjPanelConditions == null) 
	{
		ivjPanelConditions = new RecordIOManagerConditionPage(customEditor, this);
	}
	return ivjPanelConditions;
}
protected RecordIOManagerDatabasePage getPanelDatabase() 
{
	if (ivjPanelDatabase == null) 
	{
		ivjPanelDatabase = new RecordIOManagerDatabasePage(customEditor, this);
	}
	return ivjPanelDatabase;
}
protected RecordIOManagerNewPage getPanelNew() 
{
	if (ivjPanelNew == null) 
	{
		ivjPanelNew = new RecordIOManagerNewPage(customEditor, this);
	}
	return ivjPanelNew;
}
/**
 * Builds the tabs and leaves only the first one enabled; any exception is caught here, so the pane
 * may be left only partly built.
 */
private void initialize() 
{
	try 
	{
		resource = customEditor.getResource();

		// initialize content of the panels
		if ((customEditor instanceof PropertyEditor) || (customEditor instanceof Frame)) 
		{
			addTab(resource.getString("DFU_RecIO"), null, getPanelNew(), resource.getString("DFU_DefRecIO"));
		}
		addTab(resource.getString("DFU_Db"), null, getPanelDatabase(), resource.getString("DFU_DefDb"));
		addTab(resource.getString("DFU_Col"), null,getPanelColumns(),resource.getString("DFU_SelCol"));
		addTab(resource.getString("DFU_Cond"), null,getPanelConditions(),resource.getString("DFU_SetCond"));
		
		addChangeListener(this);
			
		// Disables Database and Columns, or Columns and Conditions when there is no New tab.
		setEnabledAt(1, false);
		setEnabledAt(2, false);
				
		
		if ((customEditor instanceof PropertyEditor) || (customEditor instanceof Frame)) 
		{
			setEnabledAt(3, false);
		}
		else // beaninfo
		{ 
			condPageNum = 2; // move the Condition tab to page 2 for beaninfo
			// Beaninfo starts in restore mode, so stateChanged does not sign on merely because no
			// logon has happened yet.
			restoreData = true;
		}
		RecordIOManager rm = customEditor.getRecIOMgr();
		setSelectedIndex(0);
		// The manager may be null here; clearing the flag marks the loaded conditions as
		// unchanged.
		if (rm != null)
		{
			rm.setConditionChanged(false);
		}
		repaint();
		} catch (java.lang.Throwable ivjExc) 
		{
		}
}
/**
 * Builds a new AS400 object for the manager's server and user ID, using the two-argument
 * constructor when the password is empty, and connects service 5. On success it sets relogon and
 * clears neverLogon. On any failure, including a null manager, it shows an error dialog and
 * returns null, leaving both flags unchanged.
 */
protected AS400 logon()
{
	RecordIOManagerColumnsPage columnPanel = getPanelColumns();
	RecordIOManager rm = customEditor.getRecIOMgr();
	try
	{
		columnPanel.getMsgLabel().setText(" ");
		if (system != null)
		{
			// Disconnects the previous object's service 5 before the reference is replaced.
			system.disconnectService(5);
		}
		if (rm.getPassword().equals(""))
		{
			system = new AS400(rm.getServer(),rm.getUserid());
		}
		else
		{
			system = new AS400(rm.getServer(),rm.getUserid(),rm.getPassword());
		}
		doLayout();
		system.connectService(5);
		relogon     = true;
		neverLogon  = false;
	}
	catch (Throwable e1)
	{
		new ErrorMessageDialog("TabPane.logon: "+e1.toString(),this);
		system = null;
	}
	return system;
}
/**
 * Reloads record formats only when a connection exists and a relogon, file change or library
 * change is pending; otherwise it does nothing. The name passed to AS400FileRecordDescription
 * comes from getDatafileName.
 */
protected void refreshRecordFormat()
{
	try
	{
		RecordIOManager rm = customEditor.getRecIOMgr();
		RecordIOManagerColumnsPage columnPanel = getPanelColumns();
		String datafileName = null;
		List oldRecordFormats  = null;
		boolean checkList = false;
		if ((system != null) && (relogon || fileChanged || libraryChanged))
		{
			neverLogon = false;
			oldRecordFormats = rm.getRecFormatStringList();
			datafileName = rm.getDatafileName();
			JComboBox recFormatCombo = columnPanel.getRecFormatCombo();
				
			try
			{
				checkList = false;
				recordDescription = new AS400FileRecordDescription(system,datafileName);
				recordFormats = recordDescription.retrieveRecordFormat();			
			}
			catch (Throwable e2)
			{
				recordFormats = null;
				//remove listeners
				recFormatCombo.removeItemListener(columnPanel);
				columnPanel.getColumnAvailableList().removeListSelectionListener(columnPanel);
				columnPanel.getColumnSelectedList().removeListSelectionListener(columnPanel);
				
				//clear all information
				recFormatCombo.removeAllItems();
				columnPanel.getColumnAvailableModel().removeAllElements();
				columnPanel.getColumnSelectedModel().removeAllElements();
				
				recFormatCombo.addItemListener(columnPanel);
				columnPanel.getColumnAvailableList().addListSelectionListener(columnPanel);
				columnPanel.getColumnSelectedList().addListSelectionListener(columnPanel);
				
				columnPanel.getAddAllButton().setEnabled(false);
				columnPanel.getAddButton().setEnabled(false);
				columnPanel.getRemoveAllButton().setEnabled(false);
				columnPanel.getRemoveButton().setEnabled(false);
				
				// Empties the manager's format, available-column and selected-column lists so they
				// match the cleared page.
				oldRecordFormats.clear();
				rm.getAvailableColumnStringList().clear();
				rm.getSelectedColumnNames().clear();
				new ErrorMessageDialog(e2.toString(),this);
			}
			
			// Also called with null after a failure, so the column page then holds no formats.
			columnPanel.setRecordFormats(recordFormats);
			
			if (recordFormats != null)
			{
				// Overwrites the stored format list with the names just retrieved, in the order
				// the server returned them.
				oldRecordFormats.clear();
				for (int i=0; i<recordFormats.length; i++)
				{
					oldRecordFormats.add(recordFormats[i].getName());
				}
				// A relogon or any connection, file or library change forces a full repopulation;
				// otherwise the lists are compared by size and name, e.g. stored [FMT1, FMT2]
				// against two formats with those names in that order keeps checkList true.
				if ((fileChanged || libraryChanged || serverChanged || useridChanged || relogon) || 
					(oldRecordFormats == null))
				{
					checkList = false;
				}
				else
				{
					if(oldRecordFormats.size() == recordFormats.length)
					{
						checkList = true;
						for (int i=0; i<oldRecordFormats.size(); i++)
						{
							if (!((String)oldRecordFormats.get(i)).equals(recordFormats[i].getName()))
							{
								checkList = false;
							}
						}
					}
					else
					{
						checkList = false;
					}
				}
				if (!checkList)
				{
					// Full repopulation with the item listener detached: the combo is refilled,
					// the first format becomes the manager's record format name, and available
					// columns are reset for index 0 with false.
					columnPanel.setRecordFormats(recordFormats);
					recFormatCombo.removeItemListener(columnPanel);
					recFormatCombo.removeAllItems();
					for (int i=0; i<recordFormats.length; i++)
					{
						recFormatCombo.addItem(recordFormats[i].getName());
					}
					recFormatCombo.setSelectedIndex(0);
					rm.setRecordFormatName(recFormatCombo.getItemAt(0).toString());
					recFormatCombo.addItemListener(columnPanel);
					columnPanel.resetAvailableColumns(0, false);
				}
				else
				{
					// Formats unchanged: the manager's saved format name is reselected without
					// firing the listener, and the columns are reset for its index with true.
					recFormatCombo.removeItemListener(columnPanel);
					recFormatCombo.setSelectedItem(rm.getRecordFormatName());
					int index = recFormatCombo.getSelectedIndex();
					recFormatCombo.addItemListener(columnPanel);
					columnPanel.resetAvailableColumns(index, true);
				}
			}
		}
	}
	catch (Throwable e3)
	{
		new ErrorMessageDialog("refreshRecordFormat:"+e3+":"+e3.getMessage(),this);
	}
}
/**
 * Runs only on the first pass for a manager class not marked new: it swaps in the manager returned
 * by restoreInfoBlock under the key serializedData, sets restoreData if that manager has selected
 * columns, and marks the class as new so the restore is not repeated. Failures are reported with
 * the DFU_RestoreE message.
 */
protected void restoreRecIOMgrClass() 
{
	try
	{
		if (customEditor != null)
		{
			if ((!customEditor.getIsNewRecIOMgrClass()) && firstTime)
			{
				RecordIOManager rm = customEditor.getRecIOMgr();

				customEditor.setRecIOMgr((RecordIOManager)rm.restoreInfoBlock("serializedData"));
				
				// Re-read because the editor now holds the restored object rather than rm.
				rm = customEditor.getRecIOMgr();
				if (rm.getSelectedColumnNames().size() > 0)
				{
					restoreData = true;
				}
				
				customEditor.setIsNewRecIOMgrClass(true);
			}
		}
	}
	catch (Throwable e)
	{
		new ErrorMessageDialog(resource.getString("DFU_RestoreE") + " " + e,this);
	}
}
protected void setFirstTime(boolean value) {
	firstTime = value;
}
protected void setRelogon(boolean value) {
	relogon = value;
}
protected void setRestoreData(boolean value) {
	restoreData = value;
}
/**
 * Copies the manager's settings into every page and snapshots the values that stateChanged later
 * compares. Null server, user ID and password are written back to the manager as empty strings, so
 * the later toUpperCase calls in stateChanged do not fail on them; null file and library stay null
 * on the manager and only their snapshots become empty.
 */
protected void setTabPaneData()
{
	RecordIOManager rm = null;
	try
	{
		rm = customEditor.getRecIOMgr();
		if (rm.getServer() == null) rm.setServer("");
		// Snapshots are uppercased, so a change from mylib to MYLIB does not count as a change.
		originalServer = rm.getServer().toUpperCase();
		if (rm.getUserid() == null) rm.setUserid("");
		originalUserid = rm.getUserid().toUpperCase();
		if (rm.getPassword() == null) rm.setPassword("");
		if (rm.getFileName() == null)
		{
			originalFilename = "";
		}
		else
		{
			originalFilename = rm.getFileName().toUpperCase();
		}
		if (rm.getLibrary() == null)
		{
			originalLibrary = "";
		}
		else
		{
			originalLibrary = rm.getLibrary().toUpperCase();
		}
		if (rm.getCheckConditionClassName() == null)
		{
			originalCheckConditionClassName = "";
		}
		else
		{
			originalCheckConditionClassName = rm.getCheckConditionClassName();
		}
		if (rm.getCheckConditionPackageName() == null)
		{
			originalCheckConditionPackageName = "";
		}
		else
		{
			originalCheckConditionPackageName = rm.getCheckConditionPackageName();
		}
		if (rm.getConditionList() == null)
		{
			originalConditionList = null;
		}
		else
		{
			originalConditionList = rm.getConditionList();
		}
		//Database Page
		RecordIOManagerDatabasePage dbPage = getPanelDatabase();
		dbPage.getFileField().setText(rm.getFileName());
		dbPage.getLibField().setText(rm.getLibrary());
		dbPage.getUserIdField().setText(rm.getUserid());
		dbPage.getPasswordField().setText(rm.getPassword());
		dbPage.getPacketSizeField().setText("" + rm.getPacketSize());		
		dbPage.getServerCombo().setSelectedItem(rm.getServer());
		dbPage.getFileAccessCombo().setSelectedIndex(rm.getFileAccessType());
		dbPage.getOpenTypeCombo().setSelectedIndex(rm.getOpenType());
		dbPage.getCommitCombo().setSelectedIndex(rm.getCommitLockLevel());
		// Commit lock level index 3 blanks, greys and disables the journal fields and browse
		// button; any other level shows the manager's journal and enables them.
		if (dbPage.getCommitCombo().getSelectedIndex() == 3)
		{
			dbPage.getJournalField().setText("");
			dbPage.getJournalLibField().setText("");
			dbPage.getJournalField().setBackground(RecordIOManagerCustomizedEditor.controlColor);
			dbPage.getJournalLibField().setBackground(RecordIOManagerCustomizedEditor.controlColor);
			dbPage.getJournalBrowseButton().setEnabled(false);
			dbPage.getJournalField().setEnabled(false);
			dbPage.getJournalLibField().setEnabled(false);
		}
		else
		{
			dbPage.getJournalField().setText(rm.getJournal());
			dbPage.getJournalLibField().setText(rm.getJournalLibrary());
			dbPage.getJournalField().setBackground(RecordIOManagerCustomizedEditor.windowColor);
			dbPage.getJournalLibField().setBackground(RecordIOManagerCustomizedEditor.windowColor);
			dbPage.getJournalBrowseButton().setEnabled(true);
			dbPage.getJournalField().setEnabled(true);
			dbPage.getJournalLibField().setEnabled(true);
		}
		
		dbPage.checkErrors();
		
		//Columns Page
		RecordIOManagerColumnsPage colPage = getPanelColumns();
		List selectedColumns = rm.getSelectedColumnNames();
		List recordFormats = rm.getRecFormatStringList();
		List availableColumns = rm.getAvailableColumnStringList();
		
		// The item listener is detached while the combo is refilled and the saved format selected,
		// so the column page does not react to these programmatic changes.
		colPage.getRecFormatCombo().removeItemListener(colPage);
		if (colPage.getRecFormatCombo().getItemCount() > 0)
		{
			colPage.getRecFormatCombo().removeAllItems();
		}
		if (recordFormats != null)
		{
			for (int i = 0; i < recordFormats.size(); i++)
			{
				colPage.getRecFormatCombo().addItem((String)recordFormats.get(i));
			}
		}
		colPage.getRecFormatCombo().setSelectedItem(rm.getRecordFormatName());
		colPage.getRecFormatCombo().addItemListener(colPage);
		
		colPage.getColumnAvailableModel().removeAllElements();
		colPage.getAddButton().setEnabled(false);
		colPage.getRemoveButton().setEnabled(false);
		if (availableColumns != null)
		{
			for (int i = 0; i < availableColumns.size(); i++)
			{
				colPage.getColumnAvailableModel().addElement((String)availableColumns.get(i));
			}
		}
		
		colPage.getColumnSelectedModel().removeAllElements();
		if (selectedColumns != null)
		{
			for (int i = 0; i < selectedColumns.size(); i++)
			{
				colPage.getColumnSelectedModel().addElement((String)selectedColumns.get(i));
			}
			// The Conditions tab at condPageNum is enabled only when at least one column is
			// selected; a null selection list leaves it as it was.
			if ( colPage.getColumnSelectedModel().size() > 0)
			{
				setEnabledAt(condPageNum, true);
			}
			else
			{
				colPage.getRemoveAllButton().setEnabled(false);
				setEnabledAt(condPageNum, false);
			}
		}
		
		//Condition Page
		RecordIOManagerConditionPage condPage = getPanelConditions();
		String condExtendedName = rm.getCheckConditionExtendedName();
		try 
		{
			// Loads the condition class by its extended name; if it cannot be found, the manager's
			// class and package names are cleared and the page shows no condition.
			Class.forName(condExtendedName);
		}
		catch (ClassNotFoundException ex1)
		{
			rm.setCheckConditionClassName("");
			rm.setCheckConditionPackageName("");
			condExtendedName = "";
		}
		catch (Throwable ex2)
		{
			new ErrorMessageDialog("setTabPaneData:"+ex2+":"+ex2.getMessage(),this);
		}
		
		// Three page states: no condition; an existing class chosen from the combo when the
		// manager has no condition list; or a generated class, shown read-only in the class field,
		// when a list exists.
		if (condExtendedName.equals(""))
		{
			condPage.getNoRB().setSelected(true);
			condPage.getDefineCondLabel().setEnabled(false);
			condPage.getSelectRB().setEnabled(false);
			condPage.getGenRB().setEnabled(false);
			condPage.getNewButton().setEnabled(false);
			condPage.getEditButton().setEnabled(false);
			condPage.getClassField().setText("");
			condPage.getClassField().setEnabled(false);
			condPage.getClassCombo().setEnabled(false);
		}
		else
		{
			condPage.getYesRB().setSelected(true);
			condPage.getDefineCondLabel().setEnabled(true);
			condPage.getSelectRB().setEnabled(true);
			condPage.getGenRB().setEnabled(true);
			if (rm.getConditionList() == null)
			{
				condPage.getSelectRB().setSelected(true);
				condPage.getClassCombo().setEnabled(true);
				condPage.getClassCombo().setSelectedItem(condExtendedName);
				condPage.getNewButton().setEnabled(false);
				condPage.getEditButton().setEnabled(false);
				condPage.getClassField().setEnabled(false);
				condPage.getClassField().setText("");
			}
			else
			{
				condPage.getGenRB().setSelected(true);
				condPage.getNewButton().setEnabled(true);
				condPage.getEditButton().setEnabled(true);
				condPage.getClassField().setEnabled(true);
				condPage.getClassField().setEditable(false);
				condPage.getClassCombo().setEnabled(false);
				condPage.getClassField().setText(condExtendedName);
			}
		}
		if (rm.getAscendingOrder()) condPage.getAscendingRB().setSelected(true);
		else condPage.getDescendingRB().setSelected(true);
	}
	catch (Throwable e)
	{
		new ErrorMessageDialog("setTabPaneData:"+e.toString(),this);
	}
}
/**
 * For a property editor, tab 0 marks the manager class as not new and tab 1 fills the pages once.
 * The Columns tab (index 2 for a property editor, 1 for a customizer) detects server, user ID,
 * file and library changes, decides whether to sign on, refreshes the record formats and rebuilds
 * the selected-columns vector. The wait cursor is reset on both the normal and the error path.
 */
public void stateChanged(javax.swing.event.ChangeEvent evt) 
{
	JTabbedPane src = (JTabbedPane)evt.getSource();	// source is the tab pane
	RecordIOManagerColumnsPage columnPanel = getPanelColumns();
	String server = null;
	String userid = null;
	String filename = null;
	String library = null;
	
	RecordIOManager rm = customEditor.getRecIOMgr();
	try
	{
		setCursor (new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR));
		if ( ( customEditor instanceof PropertyEditor) && ( src.getSelectedIndex() == 0 ) )
		{
			customEditor.setIsNewRecIOMgrClass(false);
		}
		else if ( ( customEditor instanceof PropertyEditor) && ( src.getSelectedIndex() == 1 ) )
		{		// property editor and Database page
			if (firstTime)
			{
				setTabPaneData();
				firstTime=false;
			}
		}
		else if ( ( (customEditor instanceof PropertyEditor) && ( src.getSelectedIndex() == 2 ) ) ||
					( (customEditor instanceof Customizer) && ( src.getSelectedIndex() == 1 ) ) )	// instance of customEditor and Column folder
		{				

			if (getPanelDatabase().getServerCombo().getSelectedItem() != null)
			{
				// Writes the server combo's current selection to the manager first, so the
				// comparison sees the server shown on screen.
				rm.setServer(getPanelDatabase().getServerCombo().getSelectedItem().toString());
			}
			if (rm != null)
			{
				server = rm.getServer().toUpperCase();
				userid = rm.getUserid().toUpperCase();
				filename = rm.getFileName().toUpperCase();
				library = rm.getLibrary().toUpperCase();
			}
			// Each comparison also advances its snapshot: switching the server from A to B sets
			// serverChanged once, and reopening the tab with B still selected clears it.
			if (originalServer.equals(server))
			{
				serverChanged = false;
			}
			else
			{
				serverChanged = true;
				originalServer = server;
			}
			if (originalUserid.equals(userid))
			{
				useridChanged = false;
			}
			else
			{
				useridChanged = true;
				originalUserid = userid;
			}
			if (originalFilename.equals(filename))
			{
				fileChanged = false;
			}
			else
			{
				fileChanged = true;
				originalFilename = filename;
			}
			if (originalLibrary.equals(library))
			{
				libraryChanged = false;
			}
			else
			{
				libraryChanged = true;
				originalLibrary = library;
			}
			if (customEditor != null)
			{
				// A server, file or library change clears the column page; a user ID change alone
				// keeps the page but still forces a logon below.
				if (serverChanged || fileChanged || libraryChanged)
				{
					//reset RecordFormat,availableColumns and selectedColumns
					columnPanel.getRecFormatCombo().removeAllItems();
					columnPanel.getColumnAvailableModel().removeAllElements();
					columnPanel.getColumnSelectedModel().removeAllElements();
					
					if (neverLogon)
					{
						relogon = true;
				   	}
				}
				else 
				{
					// With nothing changed, a relogon is needed only when no record format name
					// has been chosen yet.
					if ((rm.getRecordFormatName() != null) && (!rm.getRecordFormatName().equals("")))
					{
						relogon = false;
					}
					else
					{
						relogon = true;
					}
				}
			}
			
			// Example: on a first visit with restoreData false, neverLogon is true, so it signs
			// on; with restoreData true the logon is skipped unless another condition holds.
			if (relogon || (neverLogon && !restoreData) || serverChanged || useridChanged)
			{
				logon();
			}

			// Always called; it returns without work unless a connection exists and a relogon or a
			// file or library change is pending.
			refreshRecordFormat();
			// Builds a vector aligned with the available list: one empty string per available
			// column, with each selected name placed at its index in the available list; e.g.
			// available [A, B, C] and selected [C] give ["", "", C].
			columnPanel.getSelectedColumnsVector().removeAllElements();
			DefaultListModel availModel = columnPanel.getColumnAvailableModel();
			for (int i=0;i<availModel.size();i++)
			{
				columnPanel.getSelectedColumnsVector().addElement("");
			}
			DefaultListModel selectModel = columnPanel.getColumnSelectedModel();
			int availIndex = -1;
			for (int i=0;i<selectModel.size();i++)
			{
				
				availIndex = availModel.indexOf(selectModel.elementAt(i));
				columnPanel.getSelectedColumnsVector().setElementAt(selectModel.elementAt(i),availIndex);

			}
			
			repaint();
		}
		doLayout();
		setCursor (new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}
	catch (Throwable e)
	{
		setCursor (new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		new ErrorMessageDialog("stateChanged:"+e+":"+e.getMessage(),this);
	}
}
}
