/*
 * Tests AS400VisualSubfile by building one with seven kinds of column in a JFrame and loading
 * three records. Synthetic key and mouse events are dispatched straight to its inner list, entry
 * field and heading, and package fields are read for pixel positions and edit state. Records go in
 * and out as strings and as fixed-width bytes. The tests cover editing with the keys, the three
 * selection modes, scrolling and the toolbar, colours and fonts, column widths, painting, and
 * calls with out-of-range record numbers. Item events are logged to a shared list, and the frame
 * is disposed after each test.
 */
package com.ibm.ivj.et400.util;

import static com.ibm.ivj.et400.util.AS400BrowsersTest.onEdt;
import static com.ibm.ivj.et400.util.AS400ServerListGUITest.open;
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class AS400VisualSubfileTest {
	private JFrame frame;
	private AS400VisualSubfile sf;
	/**
	 * Each item event is logged as + for SELECTED or - otherwise, followed by the item; the tests
	 * expect the item to be the record number.
	 */
	private final List<String> events = new ArrayList<>();

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			if (frame != null)
				frame.dispose();
		});
	}

	/** A subfile of each kind of column, shown in a window, with three records. */
	private void show(int width, int height) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The 7 matches the seven columns added below and the seven values in each record. In
			// the tests, column 4 (Key) starts hidden, Tab skips columns 4 and 5, and the second
			// heading text of City gives the heading two lines.
			sf = new AS400VisualSubfile(7);
			sf.addSubfileColumn("Name", "", "", false, false, true, 1, 10, 0, 0, "", ' ', 0, '$', '.', ',', 0, -1,
					"", "", "", (short) 0, (short) 0, "Enter a name", -1);
			sf.addSubfileColumn("Qty", "", "", false, false, false, 0, 5, 0, 0, "", ' ', 0, '$', '.', ',', 2, -1,
					"", "1", "500", (short) 1, (short) 1, "Quantity 1 to 500", 60);
			sf.addSubfileColumn("Price", "", "", false, false, false, 0, 7, 2, 1, "", '1', 0, '$', '.', ',', 0, -1,
					"", "", "", (short) 1, (short) 1, "Price", 100);
			sf.addSubfileColumn("Phone", "", "", false, false, false, 0, 7, 0, 2, "   -    ", ' ', 0, '$', '.', ',',
					0, -1, "", "", "", (short) 1, (short) 1, "Phone", 100);
			sf.addSubfileColumn("Key", "", "", true, false, false, 1, 4, 0, 0, "", ' ', 0, '$', '.', ',', 0, -1,
					"", "", "", (short) 0, (short) 0, "Key", 50);
			sf.addSubfileColumn("Code", "", "", false, true, false, 1, 3, 0, 0, "", ' ', 0, '$', '.', ',', 0, -1,
					"", "", "", (short) 0, (short) 0, "Code", 50);
			sf.addSubfileColumn("City", "of", "", false, false, false, 1, 8, 0, 0, "", ' ', 0, '$', '.', ',', 0, -1,
					"", "", "", (short) 2, (short) 0, "City", 80);
			// A listener added before any record goes in also logs the selection of the first
			// record when it is added.
			sf.addItemListener(e -> events.add((e.getStateChange() == ItemEvent.SELECTED ? "+" : "-") + e.getItem()));
			frame = new JFrame("subfile");
			frame.getContentPane().add(sf);
			frame.setSize(width, height);
			frame.setVisible(true);
			sf.addSubfileRecord(new String[] { "adams", "3", "1.00", "1", "K000", "X", "Oslo" });
			sf.addSubfileRecord(new String[] { "smith", "12", "12.50", "5551234", "K001", "AB", "Paris" });
			// The fixed-width fields are 10, 5, 7, 7, 4, 3 and 8 characters, the same widths as
			// the columns' lengths above, 44 bytes in all.
			sf.addSubfileRecord(("JONES     " + "00007" + "0012345" + "0005551" + "K002" + "CD " + "Rome    ").getBytes());
		});
	}

	private static void key(Component c, int code, int modifiers) {
		// The event is dispatched straight to the component, so it does not depend on which
		// component has the focus.
		c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED));
	}

	private static void type(Component c, String text) {
		// Typed events must carry VK_UNDEFINED as their key code, or the KeyEvent constructor
		// rejects them.
		for (char ch : text.toCharArray())
			c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
	}

	/** Presses the mouse on a cell of the list. */
	private void press(int record, int column, int modifiers) {
		SubfileList list = sf.subfile_List;
		// x is 5 pixels inside the column's left edge after the horizontal view offset; y is the
		// middle of the record's row, with rows one font height tall starting at the list's
		// vertical origin.
		int x = sf.array_ptFieldXCoordinates[column].x + sf.i_ViewOriginX + 5;
		int y = record * sf.i_FontHeight + list.i_ViewOriginY + sf.i_FontHeight / 2;
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, modifiers, x, y, 1, false));
		list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_RELEASED, 0, modifiers, x, y, 1, false));
	}

	private List<Integer> selected() {
		List<Integer> walk = new ArrayList<>();
		// Walks from -1 until -1 comes back. The cap of 10 ends the loop if the walk never reaches
		// -1, so such a case fails an assertion instead of hanging.
		for (int r = sf.getNextSelectedRecordNumber(-1); r != -1 && walk.size() < 10; r = sf
				.getNextSelectedRecordNumber(r))
			walk.add(r);
		return walk;
	}

	@Test
	public void recordsGoInFromStringsAndBytesAndComeBack() throws Exception {
		show(700, 300);
		onEdt(() -> {
			// A width of -1 sizes the column to its 10 characters.
			assertEquals(sf.i_FieldPixelsLeading + 10 * sf.i_CharacterWidth + sf.i_FieldPixelsTrailing,
					sf.getColumnWidth(0));
			assertEquals(60, sf.getColumnWidth(1));
			// The hidden Key column reports a width of 0.
			assertEquals(0, sf.getColumnWidth(4));
			assertEquals(2, sf.i_NumberOfHeadingLines);

			// Numeric cells come back zero-filled with a trailing sign: Qty 12 as 00012+, Price
			// 12.50 as 00012.50+ with two decimals. Character cells come back as given.
			assertArrayEquals(new String[] { "smith", "00012+", "00012.50+", "5551234+", "K001", "AB", "Paris" },
					sf.getRecordAsStrings(1));
			assertEquals("JONES     000070012345" + "0005551K002CD Rome    ", new String(sf.getRecord(2)));

			// Inserting at 1 moves smith to 2, so removing 2 drops smith and leaves ADAMS, BAKER,
			// JONES.
			sf.insertSubfileRecord(1, ("BAKER     " + "00001" + "0000100" + "0000001" + "K009" + "Z  " + "Lima    ").getBytes());
			sf.setSubfileRecord(0, new String[] { "ADAMS", "4", "2.00", "2", "K000", "Y", "Bergen" });
			sf.removeSubfileRecord(2);
			assertEquals(3, sf.getNumberOfRecords());
			assertArrayEquals(new String[] { "ADAMS", "00004+", "00002.00+", "0000002+", "K000", "Y", "Bergen" },
					sf.getRecordAsStrings(0));
			assertEquals("BAKER", sf.getRecordAsStrings(1)[0]);
			assertEquals("JONES", sf.getRecordAsStrings(2)[0]);
			assertTrue(sf.isRecordValid(2));
		});
	}

	@Test
	public void theUserEditsCellsWithTheKeys() throws Exception {
		show(700, 300);
		SubfileList list = sf.subfile_List;
		onEdt(() -> {
			// Alt+click opens the name cell; typing goes in upper case and Enter commits it.
			press(0, 0, InputEvent.ALT_DOWN_MASK);
			SubfileEntryField field = list.subfile_EntryField;
			assertTrue(field.isVisible());
			assertEquals("adams", field.getText());
			field.selectAll();
			type(field, "zed");
			key(field, KeyEvent.VK_ENTER, 0);
			assertFalse(sf.isBeingEdited());
			// Alt+Enter opens the focus cell; Down moves the edit to the next record.
			key(list, KeyEvent.VK_ENTER, InputEvent.ALT_DOWN_MASK);
			assertEquals("ZED", field.getText());
			// Down commits and moves the edit to the same column of record 1.
			key(field, KeyEvent.VK_DOWN, 0);
			assertEquals(1, list.i_RecordBeingEdited);
			// Tab skips the hidden and the read-only column, Shift-Tab comes back.
			for (int i = 0; i < 4; i++)
				key(field, KeyEvent.VK_TAB, 0);
			assertEquals(6, list.i_FieldBeingEdited);
			for (int i = 0; i < 3; i++)
				key(field, KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK);
			assertEquals(1, list.i_FieldBeingEdited);
			assertEquals(1, list.i_RecordBeingEdited);
			field.selectAll();
			// 600 is above the column's range of 1 to 500.
			type(field, "600");
		});
		// An invalid value shows the column's message and reopens the old value.
		JDialog dialog = open(JDialog.class, () -> key(list.subfile_EntryField, KeyEvent.VK_ENTER, 0));
		// The dialog's message comes from the pane that is the first child of its content pane.
		JOptionPane pane = (JOptionPane) dialog.getContentPane().getComponent(0);
		assertEquals("Quantity 1 to 500", pane.getMessage());
		onEdt(dialog::dispose);
		onEdt(() -> {
			SubfileEntryField field = list.subfile_EntryField;
			assertTrue(sf.isBeingEdited());
			// The field reopens with the record's stored value, zero-filled to the column's five
			// digits.
			assertEquals("00012", field.getText());
			field.selectAll();
			type(field, "42");
			// Up commits 42 and moves the edit to column 1 of record 0.
			key(field, KeyEvent.VK_UP, 0);
			assertEquals(0, list.i_RecordBeingEdited);
			field.selectAll();
			type(field, "9");
			// Esc cancels: the record keeps its value.
			key(field, KeyEvent.VK_ESCAPE, 0);
			assertFalse(sf.isBeingEdited());
			assertFalse(field.isVisible());

			// Records 0 and 1 were committed with edits, so walking the changed records from -1
			// gives 0, then 1, then the end.
			assertEquals(0, sf.getNextChangedRecordNumber(-1));
			assertEquals(1, sf.getNextChangedRecordNumber(0));
			assertEquals(-1, sf.getNextChangedRecordNumber(1));
			assertArrayEquals(new String[] { "ZED", "00003+" }, Arrays.copyOf(sf.getRecordAsStrings(0), 2));
			assertEquals("00042+", sf.getRecordAsStrings(1)[1]);
		});
	}

	@Test
	public void recordsAreSelectedByMouseKeysAndProgram() throws Exception {
		show(700, 300);
		onEdt(() -> {
			// Single select: the first record came selected; a click and Down move the selection.
			press(2, 0, 0);
			key(sf.subfile_List, KeyEvent.VK_UP, 0);
			// +0 is the first record's own selection; the click gives -0 +2, and Up gives -2 +1.
			assertEquals(Arrays.asList("+0", "-0", "+2", "-2", "+1"), events);
			sf.setSelectedRecord(2, true);
			assertEquals(Arrays.asList(2), selected());
			assertTrue(sf.getSingleSelect());

			// In multiple select, the click adds record 0, Space takes it off again, and the click
			// on 1 adds it while 2 stays selected.
			sf.setMultipleSelect();
			events.clear();
			press(0, 0, 0);
			key(sf.subfile_List, KeyEvent.VK_SPACE, 0);
			press(1, 0, 0);
			assertEquals(Arrays.asList("+0", "-0", "+1"), events);
			assertEquals(Arrays.asList(1, 2), selected());

			// In extended select, the plain click selects 0 and drops 1 and 2, Shift-click selects
			// the range 0 to 2, and Ctrl-click takes 1 off. The set ignores the order of events
			// within a step, and the last event must be -1.
			sf.setExtendedSelect();
			events.clear();
			press(0, 0, 0);
			press(2, 0, InputEvent.SHIFT_DOWN_MASK);
			press(1, 0, InputEvent.CTRL_DOWN_MASK);
			assertEquals(new HashSet<>(Arrays.asList("+0", "+1", "+2", "-1", "-2")), new HashSet<>(events));
			assertEquals("-1", events.get(events.size() - 1));
			assertEquals(Arrays.asList(0, 2), selected());
		});
	}

	@Test
	public void theViewScrollsTheToolbarFiresAndTheLookChanges() throws Exception {
		show(500, 200);
		List<String> commands = new ArrayList<>();
		onEdt(() -> {
			SubfileList list = sf.subfile_List;
			// 27 more records, 30 in all, overflow the 200-pixel frame so the scrollbar is
			// enabled.
			for (int i = 3; i < 30; i++)
				sf.addSubfileRecord(new String[] { "n" + i, "" + i, "0", "0", "", "", "" });
			assertTrue(sf.scrollbar_Vert.isEnabled());
			assertTrue(sf.setRecordViewed(10));
			assertEquals(10, list.getFirstVisibleRecord());
			// The scrollbar counts pixels, so 20 row heights put record 20 at the top.
			sf.scrollbar_Vert.setValue(20 * sf.i_FontHeight);
			assertEquals(20, list.getFirstVisibleRecord());
			key(list, KeyEvent.VK_PAGE_UP, 0);
			assertTrue(list.getFirstVisibleRecord() < 20);
			int focus = sf.getFocusRecordNumber();
			key(list, KeyEvent.VK_DOWN, 0);
			assertEquals(focus + 1, sf.getFocusRecordNumber());
			key(list, KeyEvent.VK_RIGHT, 0);
			assertEquals(1, sf.getFocusColumnNumber());

			sf.showButtons(true);
			sf.addActionListener(e -> commands.add(e.getActionCommand()));
			// Assumes the button IDs from PAGETOP to PAGEEND are consecutive and in the order of
			// the expected commands; a width above 0 shows each was laid out by showButtons.
			for (int b = SubfileToolbar.ID_SF_PAGETOP_BTN; b <= SubfileToolbar.ID_SF_PAGEEND_BTN; b++) {
				assertTrue(sf.getToolbar().getNavigationButton(b).getWidth() > 0);
				sf.getToolbar().getNavigationButton(b).doClick();
			}
			assertEquals(Arrays.asList("PAGEFIRST", "PAGEUP", "LINEUP", "LINEDOWN", "PAGEDOWN", "PAGELAST"),
					commands);

			sf.setHeadingBackgroundColor(Color.blue);
			sf.setForegroundColor(Color.red);
			sf.setVerticalRule(true);
			sf.setHorizontalRule(true);
			assertEquals(Color.blue, sf.getHeadingBackgroundColor());
			assertEquals(Color.red, sf.getForegroundColor());
			assertTrue(sf.getVerticalRule() && sf.getHorizontalRule());
			int name = sf.getColumnWidth(0), height = sf.i_FontHeight;
			// A larger font makes rows taller and widens column 0, whose width came from its
			// character count.
			sf.setFont(new Font("Monospaced", Font.PLAIN, 20));
			assertTrue(sf.i_FontHeight > height && sf.getColumnWidth(0) > name);
			// The width comes first and the column number second.
			sf.setColumnWidth(150, 1);
			assertEquals(150, sf.getColumnWidth(1));

			// Dragging the right edge of a heading widens its column.
			SubfileHeading heading = sf.subfile_Heading;
			// The point is 2 pixels inside the right edge of column 1, now 150 wide; dragging it
			// 30 pixels right gives 180.
			int edge = sf.array_ptFieldXCoordinates[1].x + 148 + sf.i_ViewOriginX;
			heading.dispatchEvent(new MouseEvent(heading, MouseEvent.MOUSE_PRESSED, 0, 0, edge, 5, 1, false));
			heading.dispatchEvent(new MouseEvent(heading, MouseEvent.MOUSE_DRAGGED, 0, 0, edge + 30, 5, 1, false));
			heading.dispatchEvent(new MouseEvent(heading, MouseEvent.MOUSE_RELEASED, 0, 0, edge + 30, 5, 1, false));
			assertEquals(180, sf.getColumnWidth(1));
		});
	}

	@Test
	public void keyListenersAddedBeforeTheFirstEditHearTheEntryField() throws Exception {
		show(700, 300);
		List<Integer> heard = new ArrayList<>();
		KeyAdapter gone = new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				heard.add(-e.getKeyCode());
			}
		};
		onEdt(() -> {
			sf.addKeyListener(new KeyAdapter() {
				public void keyPressed(KeyEvent e) {
					heard.add(e.getKeyCode());
				}
			});
			// A listener removed again must not be passed on, and the one added before the entry
			// field exists must hear keys pressed in it.
			sf.addKeyListener(gone);
			sf.removeKeyListener(gone);
			sf.beginEdit(0, 0);
			key(sf.subfile_List.subfile_EntryField, KeyEvent.VK_HOME, 0);
		});
		// Checked after the event-thread work has run.
		assertEquals(Arrays.asList(KeyEvent.VK_HOME), heard);
	}

	@Test
	public void aReopenedEntryFieldTakesTheFocus() throws Exception {
		show(700, 300);
		SubfileList list = sf.subfile_List;
		onEdt(() -> {
			// Opening, committing with Enter and opening on another record checks that the field
			// takes the focus again. The focus moves later, so the loop polls for up to 100 × 30
			// ms.
			press(0, 0, InputEvent.ALT_DOWN_MASK);
			key(list.subfile_EntryField, KeyEvent.VK_ENTER, 0);
			press(1, 0, InputEvent.ALT_DOWN_MASK);
		});
		for (int i = 0; i < 100 && !list.subfile_EntryField.isFocusOwner(); i++)
			Thread.sleep(30);
		assertTrue(list.subfile_EntryField.isFocusOwner());
	}

	@Test
	public void altEnterOutsideTheCellsDoesNothing() throws Exception {
		show(900, 300);
		onEdt(() -> {
			SubfileList list = sf.subfile_List;
			// Right of the last column.
			int x = sf.i_TotalFieldPixelWidth + 20;
			list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, x, 5, 1, false));
			assertEquals(-1, sf.getFocusColumnNumber());
			key(list, KeyEvent.VK_ENTER, InputEvent.ALT_DOWN_MASK);
			assertFalse(sf.isBeingEdited());
			// Without records.
			press(0, 0, 0);
			sf.removeAllSubfileRecords();
			key(list, KeyEvent.VK_ENTER, InputEvent.ALT_DOWN_MASK);
			assertFalse(sf.isBeingEdited());
		});
	}

	@Test
	public void aHiddenColumnKeepsItsWidthThroughARelayout() throws Exception {
		show(700, 300);
		onEdt(() -> {
			// setColumnNumber picks the column that the later setColumnHidden calls act on.
			sf.setColumnNumber(1);
			sf.setColumnHidden(true);
			// A new font scale and a new width for another column both make the columns lay out
			// again while column 1 is hidden; showing it must bring back its 60 pixels.
			sf.setFontScalePercentage(120);
			sf.setColumnWidth(90, 2);
			sf.setColumnHidden(false);
			assertEquals(60, sf.getColumnWidth(1));
			// The column hidden from the start.
			sf.setColumnNumber(4);
			sf.setColumnHidden(false);
			assertEquals(50, sf.getColumnWidth(4));
		});
	}

	@Test
	public void theBorderScrollbarCornerAndToolbarArePaintedOverTheBackground() throws Exception {
		show(500, 300);
		onEdt(() -> {
			sf.setToolbarAttribute(true, false);
			// Laid out first so the children have their bounds before painting to an off-screen
			// image.
			sf.doLayout();
			BufferedImage image = new BufferedImage(sf.getWidth(), sf.getHeight(), BufferedImage.TYPE_INT_RGB);
			sf.paint(image.getGraphics());
			// The alpha byte is masked off so that colours compare as RGB only.
			int scrollbar = SystemColor.scrollbar.getRGB() & 0xffffff;
			assertEquals(scrollbar, image.getRGB(0, 100) & 0xffffff);
			assertEquals(scrollbar, image.getRGB(sf.rect_Paint.x + 2, sf.rect_Paint.y + 2) & 0xffffff);
			SubfileToolbar toolbar = sf.getToolbar();
			// The toolbar's leftmost pixel column is painted black, and the pixel just inside is
			// in the scrollbar colour.
			assertEquals(0, image.getRGB(toolbar.getX(), 100) & 0xffffff);
			assertEquals(scrollbar, image.getRGB(toolbar.getX() + 1, 100) & 0xffffff);
		});
	}

	@Test
	public void recordNumbersOutOfRangeReturnFalseAndChangeNothing() throws Exception {
		show(700, 300);
		onEdt(() -> {
			String[] before = sf.getRecordAsStrings(1);
			// The current record is 1.
			sf.getCellBackgroundColor(0, 1);
			// Each call uses 99, past the three records, and must return false and change nothing;
			// the checks below confirm the record, the cell colours and the selection.
			assertFalse(sf.setSubfileRecord(99, new String[] { "X", "1", "1", "1", "", "", "" }));
			assertFalse(sf.setSubfileRecord(99, sf.getRecord(2)));
			assertFalse(sf.setSelectedRecord(99, true));
			assertFalse(sf.setCellBackgroundColor(0, 99, Color.red));
			assertFalse(sf.setCellForegroundColor(99, 1, Color.red));
			assertArrayEquals(before, sf.getRecordAsStrings(1));
			assertNull(sf.getCellBackgroundColor(0, 1));
			assertNull(sf.getCellForegroundColor(0, 1));
			assertEquals(Arrays.asList(0), selected());
		});
	}

	@Test
	public void theListKeepsTheFocusAfterEnterOrEscEndsAnEdit() throws Exception {
		show(700, 300);
		SubfileList list = sf.subfile_List;
		// Runs the same steps once for Enter and once for Esc.
		for (int code : new int[] { KeyEvent.VK_ENTER, KeyEvent.VK_ESCAPE }) {
			onEdt(() -> press(0, 0, InputEvent.ALT_DOWN_MASK));
			for (int i = 0; i < 100 && !list.subfile_EntryField.isFocusOwner(); i++)
				Thread.sleep(30);
			onEdt(() -> key(list.subfile_EntryField, code, 0));
			// The wait lets the focus move after the edit ends before the focus owner is checked.
			Thread.sleep(300);
			onEdt(() -> assertSame(list, KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner()));
		}
	}

	@Test
	public void walkingTheSelectionLeavesItAsItIs() throws Exception {
		show(700, 300);
		onEdt(() -> {
			sf.setMultipleSelect();
			sf.setSelectedRecord(2, true);
			// Called twice to show that walking the selection does not change it.
			assertEquals(Arrays.asList(0, 2), selected());
			assertEquals(Arrays.asList(0, 2), selected());
		});
	}

	@Test
	public void singleSelectKeepsOneRecordSelectedThroughInsertAndRemove() throws Exception {
		show(700, 300);
		onEdt(() -> {
			// Four records now. In single select, the expected selection follows the focus record,
			// which shifts with insertions and removals, not the record selected by the program.
			sf.addSubfileRecord(new String[] { "d", "1", "1", "1", "", "", "" });
			// The focus stays on record 0.
			sf.setSelectedRecord(3, true);
			sf.insertSubfileRecord(0, new String[] { "e", "1", "1", "1", "", "", "" });
			assertEquals(Arrays.asList(1), selected());
			sf.setSelectedRecord(3, true);
			sf.removeSubfileRecord(0);
			assertEquals(Arrays.asList(0), selected());
		});
	}

	@Test
	public void rightAlignedCellsArePlacedByTheirWidthInANewFont() throws Exception {
		show(700, 300);
		onEdt(() -> {
			// White background and black text, so text pixels are dark in the blue channel.
			sf.setBackgroundColor(Color.white);
			sf.setForegroundColor(Color.black);
			Font font = new Font("Monospaced", Font.PLAIN, 24);
			sf.setFont(font);
			SubfileList list = sf.subfile_List;
			BufferedImage image = new BufferedImage(list.getWidth(), list.getHeight(), BufferedImage.TYPE_INT_RGB);
			list.paint(image.getGraphics());
			// The price of record 1, "12.50", right-aligned in column 2.
			int end = sf.array_ptFieldXCoordinates[2].x + sf.getColumnWidth(2) - sf.i_FieldPixelsTrailing;
			int start = end - list.getFontMetrics(font).stringWidth("12.50"), left = end;
			// Scans column 2 leftwards over the second row, which holds record 1, keeping the
			// leftmost dark pixel. A 4-pixel tolerance allows for the glyphs' side bearings.
			for (int x = end - 1; x > end - sf.getColumnWidth(2); x--)
				for (int y = sf.i_FontHeight; y < 2 * sf.i_FontHeight; y++)
					if ((image.getRGB(x, y) & 0xff) < 128)
						left = x;
			assertTrue(start + " " + left, Math.abs(left - start) <= 4);
		});
	}
	@Test
	public void anEditedCellIsStoredTrimmed() throws Exception {
		show(700, 300);
		onEdt(() -> {
			// The price's edit code pads the value.
			press(1, 2, InputEvent.ALT_DOWN_MASK);
			SubfileEntryField field = sf.subfile_List.subfile_EntryField;
			field.selectAll();
			type(field, "42");
			key(field, KeyEvent.VK_ENTER, 0);
			SubfileCell cell = sf.vector_SubfileRecords.elementAt(1).array_SubfileCells[2];
			// 42 is shown as 42.00, and its stored numeric form must carry no surrounding spaces.
			assertEquals("42.00", cell.str_Formatted);
			assertEquals(cell.str_Numeric.trim(), cell.str_Numeric);
		});
	}

	@Test
	public void aRecordInsertedIntoAnEmptyListTakesTheFocus() throws Exception {
		show(700, 300);
		onEdt(() -> {
			sf.removeAllSubfileRecords();
			// The record goes into the vector directly and the list is told afterwards, so this
			// tests how the list alone handles an insert into an empty list.
			sf.vector_SubfileRecords.insertElementAt(new SubfileRecord(sf, new String[] { "a", "1", "1", "1", "", "", "" }, 7), 0);
			sf.subfile_List.recordInserted(0);
			assertEquals(0, sf.getFocusRecordNumber());
			assertEquals(Arrays.asList(0), selected());
		});
	}

	@Test
	public void editorsPrintNoTraceAndASelectedCellKeepsOneInput() throws Exception {
		show(700, 300);
		// System.out is captured around the editor's constructor and restored in finally, so a
		// failure cannot leave the stream redirected.
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream printed = new java.io.ByteArrayOutputStream();
		onEdt(() -> {
			System.setOut(new java.io.PrintStream(printed));
			try {
				new SubfileTextField(sf);
			} finally {
				System.setOut(out);
			}
			javax.swing.JPanel panel = new javax.swing.JPanel(null);
			Cell cell = new Cell(panel, Color.white, Color.black, Color.yellow, 100, 20);
			// Selecting the cell adds its input to the panel; painting twice, with new text in
			// between, must not add a second one.
			cell.select();
			BufferedImage image = new BufferedImage(200, 50, BufferedImage.TYPE_INT_RGB);
			cell.paint(image.getGraphics(), 0, 10);
			cell.input.setText("typed");
			cell.paint(image.getGraphics(), 0, 10);
			assertEquals(1, panel.getComponentCount());
			cell.deselect();
			assertEquals(0, panel.getComponentCount());
			// Deselecting removes the input from the panel and keeps the typed value.
			assertEquals("typed", cell.getValue());
		});
		// Checked after the event-thread work, once the stream is restored.
		assertEquals("", printed.toString());
	}
}
