/*
 * Checks number formatting by edit code and edit word, zoned decimal conversion, field validation,
 * hex tracing and color conversion, each case against a fixed expected string. The format helper
 * builds an AS400Field and an AS400SField from the same attributes and gives both the same value.
 * It asserts that they agree before it returns the text, so every formatting case also compares
 * the two classes. The code and word helpers fix 7 digits with 2 decimals and use '$', '.' and ','
 * as the symbols, and most EditWord cases are repeated with EditWordS.
 */
package com.ibm.ivj.et400.util;

import static org.junit.Assert.*;

import java.awt.Color;

import org.junit.Test;

/** Formatting with edit codes and edit words, zoned decimals, validators and colors. */
public class EditWordTest {

	/** Formats the value through AS400Field, checks that AS400SField gives the same, and returns it. */
	static String format(String word, char currency, char decimal, char editCode, char thousands,
			int length, int decimals, int parmType, int editType, String value) {
		AS400Field field = new AS400Field(new FieldAttributes(word, currency, decimal, editCode, thousands,
				length, 0, decimals, parmType, editType));
		AS400SField sField = new AS400SField(new FieldAttributesS(word, currency, decimal, editCode, thousands,
				length, 0, decimals, parmType, editType));
		field.setValue(value);
		sField.setValue(value);
		// The message joins the edit word, edit code, parameter type and value, so a mismatch
		// names its case; the lengths are compared only after the texts agree.
		assertEquals(word + editCode + parmType + value, sField.getFormattedValue(), field.getFormattedValue());
		assertEquals(sField.getFormattedLength(), field.getFormattedLength());
		return field.getFormattedValue();
	}

	static String code(char editCode, int parmType, String value) {
		// The edit type is 0 for the blank edit code and 1 for any other, and the field is 7
		// digits with 2 decimals, so 12345.67 is the largest value that fits.
		return format("", '$', '.', editCode, ',', 7, 2, parmType, editCode == ' ' ? 0 : 1, value);
	}

	static String word(String word, String value) {
		// Edit words use edit type 2 with a blank edit code and parameter type 0.
		return format(word, '$', '.', ' ', ',', 7, 2, 0, 2, value);
	}

	@Test
	public void editCodesAndEditWordsFormatNumbers() {
		// 19 edit codes, the blank included, times 3 parameter types times 5 values make 285
		// calls. None of them is compared with fixed text; each only checks that the two field
		// classes agree.
		for (char editCode : "1234ABCDJKLMNOPQYZ ".toCharArray())
			for (int parmType = 0; parmType <= 2; parmType++)
				for (String value : new String[] { "12345.67", "-12345.67", "0", "0.05", "-0.05" })
					code(editCode, parmType, value);
		assertEquals("12,345.67", code('1', 0, "12345.67"));
		assertEquals("12,345.67CR", code('A', 0, "-12345.67"));
		assertEquals("", code('B', 0, "0"));
		// Parameter type 1 with code 'L' fills the five blanked integer positions with asterisks
		// and puts the minus last.
		assertEquals("*****.05-", code('L', 1, "-0.05"));
		// Parameter type 2 with code 'J' puts the '$' right before the first shown character, here
		// the decimal point.
		assertEquals("      $.05-", code('J', 2, "-0.05"));
		assertEquals("-12,345.67", code('N', 0, "-12345.67"));
		// Code 'Z' gives all seven digits with no sign, grouping or decimal point.
		assertEquals("1234567", code('Z', 0, "-12345.67"));
		assertEquals("12345.67-", code(' ', 0, "-12345.67"));
		assertEquals("12/31/99", format("", '$', '.', 'Y', ',', 6, 0, 0, 1, "123199"));
		assertEquals("12-31-1999", new EditWord(8, 0, 0, (byte) '-', (byte) 'M').getFormattedValue("12311999"));
		assertEquals("12-31-1999", new EditWordS(8, 0, 0, (byte) '-', (byte) 'M').getFormattedValue("12311999"));
		// 11 is the length of the widest 'A' text, 12,345.67CR: nine characters for the digits
		// with the comma and the point, plus two for CR.
		assertEquals(11, new AS400Field(new FieldAttributes("", '$', '.', 'A', ',', 7, 0, 2, 0, 1)).getFormattedLength());

		assertEquals("12,345.67CR", word("  ,  0.  CR", "-12345.67"));
		// The '&' in the word comes out as a blank between the sign and TOTAL, and the '$' stays
		// at the far left while the zeros before .05 are blanked.
		assertEquals("$      .05- TOTAL", word("$  ,  0.  -&TOTAL", "-0.05"));
		// The field's own symbols: '£' as currency, ',' as decimal point and '.' for grouping.
		assertEquals(" £12.345,67", format("   .  £0,  ", '£', ',', ' ', '.', 7, 2, 0, 2, "12345.67"));
		// The word has no sign positions, so the negative value shows no sign, and the '£' moves
		// up next to ',05'.
		assertEquals("       £,05", format("   .  £0,  ", '£', ',', ' ', '.', 7, 2, 0, 2, "-0.05"));
		// With no decimal point in the word, no grouping mark is taken for one.
		assertEquals("  1.234.567", format("   .   .  0", '$', ',', ' ', '.', 7, 0, 0, 2, "1234567"));
	}

	@Test
	public void setEditCodeAndSetEditWordStoreTheNewFormatting() {
		// From asterisk fill, 'Z' (no sign nor decimal point) and 'N' (floating minus) to plain formatting.
		// Each case: the first code ('*' for asterisk fill), the new code (one character) or edit word,
		// and what -123.45 then gives.
		String[][] cases = { { "A*", "1", "   123.45" }, { "Z", " ", "00123.45-" }, { "1*", "  ,  0.  ", "   123.45" },
				{ "Z", "", "00123.45-" }, { "N", "  ,  0.  ", "   123.45" }, { "A", "  0.  ", "123.45" } };
		for (String[] c : cases) {
			// A first entry of two characters, such as A*, selects asterisk fill; a single
			// character selects parameter type 0.
			int parmType = c[0].length() > 1 ? EditWord.editcode_parameter_type_asterisk : 0;
			EditWord editWord = new EditWord(7, 2, c[0].charAt(0), parmType);
			EditWordS editWordS = new EditWordS(7, 2, c[0].charAt(0), parmType);
			// A one-character second entry is stored as an edit code; anything else, the empty
			// string included, is stored as an edit word.
			if (c[1].length() == 1) {
				editWord.setEditCode(c[1].charAt(0), 0);
				editWordS.setEditCode(c[1].charAt(0), 0);
			} else {
				editWord.setEditWord(c[1]);
				editWordS.setEditWord(c[1]);
			}
			// Both classes must give the same text, and the message names the case as first code >
			// new code or word.
			assertEquals(c[0] + ">" + c[1], c[2], editWordS.getFormattedValue("-123.45"));
			assertEquals(c[0] + ">" + c[1], c[2], editWord.getFormattedValue("-123.45"));
		}
		// A code set after a word with expansion text formats without it.
		EditWord total = new EditWord("  ,  0.  -&TOTAL", '$', '.', ',');
		EditWordS totalS = new EditWordS("  ,  0.  -&TOTAL", '$', '.', ',');
		total.setEditCode('1', 0);
		totalS.setEditCode('1', 0);
		assertEquals("   123.45", total.getFormattedValue("-123.45"));
		assertEquals("   123.45", totalS.getFormattedValue("-123.45"));
		// An all-decimal field stops being read as a date ('Y') once another code is stored.
		EditWord date = new EditWord(2, 2, 'Y', 0);
		EditWordS dateS = new EditWordS(2, 2, 'Y', 0);
		date.setEditCode('1', 0);
		dateS.setEditCode('1', 0);
		// With code '1', a zero in a field whose 2 digits are both decimals comes out as .00.
		assertEquals(".00", date.getFormattedValue("0"));
		assertEquals(".00", dateS.getFormattedValue("0"));
		// The new code and its parameter type reach a field built from the edit word.
		EditWord editWord = new EditWord(7, 2, 'A', EditWord.editcode_parameter_type_asterisk);
		editWord.setEditCode('1', EditWord.editcode_parameter_type_none);
		// The field is built after setEditCode, so the expected text shows code '1' with no
		// asterisk fill: blanks before 123.45 and no sign.
		AS400VisualTextField field = new AS400VisualTextField(editWord,
				numeric(FieldValidator.comparison_type_none, FieldValidator.validity_type_none, null, null, null),
				false, false);
		field.setStringValue("-123.45");
		assertEquals("   123.45", field.getFormattedValue());
	}

	@Test
	public void editWordsFormatWithTheSymbolsTheyAreGiven() {
		// Here ',' marks the decimals and '.' groups the thousands, which gives 1.234,56.
		assertEquals("  £1.234,56", new EditWord("   .  £0,  ", '£', ',', '.').getFormattedValue("1234.56"));
		assertEquals("  £1.234,56", new EditWordS("   .  £0,  ", '£', ',', '.').getFormattedValue("1234.56"));
		// Given only a currency symbol, the word's ',' yields no grouping mark and '.' still marks
		// the decimals.
		assertEquals("   £1234.56", new EditWord("   ,  £0.  ", '£').getFormattedValue("1234.56"));
		assertEquals("   £1234.56", new EditWordS("   ,  £0.  ", '£').getFormattedValue("1234.56"));
		AS400VisualTextField field = new AS400VisualTextField(new EditWord("   .  £0,  ", '£', ',', '.'),
				numeric(FieldValidator.comparison_type_none, FieldValidator.validity_type_none, null, null, null),
				false, false);
		field.setStringValue("1234.56");
		assertEquals("  £1.234,56", field.getFormattedValue());
		AS400VisualSubfile subfile = new AS400VisualSubfile(1);
		subfile.addSubfileColumn(new EditWord("   .  £0,  ", '£', ',', '.'), numeric(FieldValidator.comparison_type_none,
				FieldValidator.validity_type_none, null, null, null), "", "", "", false, false, false, (short) 1, (short) 1, "", 100);
		subfile.addSubfileRecord(new String[] { "1234.56" });
		// The cell text is trimmed, so any blanks around it in the cell do not count.
		assertEquals("£1.234,56", subfile.vector_SubfileRecords.get(0).array_SubfileCells[0].str_Formatted.trim());
	}

	@Test
	public void aDecimalPointKeepsItsPlace() throws Exception {
		AS400EntryField amount = new AS400EntryField(false, EntryFieldTest.numeric('1', false));
		amount.setStringValue("12.5");
		// A value with one decimal is shown padded to two, so 12.5 becomes 12.50.
		assertEquals("12.50", amount._tf.getText().trim());
		amount.setStringValue("12.345-");
		// 12.345- keeps only two decimals, giving 12.34 rather than a rounded 12.35, and comes
		// back as seven digits with a trailing sign.
		assertEquals("00012.34-", amount.getStringValue());
		AS400VisualSubfile subfile = new AS400VisualSubfile(1);
		subfile.addSubfileColumn("Price", "", "", false, false, false, 0, 7, 2, 1, "", '1', 0, '$', '.', ',', 0, -1,
				"", "", "", (short) 1, (short) 1, "Price", 100);
		subfile.addSubfileRecord(new String[] { "1.5" });
		// The record string uses the same seven-digit form with an explicit plus, so 1.5 gives
		// 00001.50+.
		assertEquals("00001.50+", subfile.getRecordAsStrings(0)[0]);
	}

	@Test
	public void traceShowsEachByteAsTwoHexDigits() {
		java.io.PrintStream out = System.out;
		java.io.ByteArrayOutputStream lines = new java.io.ByteArrayOutputStream();
		// Trace writes to System.out, so its output is captured in a byte stream; the finally
		// block restores the old stream even if the call throws.
		System.setOut(new java.io.PrintStream(lines, true));
		try {
			Trace.byteArrayValue("data", new byte[] { (byte) 0xF1, 5 });
		} finally {
			System.setOut(out);
		}
		// (?s) lets .* cross line breaks and \R matches any line break, so the check covers only
		// the two entries in order: 0xF1 as lowercase f1, and 5 padded to 05.
		assertTrue(lines.toString(), lines.toString().matches("(?s).*\\[0\\] = hex f1\\R.*\\[1\\] = hex 05\\R.*"));
	}

	@Test
	public void zonedDecimalConvertsStringsAndBytes() {
		ZonedDecimal zoned = new ZonedDecimal(5, 2);
		zoned.setValue("-123.45");
		// getNumeric gives the digits with the point and a trailing sign.
		assertEquals("123.45-", zoned.getNumeric());
		byte[] bytes = zoned.getValue();
		// The first four digits are plain characters; the last byte holds the digit together with
		// the sign, so it is compared as a number.
		assertEquals("1234", new String(bytes, 0, 4));
		assertEquals(0x75, bytes[4]);
		ZonedDecimal wider = new ZonedDecimal(7, 2);
		wider.setValue(bytes);
		// The five digits from the narrower field are padded on the left to seven, and the sign
		// carries over.
		assertEquals("00123.45-", wider.getNumeric());
		wider.setValue("+0.05");
		assertEquals("00000.05+", wider.getNumeric());
		// Longer data keeps its rightmost digits.
		wider.setValue("123456789".getBytes());
		// From 123456789 the leading 12 is dropped, and the remaining 3456789 is read as 34567.89
		// with a plus sign.
		assertEquals("34567.89+", wider.getNumeric());
	}

	static FieldValidator numeric(short comparison, short validity, String value, String min, String max) {
		// The validator has length 7 with 2 decimals and '.' as the decimal point; a caller gives
		// either the comparison value or the minimum and maximum and leaves the rest null.
		return new FieldValidator((short) 7, (short) 2, FieldValidator.data_type_numeric, comparison, validity,
				value, min, max, '.');
	}

	@Test
	public void fieldValidatorChecksComparisonsAndRanges() {
		FieldValidator le = numeric(FieldValidator.comparison_type_le, FieldValidator.validity_type_comparison,
				"-10", null, null);
		assertTrue(le.isValid("-10"));
		// Values compare as numbers: -10.01 is below -10 and passes, while -9.99 is above it and
		// fails.
		assertTrue(le.isValid("-10.01"));
		assertFalse(le.isValid("-9.99"));
		assertFalse(le.isValid("5"));
		FieldValidator range = numeric(FieldValidator.comparison_type_none, FieldValidator.validity_type_range,
				null, "100", "20000");
		// Both ends of the range are inclusive.
		assertTrue(range.isValid("100"));
		assertTrue(range.isValid("20000"));
		assertFalse(range.isValid("99.99"));
		assertFalse(range.isValid("20000.01"));
		assertFalse(range.isValid("-150"));

		FieldValidator text = new FieldValidator((short) 3, (short) 0, FieldValidator.data_type_character,
				FieldValidator.comparison_type_ne, FieldValidator.validity_type_comparison, "ABC", null, null, '.');
		assertTrue(text.isValid("ABD"));
		assertFalse(text.isValid("ABC"));
		// ABCD is refused even though it differs from ABC; it is one character longer than the
		// length of 3.
		assertFalse(text.isValid("ABCD"));
		FieldValidator textRange = new FieldValidator((short) 3, (short) 0, FieldValidator.data_type_character,
				FieldValidator.comparison_type_none, FieldValidator.validity_type_range, null, "B", "D", '.');
		// Character ranges compare as text: CZ lies between B and D, while DA sorts after D.
		assertTrue(textRange.isValid("CZ"));
		assertFalse(textRange.isValid("DA"));
		// A validator built with no arguments accepts any value.
		assertTrue(new FieldValidator().isValid("anything"));
	}

	@Test
	public void setValidationParametersChecksLikeTheConstructor() {
		FieldValidator range = new FieldValidator();
		range.setValidationParameters((short) 7, (short) 2, FieldValidator.data_type_numeric,
				FieldValidator.comparison_type_none, FieldValidator.validity_type_range, null, "100", "20000", '.');
		assertFalse(range.isValid("50"));
		assertTrue(range.isValid("20000"));
		FieldValidator ge = numeric(FieldValidator.comparison_type_ge, FieldValidator.validity_type_comparison,
				"5", null, null);
		assertTrue(ge.isValid("7"));
		// Calling it again replaces the earlier settings: the minimum rises from 5 to 10, so 7 now
		// fails.
		ge.setValidationParameters((short) 7, (short) 2, FieldValidator.data_type_numeric,
				FieldValidator.comparison_type_ge, FieldValidator.validity_type_comparison, "10", null, null, '.');
		assertFalse(ge.isValid("7"));
		assertTrue(ge.isValid("10.5"));
	}

	@Test
	public void vColorConvertsIndexesIntsAndStrings() {
		// Each of the 16 indexes must survive a round trip through a Color.
		for (int i = 0; i < 16; i++)
			assertEquals(i, VColor.colorToIndex(VColor.colorFromIndex(i)));
		// A color that is not in the table still maps to an index, here 8.
		assertEquals(8, VColor.colorToIndex(new Color(100, 100, 100)));
		// An index past the table gives black.
		assertEquals(Color.BLACK, VColor.colorFromIndex(99));
		Color color = new Color(18, 52, 86);
		// The three components pack into one int as 0x12, 0x34 and 0x56 for 18, 52 and 86.
		assertEquals(0x123456, VColor.colorToInt(color));
		// The top byte is 0xFF, which is the full alpha that the three-argument Color constructor
		// sets; Color.equals compares alpha as well.
		assertEquals(color, VColor.colorFromInt(0xFF123456));
		// As a string, a color is its three components joined by colons.
		assertEquals("18:52:86", VColor.colorToString(color));
		assertEquals(color, VColor.colorFromString("18:52:86"));
	}
}
