/*
 * Checks the bean descriptions, the formatted label, the edit-mask text field UI and a property
 * editor. described turns a class's BeanInfo into a sorted map from each property name to its
 * access, and from each method name plus () to m, so a test can look members up by name. The Swing
 * cases run inside invokeAndWait on the event thread, and the label reuses the angle-bracket
 * formatter from JFormattedTextFieldTest.
 */
package com.ibm.ivj.et400.util;

import static org.junit.Assert.*;

import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FormattedBeansTest {
	/** The bean's properties, each written "r", "w" or "rw", and its methods, written "m". */
	static Map<String, String> described(Class<?> bean) throws Exception {
		BeanInfo info = Introspector.getBeanInfo(bean);
		Map<String, String> found = new TreeMap<>();
		// The value is r when there is a read method and w when there is a write method, so a
		// property with neither maps to the empty string.
		for (PropertyDescriptor p : info.getPropertyDescriptors())
			found.put(p.getName(), (p.getReadMethod() != null ? "r" : "") + (p.getWriteMethod() != null ? "w" : ""));
		// The () suffix keeps a method apart from a property with the same name; overloaded
		// methods share one key.
		for (MethodDescriptor m : info.getMethodDescriptors())
			found.put(m.getName() + "()", "m");
		return found;
	}

	@Test
	public void beanInfosDescribeEveryMemberOfTheirBeans() throws Exception {
		Map<String, String> label = described(JFormattedLabel.class);
		assertEquals("rw", label.get("fieldModel"));
		assertEquals("rw", label.get("internalValue"));
		assertEquals("rw", label.get("unformattedText"));
		assertEquals("m", label.get("convertInternalToUnformatted()"));
		assertEquals("m", label.get("convertUnformattedToInternal()"));
		assertEquals("m", label.get("Copyright()"));
		Map<String, String> ui = described(EditmaskViewWindowsTextFieldUI.class);
		assertEquals("rw", ui.get("editmaskAttributes"));
		assertEquals("r", ui.get("editmaskPlainView"));
		assertEquals("r", ui.get("formattedText"));
		assertEquals("m", ui.get("propertyChange()"));
		assertEquals("m", ui.get("Copyright()"));
	}

	@Test
	public void formattedLabelShowsItsTextThroughTheFormatter() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JFormattedLabel label = new JFormattedLabel();
			label.setFieldModel(new AS400FieldModel(new DataAttributes(1, 5), JFormattedTextFieldTest.BRACKETS, null, null));
			label.setInternalValue("12.5");
			// The label's text is the formatter's output, while the unformatted text keeps the
			// value as it was set.
			assertEquals("<12.5>", label.getText());
			assertEquals("12.5", label.getUnformattedText());
		});
	}

	@Test
	public void editmaskUIShowsTheTextThroughTheMask() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTextField field = new JTextField(20);
			EditmaskViewWindowsTextFieldUI ui = new EditmaskViewWindowsTextFieldUI();
			field.setUI(ui);
			field.setText("5551234");
			// With no mask set, the formatted text is the text itself.
			assertEquals("5551234", ui.getFormattedText());
			ui.setEditmaskAttributes(new EditmaskAttributes("(###) ###-####", "#"));
			// The seven digits fill the first seven '#' places, and the three places left over
			// show as blanks.
			assertEquals("(555) 123-4   ", ui.getFormattedText());
			assertNotNull(ui.getEditmaskPlainView());
		});
	}

	@Test
	public void aClickInTheEditmaskPutsTheCaretBeforeTheDigitClicked() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			JTextField field = new JTextField(20);
			EditmaskViewWindowsTextFieldUI ui = new EditmaskViewWindowsTextFieldUI();
			field.setUI(ui);
			field.setSize(200, 24);
			field.setText("5551234567");
			ui.setEditmaskAttributes(new EditmaskAttributes("(   )   -    ", " "));
			try {
				// modelToView2D gives the bounds of offset 3, before the fourth digit, and a click
				// one pixel inside must put the caret there.
				Rectangle before4th = field.modelToView2D(3).getBounds();
				for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED })
					field.dispatchEvent(new MouseEvent(field, id, 0, InputEvent.BUTTON1_DOWN_MASK, before4th.x + 1, 10, 1, false, MouseEvent.BUTTON1));
			} catch (Exception e) {
				// modelToView2D throws the checked BadLocationException, which the Runnable cannot
				// throw, so it is rethrown as an AssertionError.
				throw new AssertionError(e);
			}
			assertEquals(3, field.getCaretPosition());
		});
	}

	@Test
	public void comparisonTypeEditorGivesTheTypeAsJavaSource() throws Exception {
		for (PropertyDescriptor p : Introspector.getBeanInfo(ComparisonRangeValidator.class).getPropertyDescriptors())
			if (p.getName().equals("comparisonType")) {
				// The editor class comes from the property descriptor and is built with its
				// no-argument constructor.
				PropertyEditor editor = (PropertyEditor) p.getPropertyEditorClass().getDeclaredConstructor().newInstance();
				editor.setAsText("LT");
				assertEquals("3", editor.getJavaInitializationString());
				return;
			}
		// Reached only when BeanInfo lists no comparisonType property.
		fail("no comparisonType");
	}
}
