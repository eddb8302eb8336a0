/*
 * Drives RecordIOManager's property editor, customizer and condition editors through their Swing
 * dialogs, as a user would, against a system tree written as plain files under a temporary folder.
 * setUp points user.home and as400.root into that folder and describes a CUSTOMER file there. It
 * also sets codegen.dir to the test classes folder, with a fresh package per test for generated
 * classes. The helpers build on each other: editorFor, then editorWithNewClass, then
 * editorOnColumns, each adds one more step a user takes. Other helpers answer dialogs, load
 * generated condition classes and build records for them to test. tearDown closes every window and
 * deletes the package folder.
 */
package com.ibm.ivj.et400.util;

import static com.ibm.ivj.et400.util.AS400BrowsersTest.doubleClick;
import static com.ibm.ivj.et400.util.AS400BrowsersTest.find;
import static com.ibm.ivj.et400.util.AS400BrowsersTest.onEdt;
import static com.ibm.ivj.et400.util.AS400BrowsersTest.pick;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.button;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.click;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.fields;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.open;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.type;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Window;
import java.beans.Customizer;
import java.beans.Introspector;
import java.beans.PropertyEditorManager;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.JTextArea;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.AS400FileRecordDescription;
import com.ibm.as400.access.FieldDescription;
import com.ibm.as400.access.Record;
import com.ibm.as400.access.RecordFormat;

/**
 * The RecordIOManager property editor and customizer, driven as a user drives them. Generated
 * classes go into a package of their own in the test classes' folder, which is on the class path.
 */
public class RecordIOManagerEditorTest {
	/**
	 * A fresh root folder for each test, which holds the home folder, the server list and the
	 * system tree.
	 */
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();
	/**
	 * A modal dialog that never closes makes the test fail after 120 seconds instead of blocking
	 * the run.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(120);

	/**
	 * The folder that holds the test classes; generated classes are written here so Class.forName
	 * and the class combos can find them.
	 */
	private File codegen;
	/**
	 * Package for every class generated by one test; the name differs per test, so a class from an
	 * earlier test cannot be found under the same name.
	 */
	private String pkg;

	@Before
	public void setUp() throws Exception {
		// The server list written next sits in this home folder; the Database page later offers
		// SYS1 from it.
		System.setProperty("user.home", dir.getRoot().getPath());
		Files.writeString(new File(dir.getRoot(), "as400servers.txt").toPath(), "SYS1 #test\n");
		// write() puts objects under systems/SYS1, so the folders under this root stand for the
		// servers.
		System.setProperty("as400.root", new File(dir.getRoot(), "systems").getPath());
		write("QSYS.LIB/QVDEOBJL.PGM", "");
		// Empty objects only need to exist; the journal browse later picks CUSTJRN from APPLIB.
		write("QSYS.LIB/APPLIB.LIB/CUSTJRN.JRN", "");
		// A physical file with format CUSREC and four fields: CUSNUM zoned 6,0, NAME and CITY char
		// 20, BALANCE packed 9,2. The column tests expect these names in this order.
		write("QSYS.LIB/APPLIB.LIB/CUSTOMER.FILE", "ATTRIBUTE PF PF-DTA\nFORMAT CUSREC\nFIELD CUSNUM ZONED 6 0\n"
				+ "FIELD NAME CHAR 20\nFIELD CITY CHAR 20\nFIELD BALANCE PACKED 9 2\n");
		// The code source location of this class is the test classes folder, which is on the class
		// path.
		codegen = new File(getClass().getProtectionDomain().getCodeSource().getLocation().toURI());
		System.setProperty("codegen.dir", codegen.getPath());
		pkg = "gen" + System.nanoTime();
		// The folder must exist before the New class dialog is answered, or it reports that the
		// package does not exist.
		new File(codegen, pkg).mkdir();
	}

	@After
	public void tearDown() throws Exception {
		// Disposing runs on the event thread, so that dialogs left open by a failed test do not
		// stay open.
		onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
		// Reverse order puts every file before its parent folder, because File.delete does not
		// remove a folder that still has entries.
		Files.walk(new File(codegen, pkg).toPath()).sorted(Comparator.reverseOrder()).map(p -> p.toFile())
				.forEach(File::delete);
	}

	private void write(String path, String content) throws Exception {
		// The path is taken under systems/SYS1, the folder that stands for server SYS1 below
		// as400.root.
		File file = new File(dir.getRoot(), "systems/SYS1/" + path);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), content);
	}

	/** The editor a builder finds for the bean, handed the bean, with its custom editor shown. */
	private static RecordIOManagerEditor editorFor(RecordIOManager bean) throws Exception {
		// A one-slot array, because the lambda run on the event thread cannot assign a local
		// variable.
		RecordIOManagerEditor[] editor = new RecordIOManagerEditor[1];
		onEdt(() -> {
			// The editor is looked up the way a builder tool does; the cast fails if another
			// editor type is registered for the bean.
			editor[0] = (RecordIOManagerEditor) PropertyEditorManager.findEditor(RecordIOManager.class);
			editor[0].setValue(bean);
			// The result is not kept: calling it builds the pages, which the tests then reach
			// through getTabPane.
			editor[0].getCustomEditor();
		});
		return editor[0];
	}

	/** New... on the New page, answered with the package and class name. */
	private NewClassDialog newClassDialog(RecordIOManagerEditor editor) throws Exception {
		// Clicks New on the first page and returns the NewClassDialog that the click brings up.
		return open(NewClassDialog.class, () -> editor.getTabPane().getPanelNew().getNewButton().doClick());
	}

	private RecordIOManagerEditor editorWithNewClass(String name) throws Exception {
		RecordIOManagerEditor editor = editorFor(new RecordIOManager());
		NewClassDialog dlg = newClassDialog(editor);
		onEdt(() -> {
			// The first text field takes the package and the second the class name.
			type(fields(dlg)[0], pkg);
			type(fields(dlg)[1], name);
		});
		// OK generates the class and selects it in the editor, as the first test checks.
		click(dlg, "OK");
		return editor;
	}

	/** Fills in the Database page as a user does. */
	private static void database(RecordIOManagerEditorTabPane tabs, String file) throws Exception {
		RecordIOManagerDatabasePage db = tabs.getPanelDatabase();
		onEdt(() -> {
			// The server is chosen by name from the server combo, which lists SYS1 from the server
			// list.
			db.getServerCombo().setSelectedItem("SYS1");
			type(db.getUserIdField(), "guest");
			type(db.getFileField(), file);
			// APPLIB is the library in which setUp placed CUSTOMER.
			type(db.getLibField(), "APPLIB");
		});
	}

	/**
	 * Copies the model into a list so that assertEquals compares content and order; an empty model
	 * gives an empty list.
	 */
	private static List<Object> items(javax.swing.ListModel model) {
		Object[] items = new Object[model.getSize()];
		for (int i = 0; i < items.length; i++)
			items[i] = model.getElementAt(i);
		return Arrays.asList(items);
	}

	@Test
	public void newClassGeneratesTheSettingsClassAndSelectsIt() throws Exception {
		RecordIOManagerEditor editor = editorWithNewClass("Cust");
		// The class loads by name only because the package folder lies on the class path.
		Class<?> cls = Class.forName(pkg + ".Cust");
		assertEquals(RecordIOManagerSerializedData.class, cls.getSuperclass());
		RecordIOManagerEditorTabPane tabs = editor.getTabPane();
		assertEquals(pkg + ".Cust", tabs.getPanelNew().getClassCombo().getSelectedItem());
		assertEquals(pkg + ".Cust", editor.getRecIOMgr().getRecIOMgrExtendedName());
		// Index 1 is the Database page, which comes after the New page once the class is made.
		assertEquals(1, tabs.getSelectedIndex());
		// A later editor lists the class among the settings classes.
		RecordIOManagerEditor next = editorFor(new RecordIOManager());
		// The class list is read again by each new editor, so the new class shows up in it.
		assertTrue(items(next.getTabPane().getPanelNew().getClassCombo().getModel()).contains(pkg + ".Cust"));
	}

	@Test
	public void newClassDialogReportsAMissingPackageABadNameAndATakenName() throws Exception {
		NewClassDialog dlg = newClassDialog(editorFor(new RecordIOManager()));
		NewClassPanel panel = find(dlg, NewClassPanel.class);
		onEdt(() -> {
			// Nothing has been typed yet, so the empty package already counts as missing.
			assertEquals("The package does not exist.", panel.getErrorStatusString());
			type(fields(dlg)[0], "nosuch.pkg");
			type(fields(dlg)[1], "Good");
			// A valid class name does not clear the error while the package folder does not exist.
			assertEquals("The package does not exist.", panel.getErrorStatusString());
			assertFalse(button(dlg, "OK").isEnabled());
			type(fields(dlg)[0], pkg);
			// A name that starts with a digit is not a valid Java identifier.
			type(fields(dlg)[1], "1Bad");
			assertEquals("The class name is not valid.", panel.getErrorStatusString());
			assertFalse(button(dlg, "OK").isEnabled());
			type(fields(dlg)[0], "com.ibm.ivj.et400.util");
			// The editor's own bean class already exists in its package, so the name is refused.
			type(fields(dlg)[1], "RecordIOManager");
			assertEquals("The class already exists.", panel.getErrorStatusString());
			assertFalse(button(dlg, "OK").isEnabled());
			// Back in the empty package the same name is free, and OK is enabled.
			type(fields(dlg)[0], pkg);
			assertTrue(button(dlg, "OK").isEnabled());
		});
		click(dlg, "Cancel");
	}

	/** The dialog built with only an owner frame generates the class. */
	@Test
	public void newClassDialogWithOnlyAnOwnerGeneratesTheClass() throws Exception {
		// The Frame is never shown; it is only the owner the dialog needs.
		NewClassDialog dlg = open(NewClassDialog.class, () -> new NewClassDialog(new java.awt.Frame()));
		onEdt(() -> {
			type(fields(dlg)[0], pkg);
			type(fields(dlg)[1], "Owned");
		});
		click(dlg, "OK");
		assertEquals(RecordIOManagerSerializedData.class, Class.forName(pkg + ".Owned").getSuperclass());
	}

	/** The New page opens with Edit disabled while the blank entry is selected. */
	@Test
	public void editIsDisabledOnTheBlankEntry() throws Exception {
		// The editor has no value set, so the blank class entry is selected and there is nothing
		// to edit.
		onEdt(() -> assertFalse(new RecordIOManagerEditor().getTabPane().getPanelNew().getEditButton().isEnabled()));
	}

	@Test
	public void databasePageTakesTheServerListBrowsesAndReportsTheFirstError() throws Exception {
		RecordIOManagerEditor editor = editorWithNewClass("Db");
		RecordIOManagerEditorTabPane tabs = editor.getTabPane();
		RecordIOManagerDatabasePage db = tabs.getPanelDatabase();
		// Modify... opens the server list; the added sys2 comes back as SYS2, after a blank first
		// entry and SYS1.
		AS400ServerListGUI list = open(AS400ServerListGUI.class, () -> button(db, "Modify...").doClick());
		AS400ServerListGUITest.add(list, "sys2", "second");
		click(list, "Done");
		onEdt(() -> assertEquals(Arrays.asList("", "SYS1", "SYS2"), items(db.getServerCombo().getModel())));

		onEdt(() -> {
			db.getServerCombo().setSelectedItem("SYS1");
			type(db.getLibField(), "APPLIB");
		});
		// The browse starts in the typed library: the only library is opened with a double-click,
		// then its first object, CUSTOMER, is picked.
		AS400FileDialog browse = open(AS400FileDialog.class, () -> button(db, "Browse...").doClick());
		AS400Directory libraries = find(browse, AS400Directory.class);
		AS400Objects files = find(browse, AS400Objects.class);
		onEdt(() -> {
			doubleClick(libraries, libraries.getItem(0));
			pick(files, files.getItem(0));
		});
		click(browse, "Select");
		onEdt(() -> {
			assertEquals("CUSTOMER", db.getFileField().getText());
			assertEquals("CUSTOMER", editor.getRecIOMgr().getFileName());
			assertEquals("APPLIB", editor.getRecIOMgr().getLibrary());
			// Index 2, the Columns page, is enabled only while the Database page is complete.
			assertTrue(tabs.isEnabledAt(2));

			// An empty file name brings the first error message and closes the Columns page again.
			type(db.getFileField(), "");
			assertEquals("Enter a file name.", db.getMsgLabel().getText());
			assertFalse(tabs.isEnabledAt(2));
			type(db.getFileField(), "CUSTOMER");
			// With the first commit choice a journal is needed, so the page stays incomplete until
			// one is given.
			db.getCommitCombo().setSelectedIndex(0);
			assertEquals("Enter a journal name.", db.getMsgLabel().getText());
			assertFalse(tabs.isEnabledAt(2));
			type(db.getJournalLibField(), "APPLIB");
		});
		// The journal browse works like the file browse and picks CUSTJRN from APPLIB.
		AS400FileDialog journals = open(AS400FileDialog.class, () -> db.getJournalBrowseButton().doClick());
		AS400Directory journalLibraries = find(journals, AS400Directory.class);
		AS400Objects journalFiles = find(journals, AS400Objects.class);
		onEdt(() -> {
			doubleClick(journalLibraries, journalLibraries.getItem(0));
			pick(journalFiles, journalFiles.getItem(0));
		});
		click(journals, "Select");
		onEdt(() -> {
			assertEquals("CUSTJRN", editor.getRecIOMgr().getJournal());
			assertEquals("APPLIB", editor.getRecIOMgr().getJournalLibrary());
			// A single space is the message when there is no error, so the label keeps its height.
			assertEquals(" ", db.getMsgLabel().getText());
			assertTrue(tabs.isEnabledAt(2));
		});
	}

	/** An editor with a new class, its Database page filled in, on its Columns page. */
	private RecordIOManagerEditor editorOnColumns(String name) throws Exception {
		RecordIOManagerEditor editor = editorWithNewClass(name);
		database(editor.getTabPane(), "CUSTOMER");
		// Moving to the Columns page reads the record format of the file typed on the Database
		// page.
		onEdt(() -> editor.getTabPane().setSelectedIndex(2));
		return editor;
	}

	@Test
	public void columnsPageShowsTheFileAndMovesColumns() throws Exception {
		RecordIOManagerEditor editor = editorOnColumns("Cols");
		RecordIOManagerEditorTabPane tabs = editor.getTabPane();
		RecordIOManagerColumnsPage cols = tabs.getPanelColumns();
		List<String> all = Arrays.asList("CUSNUM", "NAME", "CITY", "BALANCE");
		onEdt(() -> {
			// At first every column of the file is both available and selected.
			assertEquals("CUSREC", cols.getRecFormatCombo().getSelectedItem());
			assertEquals(all, items(cols.getColumnAvailableModel()));
			assertEquals(all, items(cols.getColumnSelectedModel()));
			assertTrue(tabs.isEnabledAt(3));

			// With no columns selected, the page reports an error and the Conditions page, index
			// 3, is disabled.
			button(cols, "<< Remove all").doClick();
			assertEquals(0, cols.getColumnSelectedModel().getSize());
			assertEquals(Arrays.asList(), editor.getRecIOMgr().getSelectedColumnNames());
			assertEquals("Select at least one column.", cols.getMsgLabel().getText());
			assertFalse(tabs.isEnabledAt(3));

			// Indexes 1 to 2 of the available list are NAME and CITY.
			cols.getColumnAvailableList().setSelectionInterval(1, 2);
			button(cols, "Add >").doClick();
			assertEquals(Arrays.asList("NAME", "CITY"), editor.getRecIOMgr().getSelectedColumnNames());
			// Add all restores the file's order, not NAME, CITY followed by the rest.
			button(cols, "Add all >>").doClick();
			assertEquals(all, editor.getRecIOMgr().getSelectedColumnNames());
			// BALANCE at index 3 moves up past CITY, giving CUSNUM, NAME, BALANCE, CITY.
			cols.getColumnSelectedList().setSelectionInterval(3, 3);
			button(cols, "Up").doClick();
			cols.getColumnSelectedList().setSelectionInterval(2, 2);
			assertEquals(Arrays.asList("CUSNUM", "NAME", "BALANCE", "CITY"), editor.getRecIOMgr().getSelectedColumnNames());
			// CUSNUM moves down, giving NAME, CUSNUM, BALANCE, CITY; removing index 0 then drops
			// NAME.
			cols.getColumnSelectedList().setSelectionInterval(0, 0);
			button(cols, "Down").doClick();
			cols.getColumnSelectedList().setSelectionInterval(0, 0);
			button(cols, "< Remove").doClick();
			assertEquals(Arrays.asList("CUSNUM", "BALANCE", "CITY"), editor.getRecIOMgr().getSelectedColumnNames());
			assertTrue(tabs.isEnabledAt(3));

			// Refresh reads the format again and fills the available list in the file's order.
			button(cols, "Refresh").doClick();
			assertEquals("CUSREC", cols.getRecFormatCombo().getSelectedItem());
			assertEquals(all, items(cols.getColumnAvailableModel()));
		});
	}

	/** Remove all clears the selection of the available columns, as Add all does. */
	@Test
	public void removeAllClearsTheAvailableSelection() throws Exception {
		RecordIOManagerColumnsPage cols = editorOnColumns("RemoveAll").getTabPane().getPanelColumns();
		onEdt(() -> {
			cols.getColumnAvailableList().setSelectionInterval(0, 1);
			button(cols, "<< Remove all").doClick();
			assertTrue(cols.getColumnAvailableList().isSelectionEmpty());
		});
	}

	/** Up and Down left enabled after Add all cleared the selection move nothing. */
	@Test
	public void upAndDownAfterAddAllMoveNothing() throws Exception {
		// Trace: removing NAME leaves CUSNUM, CITY, BALANCE. Selecting index 1 and then Add all
		// brings back all four in file order and clears the selection, so Up and Down change
		// nothing.
		RecordIOManagerEditor editor = editorOnColumns("NoSel");
		RecordIOManagerColumnsPage cols = editor.getTabPane().getPanelColumns();
		onEdt(() -> {
			cols.getColumnSelectedList().setSelectionInterval(1, 1);
			button(cols, "< Remove").doClick();
			cols.getColumnSelectedList().setSelectionInterval(1, 1);
			button(cols, "Add all >>").doClick();
			button(cols, "Up").doClick();
			button(cols, "Down").doClick();
			assertFalse(cols.getMoveUpButton().isEnabled() || cols.getMoveDownButton().isEnabled());
			assertEquals(Arrays.asList("CUSNUM", "NAME", "CITY", "BALANCE"), editor.getRecIOMgr().getSelectedColumnNames());
		});
	}

	@Test
	public void aMissingFileIsReportedAndLeavesNoColumns() throws Exception {
		RecordIOManagerEditor editor = editorWithNewClass("Missing");
		// NOFILE was never written, so the file cannot be found.
		database(editor.getTabPane(), "NOFILE");
		// The error dialog opens when the Columns page is chosen, and its text names the missing
		// file.
		ErrorMessageDialog error = open(ErrorMessageDialog.class, () -> editor.getTabPane().setSelectedIndex(2));
		assertTrue(find(error, JTextArea.class).getText().contains("NOFILE"));
		click(error, "OK");
		RecordIOManagerColumnsPage cols = editor.getTabPane().getPanelColumns();
		onEdt(() -> {
			assertEquals(0, cols.getRecFormatCombo().getItemCount());
			assertEquals(0, cols.getColumnAvailableModel().getSize());
			// With no format read there is nothing to add, so Add all stays disabled.
			assertFalse(cols.getAddAllButton().isEnabled());
			assertEquals(Arrays.asList(), editor.getRecIOMgr().getSelectedColumnNames());
		});
	}

	@Test
	public void getValueSavesTheSettingsThatTheClassAndANewEditorRestore() throws Exception {
		RecordIOManagerEditor editor = editorOnColumns("Saved");
		onEdt(() -> {
			// Removing indexes 0 to 1 drops CUSNUM and NAME, which leaves CITY and BALANCE.
			editor.getTabPane().getPanelColumns().getColumnSelectedList().setSelectionInterval(0, 1);
			button(editor.getTabPane().getPanelColumns(), "< Remove").doClick();
			editor.getTabPane().getPanelConditions().getDescendingRB().doClick();
		});
		// getValue hands back the editor's own manager and writes its settings into the generated
		// class, which the constructor below reads.
		RecordIOManager value = (RecordIOManager) editor.getValue();
		assertSame(editor.getRecIOMgr(), value);
		// The initialization string rebuilds the bean from the generated class by its full name.
		assertEquals("new com.ibm.ivj.et400.util.RecordIOManager(\"" + pkg + ".Saved\")",
				editor.getJavaInitializationString());

		RecordIOManager restored = new RecordIOManager(pkg + ".Saved");
		assertEquals("SYS1", restored.getServer());
		assertEquals("guest", restored.getUserid());
		// The data file path is built from the library and the file as an IFS path.
		assertEquals("/QSYS.LIB/APPLIB.LIB/CUSTOMER.FILE", restored.getDatafileName());
		assertEquals("CUSREC", restored.getRecordFormatName());
		assertEquals(Arrays.asList("CITY", "BALANCE"), restored.getSelectedColumnNames());
		assertFalse(restored.getAscendingOrder());

		// A new editor lists the class; choosing it restores the settings into the pages.
		RecordIOManagerEditor next = editorFor(new RecordIOManager());
		onEdt(() -> {
			// Choosing the class in a fresh editor restores its settings into the Database and
			// Columns pages.
			next.getTabPane().getPanelNew().getClassCombo().setSelectedItem(pkg + ".Saved");
			assertEquals("CUSTOMER", next.getTabPane().getPanelDatabase().getFileField().getText());
			assertEquals(Arrays.asList("CITY", "BALANCE"), items(next.getTabPane().getPanelColumns().getColumnSelectedModel()));
		});
	}

	/** getCustomEditor keeps the manager that setValue restored from the class. */
	@Test
	public void theEditorKeepsTheSettingsRestoredFromTheClass() throws Exception {
		RecordIOManagerEditor first = editorWithNewClass("Kept");
		database(first.getTabPane(), "CUSTOMER");
		// getValue on the first editor saves CUSTOMER into class Kept before the second editor
		// reads it.
		first.getValue();
		RecordIOManager bean = new RecordIOManager();
		bean.setRecIOMgrPackageName(pkg);
		bean.setRecIOMgrClassName("Kept");
		// The bean names only the package and the class; setValue restores the saved settings, and
		// getCustomEditor keeps them.
		RecordIOManagerEditor editor = editorFor(bean);
		assertEquals("CUSTOMER", editor.getRecIOMgr().getFileName());
		assertEquals("CUSTOMER", ((RecordIOManager) editor.getValue()).getFileName());
	}

	/** A second manager given to the same editor is restored and edited in place of the first. */
	@Test
	public void aSecondValueReplacesTheFirst() throws Exception {
		RecordIOManagerEditor first = editorWithNewClass("Second");
		database(first.getTabPane(), "CUSTOMER");
		first.getValue();
		RecordIOManager bean = new RecordIOManager();
		bean.setRecIOMgrPackageName(pkg);
		bean.setRecIOMgrClassName("Second");
		RecordIOManagerEditor editor = editorFor(new RecordIOManager());
		// setValue after the custom editor exists still restores from the named class.
		onEdt(() -> editor.setValue(bean));
		assertEquals("CUSTOMER", editor.getRecIOMgr().getFileName());
		// The editor edits a manager restored from the class, not the bean it was handed.
		assertNotSame(bean, editor.getRecIOMgr());
		onEdt(() -> assertTrue(editor.getTabPane().getPanelNew().getEditButton().isEnabled()));
	}

	/** Each getValue after a change writes the change into the generated class. */
	@Test
	public void everyGetValueReachesTheGeneratedClass() throws Exception {
		RecordIOManagerEditor editor = editorWithNewClass("Again");
		database(editor.getTabPane(), "CUSTOMER");
		// The initialization string is enough to save: the restored file name shows that the later
		// change reached the class.
		editor.getJavaInitializationString();
		onEdt(() -> type(editor.getTabPane().getPanelDatabase().getFileField(), "ORDERS"));
		editor.getJavaInitializationString();
		assertEquals("ORDERS", new RecordIOManager(pkg + ".Again").getFileName());
	}

	@Test
	public void theCustomizerEditsTheBeanInPlace() throws Exception {
		RecordIOManager bean = new RecordIOManager();
		RecordIOManagerCustomizer[] customizer = new RecordIOManagerCustomizer[1];
		onEdt(() -> {
			try {
				// The customizer is found through the bean's BeanInfo, as a builder tool finds it.
				Customizer c = (Customizer) Introspector.getBeanInfo(RecordIOManager.class).getBeanDescriptor()
						.getCustomizerClass().getDeclaredConstructor().newInstance();
				c.setObject(bean);
				customizer[0] = (RecordIOManagerCustomizer) c;
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
		RecordIOManagerEditorTabPane tabs = customizer[0].getTabPane();
		// The customizer has no New page, so every page sits one index lower than in the property
		// editor.
		assertEquals(Arrays.asList("Database", "Column", "Conditions"),
				Arrays.asList(tabs.getTitleAt(0), tabs.getTitleAt(1), tabs.getTitleAt(2)));
		database(tabs, "CUSTOMER");
		onEdt(() -> {
			// Showing the Column page loads the format with all four columns selected.
			tabs.setSelectedIndex(1);
			tabs.getPanelConditions().getDescendingRB().doClick();
		});
		// The customizer changes the bean itself, with no getValue needed.
		assertEquals("CUSTOMER", bean.getFileName());
		assertEquals(Arrays.asList("CUSNUM", "NAME", "CITY", "BALANCE"), bean.getSelectedColumnNames());
		assertFalse(bean.getAscendingOrder());
	}

	/** Through the customizer, a generated condition class tests records. */
	@Test
	public void aGeneratedConditionClassTestsRecords() throws Exception {
		RecordIOManager bean = new RecordIOManager();
		RecordIOManagerCustomizer customizer = new RecordIOManagerCustomizer();
		onEdt(() -> customizer.setObject(bean));
		RecordIOManagerEditorTabPane tabs = customizer.getTabPane();
		database(tabs, "CUSTOMER");
		RecordIOManagerConditionPage page = tabs.getPanelConditions();
		onEdt(() -> {
			tabs.setSelectedIndex(1);
			// The Conditions page is shown after the Column page; Yes turns conditions on and
			// enables New.
			tabs.setSelectedIndex(2);
			page.getYesRB().doClick();
		});
		// Per the records below, AND binds tighter than OR: the expression reads CITY is blank OR
		// (NAME = SMITH AND BALANCE > 100).
		EditConditionClassDialog conditions = newConditionClass(page, "Cond");
		// CITY is blank OR NAME = SMITH AND BALANCE > 100
		condition(conditions, "Add...", "CITY", "is blank", "", "OR");
		condition(conditions, "Add...", "NAME", "=", "SMITH", "AND");
		condition(conditions, "Add...", "BALANCE", ">", "100", " ");
		click(conditions, "OK");
		// Lets the event thread finish the work queued by OK before the class file is read.
		onEdt(() -> { });

		AbstractCondition cond = conditionClass("Cond");
		RecordFormat format = format();
		// Record 1 passes on its blank city alone, although its balance is only 5.
		assertTrue(cond.isConditionValid(record(format, "1", "JONES", "", "5")));
		assertTrue(cond.isConditionValid(record(format, "2", "SMITH", "Paris", "150.50")));
		// SMITH with a balance of 99 fails, because 99 is not above 100 and the city is not blank.
		assertFalse(cond.isConditionValid(record(format, "3", "SMITH", "Paris", "99")));
		assertFalse(cond.isConditionValid(record(format, "4", "JONES", "Paris", "150")));
		assertEquals(pkg + ".Cond", bean.getCheckConditionExtendedName());
		// The manager keeps all three conditions as well as the class name.
		assertEquals(3, bean.getConditionList().size());
	}

	/** The property editor: conditions added, modified, deleted and moved make the class's test. */
	@Test
	public void theEditorDefinesConditionsRowByRow() throws Exception {
		RecordIOManagerEditor editor = editorOnColumns("Rows");
		RecordIOManagerConditionPage page = editor.getTabPane().getPanelConditions();
		onEdt(() -> {
			// Index 3 is the Conditions page in the property editor.
			editor.getTabPane().setSelectedIndex(3);
			page.getYesRB().doClick();
		});
		EditConditionClassDialog conditions = newConditionClass(page, "RowCond");
		JTable table = find(conditions, JTable.class);
		condition(conditions, "Add...", "CUSNUM", "<", "3", "OR");
		condition(conditions, "Add...", "CITY", "is not blank", "", "AND");
		condition(conditions, "Add...", "NAME", "=", "X", " ");
		// The result below shows that Modify changed the NAME row and Delete removed the BALANCE
		// row just added.
		condition(conditions, "Modify...", "NAME", "<>", "JONES", " ");
		condition(conditions, "Add...", "BALANCE", ">", "1", " ");
		click(conditions, "Delete");
		onEdt(() -> table.setRowSelectionInterval(0, 0));
		// Moving row 0 down swaps the first two rows, giving CITY AND, CUSNUM OR, NAME.
		click(conditions, "Move down");
		click(conditions, "OK");
		// CITY is not blank AND CUSNUM < 3 OR NAME <> JONES
		List<String> columns = new ArrayList<>();
		for (Object c : editor.getRecIOMgr().getConditionList())
			columns.add(((ACondition) c).getColumnName());
		assertEquals(Arrays.asList("CITY", "CUSNUM", "NAME"), columns);
		editor.getValue();

		AbstractCondition cond = conditionClass("RowCond");
		RecordFormat format = format();
		// Paris and CUSNUM 1 meet both sides of the AND.
		assertTrue(cond.isConditionValid(record(format, "1", "JONES", "Paris", "0")));
		// CUSNUM 5 fails the AND, and the NAME test fails too, so the record fails.
		assertFalse(cond.isConditionValid(record(format, "5", "JONES", "Paris", "0")));
		assertFalse(cond.isConditionValid(record(format, "1", "JONES", "", "0")));
		// A blank city fails the AND, but SMITH is not JONES, so the OR passes.
		assertTrue(cond.isConditionValid(record(format, "9", "SMITH", "", "0")));
	}

	/** A generated condition on a byte-array field tests the field's bytes. */
	@Test
	public void aGeneratedConditionTestsTheBytesOfAByteArrayField() throws Throwable {
		// A second file whose only field, CODE, is a four-byte hex field.
		write("QSYS.LIB/APPLIB.LIB/CODES.FILE", "ATTRIBUTE PF PF-DTA\nFORMAT CODREC\nFIELD CODE HEX 4\n");
		RecordIOManager rm = new RecordIOManager();
		rm.setCheckConditionPackageName(pkg);
		rm.setCheckConditionClassName("HexCond");
		// CODE = AB OR CODE is blank
		rm.setConditionList(new ArrayList<>(Arrays.asList(
				new ACondition("CODE", ACondition.OPERATOR_EQ, "AB", ACondition.RELATIONSHIP_OR),
				new ACondition("CODE", ACondition.OPERATOR_IS_BLANK, "", ACondition.RELATIONSHIP_NONE))));
		// The class is generated first and its condition methods second, without any editor.
		new RecordIOManagerGenClass(rm).generateCheckConditionClass();
		new RecordIOManagerGenClass(rm).generateCondClassMethods();

		AbstractCondition cond = conditionClass("HexCond");
		RecordFormat format = new AS400FileRecordDescription(new AS400("SYS1"), "/QSYS.LIB/APPLIB.LIB/CODES.FILE")
				.retrieveRecordFormat()[0];
		// The bytes AB followed by two zero bytes match the value AB.
		assertTrue(cond.isConditionValid(new Record(format, new byte[] { 'A', 'B', 0, 0 })));
		// Four zero bytes count as blank, as this assertion shows.
		assertTrue(cond.isConditionValid(new Record(format, new byte[4])));
		assertFalse(cond.isConditionValid(new Record(format, new byte[] { 'X', 'Y', 0, 0 })));
	}

	/** A condition class generated earlier is picked from the combo; order and filter are restored. */
	@Test
	public void aPickedConditionClassAndTheFilterSurviveARestore() throws Throwable {
		RecordIOManager listed = new RecordIOManager();
		listed.setCheckConditionPackageName(pkg);
		listed.setCheckConditionClassName("Listed");
		// The class is generated before the editor opens, so the condition page's combo can list
		// it.
		new RecordIOManagerGenClass(listed).generateCheckConditionClass();
		RecordIOManagerEditor editor = editorOnColumns("Picked");
		RecordIOManagerConditionPage page = editor.getTabPane().getPanelConditions();
		onEdt(() -> {
			editor.getTabPane().setSelectedIndex(3);
			page.getDescendingRB().doClick();
			page.getYesRB().doClick();
			// Select takes an existing condition class instead of defining conditions.
			page.getSelectRB().doClick();
			assertTrue(items(page.getClassCombo().getModel()).contains(pkg + ".Listed"));
			page.getClassCombo().setSelectedItem(pkg + ".Listed");
		});
		editor.getValue();
		RecordIOManager restored = new RecordIOManager(pkg + ".Picked");
		assertEquals(pkg + ".Listed", restored.getCheckConditionExtendedName());
		// Picking an existing class stores no condition list.
		assertNull(restored.getConditionList());

		RecordIOManagerEditor next = editorFor(new RecordIOManager());
		RecordIOManagerConditionPage nextPage = next.getTabPane().getPanelConditions();
		onEdt(() -> {
			next.getTabPane().getPanelNew().getClassCombo().setSelectedItem(pkg + ".Picked");
			assertTrue(nextPage.getDescendingRB().isSelected());
			assertTrue(nextPage.getYesRB().isSelected());
			assertTrue(nextPage.getSelectRB().isSelected());
			assertEquals(pkg + ".Listed", nextPage.getClassCombo().getSelectedItem());
			// No turns conditions off; the next save writes an empty condition class name.
			nextPage.getNoRB().doClick();
		});
		next.getValue();
		assertEquals("", new RecordIOManager(pkg + ".Picked").getCheckConditionExtendedName());
	}

	/**
	 * The condition editor marks the first faulty row, reports it and keeps OK disabled; the rows
	 * after it are numbered all the same.
	 */
	@Test
	public void theConditionEditorReportsFaultyRows() throws Exception {
		RecordIOManagerEditor editor = editorOnColumns("Faults");
		// ORDERS is not a column of the file; the first row ends with AND and the last with none.
		editor.getRecIOMgr().setConditionList(new ArrayList<>(Arrays.asList(
				new ACondition("CITY", ACondition.OPERATOR_EQ, "Paris", ACondition.RELATIONSHIP_AND),
				new ACondition("ORDERS", ACondition.OPERATOR_LT, "5", ACondition.RELATIONSHIP_NONE))));
		RecordIOManagerConditionPage page = editor.getTabPane().getPanelConditions();
		EditConditionClassDialog dialog = open(EditConditionClassDialog.class,
				() -> new EditConditionClassDialog(editor, page, true, 1));
		EditConditionClassPanel panel = find(dialog, EditConditionClassPanel.class);
		JTable table = panel.getConditionTable();
		onEdt(() -> {
			assertEquals("The column is not one of the selected columns.", panel.getErrorStatusString());
			assertFalse(button(dialog, "OK").isEnabled());
			// The faulty row's number is shown as a JLabel; the other rows show their numbers as
			// plain strings.
			assertEquals("2", ((JLabel) table.getValueAt(1, 0)).getText());
			table.setRowSelectionInterval(1, 1);
		});
		// Changing row 2 to a selected column with no relationship makes the list valid.
		condition(dialog, "Modify...", "NAME", "<", "5", " ");
		onEdt(() -> assertTrue(button(dialog, "OK").isEnabled()));
		// The new row is appended, so row 2, NAME with no relationship, is no longer last and
		// lacks a relationship.
		condition(dialog, "Add...", "CITY", "=", "Rome", "OR");
		onEdt(() -> {
			assertEquals("A relationship is missing.", panel.getErrorStatusString());
			assertFalse(button(dialog, "OK").isEnabled());
			table.setRowSelectionInterval(0, 0);
		});
		// After the move, row 0 is NAME with no relationship, so the mark moves to row 0; rows 1
		// and 2 show "2" and "3".
		click(dialog, "Move down");
		onEdt(() -> {
			assertTrue(table.getValueAt(0, 0) instanceof JLabel);
			assertEquals(Arrays.asList("2", "3"), Arrays.asList(table.getValueAt(1, 0), table.getValueAt(2, 0)));
			table.setRowSelectionInterval(1, 1);
		});
		// Up then Down leaves CITY AND, CITY OR, NAME, which is valid, so OK is enabled.
		click(dialog, "Move up");
		onEdt(() -> table.setRowSelectionInterval(1, 1));
		click(dialog, "Move down");
		onEdt(() -> assertTrue(button(dialog, "OK").isEnabled()));
		// Giving the last row a relationship brings its own error.
		condition(dialog, "Modify...", "NAME", "<", "5", "AND");
		onEdt(() -> assertEquals("The last condition must have no relationship.", panel.getErrorStatusString()));
		ConditionDialog add = open(ConditionDialog.class, () -> button(dialog, "Add...").doClick());
		// Cancelling the Add dialog adds no row.
		click(add, "Cancel");
		onEdt(() -> assertEquals(3, table.getRowCount()));
	}

	/** New... on the condition page, answered with the class name; answers the condition editor. */
	private EditConditionClassDialog newConditionClass(RecordIOManagerConditionPage page, String name) throws Exception {
		// New on the condition page asks for the class name in the same NewClassDialog.
		NewClassDialog named = open(NewClassDialog.class, () -> page.getNewButton().doClick());
		onEdt(() -> {
			type(fields(named)[0], pkg);
			type(fields(named)[1], name);
		});
		// OK generates the class and opens the condition editor, which is returned.
		return open(EditConditionClassDialog.class, () -> button(named, "OK").doClick());
	}

	/** The condition class loaded from its class file, as a new run does: this run holds its first version. */
	private AbstractCondition conditionClass(String name) throws Exception {
		// Reads the class file as it is now on disk.
		byte[] b = Files.readAllBytes(new File(codegen, pkg + "/" + name + ".class").toPath());
		// A child loader defines the bytes directly, so a class of that name already held by the
		// test's loader is not reused. AbstractCondition still comes from the parent, so the cast
		// below works.
		Class<?> cls = new ClassLoader(getClass().getClassLoader()) {
			Class<?> define() {
				return defineClass(pkg + "." + name, b, 0, b.length);
			}
		}.define();
		// The generated class needs a public no-argument constructor.
		return (AbstractCondition) cls.getDeclaredConstructor().newInstance();
	}

	private static RecordFormat format() throws Exception {
		// Reads the CUSTOMER description from the server folder; its first and only format is
		// CUSREC.
		return new AS400FileRecordDescription(new AS400("SYS1"), "/QSYS.LIB/APPLIB.LIB/CUSTOMER.FILE").retrieveRecordFormat()[0];
	}

	/** Add... or Modify... in the condition editor, answered with the condition. */
	private static void condition(EditConditionClassDialog dialog, String button, String column, String operator,
			String value, String relationship) throws Exception {
		// Clicks the named button and answers the ConditionDialog it opens.
		ConditionDialog add = open(ConditionDialog.class, () -> button(dialog, button).doClick());
		onEdt(() -> {
			List<JComboBox> combos = new ArrayList<>();
			// The combos are collected in container order from the parent of the first one found:
			// column, operator, relationship.
			for (Component c : find(add, JComboBox.class).getParent().getComponents())
				if (c instanceof JComboBox)
					combos.add((JComboBox) c);
			combos.get(0).setSelectedItem(column);
			combos.get(1).setSelectedItem(operator);
			combos.get(2).setSelectedItem(relationship);
			// The value goes into the dialog's first text field; it is left empty for the blank
			// tests.
			type(fields(add)[0], value);
			button(add, "OK").doClick();
		});
	}

	/** A record of the format with the values, text for text fields and numbers for the others. */
	private static Record record(RecordFormat format, String... values) {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// One value is needed for each field, in format order; with fewer, indexing values fails.
		FieldDescription[] fields = format.getFieldDescriptions();
		for (int i = 0; i < fields.length; i++) {
			AS400DataType type = fields[i].getDataType();
			// Text fields take the string as it is; other fields take it as a BigDecimal, so
			// "150.50" is stored in packed BALANCE 9,2.
			bytes.writeBytes(type.toBytes(type instanceof AS400Text ? values[i] : new BigDecimal(values[i])));
		}
		// The concatenated field bytes form the record's whole buffer.
		return new Record(format, bytes.toByteArray());
	}
}
