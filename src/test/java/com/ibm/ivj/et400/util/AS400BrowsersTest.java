/*
 * Tests the AS400 object list, the IFS and library browsers and the file dialog against the system
 * SYS1, whose objects are plain files under a temporary folder named by the as400.root property.
 * The listing tests check names, counts and truncation. The dialog tests drive the windows by
 * firing the events a user's clicks would fire and read the dialog's result from a future. The
 * last test checks which properties of the object list have property editors.
 */
package com.ibm.ivj.et400.util;

import static com.ibm.ivj.et400.util.AS400ServerListGUITest.button;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.click;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.open;
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.ibm.as400.access.AS400;

public class AS400BrowsersTest {
	/**
	 * Each test gets a new folder, and it is deleted afterwards, so objects written by one test
	 * are not seen by the next.
	 */
	@Rule
	public TemporaryFolder root = new TemporaryFolder();

	private final AS400 sys = new AS400("SYS1");

	/** The system SYS1: libraries APPLIB and QGPL, a library list, and a folder /home. */
	@Before
	public void makeSystem() throws Exception {
		// Set before anything is listed, so that sys, built with the field, reads this test's
		// folder.
		System.setProperty("as400.root", root.getRoot().getPath());
		// The *USRLIBL test below expects APPLIB, QGPL, QTEMP: the current library followed by the
		// user libraries, without the system and product entries.
		write("librarylist.txt", "system QSYS\nproduct QPDA\ncurrent APPLIB\nuser QGPL QTEMP\n");
		write("QSYS.LIB/QVDEOBJL.PGM", "");
		write("QSYS.LIB/QUSRJOBI.PGM", "");
		write("QSYS.LIB/QGPL.LIB/VAJAVALIB.PGM", "ATTRIBUTE CLP\n");
		write("QSYS.LIB/QGPL.LIB/QDFTJRN.JRN", "");
		// The ATTRIBUTE line holds an object's attributes. *DATABASE below selects CUSTOMER and
		// CUSTL1 but not SRC or DSP.
		write("QSYS.LIB/APPLIB.LIB/CUSTOMER.FILE", "ATTRIBUTE PF PF-DTA\n");
		write("QSYS.LIB/APPLIB.LIB/CUSTL1.FILE", "ATTRIBUTE LF\n");
		write("QSYS.LIB/APPLIB.LIB/SRC.FILE", "ATTRIBUTE PF PF-SRC\n");
		write("QSYS.LIB/APPLIB.LIB/DSP.FILE", "ATTRIBUTE DSPF\n");
		write("QSYS.LIB/APPLIB.LIB/CUSTJRN.JRN", "");
		// Mixed-case names and three folders let the tests see the filtering, the sorting and the
		// split between folders and files.
		for (String name : new String[] { "a.txt", "B.txt", "C.txt", "x.java", "archive/y.txt", "Docs/z.txt", "sub/w.txt" })
			write("home/" + name, name);
	}

	@After
	public void closeWindows() throws Exception {
		// Windows left by a dialog test are disposed on the event thread so that they cannot show
		// up in a later test.
		onEdt(() -> Arrays.stream(Window.getWindows()).forEach(Window::dispose));
	}

	private File write(String path, String content) throws Exception {
		File file = new File(root.getRoot(), "SYS1/" + path);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), content);
		return file;
	}

	private static String[] objects(AS400ObjectList objectList) {
		java.awt.List list = new java.awt.List();
		objectList.getObjectList(list);
		// Items are trimmed because the list pads names; the dialog tests trim them too.
		return Arrays.stream(list.getItems()).map(String::trim).toArray(String[]::new);
	}

	@Test
	public void objectListSelectsByTypeAndAttribute() throws Exception {
		AS400ObjectList objectList = new AS400ObjectList(sys);
		objectList.setOBJLObjectlib("APPLIB");
		objectList.setOBJLObjecttype("*FILE");
		objectList.setOBJLObjectattr("*DATABASE");
		assertArrayEquals(new String[] { "CUSTL1", "CUSTOMER" }, objects(objectList));
		// Four is every *FILE in APPLIB (CUSTOMER, CUSTL1, SRC, DSP), so the count available is
		// taken before the attribute filter leaves two.
		assertEquals(4, objectList.getOBJLNumItemsAvailable());
		assertFalse(objectList.getTruncated());
		objectList.setOBJLObjectattr("PF-SRC");
		assertArrayEquals(new String[] { "SRC" }, objects(objectList));
		objectList.setOBJLObjectattr("DSPF");
		assertArrayEquals(new String[] { "DSP" }, objects(objectList));
	}

	@Test
	public void userLibraryListComesFromTheJob() throws Exception {
		AS400ObjectList objectList = new AS400ObjectList(sys);
		objectList.setOBJLObjectname("*USRLIBL");
		assertArrayEquals(new String[] { "APPLIB", "QGPL", "QTEMP" }, objects(objectList));
	}

	@Test
	public void aListLargerThanTheBufferIsTruncated() throws Exception {
		// Far more journals than the list's receiver holds, so only some of them come back.
		for (int i = 0; i < 1300; i++)
			write("QSYS.LIB/BIG.LIB/J" + i + ".JRN", "");
		AS400ObjectList objectList = new AS400ObjectList(sys);
		objectList.setOBJLObjectlib("BIG");
		objectList.setOBJLObjecttype("*JRN");
		int shown = objects(objectList).length;
		assertEquals(1300, objectList.getOBJLNumItemsAvailable());
		assertEquals(shown, objectList.getOBJLNumItemsReturned());
		assertTrue(shown > 1000 && shown < 1300);
		assertTrue(objectList.getTruncated());
	}

	/** A second call lists the library and the *BLANK attribute it is given. */
	@Test
	public void objectListCanBeUsedTwice() throws Exception {
		AS400ObjectList objectList = new AS400ObjectList(sys);
		objectList.setOBJLObjectlib("APPLIB");
		objectList.setOBJLObjecttype("*ALL");
		objectList.setOBJLObjectattr("*BLANK");
		// *BLANK keeps objects that have no ATTRIBUTE line. In APPLIB that is only the journal,
		// and in QGPL it is QDFTJRN, since VAJAVALIB has CLP.
		assertArrayEquals(new String[] { "CUSTJRN" }, objects(objectList));
		objectList.setOBJLObjectlib("QGPL");
		assertArrayEquals(new String[] { "QDFTJRN" }, objects(objectList));
	}

	private static String counts(AS400ObjectList objectList) throws Exception {
		return objectList.getOBJLNumItemsAvailable() + " " + objectList.getOBJLNumItemsReturned() + " " + objectList.getTruncated();
	}

	/** Each call counts its own result, an empty or a missing library too. */
	@Test
	public void eachCallCountsItsOwnResult() throws Exception {
		for (int i = 0; i < 1300; i++)
			write("QSYS.LIB/BIG.LIB/J" + i + ".JRN", "");
		new File(root.getRoot(), "SYS1/QSYS.LIB/EMPTY.LIB").mkdirs();
		AS400ObjectList objectList = new AS400ObjectList(sys);
		objectList.setOBJLObjecttype("*ALL");
		objectList.setOBJLObjectlib("BIG");
		// With *ALL, 1226 of the 1300 fit. The later calls must not keep these counts: EMPTY and
		// NOSUCH give 0 0 false, and APPLIB gives its five objects, the four files and CUSTJRN.
		assertEquals(1226, objects(objectList).length);
		assertEquals("1300 1226 true", counts(objectList));
		objectList.setOBJLObjectlib("EMPTY");
		assertEquals(0, objects(objectList).length);
		assertEquals("0 0 false", counts(objectList));
		objectList.setOBJLObjectlib("APPLIB");
		assertEquals(5, objects(objectList).length);
		assertEquals("5 5 false", counts(objectList));
		objectList.setOBJLObjectlib("NOSUCH");
		assertEquals(0, objects(objectList).length);
		assertEquals("0 0 false", counts(objectList));
	}

	/** A library list longer than the receiver lists what it holds, truncated. */
	@Test
	public void aLongLibraryListIsTruncated() throws Exception {
		// Current APPLIB plus L1 to L98 makes the 99 available. The 82 returned run from APPLIB
		// through L81, and QSYS is left out.
		StringBuilder users = new StringBuilder("system QSYS\ncurrent APPLIB\nuser");
		for (int i = 1; i <= 98; i++)
			users.append(" L").append(i);
		write("librarylist.txt", users + "\n");
		AS400ObjectList objectList = new AS400ObjectList(sys);
		objectList.setOBJLObjectname("*USRLIBL");
		String[] libraries = objects(objectList);
		assertEquals(82, libraries.length);
		assertEquals("APPLIB", libraries[0]);
		assertEquals("L81", libraries[81]);
		assertEquals("99 82 true", counts(objectList));
	}

	/**
	 * As a builder does, each editor starts with no value, takes a tag, hands its value to the
	 * setter and gives it as Java source; the bean then lists what they select.
	 */
	@Test
	public void builderSetsTheObjectListThroughItsEditors() throws Exception {
		// OBJLSelectomit takes the text "1" and gives 1 unquoted in the source, so its editor is
		// not a string editor. OBJLObjectlib has no editor, so it is set directly below.
		Map<String, String> tags = Map.of("OBJLFormat", "OBJL0100", "OBJLLibraryauth", "*USE", "OBJLObjectauth", "*ALL",
				"OBJLObjecttype", "*FILE", "OBJLObjectattr", "*DATABASE", "OBJLSelectstatus", "A", "OBJLSelectomit", "1");
		AS400ObjectList bean = new AS400ObjectList(sys);
		bean.setOBJLObjectlib("APPLIB");
		String source = "";
		for (PropertyDescriptor p : Introspector.getBeanInfo(AS400ObjectList.class).getPropertyDescriptors()) {
			PropertyEditor editor = p.createPropertyEditor(bean);
			if (editor == null)
				continue;
			editor.setAsText(tags.get(p.getName()));
			p.getWriteMethod().invoke(bean, editor.getValue());
			// The expected string shows the setters in the order the descriptors come, sorted by
			// property name.
			source += p.getWriteMethod().getName() + "(" + editor.getJavaInitializationString() + ");";
		}
		assertEquals("setOBJLFormat(\"OBJL0100\");setOBJLLibraryauth(\"*USE\");setOBJLObjectattr(\"*DATABASE\");"
				+ "setOBJLObjectauth(\"*ALL\");setOBJLObjecttype(\"*FILE\");setOBJLSelectomit(1);setOBJLSelectstatus(\"A\");",
				source);
		assertArrayEquals(new String[] { "CUSTL1", "CUSTOMER" }, objects(bean));
	}

	private AS400Objects files(String filter) {
		AS400Objects files = new AS400Objects(AS400FileDialog.SYSTEM_IFS);
		files.setSystem(sys);
		files.setFilter(filter);
		files.setPath("/home");
		return files;
	}

	@Test
	public void ifsListingShowsWhatTheFilterMatches() {
		// Only the three .txt files match. The order a, B, C shows that sorting ignores case.
		assertArrayEquals(new String[] { "a.txt", "B.txt", "C.txt" }, files("*.txt").getItems());
	}

	/** The default file type lists everything, and so does no filter. */
	@Test
	public void defaultFileTypeListsEverything() {
		// "*.*" lets folders and x.java through as well, in the same order that ignores case.
		assertArrayEquals(new String[] { "a.txt", "archive", "B.txt", "C.txt", "Docs", "sub", "x.java" },
				files("*.*").getItems());
		assertArrayEquals(files("*.*").getItems(), files(null).getItems());
	}

	/** Sorted names when sorting, each name once. */
	@Test
	public void listsShowSortedNamesEachOnce() {
		AS400Directory folders = new AS400Directory(new Frame(), AS400FileDialog.SYSTEM_IFS);
		folders.setSystem(sys);
		folders.setPath("/home");
		assertArrayEquals(new String[] { ".", "..", "archive", "Docs", "sub" }, folders.getItems());
		folders.setSort(false);
		// The path is set again so that the folders are read once more with sorting off. Unsorted,
		// Docs comes before archive, because the listing's own order puts uppercase names first.
		folders.setPath("/home");
		assertArrayEquals(new String[] { ".", "..", "Docs", "archive", "sub" }, folders.getItems());
		AS400Objects files = new AS400Objects(AS400FileDialog.SYSTEM_IFS);
		files.setSystem(sys);
		files.setSort(false);
		files.setFilter("*.txt");
		files.setPath("/home");
		assertArrayEquals(new String[] { "B.txt", "C.txt", "a.txt" }, files.getItems());
	}

	// The file dialog, driven as a user drives it.

	static <T extends Component> T find(Container c, Class<T> type) {
		// Depth first, in component order, so the first match in the tree wins. That is enough
		// while a dialog holds one list of each type.
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container && find((Container) child, type) != null)
				return find((Container) child, type);
		}
		return null;
	}

	/** Selects the item, as a click does. */
	static void pick(java.awt.List list, String item) {
		int i = Arrays.asList(list.getItems()).indexOf(item);
		// A programmatic select notifies no item listeners in AWT, so the event a click would send
		// is delivered by hand. An item that is missing gives index -1.
		list.select(i);
		ItemEvent e = new ItemEvent(list, ItemEvent.ITEM_STATE_CHANGED, i, ItemEvent.SELECTED);
		for (ItemListener l : list.getItemListeners())
			l.itemStateChanged(e);
	}

	static void doubleClick(java.awt.List list, String item) {
		pick(list, item);
		// In an AWT list a double-click fires an action event after the selection, so both are
		// sent in that order.
		ActionEvent e = new ActionEvent(list, ActionEvent.ACTION_PERFORMED, item);
		for (ActionListener l : list.getActionListeners())
			l.actionPerformed(e);
	}

	static void onEdt(Runnable r) throws Exception {
		// invokeAndWait must be called off the event thread, and it rethrows an assertion error
		// thrown inside r wrapped in an InvocationTargetException, so the test still fails.
		SwingUtilities.invokeAndWait(r);
	}

	/**
	 * A future completes only once, so a test that opens several dialogs replaces it before each
	 * one.
	 */
	private CompletableFuture<String> info = new CompletableFuture<>();

	/** Opens the dialog the way a program does; info gets getInfo() once it is closed. */
	private AS400FileDialog dialog(Supplier<AS400FileDialog> make) throws Exception {
		return open(AS400FileDialog.class, () -> info.complete(make.get().getInfo()));
	}

	private String info() throws Exception {
		// The time limit makes a dialog that never closes fail the test instead of hanging it.
		return info.get(10, TimeUnit.SECONDS);
	}

	@Test
	public void ifsLevelReturnsTheChosenPath() throws Exception {
		AS400FileDialog dlg = dialog(() -> new AS400FileDialog(new Frame(), AS400FileDialog.SYSTEM_IFS,
				AS400FileDialog.GET_FILE, "*.txt", sys, "IFS"));
		AS400Objects files = find(dlg, AS400Objects.class);
		onEdt(() -> {
			doubleClick(find(dlg, AS400Directory.class), "home");
			pick(files, "B.txt");
		});
		click(dlg, "Select");
		assertEquals("/home/B.txt", info());
	}

	@Test
	public void libraryLevelReturnsLibraryAndObject() throws Exception {
		// The filter is type.attribute. With APPLIB as the starting library, the list holds CUSTL1
		// and CUSTOMER, so item 1 is CUSTOMER.
		AS400FileDialog dlg = dialog(() -> new AS400FileDialog(new Frame(), AS400FileDialog.SYSTEM_LIBRARY1,
				AS400FileDialog.GET_FILE, "*FILE.*DATABASE", "APPLIB", sys, "Library"));
		AS400Directory libraries = find(dlg, AS400Directory.class);
		AS400Objects files = find(dlg, AS400Objects.class);
		onEdt(() -> {
			assertEquals("APPLIB", libraries.getItem(0).trim());
			doubleClick(libraries, libraries.getItem(0));
			assertEquals(2, files.getItemCount());
			pick(files, files.getItem(1));
		});
		click(dlg, "Select");
		assertEquals("APPLIB/CUSTOMER", info());
	}

	private static String item(java.awt.List list, String name) {
		return Arrays.stream(list.getItems()).filter(i -> i.trim().equals(name)).findFirst().get();
	}

	/**
	 * The object is returned in the library whose objects are shown, not in the
	 * library clicked since, both by Select and by a double-click on the object.
	 */
	@Test
	public void objectIsReturnedInTheLibraryShown() throws Exception {
		// The first pass returns the object through Select and the second through a double-click
		// on it.
		for (boolean doubleClick : new boolean[] { false, true }) {
			info = new CompletableFuture<>();
			AS400FileDialog dlg = dialog(() -> new AS400FileDialog(new Frame(), AS400FileDialog.SYSTEM_LIBRARY1,
					AS400FileDialog.GET_FILE, "*FILE.*DATABASE", sys, "Library"));
			AS400Directory libraries = find(dlg, AS400Directory.class);
			AS400Objects files = find(dlg, AS400Objects.class);
			onEdt(() -> {
				doubleClick(libraries, item(libraries, "APPLIB"));
				// Picking QGPL only selects it without listing its objects, so the result must
				// still name APPLIB.
				pick(libraries, item(libraries, "QGPL"));
				if (doubleClick)
					doubleClick(files, item(files, "CUSTOMER"));
				else
					pick(files, item(files, "CUSTOMER"));
			});
			if (!doubleClick)
				click(dlg, "Select");
			assertEquals("APPLIB/CUSTOMER", info());
		}
	}

	@Test
	public void cancelReturnsNothing() throws Exception {
		AS400FileDialog dlg = dialog(() -> new AS400FileDialog(new Frame(), AS400FileDialog.SYSTEM_IFS,
				AS400FileDialog.GET_LOCATION, null, sys, "IFS"));
		click(dlg, "Cancel");
		// Cancel gives an empty string, while a system that cannot be reached gives null.
		assertEquals("", info());
	}

	@Test
	public void unknownSystemShowsTheErrorAndReturnsNull() throws Exception {
		// The error dialog opens before any file dialog is returned, so that dialog is awaited
		// here instead.
		JDialog error = open(JDialog.class, () -> info.complete(new AS400FileDialog(new Frame(),
				AS400FileDialog.SYSTEM_IFS, AS400FileDialog.GET_FILE, null, "NOSUCH", "IFS").getInfo()));
		assertNotNull(button(error, "OK"));
		click(error, "OK");
		assertNull(info());
	}

	/** At library levels GET_LOCATION opens, and returns the library. */
	@Test
	public void libraryLocationOpensAndReturnsTheLibrary() throws Exception {
		AS400FileDialog dlg = dialog(() -> new AS400FileDialog(new Frame(), AS400FileDialog.SYSTEM_LIBRARY,
				AS400FileDialog.GET_LOCATION, "*FILE", sys, "Library"));
		AS400Directory libraries = find(dlg, AS400Directory.class);
		onEdt(() -> {
			// *USRLIBL, served by VAJAVALIB.
			assertArrayEquals(new String[] { "APPLIB", "QGPL", "QTEMP" }, libraries.getItems());
			pick(libraries, "QGPL");
		});
		click(dlg, "Select");
		assertEquals("QGPL", info());
	}

	/** A double-click on an object gives the trimmed LIB/OBJ. */
	@Test
	public void doubleClickOnAnObjectReturnsItTrimmed() throws Exception {
		AS400FileDialog dlg = dialog(() -> new AS400FileDialog(new Frame(), AS400FileDialog.SYSTEM_LIBRARY1,
				AS400FileDialog.GET_FILE, "*JRN", "APPLIB", sys, "Journal"));
		AS400Directory libraries = find(dlg, AS400Directory.class);
		AS400Objects files = find(dlg, AS400Objects.class);
		onEdt(() -> {
			doubleClick(libraries, libraries.getItem(0));
			doubleClick(files, files.getItem(0));
		});
		// CUSTJRN is the only journal in APPLIB.
		assertEquals("APPLIB/CUSTJRN", info());
	}

	/** A double-click on "." lists the files of the current folder. */
	@Test
	public void dotReloadsTheCurrentFolder() throws Exception {
		AS400FileDialog dlg = dialog(() -> new AS400FileDialog(new Frame(), AS400FileDialog.SYSTEM_IFS,
				AS400FileDialog.GET_FILE, "*.txt", sys, "IFS"));
		AS400Directory folders = find(dlg, AS400Directory.class);
		AS400Objects files = find(dlg, AS400Objects.class);
		onEdt(() -> {
			doubleClick(folders, "home");
			// After "home" is opened, "." lists its .txt files again in the files list.
			doubleClick(folders, ".");
			assertArrayEquals(new String[] { "a.txt", "B.txt", "C.txt" }, files.getItems());
		});
		click(dlg, "Cancel");
	}

	/** The property editors: public, and registered for the object list's properties. */
	@Test
	public void builderFindsTheObjectListEditors() throws Exception {
		// Built without a system, since editors are created from the descriptors alone.
		AS400ObjectList bean = new AS400ObjectList();
		int edited = 0;
		for (PropertyDescriptor p : Introspector.getBeanInfo(AS400ObjectList.class).getPropertyDescriptors()) {
			PropertyEditor editor = p.createPropertyEditor(bean);
			edited += editor == null ? 0 : 1;
			switch (p.getName()) {
			case "OBJLFormat":
			case "OBJLLibraryauth":
			case "OBJLObjectauth":
			case "OBJLObjectattr":
			case "OBJLSelectstatus":
				assertNotNull(p.getName(), editor);
				break;
			case "OBJLObjecttype":
				assertTrue(Arrays.asList(editor.getTags()).contains("*JRN"));
				break;
			case "OBJLSelectomit":
				editor.setAsText("0");
				// assertEquals boxes 0 to an Integer, so the editor's value must be an Integer for
				// this to pass.
				assertEquals(0, editor.getValue());
				break;
			default:
				assertNull(p.getName(), editor);
			}
		}
		// The five string properties, the object type and the select/omit value make seven; every
		// other property has no editor.
		assertEquals(7, edited);
	}
}
