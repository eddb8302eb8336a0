package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.LayoutManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * A panel showing a list of records in columns, with column headings, scrollbars and a toolbar.
 * The panel acts as its own layout manager.
 */
public class Subfile extends JPanel implements LayoutManager,ItemSelectable
{
	/** Width of the toolbar when its buttons are hidden but can be toggled. */
	final int COLLAPSED_WIDTH = 3;
	
	/**
	 * Area codes for the font methods. Any other value leaves fonts unchanged and makes the
	 * getters return null or 0.
	 */
	public static final int HEADING = 1;
	public static final int LIST = 2;

	protected boolean b_CapsLock = false;
	protected boolean b_EnableButtonsSelection = false;
	protected boolean b_ExtendedSelect = false;
	protected boolean b_MultipleSelect = false;
	protected boolean b_Repaint = true;
	protected boolean b_ColumnHeading = true;
	protected boolean b_SeparatorSpaceVert = true;
	protected boolean b_SeparatorHorzHeading = false;
	protected boolean b_SeparatorRuleHorz = false;
	protected boolean b_SeparatorRuleVert = false;

	protected boolean b_ShowButtons = false;
	
	/**
	 * Only the current RGB value of the system colour is copied.
	 */
	protected Color color_Background = new Color(SystemColor.window.getRGB());
	protected Color color_Foreground = new Color(SystemColor.windowText.getRGB());

	protected Font font_SubfileHeading = null;
	protected Font font_Subfile = null;
	
	protected int i_CharacterWidth = 0;
	protected int i_ColumnNumber = 0;
	protected int i_FieldPixelsLeading = 0;
	protected int i_FieldPixelsTrailing = 0;
	protected int i_FontArea = Subfile.HEADING;
	protected int i_FontBaseline = 0;
	protected int i_FontHeight = 0;
	protected int i_FontScale = 100;
	protected int i_PreferredHeight = 250;
	protected int i_PreferredWidth = 300;
	protected int i_NumberOfFields = 0;
	protected int i_NumberOfHeadingLines = 0;
	protected int i_RecordNumber = 0;
	/**
	 * -1 means no single selected record.
	 */
	protected int i_SingleSelectedRecord = -1;
	protected int i_TotalFieldPixelWidth = 0;
	protected int i_ViewOriginX = 0;
	
	protected boolean b_SizeToFit =false;
	
	protected Point[] array_ptFieldXCoordinates = null;		// Stored in relative points; x = position; y = width
	protected Rectangle rect_Paint = new Rectangle();

	protected javax.swing.JScrollBar scrollbar_Horz = null;
	protected javax.swing.JScrollBar scrollbar_Vert = null;
	protected SubfileHeading subfile_Heading = null;
	public SubfileList subfile_List = null;

	protected SubfileToolbar subfile_Toolbar = null;
	protected Vector<SubfileColumn> vector_SubfileColumns = null;
	protected Vector<SubfileRecord> vector_SubfileRecords = null;

	protected Container cnr_ParentFrame = null;
/**
 * Creates an empty subfile.
 */
public Subfile()
{
	super();
}
/**
 * Creates a subfile with the given number of fields.
 */
public Subfile(int numberOfFields)
{
	super();
	setNumberOfFields(numberOfFields);
}
/**
 * Adds a listener to the Subfile.
 */
public synchronized void addActionListener(ActionListener l)
{
	// Add to the toolbar buttons
	if (subfile_Toolbar != null)
	{
		subfile_Toolbar.addActionListener (l);
	}
}
/**
 * Adds a focus listener to the subfile list.
 */
public synchronized void addFocusListener(FocusListener l)
{
	if (subfile_List != null)
	{
		subfile_List.addFocusListener(l);
	}
}
/**
 * Adds a listener to the Subfile.
 */
public synchronized void addItemListener(ItemListener l)
{
	if (subfile_List != null)
	{
		subfile_List.addItemListener(l);
	}
}
/**
 * Adds a key listener to the entry field of the subfile list.
 */
public synchronized void addKeyListener(KeyListener l)
{
	// Kept for the entry field, which is created on the first edit and takes them then.
	listenerList.add(KeyListener.class, l);
	if (subfile_List != null && subfile_List.subfile_EntryField != null)
	{
		subfile_List.subfile_EntryField.addKeyListener(l);
	}
}
/**
 * Not used by this layout.
 */
public void addLayoutComponent(String strName, Component comp)
{
}
/**
 * Add a subfile column definition to the subfile.
 * The column must be added to the subfile in order.
 * The first column must is added first, then the second, then the third, etc.
 * The layout is computed once all columns have been added.
 */
public void addSubfileColumn(SubfileColumnDefinition subfileColumnDefinition,
	FieldAttributes fieldAttributes)
{
	SubfileColumn subfileColumn = new SubfileColumn();
	subfileColumn.column_Definition = subfileColumnDefinition;
	AS400Field as400Field = new AS400Field(fieldAttributes);
	subfileColumn.as400_Field = as400Field;

	// vector_SubfileColumns is created by setNumberOfFields, so that method must have run before
	// any column is added.
	vector_SubfileColumns.addElement(subfileColumn);
	// Layout parameters are computed only when the last column arrives. Until then the column
	// coordinates are not set, and methods that read array_ptFieldXCoordinates must not be used.
	if (vector_SubfileColumns.size() == i_NumberOfFields)
	{
		calculateLayoutParameters();
	}
}
/**
 * Adds a new subfile record to the list.
 * The list will add to the end of the list.
 */
public void addSubfileRecord(byte[] data)
{
	SubfileRecord record = new SubfileRecord(this, data, i_NumberOfFields);
	vector_SubfileRecords.addElement(record);
	// The list is notified after the vector holds the new record, so it sees the new count.
	subfile_List.recordAdded();
}
/**
 * Adds a new subfile record to the list.
 * The list will add to the end of the list.
 */
public void addSubfileRecord(String[] data)
{
	SubfileRecord record = new SubfileRecord(this, data, i_NumberOfFields);
	vector_SubfileRecords.addElement(record);
	subfile_List.recordAdded();
}
/**
 * Begin edit mode.
 */
public void beginEdit()
{
	// check if record is valid

	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		// check if column is valid

		if (i_ColumnNumber >= 0 && i_ColumnNumber < i_NumberOfFields )
		{
			//call beginEdit with the row and col

			subfile_List.beginEdit(i_RecordNumber,i_ColumnNumber);
		}
	}
}
/**
 * Computes the number of heading lines, the font metrics and the x position and width of each column.
 */
private void calculateLayoutParameters()
{
	SubfileColumnDefinition columnDefinition = null;
	i_NumberOfHeadingLines = 0;
	int iNumberOfFieldHeadingLines = 0;
	for (int i = 0; i < i_NumberOfFields; ++i)
	{
		columnDefinition = vector_SubfileColumns.elementAt(i).column_Definition;
		if (!columnDefinition.b_Hidden)
		{
			iNumberOfFieldHeadingLines = 0;
			if (columnDefinition.str_Heading3.length() > 0)
			{
				iNumberOfFieldHeadingLines = 3;
			}
			else if (columnDefinition.str_Heading2.length() > 0)
			{
				iNumberOfFieldHeadingLines = 2;
			}
			else if (columnDefinition.str_Heading1.length() > 0)
			{
				iNumberOfFieldHeadingLines = 1;
			}
			// Keeps the largest heading line count over the visible columns. Hidden columns never
			// add heading lines, and a column with only a third heading still counts as 3.
			i_NumberOfHeadingLines = i_NumberOfHeadingLines >= iNumberOfFieldHeadingLines ? i_NumberOfHeadingLines : iNumberOfFieldHeadingLines;
		}
	}

	// Compute the font width and height from the subfile's font.

	Toolkit toolkit = Toolkit.getDefaultToolkit();
	FontMetrics fontMetrics = toolkit.getFontMetrics(font_Subfile);
	// When no heading font has been set, the heading uses the list font. Until this first runs,
	// font_SubfileHeading is null, so the HEADING cases of the font getters and setters need the
	// layout to have been calculated once.
	if (font_SubfileHeading == null)
	{
		font_SubfileHeading = font_Subfile;
	}
	FontMetrics fontMetricsHeading = toolkit.getFontMetrics(font_SubfileHeading);
	// Row height is the font's ascent, leading and descent plus 12 pixels of padding, and the
	// baseline sits 3 pixels below ascent plus leading. With ascent 11, leading 1 and descent 3
	// this gives a height of 27 and a baseline of 15.
	i_FontHeight = fontMetrics.getAscent() + fontMetrics.getLeading() + fontMetrics
		.getDescent() + 12;
	i_FontBaseline = fontMetrics.getAscent() + fontMetrics.getLeading() + 3;
	if (subfile_Heading != null)
	{
		subfile_Heading.i_FontHeight = fontMetricsHeading.getAscent() + fontMetricsHeading
			.getLeading() + fontMetricsHeading.getDescent() + 12;
		subfile_Heading.i_FontBaseline = fontMetricsHeading.getAscent() + fontMetricsHeading
			.getLeading() + fontMetricsHeading.getDescent() + 3;
	}
	// The width of 'W' is used for every character, so a column sized this way fits its longest
	// text even in the widest glyphs.
	i_CharacterWidth = fontMetrics.charWidth('W');
	if (subfile_Heading != null)
	{
		subfile_Heading.i_CharacterWidth = fontMetricsHeading.charWidth('W');
	}

	// Compute the character width.
	// For each column compute the field width.

	Point[] old_array_ptFieldXCoordinates = array_ptFieldXCoordinates;
	array_ptFieldXCoordinates = new Point[i_NumberOfFields];
	if (b_SeparatorSpaceVert)
	{
		i_FieldPixelsLeading = i_CharacterWidth;
		i_FieldPixelsTrailing = i_CharacterWidth + 1;
	}
	else
	{
		i_FieldPixelsLeading = 1;
		i_FieldPixelsTrailing = 2;
	}

	int iOriginX = 0;
	AS400Field fieldDefinition = null;
	SubfileColumn column = null;
	i_TotalFieldPixelWidth = 0;
	for (int i = 0; i < i_NumberOfFields; ++i)
	{
		column = vector_SubfileColumns.elementAt(i);
		columnDefinition = column.column_Definition;
		fieldDefinition = column.as400_Field;
		int iExtentX;
		if (columnDefinition.b_DefaultColumnWidth)
		{
			int iMaxCharacters = fieldDefinition.getFormattedLength();
			// Heading text widens a column only for heading lines that some visible column
			// actually uses, so a third heading line counts only when i_NumberOfHeadingLines is 3.
			if (i_NumberOfHeadingLines == 3)
			{
				iMaxCharacters = iMaxCharacters > columnDefinition.str_Heading3.length()
					? iMaxCharacters : columnDefinition.str_Heading3.length();
			}
			if (i_NumberOfHeadingLines >= 2)
			{
				iMaxCharacters = iMaxCharacters > columnDefinition.str_Heading2.length()
					? iMaxCharacters : columnDefinition.str_Heading2.length();
			}
			if (i_NumberOfHeadingLines >= 1)
			{
				iMaxCharacters = iMaxCharacters > columnDefinition.str_Heading1.length()
					? iMaxCharacters : columnDefinition.str_Heading1.length();
			}
			// The width is the leading pad, the widest text in characters times the width of 'W'
			// scaled by i_FontScale percent, then the trailing pad. Multiplying before the integer
			// division keeps the fraction. With a 'W' width of 7, space separators (leading 7,
			// trailing 8), 10 characters and scale 125: 7 + (10*7*125)/100 + 8 = 7 + 87 + 8 = 102
			// pixels.
			iExtentX = i_FieldPixelsLeading + (iMaxCharacters * i_CharacterWidth * i_FontScale)
				/ 100 + i_FieldPixelsTrailing;

			// Store the x position and y extent.
			// Pixel x = relative pixels + view origin

			array_ptFieldXCoordinates[i] = new Point(iOriginX, iExtentX);
		}
		else
		{
			// If the user has set the column width, then reuse the previous value.
			
			if (old_array_ptFieldXCoordinates != null)
			{
				// setColumnWidth and setColumnHidden write the wanted width into the current array
				// before calling this method, so it is carried over here. The first calculation
				// has no old array and falls back to the width in the definition.
				iExtentX = old_array_ptFieldXCoordinates[i].y;
			}
			else
			{
				iExtentX = columnDefinition.i_ColumnWidth;
			}
			array_ptFieldXCoordinates[i] = new Point(iOriginX, iExtentX);
		}
		if (columnDefinition.b_Hidden)
		{
			// The width is saved before it is zeroed so that setColumnHidden(false) can put it
			// back. A re-layout while hidden finds width 0 and keeps the width saved before.
			if ((array_ptFieldXCoordinates[i]).y != 0)
				columnDefinition.i_ColWidthBeforeHidden = (array_ptFieldXCoordinates[i]).y;	// Save real col. width
			// A hidden column gets origin 0 and width 0 and does not advance iOriginX, so the
			// columns after it close up. Its zero width also means it is never hit in
			// getColumnNumberContains.
			array_ptFieldXCoordinates[i] = new Point(0,0);
		}
		else
		{
			// Origins are relative to the first column. The drawn pixel x is the origin plus
			// i_ViewOriginX.
			i_TotalFieldPixelWidth += iExtentX;
			iOriginX += iExtentX;
		}
	}
}
/**
 * Returns the copyright string.
 */
public static String Copyright()
{
	return "(C) Copyright Acme Software 1997, 2002. All Rights Reserved.";
}
/**
 * Enables the buttons on the subfile toolbar.
 * Setting to true enables the buttons and setting to false disables the buttons.
 */
public void enableButtonsActivation(boolean value)
{
	b_EnableButtonsSelection = value;
}
/**
 * End edit mode.
 */
public void endEdit()
{
	subfile_List.cancelEdit();
}
/**
 * Called when a font is changed.
 * The column heading sizes recalculated.
 * The subfile container is layed out and repainted.
 */
private void fontChanged()
{
	calculateLayoutParameters();
	layoutContainer(this);
	i_ViewOriginX = 0;
	subfile_List.i_ViewOriginY = 0;
	repaint();
	subfile_List.adjustHorizontalScrollbar();
	subfile_List.adjustVerticalScrollbar();
	subfile_List.repaint();
}
/**
 * Returns the background color for the subfile.
 */
public Color getBackgroundColor()
{
	return color_Background;
}
/**
 * Returns the cell for the cursor.
 * Returns null if the cursor is not over a cell.
 */
protected SubfileCell getCell()
{
	SubfileCell cell = null;
	SubfileRecord record = null;
	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		// A cell exists only when both the current record and the current column are in range,
		// otherwise null is returned.
		record = vector_SubfileRecords.elementAt(i_RecordNumber);
		if (i_ColumnNumber >= 0 && i_ColumnNumber < i_NumberOfFields)
		{
			cell = record.array_SubfileCells[i_ColumnNumber];
		}
	}
	return cell;
}
/**
 * Returns the background color for the cell for the set record number and column number.
 * Returns null if the record is invalid or the column is invalid.
 */
public Color getCellBackgroundColor()
{
	Color colorReturn = null;
	SubfileCell cell = getCell();
	if (cell != null)
	{
		colorReturn = cell.color_Background;
	}
	return colorReturn;
}
/**
 * Returns the foreground color for the cell for the set record number and column number.
 * Returns null if the record is invalid or the column is invalid.
 */
public Color getCellForegroundColor()
{
	Color colorReturn = null;
	SubfileCell cell = getCell();
	if (cell != null)
	{
		colorReturn = cell.color_Foreground;
	}
	return colorReturn;
}
/**
 * Returns the current column number.
 */
public int getColumnNumber()
{
	return i_ColumnNumber;
}
/**
 * Returns the column number contains point.
 * Returns the integer number is zero based.
 * If the point is in no field then -1 is returned.
 */
public int getColumnNumberContains(int x)
{
	Point ptField = null;
	int iColumn = -1;
	// Converts the panel x into the relative coordinates stored in array_ptFieldXCoordinates.
	int iX = x - i_ViewOriginX;
	for (int i = 0; i < i_NumberOfFields; ++i)
	{
		ptField = array_ptFieldXCoordinates[i];
		// Both comparisons are strict, so an x lying exactly on a column edge is in no column and
		// yields -1.
		if (iX > ptField.x && iX < ptField.x + ptField.y)
		{
			iColumn = i;
			break;
		}
	}
	return iColumn;
}
/**
 * Returns the kind of vertical separators displayed - space or rule.
 * true for space, false for rule
 */
public boolean getColumnSeparatorSpace()
{
	return b_SeparatorSpaceVert;
}
/**
 * Get the column width for the column specified.
 */
public int getColumnWidth(int col)
{
	int colNumber = col;
	if (colNumber >= i_NumberOfFields)
	{
		return -1;
	}
	// A column of -1 means the last column. Hidden columns report a width of 0.
	if (colNumber == -1)
	{
		colNumber = i_NumberOfFields - 1;
	}
	return array_ptFieldXCoordinates[colNumber].y;
}
/**
 * Returns the type of multiple field selection in effect.
 */
public boolean getExtendedSelect()
{
	return b_ExtendedSelect;
}
/**
 * Returns the column number that has focus.
 */
public int getFocusColumnNumber()
{
	return subfile_List.i_FocusColumn;
}
/**
 * Returns the record number that has focus.
 */
public int getFocusRecordNumber()
{
	return subfile_List.i_FocusRecord;
}
/**
 * Returns the font used for the list.
 */
public Font getFont()
{
	return font_Subfile;
}
/**
 * Returns the font being use for an area on the subfile.
 */
public Font getFont(int area)
{
	Font font = null;
	switch (area)
	{
		case HEADING:
		{
			font = font_SubfileHeading;
			break;
		}
		case LIST:
		{
			font = font_Subfile;
			break;
		}
		default:
		{
			break;
		}
	}
	return font;
}
/**
 * Returns the font name for the area specified.
 */
public String getFontName(int area)
{
	String fontName = null;
	switch (area)
	{
		case HEADING:
		{
			fontName = font_SubfileHeading.getName();
			break;
		}
		case LIST:
		{
			fontName = font_Subfile.getName();
			break;
		}
		default:
		{
			break;
		}
	}
	return fontName;
}
/**
 * Returns the font size as a percentage, e.g. 125.
 */
public int getFontScalePercentage()
{
	return i_FontScale;
}
/**
 * Returns the integer size of the font for the area specified.
 */
public int getFontSize(int area)
{
	int iFontSize = 0;
	switch (area)
	{
		case HEADING:
		{
			iFontSize = font_SubfileHeading.getSize();
			break;
		}
		case LIST:
		{
			iFontSize = font_Subfile.getSize();
			break;
		}
		default:
		{
			break;
		}
	}
	return iFontSize;
}
/**
 * Returns the integer style of the font for the area specified.
 */
public int getFontStyle(int area)
{
	int iStyle = 0;
	switch (area)
	{
		case HEADING:
		{
			iStyle = font_SubfileHeading.getStyle();
			break;
		}
		case LIST:
		{
			iStyle = font_Subfile.getStyle();
			break;
		}
		default:
		{
			break;
		}
	}
	return iStyle;
}
/**
 * Returns the foreground color for the subfile.
 */
public Color getForegroundColor()
{
	return color_Foreground;
}
/**
 * Returns the background color for the heading.
 */
public Color getHeadingBackgroundColor()
{
	return subfile_Heading.color_Background;
}
/**
 * Returns the foreground color for the heading.
 */
public Color getHeadingForegroundColor()
{
	return subfile_Heading.color_Foreground;
}
/**
 * Returns the kind of Horizontal separators displayed - space or rule.
 * true for rule, false for space.
 */
public boolean getHorizontalRule()
{
	return b_SeparatorRuleHorz;
}
/**
 * Returns if multiple selection is enabled.
 */
public boolean getMultipleSelect()
{
	return b_MultipleSelect;
}
/**
 * Returns the next changed record number.
 * If there are no more changed records, -1 is returned.
 */
public int getNextChangedRecordNumber(int previousRecordNumber)
{
	int iRecordNumber = -1;
	SubfileRecord record = null;
	int iNumberOfRecords = vector_SubfileRecords.size();
	// The search starts after previousRecordNumber, so passing -1 starts at the first record. With
	// records 2 and 5 changed, -1 gives 2, then 2 gives 5, then 5 gives -1.
	++previousRecordNumber;	// Set to the next record number in the list
	if (previousRecordNumber < iNumberOfRecords)
	{
		for (int i = previousRecordNumber; i < iNumberOfRecords; ++i)
		{
			record = vector_SubfileRecords.elementAt(i);
			if (record.b_Changed)
			{
				iRecordNumber = i;
				break;
			}
		}
	}
	// As a side effect the current record becomes the one found, or -1 when none is left.
	i_RecordNumber = iRecordNumber;
	return iRecordNumber;
}
/**
 * Returns the next selected record number .
 * If there are no selected records, -1 is returned.
 */
public int getNextSelectedRecordNumber(int previousRecordNumber)
{
	i_RecordNumber = -1;
	SubfileRecord record = null;
	int iNumberOfRecords = vector_SubfileRecords.size();
	boolean b_Selected = false;
	// The scan begins after previousRecordNumber and stops at the first selected record.
	for (int i = previousRecordNumber + 1; !b_Selected && i < iNumberOfRecords; ++i)
	{
		record = vector_SubfileRecords.elementAt(i);
		if (record.b_Selected)
		{
			b_Selected = true;
			i_RecordNumber = i;
		}
	}
	return i_RecordNumber;
}
/**
 * Returns the number of records in the subfile.
 */
public int getNumberOfRecords()
{
	return vector_SubfileRecords.size();
}
/**
 * Returns the selected or current Subfile record.
 */
public byte[] getRecord()
{
	return getRecord(i_RecordNumber);
}
/**
 * Returns the selected or current Subfile record.
 */
public byte[] getRecord(int recordNumber)
{
	byte[] data = null;
	if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
	{
		SubfileRecord subfileRecord = vector_SubfileRecords.elementAt(recordNumber);
		data = subfileRecord.getRecordData();
	}
	return data;
}
/**
 * Returns the selected or current Subfile record.
 */
public String[] getRecordAsStrings()
{
	return getRecordAsStrings(i_RecordNumber);
}
/**
 * Returns the selected or current Subfile record.
 */
public String[] getRecordAsStrings(int recordNumber)
{
	String[] data = null;
	if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
	{
		SubfileRecord subfileRecord = vector_SubfileRecords.elementAt(recordNumber);
		data = subfileRecord.getRecordDataAsStrings();
	}
	return data;
}
/**
 * Returns the current record number.
 */
public int getRecordNumber()
{
	return i_RecordNumber;
}
/**
 * Returns the record number contains point.
 * If the point is past the last record then -1 is returned.
 */
public int getRecordNumberContains(int y)
{
	// Integer division by the row height maps a y pixel to a zero based record index. With y 100,
	// view origin -54 and height 27, (100 + 54) / 27 = 5. The layout must have been calculated
	// first, because i_FontHeight is 0 until then.
	int i = (y - subfile_List.i_ViewOriginY) / i_FontHeight;
	if (i >= getNumberOfRecords())
	{
		i = -1;
	}
	return i;
}
/**
 * Returns the background color for a row for the set record number.
 * Returns null if the record is invalid.
 */
public Color getRowBackgroundColor()
{
	Color clr = null;
	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		SubfileRecord subfileRecord =
			vector_SubfileRecords.elementAt(i_RecordNumber);
		if (subfileRecord.color_Background != null)
		{
			clr = subfileRecord.color_Background;
		}
		else
		{
			clr = color_Background;
		}
	}
	return clr;
}
/**
 * Returns the foreground color for a row for the set record number.
 * Returns null if the record is invalid.
 */
public Color getRowForegroundColor()
{
	Color clr = null;
	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		SubfileRecord subfileRecord =
			vector_SubfileRecords.elementAt(i_RecordNumber);
		if (subfileRecord.color_Foreground != null)
		{
			clr = subfileRecord.color_Foreground;
		}
		else
		{
			clr = color_Foreground;
		}
	}
	return clr;
}
/**
 * Returns the vertical scrollbar component.
 */
public javax.swing.JScrollBar getScrollbar()
{
	return scrollbar_Vert;
}
/**
 * Returns the selected objects of the subfile list.
 */
 public Object[] getSelectedObjects()
{
	return subfile_List.getSelectedObjects();
 }
/**
 * Returns if single selection is enabled.
 */
public boolean getSingleSelect()
{
	if (b_ExtendedSelect == false && b_MultipleSelect == false)
	{
			return true;
	}
	return false;
}
/**
 * Gets the Toolbar pane of the Subfile.
 */ 
public SubfileToolbar getToolbar()
{
	return subfile_Toolbar;
}
/**
 * Returns the kind of Vertical separators displayed - space or rule.
 * true for rule, false for space.
 */
public boolean getVerticalRule()
{
	return b_SeparatorRuleVert;
}
/**
 * Returns if the subfile container has focus.
 */
public boolean hasFocus()
{
	return subfile_List.b_HaveFocus;
}
/**
 * Adds a new subfile record to the list to the list at a certain location.
 * The element will be inserted at the specified index in the Vector and all remaining elements after that
 * location will be shifted up (their indexes will be incremented).
 * The list will add to the end of the list IF the index specified is >= current Vector's size.
 */
public void insertSubfileRecord(int index, byte[] data)
{
	// A negative index is treated as 0, so the record goes in at the front.
	if (index < 0)
		index = 0;

	if ( (index >= 0) && (index < vector_SubfileRecords.size()) )
	{
		SubfileRecord record = new SubfileRecord(this, data, i_NumberOfFields);
		vector_SubfileRecords.insertElementAt(record, index);
		subfile_List.recordInserted(index);
	}
	else if (index >= vector_SubfileRecords.size() )
		addSubfileRecord(data);
}
/**
 * Adds a new subfile record to the list to the list at a certain location.
 * The element will be inserted at the specified index in the Vector and all remaining elements after that
 * location will be shifted up (their indexes will be incremented).
 * The list will add to the end of the list IF the index specified is >= current Vector's size.
 */
public void insertSubfileRecord(int index, String[] data)
{
	if (index < 0)
		index = 0;

	if ( (index >= 0) && (index < vector_SubfileRecords.size()))
	{
		SubfileRecord record = new SubfileRecord(this, data, i_NumberOfFields);
		vector_SubfileRecords.insertElementAt(record, index);
		subfile_List.recordInserted(index);
	}
	else if (index >= vector_SubfileRecords.size() )
		addSubfileRecord(data);
}
/**
 * Return boolean checking if we are being edited.
 */
public boolean isBeingEdited()
{
	boolean bRC = true;
	// Editing counts as active unless both the record and the field being edited are -1.
	if (subfile_List.i_RecordBeingEdited == -1 && subfile_List.i_FieldBeingEdited == -1)
	{
		bRC = false;
	}

	return bRC;
}
/**
 * Return boolean checking be show the toolbar or not.
 */
public boolean isButtonShown()
{
	return b_ShowButtons;
}
/**
 * Checks if the cell is valid.
 */
public boolean isCellValid(int columnNumber, int recordNumber)
{
	boolean bValid = false;
	SubfileRecord subfileRecord = null;
	if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
	{
		subfileRecord = vector_SubfileRecords.elementAt(recordNumber);
		if (columnNumber >= 0 && columnNumber < i_NumberOfFields)
		{
			SubfileCell subfileCell = subfileRecord.array_SubfileCells[columnNumber];
			bValid = subfileCell.isValid();
		}
	}
	return bValid;
}
/**
 * Return boolean checking if the Column is hidden or not.
 */
public boolean isColumnHidden()
{
	SubfileColumnDefinition columnDefinition = null;
	boolean bHidden = false;
	if (i_ColumnNumber > -1 && i_ColumnNumber < i_NumberOfFields)
	{
		columnDefinition = vector_SubfileColumns.elementAt
			(i_ColumnNumber).column_Definition;
		bHidden = columnDefinition.b_Hidden;
	}
	return bHidden;
}
/**
 * Checks if the record is valid.
 */
public boolean isRecordValid(int recordNumber)
{
	boolean bValid = false;
	SubfileRecord subfileRecord = null;
	if (recordNumber >= 0 && recordNumber < vector_SubfileRecords.size())
	{
		subfileRecord = vector_SubfileRecords.elementAt(recordNumber);
		bValid = subfileRecord.isValid();
	}
	return bValid;
}
/**
 * Lays out the container object.
 */
public void layoutContainer(Container container)
{
	Dimension subfileExtents = getSize();
	Dimension scrollbarHorizontalExtents = scrollbar_Horz.getPreferredSize();
	Dimension scrollbarVerticalExtents = scrollbar_Vert.getPreferredSize();
	// Space reserved for the toolbar: full width when shown, a narrow strip when it can be toggled
	int iSubfileToolbarWidth = 0;
	// A shown toolbar is as wide as the vertical scrollbar. When hidden, it keeps a strip of
	// COLLAPSED_WIDTH pixels only if its buttons can be toggled, otherwise it takes no space.
	if (b_ShowButtons)
	{
		iSubfileToolbarWidth = scrollbarVerticalExtents.width;
	}
	else
		iSubfileToolbarWidth =	b_EnableButtonsSelection ? COLLAPSED_WIDTH : 0;
	
	int iSubfileHeadingHeight = 0;
	if (b_ColumnHeading)
	{
		// When shown, the heading is one row of the heading font per heading line plus 1 pixel.
		// When hidden, its height is 0 and the list starts right at the border.
		iSubfileHeadingHeight = i_NumberOfHeadingLines * subfile_Heading.i_FontHeight + 1;
	}

	// Every child is inset by 2 pixels on each side, so twice the thickness is taken off each
	// width and height.
	int borderThickness = 2;
	int borderThicknessTwice = borderThickness * 2;
	scrollbar_Horz.setBounds(borderThickness,
		subfileExtents.height - scrollbarHorizontalExtents.height - borderThickness,
		subfileExtents.width - scrollbarVerticalExtents.width - borderThicknessTwice -
			iSubfileToolbarWidth,
		scrollbarHorizontalExtents.height);

	scrollbar_Vert.setBounds(subfileExtents.width - scrollbarVerticalExtents.width -
		borderThickness - iSubfileToolbarWidth,
		iSubfileHeadingHeight + borderThickness,
		scrollbarVerticalExtents.width,
		subfileExtents.height - scrollbarHorizontalExtents.height - iSubfileHeadingHeight -
			borderThicknessTwice);

	subfile_Heading.setBounds(borderThickness, borderThickness,
		subfileExtents.width - borderThicknessTwice - iSubfileToolbarWidth,
		iSubfileHeadingHeight);

	// With a 400 by 300 panel, 17 pixel scrollbars, no toolbar and two 27 pixel heading lines
	// (heading 55), the list gets x 2, y 57, width 400 - 17 - 4 = 379 and height 300 - 17 - 55 - 4
	// = 224.
	subfile_List.setBounds(borderThickness, iSubfileHeadingHeight + borderThickness,
		subfileExtents.width - scrollbarVerticalExtents.width - borderThicknessTwice
			- iSubfileToolbarWidth,
		subfileExtents.height - scrollbarHorizontalExtents.height - iSubfileHeadingHeight -
			borderThicknessTwice);

	// Place the toolbar and lay out its buttons
	subfile_Toolbar.setBounds(subfileExtents.width - borderThickness - iSubfileToolbarWidth, 
							borderThickness,
							iSubfileToolbarWidth,
							subfileExtents.height - borderThicknessTwice);
	// The toolbar lays out its buttons within the bounds it was just given.
	subfile_Toolbar.layoutContainer(subfile_Toolbar);
	// The corner where the two scrollbars meet belongs to no child, and paintComponent fills it.
	rect_Paint.setBounds(
		subfileExtents.width - scrollbarVerticalExtents.width - borderThickness - iSubfileToolbarWidth,
		subfileExtents.height - scrollbarHorizontalExtents.height - borderThickness,
		scrollbarVerticalExtents.width, scrollbarHorizontalExtents.height);

	// These run after the list has its new bounds.
	subfile_List.adjustHorizontalScrollbar();
	subfile_List.adjustVerticalScrollbar();
}
/**
 * Gets the minimum dimensions needed for the component.
 */
public Dimension minimumLayoutSize(Container container)
{
	return new Dimension(100, 100);
}
/**
 * The paint method.
 */								  
public void paintComponent(Graphics g)
{
	//*****************************************************************************************
	// SUBFILE BORDER AND RECTANGLE
	//*****************************************************************************************
	super.paintComponent(g);
	Dimension dimExtents = getSize();
	g.setColor(SystemColor.scrollbar);
	g.drawRect(0, 0, dimExtents.width - 1, dimExtents.height - 1);
	// The four nested rectangles draw the border in the 2 pixel inset that layoutContainer leaves
	// free.
	g.draw3DRect(1, 1, dimExtents.width - 3, dimExtents.height - 3, true);
	g.drawRect(2, 2, dimExtents.width - 5, dimExtents.height - 5);
	g.draw3DRect(3, 3, dimExtents.width - 7, dimExtents.height - 7, false);
	// Paint the rectangle in the bottom right of the container properly.
	g.setColor(SystemColor.scrollbar);
	g.fillRect(rect_Paint.x, rect_Paint.y, rect_Paint.width, rect_Paint.height);
}
/**
 * Returns the preferred dimensions for this layout given the components in the specified target container.
 */
public Dimension preferredLayoutSize(Container container)
{
	return new Dimension(i_PreferredWidth, i_PreferredHeight);
}
/**
 * Removes all subfile records from the list.
 */
public void removeAllSubfileRecords()
{
	if (vector_SubfileRecords.size() > 0)
	{
		vector_SubfileRecords.removeAllElements();
		// The list is notified only when records were actually removed.
		subfile_List.recordRemovedAll();
	}
}
/**
 * Removes a focus listener from the subfile list.
 */
public synchronized void removeFocusListener(FocusListener l)
{
	if (subfile_List != null)
	{
		subfile_List.removeFocusListener(l);
	}
}
/**
 * Removes an item listener from the Subfile.
 */
public synchronized void removeItemListener(ItemListener l)
{
	if (subfile_List != null)
	{
		subfile_List.removeItemListener(l);
	}
}
/**
 * Removes a key listener from the entry field of the subfile list.
 */
public synchronized void removeKeyListener(KeyListener l)
{
	listenerList.remove(KeyListener.class, l);
	if (subfile_List != null && subfile_List.subfile_EntryField != null)
	{
		subfile_List.subfile_EntryField.removeKeyListener(l);
	}
}
/**
 * Not used by this layout.
 */
public void removeLayoutComponent(Component component)
{
}
/**
 * Removes a subfile record to the list.
 * The list will remove the specifed element from the list.
 */
public void removeSubfileRecord(int index)
{
	if (index < vector_SubfileRecords.size() && index >= 0)
	{
		// Removing a record before the single selected one shifts that index down, so it keeps
		// pointing at the same record. With the selection at 5, removing record 2 gives 4.
		// Removing the selected record leaves none, and -1 (no selection) is left unchanged.
		if (index < i_SingleSelectedRecord)
		{
			--i_SingleSelectedRecord;
		}
		else if (index == i_SingleSelectedRecord)
		{
			i_SingleSelectedRecord = -1;
		}

		vector_SubfileRecords.removeElementAt(index);
		// The list is told only after the vector has shrunk, so it sees the new size.
		subfile_List.recordRemoved(index);
	}
}
/**
 * Request focus for the subfile.
 */
public void requestFocus()
{
	subfile_List.requestFocus();
}
/**
 * Set the color of the background of the subfile.
 */
public void setBackgroundColor(Color color)
{
	color_Background = color;
	repaint();
	subfile_Heading.repaint();
	subfile_List.repaint();
}
/**
 * Sets the cell background color.
 * Returns true if successful, false if not.
 */
public boolean setCellBackgroundColor(Color color)
{
	// The colour is applied only when the current record and column select a cell.
	boolean bReturn = true;
	SubfileCell cell = getCell();
	if (cell != null)
	{
		cell.color_Background = color;
		subfile_List.repaint();
	}
	else
	{
		bReturn = false;
	}
	return bReturn;
}
/**
 * Sets the cell foreground color.
 * Returns true if successful, false if not.
 */
public boolean setCellForegroundColor(Color color)
{
	boolean bReturn = true;
	SubfileCell cell = getCell();
	if (cell != null)
	{
		cell.color_Foreground = color;
		subfile_List.repaint();
	}
	else
	{
		bReturn = false;
	}
	return bReturn;
}
/**
 * Sets the hidden attribute for a column.
 */
public void setColumnHidden(boolean value)
{
	SubfileColumnDefinition subfileColumnDefinition = null;
	if (i_ColumnNumber > -1 && i_ColumnNumber < i_NumberOfFields)
	{
		subfileColumnDefinition = vector_SubfileColumns.elementAt
			(i_ColumnNumber).column_Definition;
		subfileColumnDefinition.b_Hidden = value;
		if (value == false)
		{
			(array_ptFieldXCoordinates[i_ColumnNumber]).y = subfileColumnDefinition.
				i_ColWidthBeforeHidden;
		}
		calculateLayoutParameters();
		layoutContainer(this);
	}
}
/**
 * Sets the column number.
 * If the column number is invalid, false is returned.
 */
public boolean setColumnNumber(int columnNumber)
{
	boolean bReturn = true;
	if (columnNumber > -1 && columnNumber < i_NumberOfFields)
	{
		i_ColumnNumber = columnNumber;
	}
	else
	{
		bReturn = false;
	}
	return bReturn;
}
/**
 * Set the column vertical separators - space = true; rule = false.
 */
public void setColumnSeparatorSpace(boolean space)
{
	if (b_SeparatorSpaceVert != space)
	{
		b_SeparatorSpaceVert = space;
		calculateLayoutParameters();
		layoutContainer(this);
		repaint();
		i_ViewOriginX = 0;
		subfile_List.adjustHorizontalScrollbar();
		subfile_List.repaint();
	}
}
/**
 * Sets the column width for the column specified.
 */
public void setColumnWidth(int width, int col)
{
	if (col >= 0 && col < i_NumberOfFields)
	{
		SubfileColumnDefinition subfileColumnDefinition = vector_SubfileColumns.elementAt(col).column_Definition;
		// A negative width returns the column to the computed default width. Widths from 0 to 9
		// are raised to 10, so a request for 4 gives 10.
		if (width < 0)
		{
			subfileColumnDefinition.b_DefaultColumnWidth = true;
		}
		else
		{
			subfileColumnDefinition.b_DefaultColumnWidth = false;

			// Enforce a minimum width of 10 pixels

			if (width < 10 && width >= 0)
				array_ptFieldXCoordinates[col].y = 10;
			else
				(array_ptFieldXCoordinates[col]).y = width;
		}
		calculateLayoutParameters();
		layoutContainer(this);
		subfile_Heading.repaint();
		subfile_List.repaint();
	}
}
/**
 * Sets the type of multiple field selection to use.
 */
public void setExtendedSelect()
{
	// Extended and multiple selection exclude each other. With neither set, the subfile is in
	// single select mode.
	b_ExtendedSelect = true;
	b_MultipleSelect = false;
}
/**
 * Request focus for the subfile.
 */
public void setFocus()
{
	subfile_List.setFocus();
}
/**
 * Set the font to be used by the subfile container.
 */
public void setFont(Font font)
{
	// Until the number of fields is known there are no columns to lay out, so the call is ignored.
	// This also covers calls made while the panel is still being constructed, when the count is 0.
	if(i_NumberOfFields==0)
		return;
	// A null font is ignored and the current font stays.
	if (font != null)
	{
		font_Subfile = font;
		calculateLayoutParameters();
		layoutContainer(this);
		// Row height and column widths change with the font, so both scroll origins go back to the
		// start before the scrollbars are readjusted.
		i_ViewOriginX = 0;
		subfile_List.i_ViewOriginY = 0;
		repaint();
		subfile_List.adjustHorizontalScrollbar();
		subfile_List.adjustVerticalScrollbar();
		subfile_List.repaint();
	}
}
/**
 * Sets the font name for the area specified.
 */
public void setFontName(String fontName, int area)
{
	switch (area)
	{
		case HEADING:
		{
			font_SubfileHeading = new Font(fontName, font_SubfileHeading.getStyle(),
				font_SubfileHeading.getSize());
			break;
		}
		case LIST:
		{
			font_Subfile = new Font(fontName, font_Subfile.getStyle(), font_Subfile.getSize());
			break;
		}
		default:
		{
			break;
		}
	}
	fontChanged();
}
/**
 * Sets the entire font size to a certain percentage.
 * e.g. 125 (for 125% bigger font)
 * Values of 1 or less are ignored.
 */
public void setFontScalePercentage(int fontSize)
{
	// 100 means unscaled. Values of 1 or less are ignored, so the scale stays positive in the
	// width formula.
	if (fontSize > 1)
	{
		i_FontScale = fontSize;
		calculateLayoutParameters();
		layoutContainer(this);
		i_ViewOriginX = 0;
		subfile_List.adjustHorizontalScrollbar();
		repaint();
		subfile_List.repaint();
	}
}
/**
 * Sets the font size for the area specified.
 */
public void setFontSize(int fontSize, int area)
{
	switch (area)
	{
		case HEADING:
		{
			font_SubfileHeading = new Font(getFontName(area), getFontStyle(area), fontSize);
			break;
		}
		case LIST:
		{
			font_Subfile = new Font(getFontName(area), getFontStyle(area), fontSize);
			break;
		}
		default:
		{
			break;
		}
	}
	fontChanged();
}
/**
 * Sets the font Style for the area specified.
 */
public void setFontStyle(int fontStyle, int area)
{
	switch (area)
	{
		case HEADING:
		{
			font_SubfileHeading = new Font(font_SubfileHeading.getName(), fontStyle,
				font_SubfileHeading.getSize());
			break;
		}
		case LIST:
		{
			font_Subfile = new Font(font_Subfile.getName(), fontStyle, font_Subfile.getSize());
			break;
		}
		default:
		{
			break;
		}
	}
	fontChanged();
}
/**
 * Set the color of the foreground of the subfile.
 */
public void setForegroundColor(Color color)
{
	color_Foreground = color;
	repaint();
	subfile_Heading.repaint();
	subfile_List.repaint();
}
/**
 * Sets the heading background color.
 */
public void setHeadingBackgroundColor(Color color)
{
	if (subfile_Heading != null)
	{
		subfile_Heading.color_Background = color;
		subfile_Heading.repaint();
	}
}
/**
 * Sets the heading foreground color.
 */
public void setHeadingForegroundColor(Color color)
{
	if (subfile_Heading != null)
	{
		subfile_Heading.color_Foreground = color;
		subfile_Heading.repaint();
	}
}
/**
 * Set the row horizontal separators - rule = true; space = false.
 */
public void setHorizontalRule(boolean rule)
{
	if (b_SeparatorRuleHorz != rule)
	{
		b_SeparatorRuleHorz = rule;
		if (subfile_Heading != null)
		{
			subfile_Heading.repaint();
		}
		if (subfile_List != null)
		{
			subfile_List.repaint();
		}
	}
}
/**
 * Sets the type of multiple field selection to use.
 */
public void setMultipleSelect()
{
	b_ExtendedSelect = false;
	b_MultipleSelect = true;
}
/**
 * Defines how many fields are in the Subfile.
 * Must be called when the subfile is created.
 */
public void setNumberOfFields(int numberOfFields)
{
	i_NumberOfFields = numberOfFields;

	// The panel is its own layout manager, so Swing calls layoutContainer whenever it is resized.
	setLayout(this);

	// The list font starts as 12 point Courier. The heading font stays null until the first layout
	// calculation copies it.
	font_Subfile = new Font("Courier", Font.PLAIN, 12);

	scrollbar_Horz = new JScrollBar(JScrollBar.HORIZONTAL);
	add(scrollbar_Horz);

	scrollbar_Vert = new JScrollBar(JScrollBar.VERTICAL);
	add(scrollbar_Vert);

	subfile_Heading = new SubfileHeading(this);
	add(subfile_Heading);

	subfile_List = new SubfileList(this);
	add(subfile_List);

	subfile_Toolbar = new SubfileToolbar(this);
	add(subfile_Toolbar);

	// Allocate memory for the vectors that will hold the subfile columns and records.

	vector_SubfileColumns = new Vector<SubfileColumn>(i_NumberOfFields);

	// Starts with room for 20 records and grows by 10 at a time.
	vector_SubfileRecords = new Vector<SubfileRecord>(20, 10);
}
/**
 * Set the preferred dimensions for the subfile.
 */
public void setPreferredSize(int width, int height)
{
	i_PreferredWidth = width;
	i_PreferredHeight = height;
}
/**
 * Set the record number for the subfile.
 */
public boolean setRecordNumber(int recNumber)
{
	boolean bReturn = true;
	if (recNumber > -1 && recNumber < vector_SubfileRecords.size())
	{
		i_RecordNumber = recNumber;
	}
	else
	{
		bReturn = false;
	}
	return bReturn;
}
/**
 * Sets the record number to view as the first visible record.
 */
public boolean setRecordViewed(int recNumber)
{
	boolean bReturn = true;
	if (recNumber > -1 && recNumber < vector_SubfileRecords.size())
	{
		subfile_List.setFirstVisibleRecord(recNumber);
	}
	else
	{
		bReturn = false;
	}
	return bReturn;
}
/**
 * Sets the row background color.
 */
public void setRowBackgroundColor(Color color)
{
	SubfileRecord subfileRecord = null;
	SubfileCell subfileCell = null;
	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		subfileRecord = vector_SubfileRecords.elementAt(i_RecordNumber);
		subfileRecord.color_Background = color;
		// Every cell in the row gets the row colour, which overrides earlier per-cell colours.
		for (int i = 0; i < i_NumberOfFields; ++i)
		{
			subfileCell = subfileRecord.array_SubfileCells[i];
			subfileCell.color_Background = color;
		}
		subfile_List.repaint();
	}
}
/**
 * Sets the row foreground color.
 */
public void setRowForegroundColor(Color color)
{
	SubfileRecord subfileRecord = null;
	SubfileCell subfileCell = null;
	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		subfileRecord = vector_SubfileRecords.elementAt(i_RecordNumber);
		subfileRecord.color_Foreground = color;
		for (int i = 0; i < i_NumberOfFields; ++i)
		{
			subfileCell = subfileRecord.array_SubfileCells[i];
			subfileCell.color_Foreground = color;
		}
		subfile_List.repaint();
	}
}
/**
 * Selects or un-selects a record.
 */
public boolean setSelectedRecord(boolean select)
{
	// In single select mode the list's own path deselects the old record.
	if (getSingleSelect() && i_RecordNumber > -1 && i_RecordNumber < vector_SubfileRecords.size()
		&& (select || i_RecordNumber == i_SingleSelectedRecord))
	{
		subfile_List.selectRecord(i_RecordNumber, false, select, false);
		return true;
	}
	return subfile_List.setSelectedRecord(i_RecordNumber, select);
}
/**
 * Sets the type of multiple field selection to use to Single select.
 */
public void setSingleSelect()
{
	b_ExtendedSelect = false;
	b_MultipleSelect = false;

	// Switching to single select leaves the focus record, if there is one, as the single selected
	// record.
	subfile_List.setSelectedRecord(-1, false);

	// -1 means no record has focus.
	if (subfile_List.i_FocusRecord != -1)
	{
		subfile_List.setSelectedRecord(subfile_List.i_FocusRecord,true);
		i_SingleSelectedRecord = subfile_List.i_FocusRecord;
	}
}
/**
 * Sets the current subfile record.
 */
public boolean setSubfileRecord(byte[] record)
{
	SubfileRecord subfileRecord = null;
	boolean bSuccessful = false;
	// Only an existing current record can be replaced, and the list is told which record changed.
	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		subfileRecord = vector_SubfileRecords.elementAt(i_RecordNumber);
		subfileRecord.setRecordData(record);
		subfile_List.recordChanged(i_RecordNumber);
		bSuccessful = true;
	}
	return bSuccessful;
}
/**
 * Sets the current subfile record.
 */
public boolean setSubfileRecord(String[] record)
{
	SubfileRecord subfileRecord = null;
	boolean bSuccessful = false;
	if (i_RecordNumber >= 0 && i_RecordNumber < vector_SubfileRecords.size())
	{
		subfileRecord = vector_SubfileRecords.elementAt(i_RecordNumber);
		subfileRecord.setRecordData(record);
		subfile_List.recordChanged(i_RecordNumber);
		bSuccessful = true;
	}
	return bSuccessful;
}

/**
 * Sets whether the toolbar buttons can be toggled and whether they are shown.
 */
public void setToolbarAttribute(boolean enableButtons, boolean showButtons)
{
	b_EnableButtonsSelection = enableButtons;
	b_ShowButtons = showButtons;
}
/**
 * Set the column vertical separators - rule = true; space = false.
 */
public void setVerticalRule(boolean rule)
{
	if (b_SeparatorRuleVert != rule)
	{
		b_SeparatorRuleVert = rule;
	}
}
/**
 * Show or hide the buttons on the subfile Toolbar.
 */
public void showButtons(boolean show)
{
	b_ShowButtons = show;

	layoutContainer(this);
}
/**
 * Sets whether or not to show the Column headings.
 */
public void showHeading(boolean value)
{
	if (b_ColumnHeading != value)
	{
		b_ColumnHeading = value;
		layoutContainer(this);
	}
}
/**
 * Shows the validation message of a subfile column in a message dialog.
 *
 * @param column The column number from which the error originated.
 */
protected void showValidationMessageBox(int column)
{
	javax.swing.JOptionPane.showMessageDialog(this,
		vector_SubfileColumns.elementAt(column).getValidationMessage());
}
/**
 * Sizes the subfile height to fit the visible records of the list.
 */
public void sizeToFit()
{
	// Assumes subfile is already set to exact width.
	// Simply sets the height so that the subfile will display all of its records.

	int oldListHeight = subfile_List.getSize().height;
	int newListHeight = i_FontHeight * subfile_List.getNumberOfVisibleRecords();
	Dimension dimPanel = getSize();
	// The panel grows or shrinks by the change in list height. With a 200 pixel list, a row height
	// of 27 and 10 visible records, the new list height is 270 and the panel gains 70 pixels.
	setSize(dimPanel.width, dimPanel.height + (newListHeight-oldListHeight));

	layoutContainer(this);
	return;
}
/**
 * The double-click is being performed on the Toolbar itself and will hence flip the Toolbar state if enabled.
 * It is ignored otherwise.
 */
public void toolbarDoubleClicked()
{
	if (b_EnableButtonsSelection)
	{
		// The toolbar flips only when toggling is enabled, and showButtons lays the panel out
		// again.
		showButtons(!b_ShowButtons); // Reverse visibility of Toolbar if
	}								 // Enabled. Flip the Flag also.
}
}
