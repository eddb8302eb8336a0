/*
 * Builds and shows a modal dialog that lets a user browse either the integrated file system or the
 * libraries of the host reached through an AS400 object, and pick a directory, library or file.
 * Each constructor opens the FILE service, stores the level, function and filter, then calls
 * buildGUI. buildGUI lays out the panels, fills the type combo box, wires listeners and ends in
 * displayDialog, whose show() blocks until the dialog is disposed. While the dialog is open,
 * selectDirList and itemStateChanged move the directory and object lists and write the choice into
 * locationField, which showCurrentDir formats per level. The caller reads that field through
 * getInfo after construction returns; Cancel or closing the window clears it, and windowClosed
 * disconnects the FILE service.
 */
package com.ibm.ivj.et400.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.IFSFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

/**
 * The dialog is its own listener for window, action, item and key events; which events arrive
 * depends on systemLevel and getType, both set before buildGUI runs.
 */
public class AS400FileDialog extends JDialog implements WindowListener, ActionListener, ItemListener, KeyListener {
    /**
     * SYSTEM_IFS, SYSTEM_IFS_JAVA, SYSTEM_LIBRARY and SYSTEM_LIBRARY1 are values for systemLevel;
     * within this class the two IFS values are handled alike, and the two library values differ
     * only in how the type combo box is filled.
     */
    public static final int SYSTEM_IFS = 1;
    public static final int SYSTEM_IFS_JAVA = 2;
    public static final int SYSTEM_LIBRARY = 3;
    /**
     * GET_LOCATION and GET_FILE are values for getType: GET_FILE needs a file in the object list
     * to be picked before Select is enabled, while other values enable Select at once and echo the
     * directory or library choice.
     */
    public static final int GET_LOCATION = 4;
    public static final int GET_FILE = 5;
    public static final int SYSTEM_LIBRARY1 = 6;

    private JPanel jp = null;
    private JLabel lookInLabel = null;
    private AS400Directory directoryList = null; // List to display and chose possible options
    private JLabel directoryLabel = null;
    // To show list of files 
    private AS400Objects fileList = null; // List to dispaly all the files
    private JLabel fileLabel = null; // displays a text (File List or Object List)
    private JLabel locationLabel = null;
    private JButton select = null;
    private JButton cancel = null;
    private JLabel typeLabel = null;
    private JTextField lookIn = null; // displays the system name
    private JTextField locationField = null; // the selected path, library or object
    private JComboBox typeChoice = null; // Combo Box to dispaly the list of possible options
    private TextField status = null; // shows the result of the action performed
    private ListResourceBundle res = null;
    /**
     * Holds one of the SYSTEM_* values and picks IFS paths or library names for every label, list
     * and field.
     */
    private int systemLevel;
    /**
     * Holds the function_type passed in; compared with GET_FILE and GET_LOCATION.
     */
    private int getType;
    /**
     * Connection shared with both lists; its FILE service is opened in the constructor and closed
     * in windowClosed.
     */
    private AS400 sys_;
    /**
     * Filter for the object list and the IFS combo entry; defaults to "*.*" when null is passed.
     */
    private String fileType;
    /**
     * Set only by the constructor taking lib_type; the other constructors leave it null, and
     * buildGUI then adds no entry for it.
     */
    private String libType;

    /**
     * Constructor for AS400FileDialog.
     * 
     * @param parent
     * @param system_level
     * @param function_type
     * @param file_type
     * @param system
     * @param title
     */
    public AS400FileDialog(Frame parent, int system_level, int function_type, String file_type, AS400 system, String title) {
        // The connection is tried before any field is set. On failure an SGError is created with
        // the exception message, the dialog is disposed and buildGUI never runs, so locationField
        // stays null and getInfo returns null.
        super(parent, title, true);

        sys_ = system;
        try {
            sys_.connectService(AS400.FILE);
        } catch (Exception e) {
            new SGError(parent, e.getMessage());
            dispose();
            return;
        }

        systemLevel = system_level; // SYSTEM_IFS, SYSTEM_IFS_JAVA, SYSTEM_LIBRARY or SYSTEM_LIBRARY1
        getType = function_type;
        if (file_type == null)
            fileType = "*.*";
        else
            fileType = file_type;
        buildGUI(parent, function_type);
    }

    /**
     * Constructor for AS400FileDialog.
     * 
     * @param parent
     * @param system_level
     * @param function_type
     * @param file_type
     * @param lib_type
     * @param system
     * @param title
     */
    public AS400FileDialog(Frame parent, int system_level, int function_type, String file_type, String lib_type, AS400 system, String title) {
        // Same steps as the first constructor, plus libType, which becomes the first combo entry
        // at SYSTEM_LIBRARY1 when non-empty.
        super(parent, title, true);
        sys_ = system;
        try {
            sys_.connectService(AS400.FILE);
        } catch (Exception e) {
            new SGError(parent, e.getMessage());
            dispose();
            return;
        }
        systemLevel = system_level; // SYSTEM_IFS, SYSTEM_IFS_JAVA, SYSTEM_LIBRARY or SYSTEM_LIBRARY1
        getType = function_type;
        if (file_type == null)
            fileType = "*.*";
        else
            fileType = file_type;
        libType = lib_type;
        buildGUI(parent, function_type);
    }

    /** System name passed as a string parameter instead of AS400 object reference. */
    public AS400FileDialog(Frame parent, int system_level, int function_type, String file_type, String system, String title) {
        super(parent, title, true);

        // Builds its own AS400 from the system name rather than using a caller's connection.
        sys_ = new AS400(system);
        try {
            sys_.connectService(AS400.FILE);
        } catch (Exception e) {
            new SGError(parent, e.getMessage());
            dispose();
            return;
        }

        systemLevel = system_level; // SYSTEM_IFS, SYSTEM_IFS_JAVA, SYSTEM_LIBRARY or SYSTEM_LIBRARY1
        getType = function_type;
        if (file_type == null)
            fileType = "*.*";
        else
            fileType = file_type;

        buildGUI(parent, function_type);
    }

    /**
     * The ifs run in turn rather than as else-if; any one source matches at most one of them.
     */
    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == cancel) {
            // Clearing the field before dispose makes getInfo report no selection after Cancel.
            locationField.setText(null);
            dispose();
        }
        if (source == select)
            dispose();
        // Activating an entry in the directory list navigates; see selectDirList.
        if (source == directoryList)
            selectDirList();
        if (source == fileList) {
            // This code will make sense only if the getType is GET_FILE
            if ((systemLevel == SYSTEM_LIBRARY) || (systemLevel == SYSTEM_LIBRARY1)) {
                // Library and object names are cut at the first dot: for a path ending
                // "/QSYS.LIB/MYLIB.LIB" and the item "MYPGM.PGM ", d is "MYLIB.LIB" and the field
                // becomes "MYLIB/MYPGM".
                String f = fileList.getSelectedItem().trim();
                String d = fileList.getPath().substring(fileList.getPath().lastIndexOf("/") + 1);
                locationField.setText(d.split("\\.")[0] + "/" + f.split("\\.")[0]);
            } else {
                String selected_file = fileList.getSelectedItem();
                String current_path = directoryList.getPath();
                // Root needs no extra slash: "/" plus "a.txt" gives "/a.txt", while "/home" gives
                // "/home/a.txt".
                if (current_path.equals("/"))
                    locationField.setText(current_path + selected_file);
                else
                    locationField.setText(current_path + "/" + selected_file);
            }

            // Activating a file sets the result and closes the dialog in one step.
            dispose();
        }
    }

    /**
     * Places c in p at cell (x,y) spanning xw by yw; p must use a GridBagLayout or the cast fails.
     * Insets are set only when their sum is positive, so all-zero margins keep the constraint
     * default.
     */
    private void addit1(JPanel p, Component c, int x, int y, int xw, int yw, int fill, int anchor, double weightx, double weighty, int top, int left, int bottom, int right) {
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = x;
        gbc.gridy = y;
        gbc.gridwidth  = xw;
        gbc.gridheight = yw;
        gbc.fill = fill;
        gbc.anchor = anchor;
        gbc.weightx = weightx;
        gbc.weighty = weighty;
        if ((top + bottom + left + right) > 0)
            gbc.insets = new Insets(top, left, bottom, right);

        ((GridBagLayout)p.getLayout()).setConstraints(c, gbc);
        p.add(c);
    }

    /**
     * Runs once from a constructor after systemLevel, getType and fileType are set, since every
     * label, list and combo entry depends on them; it ends by showing the modal dialog.
     */
    private void buildGUI(Frame parent, int function_type) {

        // Get the resource bundle to process user specific information
        res = ((ListResourceBundle) ResourceBundle.getBundle("com.ibm.ivj.et400.util.UserResourceBundle"));

        // Forces heavyweight popups so the combo box list can be drawn over heavyweight AWT
        // components such as the status TextField; this static setting applies to popups created
        // afterwards anywhere in the application.
        JPopupMenu.setDefaultLightWeightPopupEnabled(false);
        // Copies of the system colors, used for list backgrounds and for read-only fields that act
        // as labels.
        Color windowColor  = new Color(SystemColor.window.getRGB());
        Color controlColor = new Color(SystemColor.control.getRGB());
        getContentPane().setLayout(new BorderLayout());
        setSize(420,300);

    	GridBagLayout gbl0 = new GridBagLayout();

        jp = new JPanel();
        jp.setLayout(gbl0);

        JPanel centerPanel = new JPanel();
        // Directory or library list on the left, object list on the right, as two equal columns 10
        // pixels apart.
        GridLayout gl = new GridLayout(1,2);
        gl.setHgap(10);
        centerPanel.setLayout(gl);
        JPanel dirPanel = new JPanel();
        dirPanel.setLayout(new BorderLayout());
        directoryList = new AS400Directory(parent, systemLevel);
        directoryList.setBackground(windowColor);
        if ((systemLevel == SYSTEM_IFS) || (systemLevel == SYSTEM_IFS_JAVA))
            directoryLabel = new JLabel((String)res.handleGetObject("400_DIRECTORY_LIST"));
        else
            directoryLabel = new JLabel((String)res.handleGetObject("400_LIBRARY_LIST"));

        dirPanel.add("North",directoryLabel);
        dirPanel.add("Center",directoryList);

        fileList = new AS400Objects(systemLevel);
        // fileType, already defaulted to "*.*" when null, becomes the object list filter.
        fileList.setFilter(fileType);
        fileList.setBackground(windowColor);

        JPanel filePanel = new JPanel();
        filePanel.setLayout(new BorderLayout());

        if ((systemLevel == SYSTEM_IFS) || (systemLevel == SYSTEM_IFS_JAVA))
            fileLabel = new JLabel((String)res.handleGetObject("400_FILE_LIST"));
        else
            fileLabel = new JLabel((String)res.handleGetObject("400_OBJECT_LIST"));

        filePanel.add("North",fileLabel);
        filePanel.add("Center", fileList);
        centerPanel.add(dirPanel);
        centerPanel.add(filePanel);

        JPanel botPanel = new JPanel();
        botPanel.setLayout(new BorderLayout(10,10));
        JPanel botLeft = new JPanel();
        // Three rows, one per label, lined up with the three fields in botCenter: look-in, type,
        // location.
        botLeft.setLayout(new GridLayout(3,1));

        if ((systemLevel == SYSTEM_IFS) || (systemLevel == SYSTEM_IFS_JAVA)) { // systemIFS

            if (getType == GET_LOCATION)
                locationLabel = new JLabel((String)res.handleGetObject("400_PATH_FIELD"));
            else
                locationLabel = new JLabel((String)res.handleGetObject("400_FILE_FIELD"));

            typeLabel = new JLabel((String)res.handleGetObject("400_TYPE_LIST"));
        } else { // systemLibrary or systemLibrary1

            if (getType == GET_LOCATION)
                locationLabel = new JLabel((String)res.handleGetObject("400_LOOK_CHOICE"));
            else
                locationLabel = new JLabel((String)res.handleGetObject("400_OBJECT_FIELD"));

            typeLabel = new JLabel((String)res.handleGetObject("400_LIBRARY_CHOICE"));
        }

        lookInLabel = new JLabel((String)res.handleGetObject("400_LOOK_CHOICE"));

        botLeft.add(lookInLabel);
        botLeft.add(typeLabel);
        botLeft.add(locationLabel);

        botPanel.add("West",botLeft);

        JPanel botCenter = new JPanel();
        botCenter.setLayout(new GridLayout(3,1));
        // Read-only and disabled; only the code writes to it, and getInfo reads it.
        locationField = new JTextField(30);
        locationField.setEditable(false);
        locationField.setEnabled(false);

        status = new TextField(80);
        status.setEditable(false);
        status.setEnabled(false);
        status.setBackground(controlColor);

        typeChoice = new JComboBox();
        typeChoice.setSize(locationField.getSize());
        // Editable, so its value may be text that is not among the items; at library levels
        // itemStateChanged passes whatever is selected to setKeyWord.
        typeChoice.setEditable(true);
        typeChoice.setBackground(controlColor); // Background acting as a label

        locationField.setBackground(controlColor);
        typeChoice.setMaximumRowCount(5);

        if ((systemLevel == SYSTEM_IFS) || (systemLevel == SYSTEM_IFS_JAVA))
            typeChoice.addItem(fileType);
        else {
            try {
                // SYSTEM_LIBRARY1 offers the caller's libType first when it is non-empty, then
                // three fixed keywords.
                if (systemLevel == SYSTEM_LIBRARY1) {
                    if ((libType != null) && (libType.length() != 0))
                        typeChoice.addItem(libType);
                    typeChoice.addItem("*LIBL");
                    typeChoice.addItem("*USRLIBL");
                    typeChoice.addItem("*CURLIB");
                } else {
                    // SYSTEM_LIBRARY probes for a program object: if it exists *USRLIBL is
                    // offered, otherwise, or if the check throws, *NONE, which displayDialog
                    // treats as nothing to list.
                    IFSFile program = new IFSFile(sys_,"/QSYS.LIB/QGPL.LIB/VAJAVALIB.PGM");
                    if (program.exists()) // If the library is created.
                        typeChoice.addItem("*USRLIBL"); 
                    else
                        typeChoice.addItem("*NONE"); // Library is not created, user needs to specify in the filed.
                }
            } catch (Exception evt) {
                typeChoice.addItem("*NONE"); // Library is not created, user needs to specify in the filed.
            }
            // *ALL follows at both library levels, so the combo holds at least two entries there.
            typeChoice.addItem("*ALL");
        }

        typeChoice.addItemListener(this);

        lookIn = new JTextField();
        lookIn.setEditable(false);
        lookIn.setEnabled(false);
        lookIn.setBackground(controlColor);
        botCenter.add(lookIn);
        botCenter.add(typeChoice);
        botCenter.add(locationField);
        botPanel.add("Center",botCenter);

        JPanel botRight = new JPanel();
        botRight.setLayout(new GridLayout(2,1));
        select = new JButton((String)res.handleGetObject("400_SELECT_BUTTON"));

        // In GET_FILE mode Select stays disabled until itemStateChanged sees a file picked.
        if (getType != GET_FILE)
            select.setEnabled(true);
        else
            select.setEnabled(false);

        cancel = new JButton((String)res.handleGetObject("400_CANCEL_BUTTON"));
        cancel.addActionListener(this);
        botRight.add(select);
        botRight.add(cancel);
        botPanel.add("East",botRight);

        // Rows 1, 3 and 4: controls on top, the two lists in the middle taking the vertical
        // weight, status at the bottom.
        addit1(jp, botPanel, 1,1,10,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.NORTHWEST,10,1,1,1,1,1);
        addit1(jp, centerPanel,1,3,10,1,GridBagConstraints.BOTH,GridBagConstraints.WEST,10,10,1,1,1,1);
        addit1(jp,status,1,4,10,1,GridBagConstraints.HORIZONTAL,GridBagConstraints.SOUTHWEST,10,1,1,1,1,1);
        getContentPane().add(jp);

        // Both lists share the connection opened by the constructor.
        directoryList.setSystem(sys_);
        fileList.setSystem(sys_);
        directoryList.setSort(true);
        fileList.setSort(true);

        select.addActionListener(this);
        cancel.addActionListener(this);
        directoryList.addActionListener(this);
        if (getType == GET_FILE) { // File list events are handled only for get file
            fileList.addItemListener(this);
            fileList.addKeyListener(this);
            fileList.addActionListener(this);
        }

        addWindowListener(this);
        directoryList.addKeyListener(this);
        directoryList.addItemListener(this);
        select.addKeyListener(this);
        cancel.addKeyListener(this);
        this.addKeyListener(this);

        // The look-in field shows the system name taken from the connection.
        lookIn.setText(sys_.getSystemName());
        status.setText((String)res.handleGetObject("400_STATUS_READY"));
        setResizable(true);

        // Index 0 is the filter at IFS levels, and libType or the first keyword at library levels;
        // displayDialog reads it next.
        typeChoice.setSelectedIndex(0);
        setModal(true);

        // Must be last: show blocks inside this call until the modal dialog is disposed, so the
        // constructor returns only after the user closes it.
        displayDialog(); // Display the dialog
    }
    /**
     * Return the Copyright string.
     * @return The copyright string.
     */
    public static String Copyright() {
        return ("(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.");
    }

    private void displayDialog() {
        // Fills the lists from the combo's first choice: at library levels the keyword goes to the
        // directory list, at IFS levels both lists start at the root.
        String temp_choice = (String)typeChoice.getSelectedItem();
        if (!temp_choice.equals("*NONE")) // Nothing to list when no library is available
            if ((systemLevel == SYSTEM_LIBRARY) || (systemLevel == SYSTEM_LIBRARY1)) {
                status.setText((String)res.handleGetObject("400_STATUS_LIBRARY"));
                directoryList.setKeyWord(temp_choice);
            } else { // IFS
                status.setText((String)res.handleGetObject("400_STATUS_DIR"));
                directoryList.setPath("/");
                status.setText((String)res.handleGetObject("400_STATUS_FILE"));
                fileList.setPath("/");
            }
        status.setText((String)res.handleGetObject("400_STATUS_READY"));
        if (getType == GET_LOCATION) { // For save or open or export 
            // Disply the current path or library on the top text field
            showCurrentDir(directoryList.getPath());
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR)); 
        // show on a modal dialog blocks the calling thread until dispose.
        show();
    }

    /**
     * Returns the chosen path, library or "LIB/OBJECT" name, or cleared text after Cancel or
     * close; null only when the connection failed and the GUI was never built.
     */
    public String getInfo() {
        if (locationField != null)
            return locationField.getText();
        else
            return null;
    }

    /**
     * Three sources are handled: the object list, registered only in GET_FILE mode, the type combo
     * and the directory list; other sources are ignored.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == fileList) { // File Panel
            if (getType == GET_FILE) {
                String selected_file;
                if ((systemLevel == SYSTEM_LIBRARY) || (systemLevel == SYSTEM_LIBRARY1)) { // LIBRARY Panel
                    // Both names lose everything from their first dot: item "MYFILE.FILE" under
                    // "/QSYS.LIB/MYLIB.LIB" gives "MYLIB/MYFILE".
                    String f = fileList.getSelectedItem().trim();
                    if (f.indexOf(".") != -1)
                        f = f.substring(0, f.indexOf("."));
                    String d = fileList.getPath().substring(fileList.getPath().lastIndexOf("/") + 1);
                    if (d.indexOf(".") == -1)
                        locationField.setText(d + "/" + f);
                    else {
                        locationField.setText(d.substring(0,d.indexOf(".")) + "/" + f);
                    }
                } else { // IFS Panel
                    selected_file = fileList.getSelectedItem();
                    String current_path = directoryList.getPath();
                    if (current_path.equals("/"))
                        locationField.setText(current_path + selected_file);
                    else {
                        locationField.setText(current_path + "/" + selected_file);
                    }
                }
                // Picking a file is what enables Select in GET_FILE mode.
                select.setEnabled(true);
            }
        } else if (e.getSource() == typeChoice) {
            // Only library levels react; at IFS levels the combo carries the filter and is ignored
            // here.
            if ((systemLevel == SYSTEM_LIBRARY) || (systemLevel == SYSTEM_LIBRARY1)) {
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // The old selection and the object listing are cleared before the directory list
                // is reloaded with the new keyword under a wait cursor.
                locationField.setText(null); // Set the content of the locationField to be empty.
                fileList.removeAll();
                status.setText((String)res.handleGetObject("400_STATUS_LIBRARY"));
                directoryList.setKeyWord((String)typeChoice.getSelectedItem());
                status.setText((String)res.handleGetObject("400_STATUS_READY"));
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        } else if (e.getSource() == directoryList) {
            String current_path = directoryList.getPath();
            String selected_path = directoryList.getSelectedItem();
            if (selected_path != null)
                selected_path = selected_path.trim(); // Get rid of any leading or ending blanks
            // Plain library names get ".LIB" so the path matches the IFS form, e.g. "MYLIB"
            // becomes "MYLIB.LIB"; names already holding a dot are kept.
            if ((selected_path != null) && (selected_path.indexOf(".") == -1) && ((systemLevel == SYSTEM_LIBRARY) || (systemLevel == SYSTEM_LIBRARY1)))
                selected_path = selected_path + ".LIB"; // Append .LIB to be deliminter of a library
            // Outside GET_FILE a single selection already counts as the answer: with current path
            // "/QSYS.LIB" and item "MYLIB", showCurrentDir receives "/QSYS.LIB/MYLIB.LIB" and the
            // field shows "MYLIB".
            if (getType != GET_FILE) {
                if (current_path.equals("/")) {
                    selected_path = current_path + selected_path;
                    showCurrentDir(selected_path);
                } else
                    showCurrentDir(directoryList.getPath() + "/" + selected_path);

                select.setEnabled(true);
            }
        }
    }

    /**
     * Key events are registered on the dialog, both lists and both buttons, but all three handlers
     * ignore them.
     */
    public void keyPressed(KeyEvent e) {}

    public void keyReleased(KeyEvent e) {}

    public void keyTyped(KeyEvent e) {}

    /**
     * Called when a directory list entry is activated; the entry decides: "." lists the current
     * path's files, ".." climbs one level, anything else descends.
     */
    private void selectDirList() {
        String path = directoryList.getPath(); // Get the Path from the field.
        // Get the selected items from the list
        String dir = directoryList.getSelectedItem().trim();
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        // ".LIB" is appended before the checks below, and "." and ".." contain dots, so they are
        // never altered.
        if ((dir.indexOf(".") == -1) && ((systemLevel == SYSTEM_LIBRARY) || (systemLevel == SYSTEM_LIBRARY1)))
            dir = dir + ".LIB"; // Append .LIB to be deliminter of a library
        // Every navigation resets Select; in GET_FILE mode it stays disabled until a file in the
        // new listing is picked.
        if (getType != GET_FILE)
            select.setEnabled(true);
        else
            select.setEnabled(false);
        if (dir.compareTo(".") == 0) { // The user wants to work with files
            status.setText((String)res.handleGetObject("400_STATUS_FILE"));
            fileList.setPath(path);
            status.setText((String)res.handleGetObject("400_STATUS_READY"));
        } else if (dir.compareTo("..") == 0) { // User wants to go Up one directory
            String s;
            // A slash at index 0 means the parent is root: "/home" gives "/", "/home/user" gives
            // "/home".
            int i = path.lastIndexOf("/");
            if (i != 0)
                s = path.substring(0,i);
            else
                s = "/";
            status.setText((String)res.handleGetObject("400_STATUS_DIR"));
            directoryList.setPath(s);
            status.setText((String)res.handleGetObject("400_STATUS_FILE"));
            fileList.setPath(s);
            status.setText((String)res.handleGetObject("400_STATUS_READY"));
            showCurrentDir(s);
        } else { // Go down into the selected directory or library
            String newPath;
            // "/" plus "home" gives "/home"; "/QSYS.LIB" plus "MYLIB.LIB" gives
            // "/QSYS.LIB/MYLIB.LIB".
            if (path.compareTo("/") != 0)
                newPath = path + "/" + dir;
            else
                // For the first one (It should just be "/XYZ")
                newPath = path + dir;

            // At library levels the directory list is not moved, so it keeps showing libraries
            // while the object list shows the chosen library's contents.
            if ((systemLevel == SYSTEM_IFS) || (systemLevel == SYSTEM_IFS_JAVA)) {
                status.setText((String)res.handleGetObject("400_STATUS_DIR"));
                directoryList.setPath(newPath);
            }
            status.setText((String)res.handleGetObject("400_STATUS_FILE"));
            fileList.setPath(newPath);
            status.setText((String)res.handleGetObject("400_STATUS_READY"));
            showCurrentDir(newPath);
        }
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    /**
     * At library levels only the library name is shown. "/QSYS.LIB/MYLIB.LIB" skips "QSYS.LIB/" (8
     * characters plus the slash, hence +9), leaving "MYLIB.LIB", then is cut at the first dot to
     * give "MYLIB". Paths without "/QSYS.LIB/", "/QSYS.LIB" itself too, leave the field unchanged.
     */
    private void showCurrentDir(String path) { // The path variable specifies the file path or library
        // IFS levels copy the whole path into the field unchanged.
        if ((systemLevel == SYSTEM_LIBRARY) || (systemLevel == SYSTEM_LIBRARY1)) { // Library
            if (path.indexOf("/QSYS.LIB/")!= -1) {
                String p = path.substring(path.indexOf("QSYS.LIB") + 9);
                locationField.setText(p.substring(0,p.indexOf("."))); 
            }
        } else // IFS
            locationField.setText(path);
    }

    /**
     * Only closing and closed need handling; the other window events are no-ops.
     */
    public void windowActivated(WindowEvent e) {}

    /**
     * Runs after dispose and releases the FILE service opened by the constructor.
     */
    public void windowClosed(WindowEvent e) {
        sys_.disconnectService(AS400.FILE);
    }

    /**
     * Closing the window counts as Cancel: the result is cleared before dispose.
     */
    public void windowClosing(WindowEvent e) {
        locationField.setText(null);
        dispose();
    }

    public void windowDeactivated(WindowEvent e) {}

    public void windowDeiconified(WindowEvent e) {}

    public void windowIconified(WindowEvent e) {}

    public void windowOpened(WindowEvent e) {}
}
