/*
 * Swing panel that lets the user choose which fields of a record format a RecordIOManager works
 * with, and in what order, by moving field names between an available list and a selected list.
 * Choosing a format in the combo box calls resetAvailableColumns. That fills both lists with the
 * format's field names, all selected, unless the manager already holds the same names in the same
 * order. The buttons edit the list models in actionPerformed, which then writes the selected model
 * into the manager's selected column names. valueChanged copies the models into the manager and
 * decides which buttons are enabled. After each change, reflectPageState enables the tab pane's
 * condition page only while at least one column is selected. selectedColumnsVector shadows the
 * available list slot for slot, holding a name where that column is selected and "" where it is
 * not.
 */
package com.ibm.ivj.et400.util;

import java.awt.event.ItemListener;

import javax.swing.event.ListSelectionListener;

class RecordIOManagerColumnsPage extends javax.swing.JPanel implements java.awt.event.ActionListener, ListSelectionListener, ItemListener
{
    /**
     * Public constant holding a Color copied from the RGB value of the window system color when
     * the class loads.
     */
    public static final java.awt.Color ERROR_COLOR = new java.awt.Color (java.awt.SystemColor.window.getRGB ());
    
    /**
     * Supplies the resource bundle in initialize and the RecordIOManager the page edits; it must
     * be non-null before initialize runs, since initialize reads from it at once.
     */
    private RecordIOManagerCustomizedEditor customEditor = null;
    /**
     * Tab pane that places components through addConstrain, carries out the refresh steps and owns
     * the condition tab this page enables or disables.
     */
    private RecordIOManagerEditorTabPane tabPane = null;
    /**
     * Cached manager; getCurrentRecIOMgr overwrites it from customEditor on every call whenever an
     * editor is present.
     */
    private RecordIOManager currentRecIOMgr = null;
    
    private javax.swing.JPanel recFormatPanel = null;
    private javax.swing.JPanel pageLabelPanel = null;  
    private javax.swing.JPanel pageListPanel = null;  

    
    private javax.swing.JPanel moveButtonPanel = null;
    private javax.swing.JLabel columnAvailableLabel = null;
    
    private javax.swing.JLabel msgLabel = null;
    
    private javax.swing.JComboBox recFormatCombo = null;
    
    private javax.swing.JList columnAvailableList = null;
    private javax.swing.JList columnSelectedList = null;
      
    private javax.swing.JScrollPane columnAvailableScroll = null;
    private javax.swing.JScrollPane columnSelectedScroll = null;
    
    private javax.swing.DefaultListModel columnAvailableModel = null;
    private javax.swing.DefaultListModel columnSelectedModel = null;

    private javax.swing.JButton addButton = null;
    private javax.swing.JButton addAllButton = null;
    private javax.swing.JButton removeButton = null;
    private javax.swing.JButton removeAllButton = null;
    private javax.swing.JButton moveUpButton = null;
    private javax.swing.JButton moveDownButton = null;
    private javax.swing.JButton refreshButton = null;
        
    /**
     * Text bundle for every label and button; it is set first in initialize because the lazy
     * getters read it when they create components.
     */
    private java.util.ListResourceBundle resource = null;

    /**
     * Field names of the record format used in the last resetAvailableColumns call, in the
     * format's order.
     */
    private String [] availableColumns = null;
    /**
     * After a reset it has the same length and order as the available list: slot i holds the
     * column name when column i is selected and "" when it is not. Add and add all write into
     * existing slots with setElementAt, so they depend on this length.
     */
    private java.util.Vector selectedColumnsVector = null;
    /**
     * Set from outside through setRecordFormats and indexed by the combo box's selected index, so
     * its order must match the combo's items.
     */
    private com.ibm.as400.access.RecordFormat[] recordFormats = null;
        
    /**
     * Set true by the add, add all, remove, remove all and successful move branches; the end of
     * actionPerformed copies the selected list into the manager only when it is true and at least
     * one column remains.
     */
    private boolean selectedFieldsChanged = false;
    
    public RecordIOManagerColumnsPage ()
    {
        super ();
        // Without an editor, a new property editor gives the texts, the manager and the layout.
        RecordIOManagerEditor editor = new RecordIOManagerEditor ();
        editor.setValue (new RecordIOManager ());
        customEditor = editor;
        tabPane = editor.getTabPane ();
        initialize ();
    }

    
    /**
     * Both arguments must be non-null: initialize reads the bundle from ref at once and lays every
     * component out through pane.
     */
    public RecordIOManagerColumnsPage (RecordIOManagerCustomizedEditor ref, RecordIOManagerEditorTabPane pane)
    {
        super ();
        customEditor = ref;
        tabPane = pane;
        initialize ();
    }

    public void actionPerformed (java.awt.event.ActionEvent evt)
    {
        // actionPerformed events
        Object[] selectedValues = null;
        int[] selectedIndices = null;
        
        // Reset on every event, so a refresh or a move that cannot happen does not rewrite the
        // manager's selected names at the end of this method.
        selectedFieldsChanged = false;
        
        if (evt.getSource () == addButton)
        {
            selectedValues = getColumnAvailableList ().getSelectedValues ();
            selectedIndices = getColumnAvailableList ().getSelectedIndices ();
            // Listeners are detached while the models are rebuilt. Otherwise valueChanged would
            // fire on intermediate selection changes and rewrite the manager's lists and button
            // states from a half-built model. They are attached again at the end of the branch.
            getColumnAvailableList ().removeListSelectionListener (this);
            getColumnSelectedList ().removeListSelectionListener (this);
            for (int i = 0; i < selectedValues.length; i++)
            {
                // Available-list indices line up with vector slots, so slot selectedIndices[i]
                // receives the name. Example: available [A,B,C] and vector ["",B,""]; adding A
                // fills slot 0 and gives [A,B,""].
                selectedColumnsVector.setElementAt (selectedValues[i], selectedIndices[i]);
                getColumnAvailableList ().removeSelectionInterval (selectedIndices[i], selectedIndices[i]);
            }

            // The selected model is rebuilt from the non-empty slots, so after an add it lists the
            // selected columns in available-list order; in the example it becomes [A,B].
            getColumnSelectedModel ().removeAllElements ();

            for (int i = 0; i < selectedColumnsVector.size (); i++)
            {
                if (!selectedColumnsVector.elementAt (i).equals (""))
                    getColumnSelectedModel ().addElement (selectedColumnsVector.elementAt (i));
            }

            selectedFieldsChanged = true;

            // Add and remove go off because the rebuild leaves no selected row in the selected
            // list and the loop above cleared the available rows; add all stays on until every
            // available column is selected.
            addButton.setEnabled (false);
            removeButton.setEnabled (false);
            removeAllButton.setEnabled (true);

            if ( getColumnSelectedModel ().getSize () ==  getColumnAvailableModel ().getSize ()) 
                addAllButton.setEnabled (false);
            getColumnAvailableList ().addListSelectionListener (this);
            getColumnSelectedList ().addListSelectionListener (this);
        }
        else if (evt.getSource () == addAllButton)
        {
            getColumnAvailableList ().removeListSelectionListener (this);
            getColumnSelectedList ().removeListSelectionListener (this);
            // Every available column becomes selected: slot i of the vector and the selected model
            // both receive available element i, in available order.
            getColumnSelectedModel ().removeAllElements ();
            for (int i = 0; i <  getColumnAvailableModel ().getSize (); i++)
            {
                Object obj =  getColumnAvailableModel ().elementAt (i);
                selectedColumnsVector.setElementAt (obj, i);
                getColumnSelectedModel ().addElement (obj);
            } 
            getColumnAvailableList ().removeSelectionInterval (0,  getColumnAvailableModel ().getSize ());
            selectedFieldsChanged = true;
            addAllButton.setEnabled (false);
            removeAllButton.setEnabled (true);
            addButton.setEnabled (false);
            removeButton.setEnabled (false);
            getColumnAvailableList ().addListSelectionListener (this);
            getColumnSelectedList ().addListSelectionListener (this);
        }
        else if (evt.getSource () == removeButton)
        {
            // Remove needs at least one selected row, which valueChanged provides by enabling the
            // button only then. Under single-interval selection the indices are contiguous, so the
            // first and last index bound the whole selection.
            selectedValues = getColumnSelectedList ().getSelectedValues ();
            selectedIndices = getColumnSelectedList ().getSelectedIndices ();
            getColumnAvailableList ().removeListSelectionListener (this);
            getColumnSelectedList ().removeListSelectionListener (this);
            getColumnSelectedList ().removeSelectionInterval (selectedIndices[0], selectedIndices[selectedValues.length - 1]);
            for (int i = 0; i < selectedValues.length; i++)
            {
                getColumnSelectedModel ().removeElement (selectedValues[i]);
                // The vector slot is found by name with indexOf, which returns the first match.
                // The column is cleared in its available-order slot whatever row the move buttons
                // gave it in the selected list.
                selectedColumnsVector.setElementAt ("", selectedColumnsVector.indexOf ( (String) selectedValues[i]));
            }
            getColumnSelectedList ().repaint ();
            selectedFieldsChanged = true;

            removeButton.setEnabled (false);
            // A removal frees at least one column, so add all comes back; the move buttons go off
            // because the removed rows were the selection.
            addAllButton.setEnabled (true);
            moveUpButton.setEnabled (false);
            moveDownButton.setEnabled (false);
            getColumnAvailableList ().addListSelectionListener (this);
            getColumnSelectedList ().addListSelectionListener (this);
            // Remove all stays enabled until the selected list is empty.
            if ( getColumnSelectedModel ().getSize () <= 0)  
                removeAllButton.setEnabled (false);
        }
        else if (evt.getSource () == removeAllButton)
        {
            getColumnAvailableList ().removeListSelectionListener (this);
            getColumnSelectedList ().removeListSelectionListener (this);
            getColumnSelectedModel ().removeAllElements ();

            // Every slot becomes "" while the vector keeps its length, which preserves the
            // one-slot-per-available-column rule that add depends on.
            for (int i = 0; i < selectedColumnsVector.size (); i++)
                selectedColumnsVector.setElementAt ("", i);

            getColumnAvailableList ().removeSelectionInterval (0,  getColumnAvailableModel ().getSize () - 1);
            selectedFieldsChanged = true;
            removeAllButton.setEnabled (false);
            moveUpButton.setEnabled (false);
            moveDownButton.setEnabled (false);
            addAllButton.setEnabled (true);
            getColumnAvailableList ().addListSelectionListener (this);
            getColumnSelectedList ().addListSelectionListener (this);
        }
        else if (evt.getSource () == moveUpButton)
        {
            selectedIndices = getColumnSelectedList ().getSelectedIndices ();
            // The button is enabled only when the selection starts below the top row, as
            // valueChanged decides. Otherwise, or with no selection left (add and add all
            // rebuild the list and clear it), it is just disabled here.
            if ((selectedIndices.length == 0) || (selectedIndices[0] <= 0))
            {
                moveUpButton.setEnabled (false);
            }
            else
            {
                // The block moves up one row: its bottom element is taken out and reinserted just
                // above the block, once per selected row. Example: rows [A,B,C,D,E] with 2..4
                // selected give insertIndex 1 and moveIndex 4. The passes yield A E B C D, then A
                // D E B C, then A C D E B, so B ends below the block.
                int insertIndex = selectedIndices[0] - 1; 
                int moveIndex = selectedIndices[selectedIndices.length - 1];
                for (int i = 0; i < selectedIndices.length; i++) 
                {
                    Object obj = getColumnSelectedModel ().elementAt (moveIndex);
                    getColumnSelectedModel ().removeElementAt (moveIndex);
                    getColumnSelectedModel ().insertElementAt (obj, insertIndex);
                }
                // The selection follows the block to rows insertIndex through insertIndex+length-1
                // (1..3 in the example). Listeners are still attached, so this fires valueChanged,
                // which recomputes the move buttons and copies the reordered model into the
                // manager.
                getColumnSelectedList ().setSelectionInterval (insertIndex, insertIndex + selectedIndices.length - 1);  
                selectedFieldsChanged = true;
                if (insertIndex == 0)
                {
                    moveUpButton.setEnabled (false);
                }
            }
        }
        else if (evt.getSource () == moveDownButton)
        {
            selectedIndices = getColumnSelectedList ().getSelectedIndices ();
            // With nothing selected, or with the block already ending at the last row, nothing can
            // move down, so the button is only disabled.
            if ((selectedIndices.length == 0) || (selectedIndices[selectedIndices.length - 1] >= ( getColumnSelectedModel ().getSize () - 1)))
            {
                moveDownButton.setEnabled (false);
            }
            else
            {
                // Mirror of move up: the top element of the block is taken out and reinserted just
                // below it, once per selected row. Example: rows [A,B,C,D] with 1..2 selected give
                // insertIndex 3 and moveIndex 1. Moving B gives A C D B, then moving C gives A D B
                // C, so D moves above the block.
                int insertIndex = selectedIndices[selectedIndices.length - 1] + 1;
                int moveIndex = selectedIndices[0];
                for (int i = selectedIndices.length - 1; i >= 0; i--)
                {
                    Object obj = getColumnSelectedModel ().elementAt (moveIndex);
                    getColumnSelectedModel ().removeElementAt (moveIndex);
                    getColumnSelectedModel ().insertElementAt (obj, insertIndex);
                } 
                // New selection runs from insertIndex-length+1 to insertIndex, which is rows 2..3
                // (B and C) in the example.
                getColumnSelectedList ().setSelectionInterval (insertIndex - selectedIndices.length + 1, insertIndex);
                selectedFieldsChanged = true;
                if (insertIndex == ( getColumnSelectedModel ().getSize () - 1))
                {
                    moveDownButton.setEnabled (false);
                }
            }
        }
        
        else if (evt.getSource () == refreshButton)
        {
            // Refresh calls the tab pane's logon first. It then shows a wait cursor while it sets
            // the relogon flag, refreshes the record formats and lays the page out again.
            // selectedFieldsChanged stays false here, so below the manager's names are only
            // cleared if the selected list is empty.
            tabPane.logon ();
            setCursor (new java.awt.Cursor (java.awt.Cursor.WAIT_CURSOR));
            tabPane.setRelogon (true);
            tabPane.refreshRecordFormat ();
            doLayout ();
            setCursor (new java.awt.Cursor (java.awt.Cursor.DEFAULT_CURSOR));
        }
        
        //UPDATE THE SELECTED COLUMNS LIST
        //
        int count = getColumnSelectedModel ().getSize ();
        RecordIOManager rm = getCurrentRecIOMgr ();
        java.util.List selColNames = rm.getSelectedColumnNames ();
        if ( (count > 0) && selectedFieldsChanged)
        {
            // Clears any earlier no-columns message; a single space rather than empty text keeps
            // the label's height.
            getMsgLabel ().setText (" ");
            selColNames.clear ();
            for (int i = 0; i < count; i++)
            {
                selColNames.add ( (String) getColumnSelectedModel ().elementAt (i));
            }
        }
        else if (count <= 0)
        {
            selColNames.clear ();
            getMsgLabel ().setText (resource.getString ("DFU_NoColSel"));
        }
        
        //Enable/Disable the condition tab
        reflectPageState ();
    }
    
    public static String Copyright ()
    {
        return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
    }
    
    /**
     * The lazy button getters create each button once with its bundle text; they need resource to
     * be set, so they are first called from within initialize.
     */
    protected javax.swing.JButton getAddAllButton ()
    {
        if (addAllButton == null)
        {
            addAllButton = new javax.swing.JButton (resource.getString ("DFU_AddAB"));
        }
        return addAllButton;
    }
    
    protected javax.swing.JButton getAddButton ()
    {
        if (addButton == null)
            addButton = new javax.swing.JButton (resource.getString ("DFU_AddB"));
        return addButton;
    }
    
    protected javax.swing.JList getColumnAvailableList ()
    {
        if (columnAvailableList == null)
        {
            try
            {
                columnAvailableList = new javax.swing.JList (getColumnAvailableModel ());
                // Single-interval selection keeps each selection one contiguous run of rows.
                columnAvailableList.getSelectionModel ().setSelectionMode (javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return columnAvailableList;
    }
    
    protected javax.swing.DefaultListModel getColumnAvailableModel ()
    {
        if (columnAvailableModel == null)
        {
            columnAvailableModel = new javax.swing.DefaultListModel ();
        }
        
        return columnAvailableModel;
    }
    
    protected javax.swing.JScrollPane getColumnAvailableScroll ()
    {
        if (columnAvailableScroll == null)
        {
            try
            {
                columnAvailableScroll = new javax.swing.JScrollPane (getColumnAvailableList ());
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return columnAvailableScroll;
    }
    
    protected javax.swing.JList getColumnSelectedList ()
    {
        if (columnSelectedList == null)
        {
            try
            {
                columnSelectedList = new javax.swing.JList (getColumnSelectedModel ());
                // Remove and the move buttons depend on this list's selection being one contiguous
                // run; the move code shifts the run as a block.
                columnSelectedList.getSelectionModel ().setSelectionMode (javax.swing.ListSelectionModel.SINGLE_INTERVAL_SELECTION);
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return columnSelectedList;
    }
    
    protected javax.swing.DefaultListModel getColumnSelectedModel ()
    {
        if (columnSelectedModel == null)
        {
            columnSelectedModel = new javax.swing.DefaultListModel ();
        }
        return columnSelectedModel;
    }
    
    protected javax.swing.JScrollPane getColumnSelectedScroll ()
    {
        if (columnSelectedScroll == null)
        {
            try
            {
                columnSelectedScroll = new javax.swing.JScrollPane (getColumnSelectedList ());
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return columnSelectedScroll;
    }
    
    /**
     * Reads the manager from customEditor on every call, so it follows whatever manager the editor
     * currently returns; the cached field is returned unchanged only when there is no editor.
     */
    protected RecordIOManager getCurrentRecIOMgr ()
    {
        if (customEditor != null)
            currentRecIOMgr = customEditor.getRecIOMgr ();
        return currentRecIOMgr;
    }
    
    protected javax.swing.JButton getMoveDownButton ()
    {
        if (moveDownButton == null)
        {
            moveDownButton = new javax.swing.JButton (resource.getString ("DFU_DownB"));
            // The move buttons start disabled; valueChanged enables each only when the selected
            // list's selection can move that way.
            moveDownButton.setEnabled (false);
        }
        return moveDownButton;
    }
    
    protected javax.swing.JButton getMoveUpButton ()
    {
        if (moveUpButton == null)
        {
            moveUpButton = new javax.swing.JButton (resource.getString ("DFU_UpB"));
            moveUpButton.setEnabled (false);
        }
        return moveUpButton;
    }
    
    protected javax.swing.JLabel getMsgLabel ()
    {
        if (msgLabel == null)
        {
            msgLabel = new javax.swing.JLabel ();
            msgLabel.setText (" ");
        }
        return msgLabel;
    }
    
    private javax.swing.JPanel getPageLabelPanel ()
    {
        if (pageLabelPanel == null)
        {
            try
            {
                // Three equal cells, with the same 10-pixel horizontal gap as the list panel, so
                // each heading sits above its list.
                java.awt.GridLayout gl = new java.awt.GridLayout (1, 3);
                gl.setHgap (10);
                gl.setVgap (0);
                pageLabelPanel = new javax.swing.JPanel ();
                pageLabelPanel.setLayout (gl);
                            // create labels
                javax.swing.JLabel columnNameLabel = new javax.swing.JLabel (resource.getString ("DFU_AvailColL"));
                javax.swing.JLabel selectedColumnLabel = new javax.swing.JLabel (resource.getString ("DFU_SelColL"));
                pageLabelPanel.add (columnNameLabel);
                // Blank middle cell sits above the column of add and remove buttons.
                pageLabelPanel.add (new javax.swing.JLabel (""));
                pageLabelPanel.add (selectedColumnLabel);
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return pageLabelPanel;
    }
    
    private javax.swing.JPanel getPageListPanel ()
    {
        if (pageListPanel == null)
        {
            try
            {
                // The available list, the button column and the selected list get equal widths in
                // one grid row.
                java.awt.GridLayout gl = new java.awt.GridLayout (1, 3);
                gl.setHgap (10);
                gl.setVgap (0);
                pageListPanel = new javax.swing.JPanel ();
                pageListPanel.setLayout (gl);
                
                // The four list buttons stack in rows 2 to 5 of their own GridBagLayout and are
                // placed through tabPane.addConstrain.
                javax.swing.JPanel buttonPanel = new javax.swing.JPanel (new java.awt.GridBagLayout ());
                
                tabPane.addConstrain (buttonPanel, getAddButton (), 0, 2, 1, 1, 1.0, 1.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.CENTER, 45, 20, 1, 20, 0, 0);
                tabPane.addConstrain (buttonPanel, getAddAllButton (), 0, 3, 1, 1, 1.0, 1.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.CENTER, 0, 20, 1, 20, 0, 0);   
                tabPane.addConstrain (buttonPanel, getRemoveButton (), 0, 4, 1, 1, 1.0, 1.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.CENTER, 0, 20, 1, 20, 0, 0); 
                tabPane.addConstrain (buttonPanel, getRemoveAllButton (), 0, 5, 1, 1, 1.0, 1.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.CENTER, 0, 20, 45, 20, 0, 0);
                
                pageListPanel.add (getColumnAvailableScroll ());
                pageListPanel.add (buttonPanel);
                pageListPanel.add (getColumnSelectedScroll ());
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return pageListPanel;
    }
    
    protected javax.swing.JComboBox getRecFormatCombo ()
    {
        if (recFormatCombo == null)
        {
            try
            {
                recFormatCombo = new javax.swing.JComboBox ();
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return recFormatCombo;
    }
    
    private javax.swing.JPanel getRecFormatPanel ()
    {
        if (recFormatPanel == null)
        {
            try
            {
                recFormatPanel = new javax.swing.JPanel ();
                java.awt.GridLayout gl = new java.awt.GridLayout (1, 3);
                gl.setHgap (15);
                gl.setVgap (0);
                recFormatPanel.setLayout (gl);
                recFormatPanel.add (new javax.swing.JLabel ("    " + resource.getString ("DFU_RecordL")));
                recFormatPanel.add (getRecFormatCombo ());
                // refreshButton is only created here, so initialize must build this panel before
                // it registers a listener on the button.
                refreshButton = new javax.swing.JButton (resource.getString ("DFU_RefrB"));
                recFormatPanel.add (refreshButton);
            }
            catch (java.lang.Throwable e)
            {
            }
        }
        return recFormatPanel;
    }
    
    /**
     * Returns the array last given to setRecordFormats, or null if none was given.
     */
    protected com.ibm.as400.access.RecordFormat[] getRecordFormats ()
    {
        return recordFormats;
    }
    
    protected javax.swing.JButton getRemoveAllButton ()
    {
        if (removeAllButton == null)
        {
            removeAllButton = new javax.swing.JButton (resource.getString ("DFU_RemoveAB"));
        }
        return removeAllButton;
    }
    
    protected javax.swing.JButton getRemoveButton ()
    {
        if (removeButton == null)
        {
            removeButton = new javax.swing.JButton (resource.getString ("DFU_RemoveB"));
        }
        return removeButton;
    }
    
    /**
     * Creates the vector if it is still null; initialize also assigns a new empty vector directly.
     */
    protected java.util.Vector getSelectedColumnsVector ()
    {
        if (selectedColumnsVector == null)
        {
            selectedColumnsVector = new java.util.Vector ();
        }
        return selectedColumnsVector;
    }
    
/**
 * initialize the panel.
 */
    private void initialize ()
    {
        // The bundle must be read first, since every component getter below takes its text from
        // it.
        resource = customEditor.getResource ();
        setSize (550, 450);
        setBackground (new java.awt.Color (java.awt.SystemColor.activeCaptionBorder.getRGB ()));
        
        java.awt.GridBagLayout gridBag = new java.awt.GridBagLayout ();
        setLayout (gridBag);

        // create the title
        javax.swing.JLabel pageTitle = new javax.swing.JLabel (resource.getString ("DFU_T2"));
        // Grid rows from top to bottom: title, format row, list headings, the lists spanning
        // twelve rows, the move buttons in row 15, a spacer, and the message label in row 17.
        tabPane.addConstrain (this, pageTitle, 0, 0, 10, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 20, 20, 15, 0, 0, 0);
        tabPane.addConstrain (this, getRecFormatPanel (), 0, 1, 6, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL,
            java.awt.GridBagConstraints.NORTHWEST, 0, 20, 20, 20, 0, 0);
        tabPane.addConstrain (this, getPageLabelPanel (), 0, 2, 6, 1, 1.0, 1.0, java.awt.GridBagConstraints.HORIZONTAL,
        java.awt.GridBagConstraints.NORTHWEST, 0, 20, 0, 20, 0, 0);
        tabPane.addConstrain (this, getPageListPanel (), 0, 3, 6, 12, 10.0, 20.0, java.awt.GridBagConstraints.BOTH,
        java.awt.GridBagConstraints.NORTHWEST, 0, 20, 0, 20, 0, 0);
        // move up and move down button
        
        tabPane.addConstrain (this, new javax.swing.JLabel (" "), 0, 15, 4, 1, 200.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 5, 20, 10, 0, 0, 0);
        tabPane.addConstrain (this, getMoveUpButton (), 4, 15, 1, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 5, 0, 10, 0, 0, 0);
        tabPane.addConstrain (this, getMoveDownButton (), 5, 15, 1, 1, 10.0, 10.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 5, 0, 10, 20, 0, 0);
        
        tabPane.addConstrain (this, new javax.swing.JLabel (" "), 0, 16, 6, 1, 1.0, 1.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 20, 1, 20, 0, 0);
        tabPane.addConstrain (this, getMsgLabel (), 0, 17, 6, 1, 1.0, 1.0, java.awt.GridBagConstraints.HORIZONTAL, java.awt.GridBagConstraints.NORTHWEST, 0, 20, 6, 20, 0, 0);
        
        // Starts empty; resetAvailableColumns fills it to the length of the available list.
        selectedColumnsVector = new java.util.Vector ();
        
        //set up the listeners
        addAllButton.addActionListener (this);
        addButton.addActionListener (this);
        columnAvailableList.addListSelectionListener (this);
        columnSelectedList.addListSelectionListener (this);
        moveUpButton.addActionListener (this);
        moveDownButton.addActionListener (this);
        recFormatCombo.addItemListener (this);
        refreshButton.addActionListener (this);
        removeAllButton.addActionListener (this);
        removeButton.addActionListener (this);
    }
    
/**
 * Item State Change events for the record format combo box.
 */
    public void itemStateChanged (java.awt.event.ItemEvent e)
    {
        try
        {
            // Item state change events for recFormatCombo
            if (e.getSource () == getRecFormatCombo ())
            {
                // An index of -1, meaning no item is selected, is passed through and makes
                // resetAvailableColumns return early.
                int recFormatIndex = getRecFormatCombo ().getSelectedIndex ();
                // No check is made of the event's state change, so deselect events also run this.
                // With checkIfSameAvailable true, a repeat call for the same field names leaves
                // the lists as they are.
                if (getRecFormatCombo ().getSelectedItem () != null)
                    customEditor.getRecIOMgr ().setRecordFormatName (getRecFormatCombo ().getSelectedItem ().toString ());
                resetAvailableColumns (recFormatIndex, true);
            }
        }
        catch (java.lang.Throwable e1)
        {
            // Any failure is shown in an ErrorMessageDialog with the exception and its message.
            new ErrorMessageDialog ("ColumnsPage.itemStateChange:" + e1 + ":" + e1.getMessage (), this);
        }
    }
    
    //VERIFY THE PAGE AND ENABLE/DISABLE CONDITION TAB
    //
    private void reflectPageState ()
    {
        // The condition tab's index comes from tabPane.getCondPageNum. The tab is enabled only
        // while the manager holds at least one selected column name, so this must run after the
        // manager's list has been updated.
        if (customEditor.getRecIOMgr ().getSelectedColumnNames ().size () <= 0)
            tabPane.setEnabledAt (tabPane.getCondPageNum (), false);
        else
            tabPane.setEnabledAt (tabPane.getCondPageNum (), true);
    }
    
/**
 * Reset the available and selected columns.
 */
    protected void resetAvailableColumns (int recFormatIndex, boolean checkIfSameAvailable)
    {
        // Without formats, or with index -1 from an empty combo, the method returns before
        // changing anything, including the condition tab state. The index must also be below
        // recordFormats.length.
        if ((recordFormats == null) || (recFormatIndex < 0))
            return;

        boolean reset = true;
        RecordIOManager rm = customEditor.getRecIOMgr ();
        availableColumns = recordFormats[recFormatIndex].getFieldNames ();
        
        // When asked, the reset is skipped if the manager's available list holds exactly these
        // names in this order, keeping the user's earlier selection. Example: stored [ID,NAME]
        // against new [ID,NAME] leaves reset false, while new [ID,CITY] or a different count
        // resets.
        if (checkIfSameAvailable)
        {
            java.util.List originalAvailableColumns = rm.getAvailableColumnStringList ();
        
            if (originalAvailableColumns.size () == availableColumns.length)
            {
                reset = false;
                for (int i = 0; i < originalAvailableColumns.size (); i++)
                {
                    if (!((String) originalAvailableColumns.get (i)).equals (availableColumns[i]))
                        reset = true;
                }
            }
        }

        if (reset)
        {
            getColumnAvailableList ().removeListSelectionListener (this);
            getColumnSelectedList ().removeListSelectionListener (this);

            getColumnAvailableModel ().removeAllElements ();
            getColumnSelectedModel ().removeAllElements ();

            // Cleared here and refilled below to the new field count, restoring the
            // one-slot-per-available-column rule.
            selectedColumnsVector.removeAllElements ();
            
            // A reset selects every column: both models and the vector receive each field name in
            // format order.
            for (int i = 0; i < availableColumns.length; i++)
            {
                getColumnAvailableModel ().addElement (availableColumns[i]);
                getColumnSelectedModel ().addElement (availableColumns[i]);
                selectedColumnsVector.addElement (availableColumns[i]);
            }
            
            //ADD THE COLUMNS TO THE RECORD IO MANAGER.
            //
            Object[] modelList = getColumnAvailableModel ().toArray ();
            // The lists returned by the manager are cleared and refilled: first the available
            // column names, then the selected names, both from the freshly built models.
            java.util.List availColList = rm.getAvailableColumnStringList ();
            availColList.clear ();
            for (int i = 0; i < modelList.length; i++)
                {
                    availColList.add (modelList[i].toString ());
                }

            modelList = getColumnSelectedModel ().toArray ();
            java.util.List selColList = rm.getSelectedColumnNames ();
            selColList.clear ();
            for (int i = 0; i < modelList.length; i++)
                {
                    selColList.add (modelList[i].toString ());
                }
            // Buttons match the all-selected state: there is nothing left to add, remove all is
            // possible, and no row is selected for remove or move.
            addAllButton.setEnabled (false);
            addButton.setEnabled (false);
            removeAllButton.setEnabled (true);
            removeButton.setEnabled (false);
            moveUpButton.setEnabled (false);
            moveDownButton.setEnabled (false);
            getColumnAvailableList ().addListSelectionListener (this);
            getColumnSelectedList ().addListSelectionListener (this);
            getMsgLabel ().setText (" ");
        }
        //VERIFY THE PAGE AND ENABLE/DISABLE CONDITION TAB
        reflectPageState ();
    }
    
/**
 * Set the RecordFormat array.
 */
    protected void setRecordFormats (com.ibm.as400.access.RecordFormat[] rf)
    {
        // Only stores the array; the lists change on the next resetAvailableColumns call, for
        // example from a combo selection.
        recordFormats = rf;
    }
    
/**
 * Value changes for all the list boxes.
 */
    public void valueChanged (javax.swing.event.ListSelectionEvent evt)
    {
        // Add is enabled only while some available row is selected. The manager's available list
        // is also rewritten from the model on every selection change there.
        if (evt.getSource () == getColumnAvailableList ())
        {
            if ( getColumnAvailableList ().getSelectedIndices ().length == 0) 
            {
                addButton.setEnabled (false);
            }
            else
            {
                addButton.setEnabled (true);
            }

            //ADD THE COLUMNS TO THE AVAILABLE RECORD IO MANAGER.
            //
            Object[] availObj = getColumnAvailableModel ().toArray ();
            java.util.List availColList = customEditor.getRecIOMgr ().getAvailableColumnStringList ();
            availColList.clear ();
            for (int i = 0; i < availObj.length; i++)
                {
                    availColList.add (availObj[i].toString ());
                }
        }
        else if (evt.getSource () == getColumnSelectedList ())
        {
            // Remove is enabled for any selection, move up when the first selected row is above 0,
            // and move down when the last row is before size-1. Example: with 5 rows and 0..1
            // selected, up is off and down is on.
            int[] selIndices = getColumnSelectedList ().getSelectedIndices ();
            if (selIndices.length == 0) 
            {
                removeButton.setEnabled (false);
                moveUpButton.setEnabled (false);
                moveDownButton.setEnabled (false);
            }
            else
            {      
                if (selIndices[0] > 0)
                {
                    moveUpButton.setEnabled (true);
                }
                else
                {
                    moveUpButton.setEnabled (false);
                }

                if (selIndices[selIndices.length - 1] < ( getColumnSelectedModel ().getSize () - 1))
                { 
                    moveDownButton.setEnabled (true);
                }
                else
                {
                    moveDownButton.setEnabled (false);
                }
               
                removeButton.setEnabled (true);
            }

            //ADD THE COLUMNS TO THE SELECTED RECORD IO MANAGER.
            //
            Object[] selectObj = getColumnSelectedModel ().toArray ();
            // Copies the selected model into the manager on every selection event, including those
            // fired by a move's setSelectionInterval, so the manager keeps the display order.
            java.util.List selColList = customEditor.getRecIOMgr ().getSelectedColumnNames ();
            selColList.clear ();
            for (int i = 0; i < selectObj.length; i++)
                selColList.add (selectObj[i].toString ());
        }
        //VERIFY THE PAGE AND ENABLE/DISABLE THE CONDITION TAB
        //
        reflectPageState ();
    }
}
