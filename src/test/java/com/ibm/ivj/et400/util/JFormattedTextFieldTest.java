/*
 * Tests the formatted text field, its table cell editor and its combo box editors under
 * AS400FieldModel settings. Most cases run on the event thread and drive the field directly: keys
 * inserts text with replaceSelection, and focus calls the focus listeners without changing the
 * real focus. Cases that need real key events borrow show, focus and keys from an EntryFieldTest
 * instance, whose frame is closed after a test only if one was shown. BRACKETS wraps data in angle
 * brackets, so a test can tell formatted text from the unformatted value.
 */
package com.ibm.ivj.et400.util;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Test;

public class JFormattedTextFieldTest {
	/** A formatter that shows the data in angle brackets. */
	static final Formatter BRACKETS = new Formatter() {
		// No attributes are kept, and setDataAttributes ignores its argument.
		public Attributes getDataAttributes() {
			return null;
		}

		public void setDataAttributes(Attributes a) {
		}

		public String formatString(String data) {
			return "<" + data + ">";
		}
	};

	/** Types the text one key at a time at the caret, as the field's key-typed action does. */
	static void keys(JFormattedTextField field, String text) {
		// Each character is inserted separately at the caret, replacing any selection, so
		// filtering applies one key at a time.
		for (char c : text.toCharArray())
			field.replaceSelection(String.valueOf(c));
	}

	/** Tells the field's focus listeners that it gained or lost the focus. */
	static void focus(JFormattedTextField field, boolean gained) {
		// The events name the field as their source; the real focus owner does not change.
		for (FocusListener l : field.getFocusListeners())
			if (gained)
				l.focusGained(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
			else
				l.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
	}

	/** Shows components in a window, typed into through the focus system. */
	final EntryFieldTest window = new EntryFieldTest();

	@After
	public void close() throws Exception {
		// Only tests that called show have a frame to dispose.
		if (window.frame != null)
			window.close();
	}

	/** The field of an editable combo box that has the editor. */
	static JFormattedTextField editorField(JComboBox<Object> combo, FormattedComboBoxEditor editor) {
		combo.setEditable(true);
		combo.setEditor(editor);
		// The editor's component is expected to be a JFormattedTextField; the cast fails
		// otherwise.
		return (JFormattedTextField) editor.getEditorComponent();
	}

	static AS400FieldModel amount() {
		return new AS400FieldModel(new DataAttributes(1, 5), BRACKETS, null, null);
	}

	@Test
	public void packetSizeFieldFiltersTypingAndShowsTheReverseImageWhileInvalid() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Built as RecordIOManagerDatabasePage builds it: 8 digits, at least 1, no formatter.
			DataAttributes da = new DataAttributes(1, 8);
			da.setReverseImageColor(Color.pink);
			Validator val = new ComparisonRangeValidator(da, 1, 8, "1", null, null);
			// The field starts with the value 1, has 20 columns and no formatter.
			JFormattedTextField f = new JFormattedTextField(null, "1", 20, new AS400FieldModel(da, null, val, null));
			assertEquals("1", f.getUnformattedText());
			f.setText("");
			// Traced: '-' is kept and 'x' and 'a' are dropped. Of the nine digits only eight fit,
			// so 9 is refused, and the minus does not count toward the eight.
			keys(f, "-x1a23456789");
			assertEquals("-12345678", f.getText());
			assertEquals("-12345678", f.getUnformattedText());
			// The normal background is taken before any focus loss, so it can be compared later.
			Color normal = f.getBackground();
			focus(f, false);
			// -12345678 is below the minimum of 1, so losing the focus shows the reverse-image
			// color while the text stays.
			assertEquals(Color.pink, f.getBackground());
			assertEquals("-12345678", f.getText());
			f.setText("");
			keys(f, "12+");
			focus(f, false);
			// 12+ passes, so the normal background returns and the text stays as typed.
			assertEquals(normal, f.getBackground());
			assertEquals("12+", f.getText());

			JFormattedTextField name = new JFormattedTextField(new AS400FieldModel(new DataAttributes(0, 10)));
			keys(name, "ABCDEFGHIJK");
			// Ten characters fit, and the K is dropped.
			assertEquals("ABCDEFGHIJ", name.getUnformattedText());
		});
	}

	@Test
	public void aPastedStringKeepsTheDigitsAfterARejectedCharacter() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFormattedTextField f = new JFormattedTextField(new AS400FieldModel(new DataAttributes(1, 8)));
			f.replaceSelection("1x2");
			// The x is rejected, but the 2 after it is still inserted.
			assertEquals("12", f.getText());
		});
	}

	@Test
	public void clearingTheFieldClearsTheUnformattedText() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			DataAttributes da = new DataAttributes(0, 10);
			for (Document d : new Document[] { new NumericCharacterDocument(da), new UpperCaseDocument(da) }) {
				// Both documents share the same 10-character attributes, and clearing all the text
				// must also clear the unformatted value.
				JFormattedTextField f = new JFormattedTextField(new AS400FieldModel(da, null, null, d));
				keys(f, "ab");
				f.selectAll();
				f.replaceSelection("");
				assertEquals(d.getClass().getSimpleName(), "", f.getUnformattedText());
			}
		});
	}

	@Test
	public void tableCellEditsOnDoubleClickAndEnterStoresTheUnformattedValue() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTable table = new JTable(new DefaultTableModel(new Object[][] { { "12" } }, new Object[] { "Amount" }));
			JFormattedTextFieldCellEditor editor = new JFormattedTextFieldCellEditor(amount());
			table.getColumnModel().getColumn(0).setCellEditor(editor);
			// A single click does not start editing; a double click does, and the editor is itself
			// the component.
			assertFalse(table.editCellAt(0, 0, new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false)));
			assertTrue(table.editCellAt(0, 0, new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false)));
			assertSame(editor, table.getEditorComponent());
			assertEquals("12", editor.getText());
			focus(editor, true);
			// Gaining the focus keeps the unformatted 12, without brackets.
			assertEquals("12", editor.getText());
			keys(editor, "3x");
			focus(editor, false);
			// 3 is appended and x is refused, and on focus loss the text shows the formatter's
			// <123>.
			assertEquals("<123>", editor.getText());
			editor.postActionEvent();
			assertFalse(table.isEditing());
			// Ending the edit stores the unformatted 123 rather than the bracketed text.
			assertEquals("123", table.getValueAt(0, 0));
		});
	}

	@Test
	public void formattedComboBoxEditorsGiveBackTheUnformattedItem() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			BasicFormattedComboBoxEditor basic = new BasicFormattedComboBoxEditor();
			for (FormattedComboBoxEditor editor : new FormattedComboBoxEditor[] { new MetalFormattedComboBoxEditor(amount()), basic }) {
				JComboBox<Object> combo = new JComboBox<>();
				combo.setEditable(true);
				combo.setEditor(editor);
				// The basic editor gets its model after the combo box has installed its field.
				if (editor == basic)
					basic.setFieldModel(amount());
				JFormattedTextField field = null;
				// The field is found among the combo box's children, so the test uses the
				// component that is actually installed.
				for (Component c : combo.getComponents())
					if (c instanceof JFormattedTextField)
						field = (JFormattedTextField) c;
				keys(field, "1x2");
				field.postActionEvent();
				String name = editor.getClass().getSimpleName();
				// The selected item is the unformatted value, while the field shows the bracketed
				// one.
				assertEquals(name, "12", combo.getSelectedItem());
				assertEquals(name, "<12>", field.getText());
			}
		});
	}

	@Test
	public void aCellEditStartedByAKeyTypesIntoTheUnformattedValue() throws Exception {
		// Runs off the event thread, because it types through a real window.
		JTable table = new JTable(new DefaultTableModel(new Object[][] { { "5678" } }, new Object[] { "Amount" }));
		table.getColumnModel().getColumn(0).setCellEditor(
				new JFormattedTextFieldCellEditor(new AS400FieldModel(new DataAttributes(1, 7), BRACKETS, null, null)));
		window.show(new Dimension(120, 40), table);
		SwingUtilities.invokeAndWait(() -> table.changeSelection(0, 0, false, false));
		EntryFieldTest.focus(table);
		// Typing 9 into the selected cell starts an edit that appends to the unformatted 5678, and
		// Enter stores 56789.
		EntryFieldTest.keys(window.frame, "9", KeyEvent.VK_ENTER);
		assertEquals("56789", table.getValueAt(0, 0));
	}

	@Test
	public void settingAFieldModelKeepsTheItemShown() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (FormattedComboBoxEditor editor : new FormattedComboBoxEditor[] { new BasicFormattedComboBoxEditor(), new MetalFormattedComboBoxEditor() }) {
				JComboBox<Object> combo = new JComboBox<>(new Object[] { "QGPL", "APPLIB" });
				JFormattedTextField field = editorField(combo, editor);
				editor.setFieldModel(new AS400FieldModel(new DataAttributes(0, 10), BRACKETS, null, null));
				// The focus loss makes the field show the first item formatted, while the selected
				// item stays unformatted.
				focus(field, false);
				String name = editor.getClass().getSimpleName();
				assertEquals(name, "<QGPL>", field.getText());
				assertEquals(name, "QGPL", combo.getSelectedItem());
			}
		});
	}

	@Test
	public void arrowKeysInTheOpenListOfAFormattedComboBoxPickAnItem() throws Exception {
		for (FormattedComboBoxEditor editor : new FormattedComboBoxEditor[] { new BasicFormattedComboBoxEditor(amount()), new MetalFormattedComboBoxEditor(amount()) }) {
			JComboBox<Object> combo = new JComboBox<>(new Object[] { "1", "22", "333" });
			JFormattedTextField field = editorField(combo, editor);
			// Each editor gets its own window, closed at the end of the pass so the next show
			// builds a new frame; the plain text field gives the focus somewhere else to go.
			window.show(new Dimension(120, 24), combo, new JTextField());
			EntryFieldTest.focus(field);
			SwingUtilities.invokeAndWait(combo::showPopup);
			// From the first item, two Down keys reach 333, and Enter picks it.
			for (int key : new int[] { KeyEvent.VK_DOWN, KeyEvent.VK_DOWN, KeyEvent.VK_ENTER })
				EntryFieldTest.keys(window.frame, key);
			assertEquals(editor.getClass().getSimpleName(), "333", combo.getSelectedItem());
			window.close();
		}
	}

	@Test
	public void dataAttributesSetDecimalsAndAutoAdvance() throws Exception {
		// Two decimals, with ',' as the decimal symbol.
		DataAttributes da = new DataAttributes(1, 7);
		da.setDecimalPlaces(2);
		da.setDecimalSymbol(',');
		da.setErrorBeep(false);
		JFormattedTextField amount = new JFormattedTextField(new AS400FieldModel(da));
		DataAttributes full = new DataAttributes(0, 3);
		full.setAutoAdvance(true);
		JFormattedTextField code = new JFormattedTextField(new AS400FieldModel(full));
		window.show(new Dimension(120, 24), code, amount);
		EntryFieldTest.focus(code);
		// Three characters fill the code field, so auto-advance moves the focus to amount, the
		// next field in the window.
		EntryFieldTest.keys(window.frame, "abc");
		EntryFieldTest.waitForFocus(amount);
		EntryFieldTest.keys(window.frame, "12,345");
		// Only two decimals fit after the ',', so the last 5 is refused.
		assertEquals("12,34", amount.getText());
	}
}
