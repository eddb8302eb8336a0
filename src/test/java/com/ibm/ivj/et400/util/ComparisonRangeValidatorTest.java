/*
 * Tests ComparisonRangeValidator with a DataAttributes that describes the data. It checks a
 * comparison against a single value and a range with open bounds, for both numbers and strings,
 * and how empty input is handled with null allowed and with null refused. It also checks that
 * string comparison ignores case, that a validator read back from an object stream still compares
 * and takes new values, and that the BeanInfo gives comparisonType an editor of text tags.
 */
package com.ibm.ivj.et400.util;

import static org.junit.Assert.*;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class ComparisonRangeValidatorTest {
	@Test
	public void checksNumericAndStringDataByComparisonAndRange() throws Exception {
		DataAttributes number = new DataAttributes(1, 5);
		// Built the same way as the validator that the BeanInfo test shows with its comparison
		// type as GE.
		ComparisonRangeValidator atLeastOne = new ComparisonRangeValidator(number, 1, 8, "1", null, null);
		assertTrue(atLeastOne.isDataValid("1"));
		assertTrue(atLeastOne.isDataValid("12.5"));
		assertFalse(atLeastOne.isDataValid("0"));
		// A trailing minus and a trailing letter both fail.
		assertFalse(atLeastOne.isDataValid("5-"));
		assertFalse(atLeastOne.isDataValid("1a"));
		// Empty input passes while nulls are allowed and fails once setNullAllowed(false) is
		// called.
		assertTrue(atLeastOne.isDataValid(""));
		atLeastOne.setNullAllowed(false);
		assertFalse(atLeastOne.isDataValid(""));

		// An empty bound leaves that side of the range open.
		ComparisonRangeValidator upToTen = new ComparisonRangeValidator(number, 2, 0, null, "", "10");
		assertTrue(upToTen.isDataValid("-300"));
		assertTrue(upToTen.isDataValid("10"));
		assertFalse(upToTen.isDataValid("10.5"));

		// With this DataAttributes the data is compared as strings: Cat lies between B and D,
		// while Dog sorts after D and A before B.
		ComparisonRangeValidator names = new ComparisonRangeValidator(new DataAttributes(0, 10), 2, 0, null, "B", "D");
		assertTrue(names.isDataValid("Cat"));
		assertFalse(names.isDataValid("Dog"));
		assertFalse(names.isDataValid("A"));
	}

	@Test
	public void stringComparisonIgnoresCaseAtTheDefaultPrimaryStrength() {
		ComparisonRangeValidator eq = new ComparisonRangeValidator(new DataAttributes(0, 10), 1, 1, "abc", null, null);
		// Differing only in case counts as equal, while a different letter does not.
		assertTrue(eq.isDataValid("ABC"));
		assertFalse(eq.isDataValid("abd"));
	}

	@Test
	public void aValidatorReadBackFromAnObjectStreamComparesAndTakesNewValues() throws Exception {
		ComparisonRangeValidator eq = new ComparisonRangeValidator(new DataAttributes(0, 10), 1, 1, "abc", null, null);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream is closed before its bytes are read, so everything written is in the array.
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(eq);
		}
		ComparisonRangeValidator copy = (ComparisonRangeValidator) new ObjectInputStream(
				new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertTrue(copy.isDataValid("ABC"));
		// The copy takes a new comparison value, and case is still ignored for it.
		copy.setComparisonValue("abd");
		assertTrue(copy.isDataValid("ABD"));
		assertFalse(copy.isDataValid("abc"));
	}

	@Test
	public void theBeanInfoGivesComparisonTypeAnEditorOfItsTags() throws Exception {
		ComparisonRangeValidator validator = new ComparisonRangeValidator(new DataAttributes(1, 5), 1, 8, "1", null, null);
		// Stays null if the BeanInfo has no comparisonType property, and the test then fails on
		// the next call.
		PropertyDescriptor type = null;
		for (PropertyDescriptor p : Introspector.getBeanInfo(ComparisonRangeValidator.class).getPropertyDescriptors())
			if (p.getName().equals("comparisonType"))
				type = p;
		// The editor is made for this validator; its text tags map GE and EQ to comparison types,
		// and EQ is written back as COMPARISON_EQ.
		PropertyEditor editor = type.createPropertyEditor(validator);
		editor.setValue(type.getReadMethod().invoke(validator));
		assertEquals("GE", editor.getAsText());
		editor.setAsText("EQ");
		type.getWriteMethod().invoke(validator, editor.getValue());
		assertEquals(ComparisonRangeValidator.COMPARISON_EQ, validator.getComparisonType());
	}
}
