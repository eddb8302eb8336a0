/*
 * Drives the server-list dialog and its add dialog through Swing and checks what they store.
 * Before each test, user.home is pointed at a fresh temporary folder, which is where the list file
 * as400servers.txt is written and read. The helpers show windows from the event thread and poll
 * until they appear. They find buttons by their text and text fields by walking the component
 * tree, and they fake typing by calling key listeners directly. The tests cover saving on Done and
 * reading back in a new dialog, error handling when the file cannot be read or written, the add
 * dialog's name rules, and moving and deleting rows.
 */
package com.ibm.ivj.et400.util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AS400ServerListGUITest {
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	@Before
	public void pointHome() {
		// Each test gets its own empty folder, so no test sees a list saved by another; any list
		// opened afterwards reads and writes its file under this folder.
		System.setProperty("user.home", home.getRoot().getPath());
	}

	/** Runs the action on the event thread without waiting and returns the new window it shows. */
	static <T extends Window> T open(Class<T> type, Runnable action) throws Exception {
		// The action is queued rather than waited on, since an action that shows a modal window
		// would not return until that window closed. The loop polls 200 times at 50 ms, about 10
		// seconds, before failing.
		SwingUtilities.invokeLater(action);
		for (int i = 0; i < 200; i++) {
			// The first showing window of the type is matched, so the tests close each list before
			// opening another of the same type.
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + type.getSimpleName() + " shown");
	}

	/**
	 * Depth-first search for the first button whose text equals the given text exactly; null if
	 * there is none, and callers then fail on doClick.
	 */
	static AbstractButton button(Container c, String text) {
		for (Component child : c.getComponents()) {
			if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
				return (AbstractButton) child;
			if (child instanceof Container) {
				AbstractButton b = button((Container) child, text);
				if (b != null)
					return b;
			}
		}
		return null;
	}

	/**
	 * Collects text fields in component order, depth-first, growing the array by copying; in the
	 * add dialog the name field comes first and the description second.
	 */
	static JTextField[] fields(Container c) {
		JTextField[] found = new JTextField[0];
		for (Component child : c.getComponents()) {
			if (child instanceof JTextField) {
				found = Arrays.copyOf(found, found.length + 1);
				found[found.length - 1] = (JTextField) child;
			} else if (child instanceof Container) {
				JTextField[] more = fields((Container) child);
				int n = found.length;
				found = Arrays.copyOf(found, n + more.length);
				System.arraycopy(more, 0, found, n, more.length);
			}
		}
		return found;
	}

	/**
	 * setText fires no key events, and the add dialog updates its OK button from keyReleased (see
	 * the blank-name test). Each listener is therefore called directly with a released event, with
	 * no focus needed.
	 */
	static void type(JTextField field, String text) {
		field.setText(text);
		KeyEvent released = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a');
		for (KeyListener l : field.getKeyListeners())
			l.keyReleased(released);
	}

	static AS400ServerListGUI openList() throws Exception {
		return open(AS400ServerListGUI.class, () -> new AS400ServerListGUI(new Frame(), true));
	}

	/** Clicks the list's Add and answers the add dialog with a name and description. */
	static void add(AS400ServerListGUI gui, String name, String desc) throws Exception {
		// The Add click goes through open, which queues it without waiting, because the add dialog
		// it shows may block the event thread.
		AS400ServerListAddDialog dlg = open(AS400ServerListAddDialog.class, () -> button(gui, "Add").doClick());
		SwingUtilities.invokeAndWait(() -> {
			JTextField[] f = fields(dlg);
			type(f[0], name);
			f[1].setText(desc);
			button(dlg, "OK").doClick();
		});
		// An empty task queued after the OK click runs only once the events that the click queued
		// have run, so the list is up to date before the caller asserts.
		SwingUtilities.invokeAndWait(() -> { });
	}

	static void click(Container c, String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> button(c, text).doClick());
	}

	@Test
	public void doneSavesTheListAndANewDialogReadsItBack() throws Exception {
		AS400ServerListGUI gui = openList();
		// The home folder is new, so there is no list file yet and the table starts empty.
		assertEquals(0, gui.jt.getRowCount());
		add(gui, "sys1", "First system");
		// The first server added is selected, so the row buttons follow it.
		assertEquals(0, gui.jt.getSelectedRow());
		assertTrue(button(gui, "Delete").isEnabled());
		add(gui, "sys2", "");
		click(gui, "Done");
		assertFalse(gui.isShowing());
		// Names are stored in upper case as NAME #description, and an empty description still
		// leaves the trailing #.
		assertEquals(Arrays.asList("SYS1 #First system", "SYS2 #"),
				Files.readAllLines(new File(home.getRoot(), "as400servers.txt").toPath()));

		AS400ServerListGUI again = openList();
		assertEquals(2, again.jt.getRowCount());
		assertEquals("SYS1", again.jt.getValueAt(0, 0));
		assertEquals("First system", again.jt.getValueAt(0, 1));
		assertEquals("SYS2", again.jt.getValueAt(1, 0));
		assertEquals("", again.jt.getValueAt(1, 1));
		// Cancel closes this list so that a later open does not match it.
		click(again, "Cancel");
	}

	/** Clicks Done and returns the error dialog it shows, which is then closed. */
	static Window doneShowsAnError(AS400ServerListGUI gui) throws Exception {
		// Queued without waiting, because the error window may block the event thread until it is
		// closed; any other showing window counts as the error.
		SwingUtilities.invokeLater(() -> button(gui, "Done").doClick());
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (w != gui && w.isShowing()) {
					// Pressing OK closes the error so that the Done handler can return and the
					// dialog stays open for the checks.
					SwingUtilities.invokeAndWait(() -> button(w, "OK").doClick());
					return w;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no error shown");
	}

	/** A list that cannot be read is not saved over, and a list that cannot be saved is not lost. */
	@Test
	public void doneNeitherOverwritesAnUnreadListNorHidesAFailedSave() throws Exception {
		File saved = new File(home.getRoot(), "as400servers.txt");
		// Encoded in ISO-8859-1, the é becomes a single byte that the list does not read, so the
		// list opens with zero rows.
		byte[] latin1 = "SYS1 #Caf\u00e9\n".getBytes("ISO-8859-1");
		Files.write(saved.toPath(), latin1);
		AS400ServerListGUI gui = openList();
		assertEquals(0, gui.jt.getRowCount());
		doneShowsAnError(gui);
		assertTrue(gui.isShowing());
		// The unreadable file must be left byte for byte as it was, not replaced by the empty
		// list.
		assertArrayEquals(latin1, Files.readAllBytes(saved.toPath()));
		click(gui, "Cancel");

		// A user.home that does not exist makes the save fail; the list opened next takes this
		// path.
		System.setProperty("user.home", new File(home.getRoot(), "missing").getPath());
		AS400ServerListGUI unsaved = openList();
		add(unsaved, "sys1", "");
		doneShowsAnError(unsaved);
		assertTrue(unsaved.isShowing());
		// After the failed save, the added row is still in the table.
		assertEquals("SYS1", unsaved.jt.getValueAt(0, 0));
		click(unsaved, "Cancel");
	}

	@Test
	public void addDialogRefusesABlankNameAndUpperCasesTheName() throws Exception {
		// Built and checked on the event thread because the dialog is created and typed into
		// directly here.
		SwingUtilities.invokeAndWait(() -> {
			AS400ServerListAddDialog dlg = new AS400ServerListAddDialog();
			JTextField name = fields(dlg)[0];
			AbstractButton ok = button(dlg, "OK");
			assertFalse(ok.isEnabled());
			// A name of only spaces counts as blank, so OK stays disabled.
			type(name, "   ");
			assertFalse(ok.isEnabled());
			type(name, " myas400 ");
			assertTrue(ok.isEnabled());
			// The name comes back trimmed and in upper case.
			assertEquals("MYAS400", dlg.getName());
			// The constructor that takes a name and description applies the same blank-name rule.
			assertFalse(button(new AS400ServerListAddDialog("  ", "d"), "OK").isEnabled());
			dlg.dispose();
		});
	}

	@Test
	public void rowOperationsMoveTheSelectionAndCancelDiscards() throws Exception {
		// Seeds the stored list of three servers, which the dialog loads when it opens.
		new AS400ServerList().setServerList(new String[] { "A #a", "B #b", "C #c" });
		AS400ServerListGUI gui = openList();
		SwingUtilities.invokeAndWait(() -> {
			assertFalse(button(gui, "Up").isEnabled());
			gui.jt.setRowSelectionInterval(2, 2);
			assertFalse(button(gui, "Down").isEnabled());
			// Up swaps row 2 with row 1, and the selection follows the moved row; Down then swaps
			// it back.
			button(gui, "Up").doClick();
			assertEquals("C", gui.jt.getValueAt(1, 0));
			assertEquals(1, gui.jt.getSelectedRow());
			button(gui, "Down").doClick();
			assertEquals("C", gui.jt.getValueAt(2, 0));
			assertEquals(2, gui.jt.getSelectedRow());
			// Deleting the last row selects the one above it.
			button(gui, "Delete").doClick();
			assertEquals(2, gui.jt.getRowCount());
			assertEquals(1, gui.jt.getSelectedRow());
			assertTrue(button(gui, "Delete").isEnabled());
			// Cancel leaves the stored list untouched, as the reload below checks.
			button(gui, "Cancel").doClick();
		});
		AS400ServerList saved = new AS400ServerList();
		String[] names = new String[3], descs = new String[3];
		// The caller sizes the arrays; here three, matching the count that was stored.
		saved.getServerList(names, descs);
		assertEquals(3, saved.getServerListCount());
		assertArrayEquals(new String[] { "A", "B", "C" }, names);
		assertArrayEquals(new String[] { "a", "b", "c" }, descs);
	}
}
