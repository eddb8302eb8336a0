/*
 * Presents a Subfile grid as a component whose public methods almost all forward to the superclass
 * unchanged. Methods that take a column and row first move the superclass's current record and
 * column, then act on that position, and the position stays moved after they return. Columns are
 * added either from loose attributes or from an EditWord and FieldValidator pair; both routes end
 * in super.addSubfileColumn with a SubfileColumnDefinition and a FieldAttributes. Since later
 * calls without coordinates act on the shared current position, such as the column left behind for
 * setSelectedRecord, call order matters. The short constants are the codes callers pass for
 * alignment, data type, edit, validity and comparison arguments.
 */
package com.ibm.ivj.et400.util;

import java.awt.Dimension;

public class AS400VisualSubfile extends Subfile {

    /**
     * Codes for the sHeadingAlignment and sDataAlignment arguments of addSubfileColumn; both sets
     * use 0 for left, 1 for right and 2 for center.
     */
    public static final short heading_alignment_left = 0;
    public static final short heading_alignment_right = 1;
    public static final short heading_alignment_center = 2;
    public static final short data_alignment_left = 0;
    public static final short data_alignment_right = 1;
    public static final short data_alignment_center = 2;
    /**
     * Codes for the data type, edit type, validity check, edit-code parameter and comparison
     * arguments of the second addSubfileColumn, which hands them to FieldAttributes as given.
     */
    public static final short data_type_numeric = 0;
    public static final short data_type_character = 1;
    public static final short edit_type_none = 0;
    public static final short edit_type_editcode = 1;
    public static final short edit_type_editword = 2;
    public static final short validity_type_none = 0;
    public static final short validity_type_comparison = 1;
    public static final short validity_type_range = 2;
    public static final short editcode_parameter_type_none = 0;
    public static final short editcode_parameter_type_asterisk = 1;
    public static final short editcode_parameter_type_currency = 2;
    /**
     * No comparison is -1, which leaves 0 through 7 for the eight comparison codes below.
     */
    public static final short comparison_type_none = -1;
    public static final short comparison_type_eq = 0;
    public static final short comparison_type_ne = 1;
    public static final short comparison_type_lt = 2;
    public static final short comparison_type_nl = 3;
    public static final short comparison_type_gt = 4;
    public static final short comparison_type_ng = 5;
    public static final short comparison_type_le = 6;
    public static final short comparison_type_ge = 7;

public AS400VisualSubfile() {
	super();
}

public AS400VisualSubfile(int iNumberOfFields) {
	super(iNumberOfFields);
}

/**
 * Each listener add and remove override locks this component for the call and otherwise forwards
 * unchanged.
 */
public synchronized void addFocusListener (java.awt.event.FocusListener focusListener) {
	super.addFocusListener (focusListener);
}

public synchronized void addItemListener (java.awt.event.ItemListener itemListener) {
	super.addItemListener (itemListener);
}

public synchronized void addKeyListener (java.awt.event.KeyListener keyListener) {
	super.addKeyListener (keyListener);
}

/**
 * fv supplies the comparison value, range bounds, comparison type, data type and validity-check
 * type; ew supplies the edit word, edit code, length, precision, edit-code parameter type and edit
 * type; the rest go to the column definition.
 */
public void addSubfileColumn(EditWord ew, FieldValidator fv,
							String strHeading1, String strHeading2, String strHeading3,
							boolean bHidden, boolean bReadOnly, boolean bUpperCase,
							short sHeadingAlignment, short sDataAlignment,
							String strValidationMsg, int iColumnWidth) {

    SubfileColumnDefinition scd = new SubfileColumnDefinition(strHeading1, strHeading2, strHeading3,
                                                      bHidden, sHeadingAlignment, sDataAlignment,
                                                      strValidationMsg, iColumnWidth);
    // ew's str_EditWord is written with '$', '.' and ',', so it is read again with those; the
    // column then formats with ew's own symbols.
    FieldAttributes fa = new FieldAttributes(ew.str_EditWord,fv.str_ComparisonValue,
                                          '$', '.', ew.c_EditCode,
                                          fv.str_RangeMinimum, fv.str_RangeMaximum,
                                          ',',fv.s_ComparisonType,
                                          ew.i_FieldLength, fv.s_DataType, ew.i_FieldPrecision,
                                          ew.i_EditCodeParameterType, ew.i_EditType,
                                          fv.s_ValidityCheckType, bReadOnly, bUpperCase);
	// The two writes below reach the new column through vector_SubfileColumns.lastElement(), so
	// they must follow this call; moved above it they would change the previously added column
	// instead.
	super.addSubfileColumn(scd, fa);
	// fv holds its values already converted, so it checks as given instead of a converting copy.
	vector_SubfileColumns.lastElement().as400_Field.field_Validator = fv;
	vector_SubfileColumns.lastElement().as400_Field.edit_Word.setFormattingSymbols(
			ew.c_CurrencySymbol, ew.c_DecimalPoint, ew.c_ThousandSeparator);
}

/**
 * Every attribute, the formatting symbols included, goes to FieldAttributes as given, so unlike
 * the other overload nothing is patched after the super call.
 */
public void addSubfileColumn(String strHeading1, String strHeading2, String strHeading3,
						boolean bHidden, boolean bReadOnly, boolean bUpperCase,
						int iDataType, int iDataLength, int iDecimalPlaces,
						int iEditType,
						String strEditWord, char cEditCode, int iEditCodeParmType,
						char cCurrencySymbol, char cDecimalSymbol, char cThousandSeparator,
						int iValidityCheckType, int iComparisonType,
						String strComparisonValue, String strRangeMinimum, String strRangeMaximum,
						short	sHeadingAlignment, short sDataAlignment,
						String strValidationMsg, int iColumnWidth) {

	SubfileColumnDefinition scd = new SubfileColumnDefinition(strHeading1, strHeading2, strHeading3,
													  bHidden, sHeadingAlignment, sDataAlignment,
													  strValidationMsg, iColumnWidth);
    FieldAttributes fa = new FieldAttributes(strEditWord,strComparisonValue,cCurrencySymbol,
                                             cDecimalSymbol,cEditCode,strRangeMinimum, strRangeMaximum,
                                             cThousandSeparator,iComparisonType,iDataLength,
                                             iDataType,iDecimalPlaces,iEditCodeParmType,iEditType,
                                             iValidityCheckType,bReadOnly,bUpperCase);
    super.addSubfileColumn(scd, fa);
}

/**
 * Records can be given as bytes or as strings; both forms go to the superclass unchanged.
 */
public void addSubfileRecord(byte[] baRecord) {
	super.addSubfileRecord(baRecord);
}

public void addSubfileRecord(String[] straRecord) {
	super.addSubfileRecord(straRecord);
}

/**
 * The column is set before the record and neither result is checked, so with an out-of-range
 * number the edit starts at whatever position the superclass then holds.
 */
public void beginEdit(int iColumnNumber, int iRecordNumber) {
	super.setColumnNumber(iColumnNumber);
	super.setRecordNumber(iRecordNumber);
	super.beginEdit();
}

public static java.lang.String Copyright() {
    return ("(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.");
}

public void endEdit() {
	super.endEdit();
}

public java.awt.Color getBackgroundColor() {
	return super.getBackgroundColor();
}

/**
 * Arguments come column first, but the record is set first; the current position remains on this
 * cell after the colour is returned.
 */
public java.awt.Color getCellBackgroundColor(int iColumn, int iRow) {
	super.setRecordNumber(iRow);
	super.setColumnNumber(iColumn);
	return super.getCellBackgroundColor();
}

/**
 * Same order and lasting position change as getCellBackgroundColor, reading the foreground
 * instead.
 */
public java.awt.Color getCellForegroundColor(int iColumn, int iRow) {
	super.setRecordNumber(iRow);
	super.setColumnNumber(iColumn);
	return super.getCellForegroundColor();
}

public boolean getColumnSeparatorSpace() {
	return super.getColumnSeparatorSpace();
}

public boolean getExtendedSelect() {
	return super.getExtendedSelect();
}

public int getFocusColumnNumber() {
	return super.getFocusColumnNumber();
}

public int getFocusRecordNumber() {
	return super.getFocusRecordNumber();
}

public java.awt.Font getFont() {
	return super.getFont();
}

public int getFontScalePercentage() {
	return super.getFontScalePercentage();
}

public java.awt.Color getForegroundColor() {
	return super.getForegroundColor();
}

public java.awt.Color getHeadingBackgroundColor() {
	return super.getHeadingBackgroundColor();
}

public java.awt.Color getHeadingForegroundColor() {
	return super.getHeadingForegroundColor();
}

public boolean getHorizontalRule() {
	return super.getHorizontalRule();
}

public boolean getMultipleSelect() {
	return super.getMultipleSelect();
}

public int getNextChangedRecordNumber(int iPreviousRecordNumber) {
	return super.getNextChangedRecordNumber(iPreviousRecordNumber);
}

public int getNextSelectedRecordNumber(int iPreviousRecordNumber) {
	return super.getNextSelectedRecordNumber(iPreviousRecordNumber);
}

public int getNumberOfRecords() {
	return super.getNumberOfRecords();
}
/**
 * Width is the total field width plus the vertical scrollbar, if any;
 * otherwise 100 x 100.
 */
public Dimension getPreferredSize() {
	
	Dimension dimSize;
	Dimension dimScrollbarV;
	int iWidth = 0;

	// Starts at 100 x 100 and only the width is replaced, so the height stays 100 even once field
	// widths are known.
	dimSize = new Dimension(100, 100);
	if (i_TotalFieldPixelWidth != 0) {
		// Example: a field total of 300 and a vertical scrollbar preferring 16 give 300 + 2 + 16 =
		// 318.
		iWidth = i_TotalFieldPixelWidth + 2;

		// Without a vertical scrollbar the width is the field total plus 2.
		if (scrollbar_Vert != null) {
			dimScrollbarV = scrollbar_Vert.getPreferredSize();

			iWidth = iWidth + dimScrollbarV.width;
		}
		dimSize.width = iWidth;
	}
	return dimSize;
}

public byte[] getRecord(int iRecordNumber) {
	return super.getRecord(iRecordNumber);
}

public String[] getRecordAsStrings(int iRecordNumber) {
	return super.getRecordAsStrings(iRecordNumber);
}

public boolean getSingleSelect() {
	return super.getSingleSelect();
}

public boolean getVerticalRule() {
	return super.getVerticalRule();
}

public void insertSubfileRecord(int iIndex, byte[] baRecord) {
	super.insertSubfileRecord(iIndex, baRecord);
}

public void insertSubfileRecord(int iIndex, String[] straRecord) {
	super.insertSubfileRecord(iIndex, straRecord);
}

public boolean isCellValid(int iColumnNumber, int iRecordNumber) {
	return super.isCellValid(iColumnNumber, iRecordNumber);
}

public boolean isRecordValid(int iRecordNumber) {
	return super.isRecordValid(iRecordNumber);
}

public void removeAllSubfileRecords() {
	super.removeAllSubfileRecords();
}

public synchronized void removeFocusListener (java.awt.event.FocusListener focusListener) {
	super.removeFocusListener (focusListener);
}

public synchronized void removeItemListener (java.awt.event.ItemListener itemListener) {
	super.removeItemListener (itemListener);
}

public synchronized void removeKeyListener (java.awt.event.KeyListener keyListener) {
	super.removeKeyListener (keyListener);
}

public void removeSubfileRecord(int iIndex) {
	super.removeSubfileRecord(iIndex);
}

public void setBackgroundColor(java.awt.Color colorBackground) {
	super.setBackgroundColor(colorBackground);
}

/**
 * Returns false and colours nothing when the record or column is out of range; the one in range
 * still becomes the current position.
 */
public boolean setCellBackgroundColor(int iColumn, int iRow, java.awt.Color colorBackground) {
	// The single & makes both position setters run even when the record fails; the && then skips
	// the colouring unless both returned true.
	return super.setRecordNumber(iRow) & super.setColumnNumber(iColumn)
		&& super.setCellBackgroundColor(colorBackground);
}

public boolean setCellForegroundColor(int iColumn, int iRow, java.awt.Color colorForeground) {
	// Same rule as setCellBackgroundColor: both setters always run and the foreground is set only
	// when both succeed.
	return super.setRecordNumber(iRow) & super.setColumnNumber(iColumn)
		&& super.setCellForegroundColor(colorForeground);
}

public void setColumnSeparatorSpace(boolean bSpace) {
	super.setColumnSeparatorSpace(bSpace);
}

public void setExtendedSelect() {
	super.setExtendedSelect();
}

public void setFocus() {
	super.setFocus();
}

public void setFont(java.awt.Font font) {
	super.setFont(font);
}

public void setFontScalePercentage(int iScalePercentage) {
	super.setFontScalePercentage(iScalePercentage);
}

public void setForegroundColor(java.awt.Color colorForeground) {
	super.setForegroundColor(colorForeground);
}

public void setHeadingBackgroundColor(java.awt.Color colorBackground) {
	super.setHeadingBackgroundColor(colorBackground);
}

public void setHeadingForegroundColor(java.awt.Color colorForeground) {
	super.setHeadingForegroundColor(colorForeground);
}

public void setHorizontalRule(boolean bRule) {
	super.setHorizontalRule(bRule);
}

public void setMultipleSelect() {
	super.setMultipleSelect();
}

public void setNumberOfFields(int iNumberOfFields) {
	super.setNumberOfFields(iNumberOfFields);
}

public boolean setRecordViewed(int iRecordNumber) {
	return super.setRecordViewed(iRecordNumber);
}

/**
 * Only the record is set; the column keeps whatever an earlier call left. A record out of range
 * returns false and changes nothing.
 */
public boolean setSelectedRecord(int iRecordNumber, boolean bSelect) {
	// The && stops at a failed setRecordNumber, so the selection is left unchanged.
	return super.setRecordNumber(iRecordNumber) && super.setSelectedRecord(bSelect);
}

public void setSingleSelect() {
    super.setSingleSelect();
}

public boolean setSubfileRecord(int iRecordNumber, byte[] baRecord) {
    // The && stops at a failed setRecordNumber, so an out-of-range number returns false and no
    // record is replaced; the column position is not touched.
    return super.setRecordNumber(iRecordNumber) && super.setSubfileRecord(baRecord);
}

public boolean setSubfileRecord(int iRecordNumber, String[] straRecord) {
    // The String[] form follows the same order and failure rule as the byte[] form.
    return super.setRecordNumber(iRecordNumber) && super.setSubfileRecord(straRecord);
}

public void setVerticalRule(boolean bRule) {
    super.setVerticalRule(bRule);
}
}
