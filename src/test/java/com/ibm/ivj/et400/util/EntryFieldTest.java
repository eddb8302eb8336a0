/*
 * Drives the entry-field beans in a real window. show builds and packs a frame on the event
 * thread, and focus requests the focus, then polls until the focus manager reports it. keys posts
 * press, typed and release events to the system queue, then waits until they have been handled.
 * Key events reach whatever component owns the focus, so each test focuses one before typing, and
 * the frame field links show to the @After close that disposes it. Values set by the program are
 * read back through the text, string, formatted and byte getters, alongside validity, read-only,
 * delete and Enter handling.
 */
package com.ibm.ivj.et400.util;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/** The entry-field beans in a window, typed into through the focus system as a user types. */
public class EntryFieldTest {
	/**
	 * show sets this on the event thread, and it is disposed after each test. Every test here
	 * calls show first, because close reads the field as soon as the method reference
	 * frame::dispose is made.
	 */
	JFrame frame;

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(frame::dispose);
	}

	/** Shows the components in a window, each at the given size. */
	void show(java.awt.Dimension size, Component... components) throws Exception {
		// invokeAndWait returns only after the window is built and visible on the event thread, so
		// a test can request focus right away.
		SwingUtilities.invokeAndWait(() -> {
			frame = new JFrame();
			frame.getContentPane().setLayout(new FlowLayout());
			for (Component c : components) {
				// FlowLayout keeps each preferred size, so after pack every component has the
				// given size.
				c.setPreferredSize(size);
				frame.getContentPane().add(c);
			}
			frame.pack();
			frame.setVisible(true);
		});
	}

	/** Gives the component the focus and waits until it has it. */
	static void focus(Component c) throws Exception {
		// requestFocusInWindow only asks for the focus; it arrives later through the event queue,
		// hence the wait.
		SwingUtilities.invokeAndWait(c::requestFocusInWindow);
		waitForFocus(c);
	}

	static void waitForFocus(Component c) throws Exception {
		// Polls at most 100 times, 50 ms apart, so about 5 s in all; if the focus never arrives,
		// assertSame fails and shows the actual owner.
		for (int i = 0; i < 100 && owner() != c; i++)
			Thread.sleep(50);
		assertSame(c, owner());
	}

	static Component owner() {
		return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
	}

	/**
	 * Posts the keys to the event queue, which hands them to the focus owner: each character of a
	 * String is typed, an Integer is a key code pressed with the character it types.
	 */
	static void keys(Component window, Object... keys) throws Exception {
		EventQueue queue = Toolkit.getDefaultToolkit().getSystemEventQueue();
		for (Object key : keys) {
			// An Integer key is given a one-character string, so the inner loop runs once for it.
			String chars = key instanceof String ? (String) key : " ";
			for (char c : chars.toCharArray()) {
				int code = KeyEvent.getExtendedKeyCodeForChar(c);
				if (key instanceof Integer) {
					code = (Integer) key;
					// Delete and Enter get their control characters; any other key code is cast to
					// the character with the same number.
					c = code == KeyEvent.VK_DELETE ? '\u007f' : code == KeyEvent.VK_ENTER ? '\n' : (char) code;
				}
				long when = System.currentTimeMillis();
				// The window is named as the source, and the focus manager redirects the events to
				// the focus owner; all three events share one timestamp.
				queue.postEvent(new KeyEvent(window, KeyEvent.KEY_PRESSED, when, 0, code, c));
				queue.postEvent(new KeyEvent(window, KeyEvent.KEY_TYPED, when, 0, KeyEvent.VK_UNDEFINED, c));
				queue.postEvent(new KeyEvent(window, KeyEvent.KEY_RELEASED, when, 0, code, c));
			}
		}
		// The first empty task runs only after the posted key events have been dispatched; the
		// second also lets tasks queued by their handlers run before the test checks anything.
		SwingUtilities.invokeAndWait(() -> { });
		SwingUtilities.invokeAndWait(() -> { });
	}

	static FieldAttributes numeric(char editCode, boolean readOnly) {
		// Seven digits with two decimals, valid from 100 to 20000 under range validity; only the
		// edit code and the read-only flag vary.
		return new FieldAttributes("", "", '$', '.', editCode, "100", "20000", ',', FieldAttributes.comparison_type_none,
				7, FieldAttributes.data_type_numeric, 2, 0, FieldAttributes.edit_type_editcode,
				FieldAttributes.validity_type_range, readOnly, false);
	}

	@Test
	public void entryFieldShowsFormattedValuesAndTakesTypedOnes() throws Exception {
		AS400EntryField amount = new AS400EntryField(false, numeric('A', false));
		AS400EntryField code = new AS400EntryField(false, new FieldAttributes("", "", '$', '.', ' ', "", "", ',',
				FieldAttributes.comparison_type_none, 3, FieldAttributes.data_type_character, 0, 0,
				FieldAttributes.edit_type_none, FieldAttributes.validity_type_none, false, true));
		show(new java.awt.Dimension(120, 24), amount, code);
		// The text field fills the bean.
		assertEquals(amount.getSize(), amount._tf.getSize());

		SwingUtilities.invokeAndWait(() -> amount.setStringValue("-12345.67"));
		// -12345.67 shows as the code 'A' text, is kept unformatted with a trailing minus, and is
		// below 100, so it is invalid.
		assertEquals("12,345.67CR", amount._tf.getText());
		assertEquals("12345.67-", amount.getStringValue());
		assertEquals("12,345.67CR", amount.getFormattedValue());
		// Zoned decimal: the last digit '7' carries the minus sign, 0x77.
		assertEquals("123456w", new String(amount.getByteArrayValue()));
		assertFalse(amount.isDataValid());

		// The first key replaces the value; a letter, a sixth integer digit and a third decimal are
		// refused.
		focus(amount._tf);
		// Traced: '1' replaces 12,345.67, 'a' is dropped, and 5000 makes 15000. '6' would be a
		// sixth integer digit, '.25' adds the decimals, and the last '5' would be a third decimal,
		// so both are refused. 15000.25 is in range, so the value is valid.
		keys(frame, "1a50006.255");
		assertEquals("15000.25", amount._tf.getText());
		assertEquals("15000.25+", amount.getStringValue());
		assertEquals("15,000.25", amount.getFormattedValue());
		assertTrue(amount.isDataValid());

		// Character fields: no data before a value, then upper case and the length.
		assertEquals(0, code.getByteArrayValue().length);
		focus(code._tf);
		keys(frame, "abcd");
		// Length 3 keeps abc in upper case, and the d is dropped.
		assertEquals("ABC", code.getStringValue());
	}

	@Test
	public void aValueSetAfterTheUsersEditIsWhatTheGettersGive() throws Exception {
		AS400EntryField text = new AS400EntryField(false, numeric('A', false));
		AS400EntryField password = new AS400EntryField(true, numeric('A', false));
		show(new java.awt.Dimension(120, 24), text, password);
		for (AS400EntryField field : new AS400EntryField[] { text, password }) {
			// Whichever of _tf and _pf is set is the component given the focus.
			focus(field._tf != null ? field._tf : field._pf);
			// The key starts a user edit first, so the value set next must replace it: -0.05 gives
			// 00000.05- and the eleven-character CR text.
			keys(frame, "7");
			SwingUtilities.invokeAndWait(() -> field.setStringValue("-0.05"));
			assertEquals("00000.05-", field.getStringValue());
			assertEquals("      .05CR", field.getFormattedValue());
			keys(frame, "8");
			// The seven bytes 0015000 are read as seven digits with two decimals, 150.00, which is
			// in range.
			SwingUtilities.invokeAndWait(() -> field.setByteArrayValue("0015000".getBytes()));
			assertEquals("00150.00+", field.getStringValue());
			assertTrue(field.isDataValid());
		}
	}

	@Test
	public void aValueSetByTheProgramAfterAnEditIsEditedAgain() throws Exception {
		AS400EntryField text = new AS400EntryField(false, numeric('1', false));
		AS400EntryField password = new AS400EntryField(true, numeric('1', false));
		show(new java.awt.Dimension(120, 24), text, password);
		for (AS400EntryField field : new AS400EntryField[] { text, password }) {
			SwingUtilities.invokeAndWait(() -> field.setStringValue("12345.67"));
			focus(field._tf != null ? field._tf : field._pf);
			keys(frame, "500");
			// The first key restores the unedited value, then the keys edit it.
			SwingUtilities.invokeAndWait(() -> field.setStringValue("1234.50"));
			// END, then two backspaces remove the 50 of 1234.50, and 99 takes its place, giving
			// 1234.99.
			keys(frame, KeyEvent.VK_END, KeyEvent.VK_BACK_SPACE, KeyEvent.VK_BACK_SPACE, "99");
			assertEquals("01234.99+", field.getStringValue());
			SwingUtilities.invokeAndWait(() -> field.setByteArrayValue("0123450".getBytes()));
			// The bytes 0123450 give 1234.50; one backspace and then 8 give 1234.58.
			keys(frame, KeyEvent.VK_END, KeyEvent.VK_BACK_SPACE, "8");
			assertEquals("01234.58+", field.getStringValue());
		}
	}

	@Test
	public void visualTextFieldsAreBuiltFromAnEditWordOrFromAttributes() throws Exception {
		EditWord editWord = new EditWord("  ,  0.  CR", '$', '.', ',');
		FieldValidator range = EditWordTest.numeric(FieldValidator.comparison_type_none,
				FieldValidator.validity_type_range, null, "100", "20000");
		AS400VisualTextField fromWord = new AS400VisualTextField(editWord, range, false, false);
		// Same sizes and range as the edit-word field, but with edit code 'J' and the range given
		// as strings.
		AS400VisualTextField fromValues = new AS400VisualTextField(false, false,
				AS400VisualTextField.data_type_numeric, 7, 2, AS400VisualTextField.edit_type_editcode, "", 'J',
				AS400VisualTextField.editcode_parameter_type_none, '$', '.', ',',
				AS400VisualTextField.validity_type_range, AS400VisualTextField.comparison_type_none, "", "100",
				"20000");
		show(new java.awt.Dimension(120, 24), fromWord, fromValues);
		assertEquals(fromWord.getSize(), fromWord._tf.getSize());

		SwingUtilities.invokeAndWait(() -> fromWord.setStringValue("-12345.67"));
		assertEquals("12,345.67CR", fromWord._tf.getText());
		assertFalse(fromWord.isDataValid());
		// The range ends are inclusive, so 100.00 and 20000.00 pass while 99.99 and 20000.01 fail;
		// the message names the value.
		for (String value : new String[] { "100.00", "150.00", "20000.00", "99.99", "20000.01" }) {
			SwingUtilities.invokeAndWait(() -> fromWord.setStringValue(value));
			assertEquals(value, !value.equals("99.99") && !value.equals("20000.01"), fromWord.isDataValid());
		}

		focus(fromValues._tf);
		keys(frame, "150-");
		// With 'J' the minus trails the text. -150 is below 100, so the value is invalid until the
		// backspace removes the sign.
		assertEquals("   150.00-", fromValues.getFormattedValue());
		assertFalse(fromValues.isDataValid());
		keys(frame, KeyEvent.VK_BACK_SPACE);
		assertTrue(fromValues.isDataValid());

		// A subfile column built from an edit word and a new validator checks the same range.
		AS400VisualSubfile subfile = new AS400VisualSubfile(1);
		subfile.addSubfileColumn(editWord, EditWordTest.numeric(FieldValidator.comparison_type_none,
				FieldValidator.validity_type_range, null, "100", "20000"), "Amount", "", "", false, false, false,
				(short) 0, (short) 1, "Enter an amount", 100);
		// The column's AS400Field is reached directly to check the validator the column was given.
		AS400Field column = subfile.vector_SubfileColumns.elementAt(0).as400_Field;
		column.setValue("99.99");
		assertFalse(column.isValid());
		column.setValue("100.00");
		assertTrue(column.isValid());
	}

	@Test
	public void sEntryFieldShowsValuesAndTakesTypedOnes() throws Exception {
		AS400SEntryField amount = new AS400SEntryField(new FieldAttributesS("", "", '$', '.', 'J', "100", "20000",
				',', FieldAttributesS.comparison_type_none, 7, FieldAttributesS.data_type_numeric, 2, 0,
				FieldAttributesS.edit_type_editcode, FieldAttributesS.validity_type_range, false, false));
		AS400SEntryField code = new AS400SEntryField(new FieldAttributesS("", "", '$', '.', ' ', "", "", ',',
				FieldAttributesS.comparison_type_none, 3, FieldAttributesS.data_type_character, 0, 0,
				FieldAttributesS.edit_type_none, FieldAttributesS.validity_type_none, false, true));
		show(new java.awt.Dimension(120, 24), amount, code);

		SwingUtilities.invokeAndWait(() -> amount.setStringValue("-12345.67"));
		// getText here gives the unformatted value, while the formatted one applies code 'J' with
		// its grouping comma.
		assertEquals("12345.67-", amount.getText());
		assertEquals("12345.67-", amount.getStringValue());
		assertEquals("12,345.67-", amount.getFormattedValue());
		assertFalse(amount.isDataValid());
		SwingUtilities.invokeAndWait(() -> amount.setStringValue("150.00"));
		assertTrue(amount.isDataValid());

		// Typed over the selected value: a letter is refused, the sign may trail.
		focus(amount);
		// Selecting all makes the first key replace the value.
		SwingUtilities.invokeAndWait(amount::selectAll);
		keys(frame, "1a2-");
		// 1 and 2 make 12, the minus trails, and the text is padded to two decimals; -12 is below
		// 100.
		assertEquals("12.00-", amount.getText());
		assertFalse(amount.isDataValid());
		assertEquals("00012.00-", amount.getStringValue());
		assertEquals("12.00-", amount.getFormattedValue().trim());

		// A character field given no value yet has no data.
		assertEquals(0, code.getByteArrayValue().length);
		focus(code);
		keys(frame, "abcd");
		assertEquals("ABC", code.getStringValue());

		// A whole number is padded with the field's own decimal symbol, before a trailing sign.
		AS400STextField comma = new AS400STextField();
		comma.setEditAttributes((short) 0, (short) 1, (short) 7, (short) 2, true, false, false, "");
		comma.setDecimalSymbol(',');
		comma.setText("12-");
		assertEquals("12,00-", comma.getText());
	}

	@Test
	public void numericEntryFieldTakesOnlyDigits() throws Exception {
		TextField digits = new NumericEntryField(10);
		show(new java.awt.Dimension(120, 24), digits);
		focus(digits);
		keys(frame, "1a2-3.");
		// Only the digits 1, 2 and 3 are kept; the letter, the minus and the point are dropped.
		assertEquals("123", digits.getText());
	}

	@Test
	public void readOnlyFieldsTakeNoInput() throws Exception {
		AS400EntryField text = new AS400EntryField(false, numeric('1', true));
		AS400EntryField password = new AS400EntryField(true, numeric('1', true));
		AS400EntryField other = new AS400EntryField(false, numeric('1', false));
		show(new java.awt.Dimension(120, 24), text, password, other);
		for (AS400EntryField readOnly : new AS400EntryField[] { text, password }) {
			javax.swing.text.JTextComponent field = readOnly._tf != null ? readOnly._tf : readOnly._pf;
			SwingUtilities.invokeAndWait(() -> readOnly.setStringValue("150.00"));
			// Another field gets the focus first, then the read-only one is asked for it. That
			// request is neither waited on nor checked, and the test only checks that the value
			// stays.
			focus(other._tf);
			SwingUtilities.invokeAndWait(field::requestFocusInWindow);
			keys(frame, "9", KeyEvent.VK_DELETE);
			// Nor does a middle click paste the selection into it.
			Toolkit.getDefaultToolkit().getSystemSelection().setContents(new StringSelection("9"), null);
			// Posts a middle-button press, release and click, flushed by the empty task below. The
			// test needs a platform with a system selection, because Toolkit.getSystemSelection
			// returns null where there is none.
			for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED })
				Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(new MouseEvent(field, id,
						System.currentTimeMillis(), InputEvent.BUTTON2_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON2));
			SwingUtilities.invokeAndWait(() -> { });
			// Both the shown text and the stored value must still be 150.00.
			assertEquals("150.00", field.getText().trim());
			assertEquals("00150.00+", readOnly.getStringValue());
		}
	}

	/** A numeric field with edit code, showing a value it restores on the first Delete. */
	static <T extends JComponent> T edited(T field) {
		// Any type that is neither AS400TextField nor AS400PasswordField is cast to
		// AS400SPasswordField, so only these three types may be passed.
		if (field instanceof AS400TextField)
			((AS400TextField) field).setEditAttributes((short) 0, (short) 1, (short) 7, (short) 2, true, true, false,
					"12345.67");
		else if (field instanceof AS400PasswordField)
			((AS400PasswordField) field).setEditAttributes((short) 0, (short) 1, (short) 7, (short) 2, true, true,
					false, "12345.67");
		else
			((AS400SPasswordField) field).setEditAttributes((short) 0, (short) 1, (short) 7, (short) 2, true, true,
					false, "12345.67");
		((javax.swing.text.JTextComponent) field).setText("12,345.67");
		return field;
	}

	@Test
	public void selectAllThenDeleteAsFirstKeyEmptiesTheField() throws Exception {
		javax.swing.text.JTextComponent[] fields = { edited(new AS400TextField()), edited(new AS400PasswordField()),
				edited(new AS400SPasswordField()) };
		show(new java.awt.Dimension(120, 24), fields);
		for (javax.swing.text.JTextComponent field : fields) {
			focus(field);
			SwingUtilities.invokeAndWait(field::selectAll);
			keys(frame, KeyEvent.VK_DELETE);
			// The class name in the message tells which of the three fields failed.
			assertEquals(field.getClass().getSimpleName(), "", field.getText());
		}
	}

	@Test
	public void enterMovesTheFocusOnWithFieldExit() throws Exception {
		AS400TextField text = new AS400TextField();
		AS400PasswordField password = new AS400PasswordField();
		AS400SPasswordField sPassword = new AS400SPasswordField();
		AS400SEntryField sEntry = new AS400SEntryField();
		text.setFieldExit(true);
		password.setFieldExit(true);
		sPassword.setFieldExit(true);
		sEntry.setFieldExit(true);
		javax.swing.JTextField next = new javax.swing.JTextField();
		show(new java.awt.Dimension(120, 24), text, password, sPassword, sEntry, next);
		focus(text);
		// Each Enter must move the focus to the next component in the window, ending on the plain
		// JTextField; waitForFocus fails if the focus does not arrive.
		for (Component after : new Component[] { password, sPassword, sEntry, next }) {
			keys(frame, KeyEvent.VK_ENTER);
			waitForFocus(after);
		}
	}
}
