package com.ibm.ivj.et400.util;

import com.ibm.as400.access.AS400;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyEditor;
import java.util.Hashtable;
import java.util.ListResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * The Database tab of the record I/O editor. Edits go straight into the editor's RecordIOManager,
 * each change re-runs the field checks, and the check results enable or disable the following tab
 * pages.
 */
class RecordIOManagerDatabasePage extends  JPanel implements ActionListener, ItemListener, KeyListener {
    /**
     * This is built from the system window color. It is used as the packet size field's
     * reverse-image color and as the server combo's initial background.
     */
    public final static Color ERROR_COLOR = new Color(SystemColor.window.getRGB());
    private RecordIOManagerCustomizedEditor customEditor           = null;
    private RecordIOManagerEditorTabPane    tabPane                = null; 
    private RecordIOManager                 currentRecIOMgr        = null;

    private javax.swing.JLabel serverLabel = null;
    private javax.swing.JComboBox serverCombo = null;
    private javax.swing.JButton modifyButton = null;
    private javax.swing.JLabel userIdLabel = null;
    private JFormattedTextField userIdField = null;
    private javax.swing.JLabel passwordLabel = null;
    private javax.swing.JPasswordField passwordField = null;
    private javax.swing.JLabel fileLabel = null;
    private JFormattedTextField fileField = null;
    private javax.swing.JButton browseButton = null;
    private javax.swing.JLabel libLabel = null;
    private JFormattedTextField libField = null;
    private javax.swing.JLabel fileAccessLabel = null;
    private javax.swing.JComboBox fileAccessCombo = null;
    private javax.swing.JLabel openTypeLabel = null;
    private javax.swing.JComboBox openTypeCombo = null;
    private javax.swing.JLabel packetSizeLabel = null;
    private JFormattedTextField packetSizeField = null;
    private javax.swing.JLabel commitLabel = null;
    private javax.swing.JComboBox commitCombo = null;
    private javax.swing.JLabel journalLabel = null;
    private JFormattedTextField journalField = null;
    private javax.swing.JButton journalBrowseButton = null;
    private javax.swing.JLabel journalLibLabel = null;
    private JFormattedTextField journalLibField = null;
    private javax.swing.JLabel msgLabel = null;

    private AS400ServerList serverListObj          = null; 
    private AS400ServerListGUI                  aAS400ServerList            = null;
    private AS400                               connectionObject            = null;
		 	
    private boolean                             fileError                   = false;
    private boolean                             libError                    = false;
    private boolean                             jrnError                    = false;
    private boolean                             jrnLibError                 = false;
    private boolean                             blockError                  = false;
    private boolean                             packetError                 = false;


    /**
     * Maps a server name ("" when none is selected) to the AS400 connection used for browsing.
     */
    private Hashtable                        serverConnections               = new Hashtable(5);   // Store server connections for browse

    private int fontSize    = 12;  // Set up defaults for initial settings
    private int fontStyle   = 0;
    private java.util.ListResourceBundle resource      = null;
 
    /**
     * Set by the browse buttons. Other pages read them to learn that the file or library changed.
     */
    protected boolean fileChanged       = false;   // Flags for informing other pages
    protected boolean libChanged        = false;

    /**
    * Constructs a DatabasePage object
    */
    public RecordIOManagerDatabasePage(RecordIOManagerCustomizedEditor ref, RecordIOManagerEditorTabPane   pane)
    {
      customEditor         = ref;
      tabPane              = pane; 
      initialize();
    }
   /**
   * Handle buttons on the Database tab.
   * More than one button may act on the same ActionEvent.  This handler sorts them out
   * and dispatches them to their specific routines.
   *
   * @param evt      Action event, used by this method to determine which button was selected
   */
  
  public void actionPerformed(ActionEvent evt)
  {
    RecordIOManager           rm               = customEditor.getRecIOMgr();           // Reference to the RecordIO manager associated with this page
	

    // Modify push button selected
    if (evt.getSource() == getModifyButton()
        && getServerCombo().getSelectedItem() != null)
    {
      // The selection is read before the dialog opens so the rebuilt list can restore it.
      String oldChoice = getServerCombo().getSelectedItem().toString();
      try
      {
        aAS400ServerList = new AS400ServerListGUI(UtilitiesBase.getFrameForComponent(this), true);
      }
      catch(Exception e){}
      // The combo's item listener is already registered, so rebuilding the list here also runs
      // itemStateChanged for each selection change.
      updateServerCombo(oldChoice);                     // Update the host name combo box on the DB page
    }


    // Browse for the file name pressed
    if (evt.getSource() == getBrowseButton())
    {
      // The button stays disabled while the dialog runs. It is re-enabled after the try, so an
      // exception cannot leave it disabled.
      getBrowseButton().setEnabled(false);      // Disabled it while processing.  browse

      // Get the values from the drop-down combo-boxes.
        try {
          String server = (String)serverCombo.getSelectedItem();
          // A missing selection becomes the "" key, because a Hashtable lookup with a null key
          // throws NullPointerException.
          if (server == null) server = "";

          // Set the hourglass cursor.
          this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));

          // Connections are cached per server name, so logon runs only on the first browse for
          // each server. A failed logon returns null and is not cached, so the next click tries
          // again.
          connectionObject = (AS400)serverConnections.get(server);
          if (connectionObject == null) { // Try to log on.
              connectionObject = tabPane.logon();
              // Save the connection object so later browses on this server reuse it.
              if (connectionObject != null) serverConnections.put(server, connectionObject);  // Save connection object for future use
          }
          if (connectionObject != null) {
            AS400FileDialog dlg = new AS400FileDialog(JOptionPane.getFrameForComponent(this),
                                  AS400FileDialog.SYSTEM_LIBRARY1,
                                  AS400FileDialog.GET_FILE,
                                  "*FILE.*DATABASE",
                                  getLibField().getText(),
                                  connectionObject,
                                  customEditor.getResource().getString("DFU_BrowseT1"));

            String returnValue = dlg.getInfo();

            // The dialog is expected to return "LIB/NAME". For example, "MYLIB/MYFILE" gives the
            // library "MYLIB" and the file "MYFILE". A value without "/" makes substring throw,
            // and the catch below reports it.
            if (returnValue != null && returnValue.length() > 0)
              {
                 returnValue = returnValue.trim();

                // and get what we need to update the dialog
                libField.setText(returnValue.substring(0,returnValue.indexOf("/")).trim()); // get the selected library
                fileField.setText(returnValue.substring(returnValue.indexOf("/")+1).trim()); // get the selected file;
                // And get what we need to update the RecordIOManager
                rm.setFileName(fileField.getText());
                rm.setLibrary(libField.getText());
                // These flags tell other pages that the file changed. Both error flags are cleared
                // because the fields were just filled from the selection.
                libChanged  = true; 
                fileChanged = true;
                libError    = false;
                fileError   = false;
              }
           }
          } // try to open the broswe dialog.
          catch (Exception e) {
            new ErrorMessageDialog(e.toString(), this);
          }

        getBrowseButton().setEnabled(true);     // Re-enable button
    }
    // Browse for the jornal name pressed
    else if (evt.getSource() == getJournalBrowseButton())
    {
      getJournalBrowseButton().setEnabled(false);      // Disabled it while processing.  browse

      // Get the values from the drop-down combo-boxes.
        try {
          String server = (String)serverCombo.getSelectedItem();
          if (server == null) server = "";

          // Set the hourglass cursor.
          this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.WAIT_CURSOR));
        
          connectionObject = (AS400)serverConnections.get(server);
          if (connectionObject == null) { // Try to log on.
              connectionObject = tabPane.logon();
              if (connectionObject != null) serverConnections.put(server, connectionObject);  // Save connection object for future use
          }
          if (connectionObject != null) {
            AS400FileDialog dlg = new AS400FileDialog(JOptionPane.getFrameForComponent(this),
                                  AS400FileDialog.SYSTEM_LIBRARY1,
                                  AS400FileDialog.GET_FILE,
                                  "*JRN",
                                  getJournalLibField().getText(),
                                  connectionObject,
                                  customEditor.getResource().getString("DFU_BrowseT2"));

            String returnValue = dlg.getInfo();

            if (returnValue != null && returnValue.length() > 0)
              {
                 returnValue = returnValue.trim();


                // and get what we need to update the dialog
                journalLibField.setText(returnValue.substring(0,returnValue.indexOf("/"))); // get the selected library
                journalField.setText(returnValue.substring(returnValue.indexOf("/")+1)); // get the selected file;
                // And get what we need to update the RecordIOManager
                rm.setJournal(journalField.getText());
                rm.setJournalLibrary(journalLibField.getText());
                // Journal changes are reported to other pages through the same fileChanged and
                // libChanged flags as the file browse.
                libChanged  = true; 
                fileChanged = true;
                jrnLibError    = false;
                jrnError   = false;
              }
           }
        }  // Try to open the file broswe dialog.
          catch (Throwable e) {
            new ErrorMessageDialog(e.toString(), this);
          }

        getJournalBrowseButton().setEnabled(true);     // Re-enable button
    }

    // This runs for every action, including Modify, so the cursor is always reset.
    this.setCursor(Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));  // Set the cursor back.

    // Flags cleared by a browse only reach the message and the tab states through these calls.
    showFirstErrorMessage();
    reflectPageState();

  } //actionPerformed

   /**
   *  Verify certain fields on this page.
   *
   */
  protected void checkErrors()
  {

   // Every flag is cleared and then recomputed from the current field text, so a stale error never
   // survives a check. Nothing in this class sets blockError to true.
   blockError = false;  // Initialize
   packetError = false;   // Initialize
   jrnLibError = false;   // Initialize
   jrnError = false;   // Initialize
   libError = false;   // Initialize
   fileError = false;   // Initialize

   if (getFileField().getText().length() <= 0)  fileError  = true;
   if (getLibField().getText().length() <= 0)   libError   = true;
   
   // An empty or non-positive packet size is an error, and so is text that is not an integer,
   // such as a lone sign.
   if (getPacketSizeField().getText().equals(""))   
          packetError = true;
   else
   { int n = 0;
     try { n = new Integer(getPacketSizeField().getText()).intValue(); } catch (NumberFormatException e) {}
     if (n <= 0) packetError = true;
   }


   // Index 3 is the fourth item added in getCommitCombo (DFU_CommitNone). The journal and its
   // library are required only at the other commit levels. Keep this index, the one in
   // itemStateChanged and the item order in getCommitCombo in step.
   if(getCommitCombo().getSelectedIndex() != 3)
   {
     if (getJournalField().getText().length() <= 0)  jrnError  = true; 
     if (getJournalLibField().getText().length() <= 0)   jrnLibError   = true;
   }   

   showFirstErrorMessage();
   reflectPageState();
}

        public static String Copyright(){
                return "(C) Copyright Sample Vendor 2000, 2002. All Rights Reserved.";
        } 


    /**
     * Return the browseButton property 
     *
     * @return Browse button property value
     */
    private JButton getBrowseButton() {
        if (browseButton == null) {
            try {
                browseButton = new JButton(customEditor.getResource().getString("DFU_BrowseB"));  
            } catch (java.lang.Throwable ivjExc) {
            }
        }
        return browseButton;
    }


    /**
     * Return the commitCombo property
     *
     * @return Commit level combo-box
     */
    protected JComboBox getCommitCombo() {
        if (commitCombo == null) {
            try {
                commitCombo = new JComboBox();
                commitCombo.setBackground(new Color(SystemColor.window.getRGB()));
                commitCombo.addItem(customEditor.getResource().getString("DFU_CommitAll"));  // Set up Commit combo box
                commitCombo.addItem(customEditor.getResource().getString("DFU_CommitChg"));
                commitCombo.addItem(customEditor.getResource().getString("DFU_CommitStab"));
                commitCombo.addItem(customEditor.getResource().getString("DFU_CommitNone"));
                // Index 3 (no commitment) is the default. This is why the journal fields and
                // journal browse button are created disabled.
                commitCombo.setSelectedIndex(3);
            } catch (Throwable e) {
            }
        }
        return commitCombo;
    }

    /**
     * Return the current RecordIOManager object
     *
     * @return Current RecordIO Manager reference
     */
    protected RecordIOManager getCurrentRecIOMgr() {
        // The manager is re-read from the editor on each call, so edits go to the one the editor
        // currently holds. Without an editor, the last one read is returned.
        if (customEditor != null) currentRecIOMgr = customEditor.getRecIOMgr();
        return currentRecIOMgr;
    }


    /**
     * Return the fileAccessCombo property
     *
     * @return File access type combo-box
     */
    protected JComboBox getFileAccessCombo() {
        if (fileAccessCombo == null) {
            try {
                fileAccessCombo = new JComboBox();
                fileAccessCombo.setBackground(new Color(SystemColor.window.getRGB()));
                fileAccessCombo.addItem(resource.getString("DFU_Key"));  // Populate file access type combo box
                fileAccessCombo.addItem(resource.getString("DFU_Seq"));
            } catch (Throwable e) {
            }
        }
        return fileAccessCombo;
    }


    /**
     * Return the fileField property
     *
     * @return  File name entry field
     */
    protected JFormattedTextField getFileField() {
        if (fileField == null) {
            try {
                fileField = new JFormattedTextField(new AS400FieldModel(new DataAttributes(0, 10)));  // 0: string, 10:len
                fileField.setEditable(true);
                try{
                  fileField.setFont(new Font ("SansSerif",fontStyle, fontSize));
                }catch(java.lang.Throwable ivjExc){};

            } catch (Throwable e) {
            }
        }
        return fileField;
    }


    /**
     * Return the journalBrowseButton property
     *
     * @return  Journal browse button
     */
    protected JButton getJournalBrowseButton() {
        if (journalBrowseButton == null) {
            try {
                journalBrowseButton = new JButton(resource.getString("DFU_BrowseB")); 
                journalBrowseButton.setEnabled(false);
            } catch (Throwable e) {
            }
        }
        return journalBrowseButton;
    }

    /**
     * Return the journalField property
     *
     * @return  Journal name entry field
     */
    protected JFormattedTextField getJournalField() {
        if (journalField == null) {
            try {
                journalField = new JFormattedTextField(new AS400FieldModel(new DataAttributes(0, 10)));  // 0: string, 10:len
                journalField.setEnabled(false);
                journalField.setBackground(RecordIOManagerCustomizedEditor.controlColor);
                try{
                  journalField.setFont(new Font ("SansSerif",fontStyle, fontSize));
                }catch(java.lang.Throwable ivjExc){};
            } catch (Throwable e) {
            }
        }
        return journalField;
    }

    /**
     * Return the journalLibField property
     *
     * @return  Journal library entry field
     */
    protected JFormattedTextField getJournalLibField() {
        if (journalLibField == null) {
            try {
                journalLibField = new JFormattedTextField(new AS400FieldModel(new DataAttributes(0, 10)));  // 0: string, 10:len
                journalLibField.setEnabled(false);
                journalLibField.setBackground(RecordIOManagerCustomizedEditor.controlColor);
                try{
                  journalLibField.setFont(new Font ("SansSerif",fontStyle, fontSize));
                }catch(java.lang.Throwable ivjExc){};
            } catch (Throwable e) {
            }
        }
        return journalLibField;
    }

    /**
     * Return the libField property
     *
     * @return  File library entry field
     */
    protected JFormattedTextField getLibField() {
        if (libField == null) {
            try {
                libField = new JFormattedTextField(new AS400FieldModel(new DataAttributes(0, 10)));  // Create formatted TextField
                libField.setEditable(true);                        // Allow customized text
                try{
                  libField.setFont(new Font ("SansSerif",fontStyle, fontSize));              // And font styles to match the other text fields
                }catch(java.lang.Throwable ivjExc){};

            } catch (Throwable e) {
            }
        }
        return libField;
    }

    /**
     * Return the modify push button
     *
     * @return  Modify button on the server location line
     */
    private javax.swing.JButton getModifyButton() {
        if (modifyButton == null) {
            try {
                modifyButton = new javax.swing.JButton(resource.getString("DFU_ModifyB")); 
            } catch (java.lang.Throwable e) {
            }
        }
        return modifyButton;
    }


    /**
     * Return the msgLabel property
     *
     * @return Message label field
     */
    protected JLabel getMsgLabel() {
                if (msgLabel == null) {
                        msgLabel = new JLabel();
                        // A single space rather than empty text keeps the label from collapsing to
                        // zero height.
                        msgLabel.setText(" ");
                }
                return msgLabel;
      }

    /**
     * Return the openTypeCombo property
     *
     * @return  Open type combo-box
     */
    protected JComboBox getOpenTypeCombo() {
        if (openTypeCombo == null) {
            try {
                openTypeCombo = new JComboBox();
                openTypeCombo.setBackground(new Color(SystemColor.window.getRGB()));
                openTypeCombo.addItem(resource.getString("DFU_RO"));
                openTypeCombo.addItem(resource.getString("DFU_RW"));                
            } catch (java.lang.Throwable e) {
            }
        }
        return openTypeCombo;
    }

    /**
     * Return the packetSizeField property
     *
     * @return  Packet size field
     */
    protected JFormattedTextField getPacketSizeField() {
        if (packetSizeField == null) {
            try {
                DataAttributes da = new DataAttributes(1, 8);
                da.setReverseImageColor(ERROR_COLOR);
                Validator val = new ComparisonRangeValidator(da, ComparisonRangeValidator.VALIDITYTYPE_COMPARISON, ComparisonRangeValidator.COMPARISON_GE, "1", null, null);
                packetSizeField = new JFormattedTextField(null, "1", 20, new AS400FieldModel(da, null, val, null)); 
                packetSizeField.setEditable(true);
                try{
                  packetSizeField.setFont(new Font ("SansSerif",fontStyle, fontSize));
                }catch(java.lang.Throwable ivjExc){};
            } catch (java.lang.Throwable e) {
            }
        }
        return packetSizeField;
    }

    /**
     * Return the passwordField property
     *
     * @return  Authentication password field
     */
    protected JPasswordField getPasswordField() {
        if (passwordField == null) {
            try {
                passwordField = new JPasswordField();
                passwordField.setEditable(true);
                try{
                  passwordField.setFont(new Font ("SansSerif",fontStyle, fontSize));                             // And font styles to match the other text fields
                }catch(java.lang.Throwable ivjExc){};

            } catch (java.lang.Throwable e) {
            }
        }
        return passwordField;
    }
    /**
     * Return the serverCombo property
     *
     * @return  Host name combo box 
     */
    protected JComboBox getServerCombo() {
        if (serverCombo == null) {
            try {
                serverCombo = new JComboBox();
                serverCombo.setBackground(this.ERROR_COLOR);
                // This runs after the combo is assigned, because updateServerCombo uses the field
                // directly. It also runs before the listeners are registered at the end of
                // initialize, so the initial selection reaches the manager through setServer
                // rather than through itemStateChanged.
                updateServerCombo(null);
            } catch (java.lang.Throwable e) {
            }
        }
        return serverCombo;
    }

    /**
     * Return the userIdField property
     *
     * @return  User id field
     */
    protected JFormattedTextField getUserIdField() {
        if (userIdField == null) {
            try {
                userIdField = new JFormattedTextField(new AS400FieldModel(new DataAttributes(0, 10)));  // Create formatted TextField
                userIdField.setEditable(true);                        // Allow customized text
                try {
                    userIdField.setFont(new Font ("SansSerif",fontStyle, fontSize));              // And font styles to match the other text fields
                } catch(java.lang.Throwable ivjExc){};

            } catch (java.lang.Throwable e) {
            }
        }
        return userIdField;
    }

    
    /**
     * Set up the configuration page on the file editor.
     */
    private void initialize() {

      this.setSize(550, 450);
      this.setBackground(new Color(SystemColor.activeCaptionBorder.getRGB()));

      java.awt.GridBagLayout gridBag = new java.awt.GridBagLayout();
      this.setLayout(gridBag);

      Font f = new JTextField().getFont();    // Set up font size and style for use with the text fields
      fontSize  = f.getSize();
      fontStyle = f.getStyle();

      // The getters that read "resource" must run only after this line. Before it, their creation
      // throws, the exception is swallowed, and the getter returns null.
      resource = customEditor.getResource();
      String fiveSpaces = "     ";

      JLabel pageTitle = new JLabel(resource.getString("DFU_T1"));  // Section title
      tabPane.addConstrain(this, pageTitle, 0,0,10,1, 10, 10,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          15,25,5,5,0,0);

      serverLabel = new JLabel(fiveSpaces
                            + resource.getString("DFU_ServerL"));  // Server name label
      tabPane.addConstrain(this, serverLabel, 1,1,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          5,25,0,5,0,0);
		
      tabPane.addConstrain(this, getServerCombo(), 3,1,6,1, 100,100,
			  GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
			  5,5,0,5,0,0);

      tabPane.addConstrain(this, getModifyButton(), 9,1,1,1, 10,10,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          2,15,0,35,0,0);

      userIdLabel = new JLabel(fiveSpaces
                            + resource.getString("DFU_UserL"));  // User ID label
      tabPane.addConstrain(this, userIdLabel, 1,2,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getUserIdField(), 3,2,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,0,5,0,0);

      passwordLabel = new JLabel(fiveSpaces
                              + resource.getString("DFU_PwdL"));    // Password label
      tabPane.addConstrain(this, passwordLabel, 1,3,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getPasswordField(), 3,3,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,15,5,0,0);

      fileLabel = new JLabel(fiveSpaces
                            + resource.getString("DFU_FileL"));      // File label
      tabPane.addConstrain(this, fileLabel, 1,4,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getFileField(), 3,4,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,0,5,0,0);
      tabPane.addConstrain(this, getBrowseButton(), 9,4,1,1, 10,10,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,15,0,35,0,0);

      libLabel = new JLabel(fiveSpaces + fiveSpaces          // 5 more space than fileLabel
                          + resource.getString("DFU_LibL")); // Library label
      tabPane.addConstrain(this, libLabel, 1,5,2,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getLibField(), 3,5,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,15,5,0,0);

      fileAccessLabel = new JLabel(fiveSpaces
                                + resource.getString("DFU_AccessL")); // File access type: label
      tabPane.addConstrain(this, fileAccessLabel, 1,6,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getFileAccessCombo(), 3,6,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,0,5,0,0);
      openTypeLabel = new JLabel(fiveSpaces
                              + resource.getString("DFU_OpenL"));     // Open type label
      tabPane.addConstrain(this, openTypeLabel, 1,7,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getOpenTypeCombo(), 3,7,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,0,5,0,0);

      packetSizeLabel = new JLabel(fiveSpaces
                                + resource.getString("DFU_PacketL"));  // Packet size label
      tabPane.addConstrain(this, packetSizeLabel, 1, 8,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getPacketSizeField(), 3,8,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,15,5,0,0);

      commitLabel = new JLabel(fiveSpaces
                            + resource.getString("DFU_CommitL"));   // Commit lock level label
      tabPane.addConstrain(this, commitLabel, 1,9,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getCommitCombo(), 3,9,6,1, 100, 100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,0,5,0,0);

      journalLabel = new JLabel(fiveSpaces
                            + resource.getString("DFU_JournalL"));   // Journal label
      tabPane.addConstrain(this, journalLabel, 1,10,3,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,0,5,0,0);

      tabPane.addConstrain(this, getJournalField(), 3,10,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,0,5,0,0);
      tabPane.addConstrain(this, getJournalBrowseButton(), 9,10,1,1, 10,10,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,15,0,35,0,0);

      journalLibLabel = new JLabel(fiveSpaces + fiveSpaces   // 5 more space than fileLabel
                          + resource.getString("DFU_LibL")); // Library label
      tabPane.addConstrain(this, journalLibLabel, 1,12,2,1, 10, 10,
                          GridBagConstraints.NONE, GridBagConstraints.NORTHWEST,
                          0,25,15,5,0,0);

      tabPane.addConstrain(this, getJournalLibField(), 3,12,6,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,5,15,5,0,0);

      // The blank label and the message label share grid cell (1,13). The blank keeps the row's
      // height when the message is short.
      JLabel spcL = new JLabel(" ");
      tabPane.addConstrain(this, spcL, 1,13,10,1, 100,100,
                         GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                         0,20,1,20,0,0);

      tabPane.addConstrain(this, getMsgLabel(), 1,13,10,1, 100,100,
                          GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST,
                          0,20,0,20,0,0);

      // Register the event listeners
      browseButton.addActionListener(this);
      commitCombo.addItemListener(this);
      fileAccessCombo.addItemListener(this);
      fileField.addKeyListener(this); 
      journalBrowseButton.addActionListener(this);
      journalField.addKeyListener(this);
      journalLibField.addKeyListener(this);

      libField.addKeyListener(this);
      modifyButton.addActionListener(this);
      openTypeCombo.addItemListener(this);
      packetSizeField.addKeyListener(this);
      passwordField.addKeyListener(this);
      userIdField.addKeyListener(this);
      serverCombo.addItemListener(this);      

    }

    /**
     * Handles Item Events
     * This method is called when an item event occurs.  This routine handles the combo
     * box value changes.  It uses the source of the event to determine what to set which variable to.
     *
     * @param e        Event object
     */
    public void itemStateChanged(ItemEvent e)
    {
      RecordIOManager rm       = this.getCurrentRecIOMgr(); 
      String          oldValue = null;
      String          newValue = null;

      try
      {
	if (e.getSource() == this.getServerCombo())           // Host name combo selection value
	{
	  oldValue = rm.getServer();
	  // While the manager has no server recorded, a selection change is ignored and the manager
	  // keeps no server.
	  if (getServerCombo().getSelectedItem() != null && oldValue != null)
	  {
	    newValue = getServerCombo().getSelectedItem().toString();
	    rm.setServer(newValue);
	    // The comparison ignores case. Which page is disabled depends on the editor's type: page 3
	    // for a PropertyEditor, page 2 otherwise.
	    if (!oldValue.toUpperCase().equals(newValue.toUpperCase()))
            {
               if (customEditor instanceof PropertyEditor)
                  tabPane.setEnabledAt(3, false);
               else
                  tabPane.setEnabledAt(2, false);
                
            }
	  }                    
	}
	else if (e.getSource() == this.getFileAccessCombo())  // File access combo
	  {
	    // The selected index is stored directly, so the order of items in the combo defines the
	    // values passed.
	    rm.setFileAccessType(getFileAccessCombo().getSelectedIndex());
	  }
	else if (e.getSource() == this.getOpenTypeCombo())    // Open type combo
	  {
	    rm.setOpenType(getOpenTypeCombo().getSelectedIndex());
	  }
	else if (e.getSource() == this.getCommitCombo())      // Commit lock level combo
	  {
	    rm.setCommitLockLevel(getCommitCombo().getSelectedIndex());
            // Index 3 turns the journal controls off and gives them the control color. Any other
            // level turns them on with the window color. checkErrors below then re-evaluates
            // whether the journal is required.
            if (getCommitCombo().getSelectedIndex() == 3)
            {
               this.journalBrowseButton.setEnabled(false);
               this.journalField.setEnabled(false);
               this.journalLibField.setEnabled(false);
               this.journalField.setBackground(RecordIOManagerCustomizedEditor.controlColor);
               this.journalLibField.setBackground(RecordIOManagerCustomizedEditor.controlColor);
               
            }
            else
            {
               this.journalBrowseButton.setEnabled(true);
               this.journalField.setEnabled(true);
               this.journalLibField.setEnabled(true);
               this.journalField.setBackground(RecordIOManagerCustomizedEditor.windowColor);
               this.journalLibField.setBackground(RecordIOManagerCustomizedEditor.windowColor);
               
            }
        }
         checkErrors(); 
      } // Try to handle item changes.

      catch (Throwable e2)
      {
	new ErrorMessageDialog("DatabasePage.itemStateChange:" + e2 + ":" + e2.getMessage() , this);
      }
    } // itemStateChange

    /**
     * Handles Key Events.  This routine handles field changes.
     * @param evt Key event
     */  
  public void keyPressed(KeyEvent evt) {}

  public void keyReleased(KeyEvent evt)
  {
      // Navigation, Tab, Escape and modifier keys leave the text unchanged and are skipped. Every
      // other key, including Backspace and Delete, copies the field into the manager.
      if (evt.getKeyCode() != KeyEvent.VK_LEFT && evt.getKeyCode() != KeyEvent.VK_RIGHT
          && evt.getKeyCode() != KeyEvent.VK_UP && evt.getKeyCode() != KeyEvent.VK_DOWN
          && evt.getKeyCode() != KeyEvent.VK_HOME && evt.getKeyCode() != KeyEvent.VK_END
          && evt.getKeyCode() != KeyEvent.VK_INSERT && evt.getKeyCode() != KeyEvent.VK_TAB
          && evt.getKeyCode() != KeyEvent.VK_ESCAPE && evt.getKeyCode() != KeyEvent.VK_ALT
          && evt.getKeyCode() != KeyEvent.VK_CONTROL)
      {
       try
       {
        RecordIOManager rm       = this.getCurrentRecIOMgr(); 

        if(evt.getSource() == this.getUserIdField())
        {
           rm.setUserid(this.getUserIdField().getText());
        }
        else if (evt.getSource() == this.getPasswordField())
        {
          // The password is copied out of the char array into a String for the manager.
          rm.setPassword(new String(this.getPasswordField().getPassword()));
        }
        else if (evt.getSource() == this.getFileField())
        {
          rm.setFileName(this.getFileField().getText());
        }
        else if (evt.getSource() == this.getLibField())
        {
          rm.setLibrary(this.getLibField().getText());
        }
        else if (evt.getSource() == this.getPacketSizeField())
        {
          // Only a positive packet size reaches the manager. An empty or zero value leaves the
          // previous size in place, and non-numeric text throws into the catch below.
          if (!getPacketSizeField().getText().equals("")) 
          { int packetSize  = new Integer(getPacketSizeField().getText()).intValue();

            if (packetSize > 0) rm.setPacketSize(new Integer(getPacketSizeField().getText()));
          }
        }
        else if (evt.getSource() == this.getJournalField())
        {
          rm.setJournal(this.getJournalField().getText());
        }
        else if (evt.getSource() == this.getJournalLibField())
        {
          rm.setJournalLibrary(this.getJournalLibField().getText());
        }
        checkErrors();

	} // try
	catch (Throwable e3)
	{
	  // The catch re-runs the check so the error state still follows the text after a failed
	  // update.
	  checkErrors();
	} // catch
      } //not arrow or tab key

   }

   public void keyTyped(KeyEvent evt){} 
 
    /**
     * Keeps the next two tab pages in step with this page. The page before getCondPageNum() is
     * enabled only while no error flag is set. The page at getCondPageNum() is enabled only when
     * there are no errors and the user id, file and library still match their original values,
     * ignoring case. For example, an original file "CUSTFILE" and typed "custfile" keep it
     * enabled, while "CUSTFIL" disables it.
     */
    private void reflectPageState()
    {
     boolean newState = true;

     if (fileError || libError || blockError || packetError || jrnError || jrnLibError)  
     {
       tabPane.setEnabledAt(tabPane.getCondPageNum()-1,false);
       newState = false;                
     }
     else
     {
      tabPane.setEnabledAt(tabPane.getCondPageNum()-1,true);
     }

     // If the user id, file name or library was changed, disable the following page.

     String oldValue = (tabPane.getOriginalUserid()).toUpperCase();
     String newValue = (this.getUserIdField().getText()).toUpperCase();

     // "&= true" leaves newState unchanged and "!true" is false, so one mismatch disables the page
     // whatever the other checks find.
     if (oldValue.equals(newValue)) newState &= true;
     else newState = !true;

     oldValue = (tabPane.getOriginalFilename()).toUpperCase();
     newValue = (this.getFileField().getText()).toUpperCase();

     if (oldValue.equals(newValue)) newState &= true;
     else newState = !true;

     oldValue = (tabPane.getOriginalLibrary()).toUpperCase();
     newValue = (this.getLibField().getText()).toUpperCase();

     if (oldValue.equals(newValue)) newState &= true;
     else newState = !true;
 
     tabPane.setEnabledAt(tabPane.getCondPageNum(),newState);
   }

    /**
     * Show the first error message on this page.
     */
    protected void showFirstErrorMessage()
    {
      // Only the first error in this order is shown: file, library, packet size, journal, then
      // journal library. blockError has no message.
      if(fileError)           msgLabel.setText(resource.getString("DFU_FileMissE"));
      else if(libError)       msgLabel.setText(resource.getString("DFU_LibMissE"));
      else if(packetError)    msgLabel.setText(resource.getString("DFU_PacketE"));
      else if(jrnError)       msgLabel.setText(resource.getString("DFU_JrnE"));
      else if(jrnLibError)    msgLabel.setText(resource.getString("DFU_JrnLibE"));
      else msgLabel.setText(" ");
    }               

    /**
     * Update the host name drop-down combo box
     * @param oldChoice   Choice to start with (if any)
     */
    protected void updateServerCombo(String oldChoice) 
    {
      // If the list cannot be created, the combo keeps its items and the manager's server is
      // unchanged. serverListObj stays null, so the next call tries again.
      if (serverListObj == null)
      {
        try
        {
          serverListObj = new AS400ServerList();
        }
        catch(Exception e)
        {
          serverCombo.setBackground(this.ERROR_COLOR);
          return;   
        }
      }
		
    serverCombo.removeAllItems(); 
    int serverCount = serverListObj.getServerListCount();
    // The empty entry always sits at index 0, ahead of the real servers. With no servers it is the
    // only item, and the manager's server is not touched.
    serverCombo.addItem("");   // Add an empty server name
    if(serverCount > 0)
    {

      String[] servers = new String[serverCount];
      String[] descriptions = new String[serverCount];

      serverListObj.getServerList(servers, descriptions);

      for (int i = 0; i < serverCount; i++) serverCombo.addItem(servers[i]);
    
      if (oldChoice == null)
      {
       // On the first fill the first real server is chosen, not the empty entry.
       serverCombo.setSelectedItem(servers[0]);       // Set to first entry, if any
       getCurrentRecIOMgr().setServer(servers[0]);
      }

      else{
       // If oldChoice is no longer listed, a non-editable combo keeps its current selection, and
       // the manager takes the entry that the combo shows.
       serverCombo.setSelectedItem(oldChoice);       // Else, reset to the initial value
       getCurrentRecIOMgr().setServer((String)serverCombo.getSelectedItem());
      }
    }

  } 


} // DatabasePage
