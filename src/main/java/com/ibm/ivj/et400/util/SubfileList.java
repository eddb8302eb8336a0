package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollBar;

/**
 * SubfileList component. This class actually renders the data records and
 * responds to user input.
 *
 * <p>This is an auxiliary class and is normally not used by itself;
 * it should be used as a part of Subfile.
 * @see Subfile
 */
public class SubfileList
    extends JPanel
    implements AdjustmentListener, FocusListener, KeyListener,
               MouseListener, MouseMotionListener, ItemSelectable
{
    /** Column that has the focus */
    public int i_FocusColumn = 0;
    /** Record that has the focus */
    public int i_FocusRecord = 0;
    /** Record currently being edited, or -1 if none */
    public int i_RecordBeingEdited = -1;
    /** Column currently being edited, or -1 if none */
    public int i_FieldBeingEdited = -1;
    /** current vertical origin of list relative to subfile */
    public int i_ViewOriginY = 0;
    /** the entry field */
    public SubfileEntryField subfile_EntryField = null;
    /** for registering change of focus */
    protected boolean b_HaveFocus = false;
    /** is true if what is being done with drag is select/highlight, or false if being deselected/lowlighted*/
    private boolean b_DragModeIsSelect = true;
    /** The containing Subfile object */
    private Subfile sub_File = null;
    /** the drag anchor, used to keep track of where the drag started, e.g. for selection
     */
    private int i_DragAnchorRecord = -1;

    /** used to keep track of range selected with shift-click */
    private int i_BlockBeginRecord = -1;

    /** is true if there is a currently-selected block */
    private boolean b_BlockSelected = false;

    /** current number of records */
    public int i_NumberOfRecords = 0;
    /** current number of visible lines  */
    private int i_NumberOfVisibleLines = 0;
    /** last seen value of horizontal scrollbar*/
    private int i_ScrollbarValueHorz = 0;
  /** last seen value of vertical scrollbar*/
  private int i_ScrollbarValueVert = 0;
  /** cache of old selection values of the visible records, restored when they leave the dragged range */
  private boolean[] barray_DragRecords = null;
  /** list of all objects listening for item changes of records.
   * used to mimic an ItemListener-like interface
   */
  private Vector vector_ItemListeners = new Vector(1);


  /**
   * Creates a new SubfileList with the specified Subfile container.
   */
  public SubfileList (Subfile subfile)
  {
    sub_File = subfile;
    // No layout manager is set. The entry field is placed by setTextFieldPosition through
    // setBounds.
    setLayout(null);

    // to be enabled when the scrollbars are adjusted
    sub_File.scrollbar_Horz.setEnabled(false);
    sub_File.scrollbar_Vert.setEnabled(false);
    // This list handles both scrollbars and tells them apart by source in adjustmentValueChanged.
    sub_File.scrollbar_Horz.addAdjustmentListener(this);
    sub_File.scrollbar_Vert.addAdjustmentListener(this);
    addFocusListener(this);
    addKeyListener(this);
    addMouseListener(this);
    addMouseMotionListener(this);
    // Presses on the Subfile and on its heading also reach mousePressed, where they end a running
    // edit.
    sub_File.addMouseListener(this);
    sub_File.subfile_Heading.addMouseListener(this);
  }

  /**
   * Adds an 'ItemListener' to the SubfileList.
   *
   * @param listener The listener whose 'itemStateChanged' method
   * will be invoked when the SubfileList changes state.
   */
  public void addItemListener(ItemListener listener)
  {
    // Duplicates are not filtered, so a listener added twice is notified twice.
    vector_ItemListeners.addElement(listener);
  }

  /**
   * Recalculates the appropriate block increment and unit increments for the horizontal
   * scrollbar, or disables it if everything fits.
   */
  public void adjustHorizontalScrollbar ()
  {
    // The scrollbar range is the total field width in pixels, the visible amount is the panel
    // width, and the value is minus the horizontal origin.
    Dimension d_Extents = getSize();
      if (sub_File.i_TotalFieldPixelWidth > d_Extents.width)
      {
        sub_File.scrollbar_Horz.setMinimum(0);
        sub_File.scrollbar_Horz.setMaximum(sub_File.i_TotalFieldPixelWidth);
        sub_File.scrollbar_Horz.setVisibleAmount(d_Extents.width);
        sub_File.scrollbar_Horz.setValue(- sub_File.i_ViewOriginX);
        sub_File.scrollbar_Horz.setUnitIncrement(sub_File.i_CharacterWidth);
        sub_File.scrollbar_Horz.setEnabled(true);
          // the block increment is the smaller of the hidden width and half the visible width
        int i_BlockIncrement = sub_File.i_TotalFieldPixelWidth - d_Extents.width;
        // For example, total 1000 and panel 600 give hidden 400 and half width 300, so a block
        // step is 300.
        i_BlockIncrement = i_BlockIncrement < d_Extents.width / 2
          ? i_BlockIncrement
          : d_Extents.width /2;
        sub_File.scrollbar_Horz.setBlockIncrement(i_BlockIncrement);
      }
      else // all fields fit, so horizontal scrolling is pointless
      {
        // Disabling leaves sub_File.i_ViewOriginX as it is.
        sub_File.scrollbar_Horz.setEnabled(false);
      }
  }

  /**
   * Handles all scroll gestures, multiplexing them to do-the-right-thing for both horizontal and vertical
   * scrollbars.
   */
  public synchronized void adjustmentValueChanged (AdjustmentEvent event)
  {
    JScrollBar obj_Scrollbar = (JScrollBar) event.getAdjustable();
    if (obj_Scrollbar == sub_File.scrollbar_Horz)
    {
      int i_NewValue = event.getValue();
      if (i_NewValue != i_ScrollbarValueHorz)
      {
        // The value is stored unclamped; only the origin is clamped, to [-(total width - panel
        // width), 0].
        i_ScrollbarValueHorz = i_NewValue;
        sub_File.i_ViewOriginX = - i_NewValue;
        if (i_NewValue < 0)
          sub_File.i_ViewOriginX = 0;
        Dimension d_Extents = getSize();
        if (i_NewValue > sub_File.i_TotalFieldPixelWidth - d_Extents.width)
          sub_File.i_ViewOriginX = - (sub_File.i_TotalFieldPixelWidth - d_Extents.width);
            // give Heading a chance to scroll itself
        sub_File.subfile_Heading.repaint();
        // The entry field follows the scroll, or hides once its cell leaves the view.
        setTextFieldPosition();
        repaint();
      }
    }
    else if (obj_Scrollbar == sub_File.scrollbar_Vert)
    {
        int i_NewValue = event.getValue();

        Graphics g = getGraphics();
        if (g != null) g.dispose();
        // Returns only if both the stored value and the origin already match. An unchanged value
        // with a moved origin still resyncs the view.
        if (i_NewValue == i_ScrollbarValueVert && i_NewValue == - i_ViewOriginY)
        return;
        i_ScrollbarValueVert = i_NewValue;

        // The origin is minus the scrollbar value, clamped to [-(records * font height - panel
        // height), 0]. Fifty 16 pixel records in a 200 pixel panel allow origins down to -600.
        i_ViewOriginY = - i_NewValue;
        if (i_NewValue < 0)
            i_ViewOriginY = 0;
        Dimension d_Extents = getSize();
        if (i_NewValue > i_NumberOfRecords * sub_File.i_FontHeight - d_Extents.height)
            i_ViewOriginY = - (i_NumberOfRecords * sub_File.i_FontHeight - d_Extents.height);
        // the following figures out which rows are visible
        // the first one that is wholly seen
        int i_FirstViewed = (- i_ViewOriginY / sub_File.i_FontHeight);
        // Example with font height 16 and origin -40: 40 / 16 is 2 with remainder 8, so row 3 is
        // the first wholly seen.
        if ((- i_ViewOriginY % sub_File.i_FontHeight) != 0)
          i_FirstViewed ++;
        // the last one that is wholly seen
        int i_LastViewed = (d_Extents.height - i_ViewOriginY )/ sub_File.i_FontHeight;
        // With height 200 and origin -40: 240 / 16 = 15, and minus one gives row 14, whose bottom
        // is at 200.
        i_LastViewed --;
        // The focus is clamped into the wholly seen rows. In single mode the selection follows it
        // and fires item events.
        i_FocusRecord = i_FocusRecord >= i_FirstViewed ? i_FocusRecord: i_FirstViewed;
        i_FocusRecord = i_FocusRecord <= i_LastViewed ? i_FocusRecord: i_LastViewed;
        if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect && i_FocusRecord != sub_File.i_SingleSelectedRecord)
        {
        	selectRecord(i_FocusRecord, false, true, true);
        }
        repaint();
        setTextFieldPosition();
    }
  }


  /**
   * Recalculates the appropriate block increment and unit increments for the vertical
   * scrollbar.
   */
  public void adjustVerticalScrollbar ()
  {
    Dimension d_Extents = getSize();
    if (sub_File.i_FontHeight == 0)  // we're too early in the initialization process - bail
        return;
    // count a partly seen last line as visible
    i_NumberOfVisibleLines = d_Extents.height / sub_File.i_FontHeight;
    // Height 200 with font 16 is 12 rows and 8 pixels over, so 13 lines.
    if (d_Extents.height % sub_File.i_FontHeight > 0)
      i_NumberOfVisibleLines ++;
    // The scrollbar is also enabled when the records exactly fill the lines, since the last line
    // may be only partly visible.
    if (i_NumberOfVisibleLines > 0 && i_NumberOfRecords >= i_NumberOfVisibleLines)
    {
      sub_File.scrollbar_Vert.setEnabled(true);
      sub_File.scrollbar_Vert.setMinimum(0);
      sub_File.scrollbar_Vert.setMaximum(i_NumberOfRecords * sub_File.i_FontHeight);
      sub_File.scrollbar_Vert.setVisibleAmount(d_Extents.height);
      sub_File.scrollbar_Vert.setValue(- i_ViewOriginY);
      sub_File.scrollbar_Vert.setUnitIncrement(sub_File.i_FontHeight);
      // block increment is one line less than a page
      sub_File.scrollbar_Vert.setBlockIncrement((i_NumberOfVisibleLines - 1) * sub_File.i_FontHeight);
    }
    else
    {
      sub_File.scrollbar_Vert.setEnabled(false);
      // When everything fits, the list snaps back to the top.
      i_ViewOriginY = 0;
    }

  }

  /**
   * Begin to edit cell at specified record and column, assuming it's editable
   */
  public void beginEdit(int i_Record, int i_Column)
  {
    // Created on first use and given this list as its key listener, so Enter, Tab and the arrow
    // keys in the field reach keyPressed.
    if (subfile_EntryField == null)
    {
      subfile_EntryField = new SubfileEntryField(sub_File);
      subfile_EntryField.addKeyListener(this);
      this.add(subfile_EntryField);
    }
    subfile_EntryField.setFont(sub_File.font_Subfile);
    SubfileColumn subfile_Column = sub_File.vector_SubfileColumns.elementAt(i_Column);
    SubfileColumnDefinition subfile_ColumnDefinition = subfile_Column.column_Definition;

    // For hidden or read-only fields the edit state is left unchanged.
    if (subfile_ColumnDefinition.b_Hidden)
    	return;  // field isn't being displayed thus we can't edit it

    FieldAttributes fa_FieldAttributes = subfile_Column.as400_Field.field_Attributes;
    if (fa_FieldAttributes.b_ReadOnly)
    	return;  // field is read-only thus we can't edit it
    i_FieldBeingEdited = i_Column;
    i_RecordBeingEdited = i_Record;
    subfile_EntryField.setCellBeingEdited(i_Record, i_Column);
    // Scrolls the cell into view before placing the entry field, which hides when its cell is
    // off-screen.
    setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
    setTextFieldPosition();
  }


  /**
   * Performs a calculation to see which fields and records are currently visible,
   * given the extents of the visible area.
   * The result is stored as (first field, first record, number of fields, number of records).
   * @return the x origin of the first visible field
   */
  public int calculateVisibleRecordFields(Rectangle r_Rectangle, Rectangle r_VisibleRecordFields)
  {
    int i_Return = 0;
    // Assumes a non-zero font height.
    if (i_NumberOfRecords > 0)
    {
      // Floor division includes rows only partly inside the rectangle at either edge. Clip y 0 and
      // height 200, with origin -40 and font 16, give rows 2 to 15 before the clamp.
      int i_FirstRecord = (r_Rectangle.y - i_ViewOriginY ) / sub_File.i_FontHeight;
      int i_LastRecord = (r_Rectangle.y + r_Rectangle.height - i_ViewOriginY ) / sub_File.i_FontHeight;
      i_FirstRecord = i_FirstRecord >= 0
	      ? i_FirstRecord
	          : 0;
      i_LastRecord = i_LastRecord < i_NumberOfRecords -1
	      ? i_LastRecord
	          : i_NumberOfRecords - 1;
      // Finally we must enumerate the fields horizontally
      int i_FieldOriginX =0;
      int i_FirstField = -1;
      int i_LastField = -1;
      Point p_XCoordinates = null;
      for (int i_Index = 0; i_Index < sub_File.i_NumberOfFields; i_Index ++)
      {
        p_XCoordinates = sub_File.array_ptFieldXCoordinates[i_Index];
        i_FieldOriginX = p_XCoordinates.x + sub_File.i_ViewOriginX;
        // A field counts as the first visible one once its left or right edge reaches the
        // rectangle's left edge.
        if (i_FieldOriginX >= r_Rectangle.x || i_FieldOriginX + p_XCoordinates.y >= r_Rectangle.x)
          {
	    i_FirstField = i_Index;
	    break;
	  }
      }
      if (i_FirstField != -1)
      {
	// The return value is the screen x of the first visible field, which is negative when that
	// field is cut off on the left.
	i_Return = i_FieldOriginX;
        for (int i_Index = i_FirstField; i_Index < sub_File.i_NumberOfFields; i_Index ++)
        {
          p_XCoordinates = sub_File.array_ptFieldXCoordinates[i_Index];
          i_FieldOriginX = p_XCoordinates.x + sub_File.i_ViewOriginX;
          // The first field whose left edge lies past the rectangle's right edge ends the run; the
          // field before it is the last.
          if (i_FieldOriginX > r_Rectangle.x + r_Rectangle.width)
            {
	      i_LastField = i_Index - 1;
	      break;
	    }
        }
        if (i_LastField == -1)
          i_LastField = sub_File.i_NumberOfFields -1;
      }
      // If no field reaches the rectangle, r_VisibleRecordFields is left as passed in and 0 is
      // returned.
      if (i_FirstField != -1 && i_LastField != -1)
      {
        r_VisibleRecordFields.setBounds(i_FirstField, i_FirstRecord, i_LastField - i_FirstField + 1, i_LastRecord - i_FirstRecord + 1);
      }
    }
    else
      r_VisibleRecordFields.setBounds(0,0,0,0);
    return i_Return;
  }

  /**
   * cancel the currently-in-progress edit, if any.
   */
  public void cancelEdit()
  {
    if (subfile_EntryField != null)
    {
      // Nothing happens unless both indices are set.
      if (i_RecordBeingEdited != -1 && i_FieldBeingEdited != -1)
      {
        subfile_EntryField.setVisible(false);
        // The list takes back the focus that the hidden field would pass to the next component.
        if (subfile_EntryField.isFocusOwner())
          requestFocus();
        subfile_EntryField.cancelCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
        i_RecordBeingEdited = -1;
        i_FieldBeingEdited = -1;
      }
    }
  }


  /**
   * Returns the copyright for this class.
   *
   * @return the copyright for this class.
   */
  public static String Copyright()
  {
    return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
  }

  public void focusGained(FocusEvent fe)
  {
    b_HaveFocus = true;
    // Repainting the focus row draws its marker. With no records the whole panel is repainted to
    // draw the focus box.
    setFocusRecord(i_FocusRecord);
    if (i_NumberOfRecords <= 0)
	repaint();
  }

  public void focusLost(FocusEvent fe)
  {
    b_HaveFocus = false;
    // Repainting the focus row erases the marker now that b_HaveFocus is false.
    setFocusRecord(i_FocusRecord);
  }

  /**
   * Notifies all item listeners that the selection state of a record changed.
   */
  public void generateItemEvent(int i_Record, boolean b_Selected)
  {
    // The event's source is the Subfile, not this list, and its item is the record index as an
    // Integer.
    ItemEvent e = new ItemEvent(sub_File, ItemEvent.ITEM_STATE_CHANGED, new Integer(i_Record), b_Selected
                                   ? ItemEvent.SELECTED
                                   : ItemEvent.DESELECTED);
    ItemListener itemlistener_Current = null;
    // Listeners run in registration order on the calling thread.
    for (int i_Index=0; i_Index < vector_ItemListeners.size(); i_Index ++)
    {
      itemlistener_Current = (ItemListener) vector_ItemListeners.elementAt(i_Index);
      itemlistener_Current.itemStateChanged(e);
    }
  }

  /**
   * Returns first record visible, or -1 if no records.
   */
  public int getFirstVisibleRecord()
  {
    int i_FirstViewed = 0;
    // Counts a partly seen top row. Origin -40 with font 16 gives 2.
    if (i_NumberOfRecords == 0)
      i_FirstViewed = -1;
    else
      i_FirstViewed = (- i_ViewOriginY / sub_File.i_FontHeight);
    return(i_FirstViewed);
  }

  /**
   * Returns the number of records which are currently selected.
   */
  public int getNumberOfSelections()
  {
    int i_NumberOfSelections = 0;
    SubfileRecord subfilerecord_Current = null;
    // Walks every record, so the cost grows with the list.
    for (int i_Index = 0; i_Index < i_NumberOfRecords; i_Index ++)
    {
      subfilerecord_Current = sub_File.vector_SubfileRecords.elementAt(i_Index);
      if (subfilerecord_Current.b_Selected)
        i_NumberOfSelections ++;
    }
    return i_NumberOfSelections;
  }

  /**
   * Returns number of visible records, including partial one at end, if any.
   */
  public int getNumberOfVisibleRecords ()
  {
    return i_NumberOfVisibleLines;
  }

  /**
   * Part of ItemSelectable; always returns null.
   */
  public Object[] getSelectedObjects()
  {
    return null;
  }

  /**
   * Handles shift-click block selection in extended selection mode.
   * Without shift the clicked record becomes the beginning of the next block;
   * with shift all records between the block beginning and the clicked record get selected
   * and all others deselected.
   * @param mouseevent_Current IN the mouse press
   * @param i_Current IN the record clicked on
   */

  private void handleBlockSelection(MouseEvent mouseevent_Current, int i_Current)
  {
    // Without shift, the clicked record only becomes the block start. The shift branch relies on
    // mousePressed having sized barray_DragRecords for the current page first.
    if (!mouseevent_Current.isShiftDown())
    {
      b_BlockSelected = false;
      i_BlockBeginRecord = i_Current;
    }
    else // the shift key is down
    {
      // A shift-click on the block start itself changes nothing.
      if (i_Current != i_BlockBeginRecord)
      {
        b_BlockSelected = true;
        SubfileRecord r_Current = null;
        // The block start is spared because the press already gave it its state. Records cleared
        // here fire no item event.
        for (int i_Record = 0; i_Record < i_NumberOfRecords; i_Record ++)
          if (i_Record != i_BlockBeginRecord)
          {
            r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
            r_Current.b_Selected = false;
          }
      int i_FirstRecord = -1;
      int i_LastRecord = -1;
      // The range excludes the block start on both sides. Start 5 and click 2 selects 2..4; start
      // 5 and click 8 selects 6..8.
      if (i_BlockBeginRecord > i_Current)
      {
         i_FirstRecord = i_Current;
         i_LastRecord =  i_BlockBeginRecord -1 ;
      }
      else // we've already checked for i_Current == i_BlockBeginRecord earlier
      {
	 i_LastRecord = i_Current;
         i_FirstRecord = i_BlockBeginRecord +1 ;
      }
        for (int i_Record = i_FirstRecord; i_Record <= i_LastRecord; i_Record ++)
          {
            r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
            r_Current.b_Selected = true;
            generateItemEvent(i_Record, true);
            // Later drags measure from the block start, not from the shift-clicked record.
            i_DragAnchorRecord = i_BlockBeginRecord;
          }
        // redraw the whole page
        i_FirstRecord = (- i_ViewOriginY / sub_File.i_FontHeight);
        // The loop runs to first + visible lines inclusive, so partly seen rows at both edges are
        // repainted.
        i_LastRecord = i_FirstRecord + i_NumberOfVisibleLines;
        for (int i_Index = i_FirstRecord; i_Index <= i_LastRecord; i_Index++)
        {
          repaint(10, 0, sub_File.i_FontHeight * i_Index + i_ViewOriginY, getSize().width,
                       sub_File.i_FontHeight);
        }
        // get ready to be able to drag from here
        for (int i_Record = 0; i_Record < barray_DragRecords.length; i_Record ++)
        {
          // An all-false cache makes a drag from here revert records outside the dragged range to
          // deselected.
          barray_DragRecords[i_Record] = false;
        }
      }
    }
  }  // end handleBlockSelection


  /**
   * Check if the specified cell is currently visible.
   */
  public boolean isCellVisible(int i_Record, int i_Field)
  {
    boolean b_Visible = false;
    Dimension d_Extents = getSize();
    Rectangle r_Extents = new Rectangle(0, 0, d_Extents.width, d_Extents.height);
    Rectangle r_VisibleRecordFields = new Rectangle();
    // Partly visible cells count as visible, since the calculation includes any row or field
    // touching the panel.
    calculateVisibleRecordFields(r_Extents, r_VisibleRecordFields);
    // x/width hold the visible fields, y/height the visible records
    if (i_Field >= r_VisibleRecordFields.x
        && i_Field < r_VisibleRecordFields.x + r_VisibleRecordFields.width
        && i_Record >= r_VisibleRecordFields.y
        && i_Record < r_VisibleRecordFields.y + r_VisibleRecordFields.height)
      b_Visible = true;
    return(b_Visible);

  }

  public boolean isFocusTraversable()
  {
  	// Lets keyboard focus traversal stop on this panel.
  	return true;
  }

  /**
   * Returns true if the specified record is currently selected.
   */
  public boolean isRecordSelected(int i_RecordIndex)
  {
    boolean bRC = false;
    // Indices outside the list report false.
    if (i_RecordIndex > -1 && i_RecordIndex < i_NumberOfRecords)
    {
      SubfileRecord subfilerecord_Current = sub_File.vector_SubfileRecords.elementAt(i_RecordIndex);
      bRC = subfilerecord_Current.b_Selected;
    }
    return (bRC);

  }


  /**
   * The entry field registers this list as its key listener, so keys pressed while editing also
   * arrive here.
   */
  public void keyPressed(KeyEvent keyevent_Current)
  {
    // keystrokes:
    // Enter - commit the edit in progress
    // Alt-Enter - start editing the focus cell
    // Ctrl-PgUp / Ctrl-PgDown - scroll horizontally by a page
    // PgUp / PgDown - scroll vertically by a page

    if (keyevent_Current.getKeyCode() == KeyEvent.VK_ENTER)
    {
      if (!keyevent_Current.isAltDown())
      {
        if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1)
        {
          subfile_EntryField.setVisible(false);
          // On a failed commit the message is shown and the same cell is reopened, so the edit
          // continues.
          if (subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited))
          {
            i_RecordBeingEdited = -1;
            i_FieldBeingEdited = -1;
            // The list keeps the focus that the hidden field would pass to the next component.
            requestFocus();
          }
          else
          {
            sub_File.showValidationMessageBox(i_FieldBeingEdited);
            subfile_EntryField.setCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
            setTextFieldPosition();
          }
          repaint();
        }
      }
      else if (i_FocusColumn != -1 && i_FocusRecord < i_NumberOfRecords) // the Alt key is down - activate entry field
      {
        // Alt-Enter opens the focus cell unless its field is read-only, and does nothing right of
        // the last column or without records. The cell is not scrolled into view first, and the
        // entry field hides if the cell is off-screen.
        SubfileColumn subfile_Column = sub_File.vector_SubfileColumns.elementAt(i_FocusColumn);
        FieldAttributes fa_FieldAttributes = subfile_Column.as400_Field.field_Attributes;
        if (!fa_FieldAttributes.b_ReadOnly)
        {
          if (subfile_EntryField == null)
          {
            subfile_EntryField = new SubfileEntryField(sub_File);
            subfile_EntryField.addKeyListener(this);
            this.add(subfile_EntryField);
          }

          subfile_EntryField.setFont(sub_File.font_Subfile);
          i_FieldBeingEdited = i_FocusColumn;
          i_RecordBeingEdited = i_FocusRecord;
          subfile_EntryField.setCellBeingEdited(i_FocusRecord, i_FocusColumn);
          setTextFieldPosition();
        }
      }
    }
    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_DOWN)
    {
      // figure out if the entry field is being used
      if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1)
      {
        if (!(sub_File.b_MultipleSelect || sub_File.b_ExtendedSelect) )
        {
          // Single mode moves the selection together with the focus. With nothing selected, or on
          // the last record, Down does nothing.
          if (sub_File.i_SingleSelectedRecord != -1 &&
              sub_File.i_SingleSelectedRecord != i_NumberOfRecords - 1)
          {
            setFocusRecord(sub_File.i_SingleSelectedRecord + 1);
            selectRecord(sub_File.i_SingleSelectedRecord + 1, false, true, true);
            setCellVisible(sub_File.i_SingleSelectedRecord,- 1);
          }
        }
        else // in multiselection mode only the focus moves
        {
          if (i_FocusRecord != i_NumberOfRecords - 1)
          {
            setFocusRecord(i_FocusRecord + 1);
            setCellVisible(i_FocusRecord,- 1);
          }
        }
      }
      else // we are editing a field, so move the edit to the next record
      {
        // only move on if the edited value is valid
        if (subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited))
        {
          // Moving past the last record wraps to record 0. On a failed commit the edit stays on
          // the same cell.
          if (++ i_RecordBeingEdited >= sub_File.vector_SubfileRecords.size())
            i_RecordBeingEdited = 0;
        }
        else
          sub_File.showValidationMessageBox(i_FieldBeingEdited);
        i_FocusRecord = i_RecordBeingEdited;
        i_FocusColumn = i_FieldBeingEdited;
        subfile_EntryField.setCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
        setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
        setTextFieldPosition();
      }
    }
    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_PAGE_DOWN)
    {
      if (keyevent_Current.isControlDown())
      {
        if (sub_File.scrollbar_Horz.isEnabled())
        {
          Dimension d_Extents = getSize();
          // Ctrl-PgDn scrolls right by one panel width less a pixel, clamped to the right end.
          int i_NewValue = i_ScrollbarValueHorz + d_Extents.width  - 1;
          i_NewValue = i_NewValue <= sub_File.i_TotalFieldPixelWidth - d_Extents.width
                         ? i_NewValue
                         : sub_File.i_TotalFieldPixelWidth - d_Extents.width;
          if (i_NewValue != i_ScrollbarValueHorz)
          {
            sub_File.i_ViewOriginX = -i_NewValue;
            i_ScrollbarValueHorz = i_NewValue;
            // Pushes the new origin into the scrollbar. The clamps below keep the origin in range.
            adjustHorizontalScrollbar();
            if (i_NewValue < 0)
              sub_File.i_ViewOriginX = 0;
            if (i_NewValue > sub_File.i_TotalFieldPixelWidth - d_Extents.width)
              sub_File.i_ViewOriginX = - (sub_File.i_TotalFieldPixelWidth - d_Extents.width);
              // give Heading a chance to scroll itself
            sub_File.subfile_Heading.repaint();
            setTextFieldPosition();
            repaint();
          }
        }
        // move focus to the first column
        if ((sub_File.i_NumberOfFields > 0)
	     && i_FocusColumn != 0)
          setFocusCell(i_FocusRecord, 0);
      }
      else if (sub_File.scrollbar_Vert.isEnabled())
      {
        Dimension d_Extents = getSize();
        // (height - origin) / font is the first row not wholly seen. With height 200, origin 0,
        // font 16 and 13 lines, 12 + 11 = 23 is scrolled to the bottom edge.
        int i_LastViewed = (d_Extents.height - i_ViewOriginY )/ sub_File.i_FontHeight;
        // keep one line of the previous page visible
        i_LastViewed += i_NumberOfVisibleLines - 2;
        i_LastViewed = i_LastViewed < i_NumberOfRecords -1
	        ? i_LastViewed
	        : i_NumberOfRecords - 1;
        setCellVisible(i_LastViewed, -1);

        // After the scroll, the first wholly seen row takes the focus, and the selection in single
        // mode, unless the old focus is still in view.
        int i_FirstViewed = (- i_ViewOriginY / sub_File.i_FontHeight);
        if ((- i_ViewOriginY % sub_File.i_FontHeight) != 0)
          i_FirstViewed ++;
        i_LastViewed = (d_Extents.height - i_ViewOriginY )/ sub_File.i_FontHeight;
        // if the focus is still in view, move it to the last record
        if (i_FocusRecord >= i_FirstViewed && i_FocusRecord <= i_LastViewed)
        {
          i_FirstViewed = i_NumberOfRecords -1;
        }
        if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect)
          selectRecord(i_FirstViewed, false, true, true);
        setFocusRecord(i_FirstViewed);
      }
      else
      {
        // Without vertical scrolling all records fit, so PgDn goes straight to the last record.
        if (i_NumberOfRecords > 0)
        {
          if (i_FocusRecord != i_NumberOfRecords -1)
          {
            if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect)
              selectRecord(i_NumberOfRecords - 1, false, true, true);
            setFocusRecord(i_NumberOfRecords -1);
          }
        }
      }
    }
    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_PAGE_UP)
    {
      if (keyevent_Current.isControlDown())
      {
        if (sub_File.scrollbar_Horz.isEnabled())
        {
          Dimension d_Extents = getSize();
          // Ctrl-PgUp scrolls left by the panel width plus one pixel, not below 0.
          int i_NewValue = i_ScrollbarValueHorz - d_Extents.width  - 1;
          i_NewValue = i_NewValue >= 0
                         ? i_NewValue
                         : 0;
          if (i_NewValue != i_ScrollbarValueHorz)
          {
            sub_File.i_ViewOriginX = -i_NewValue;
            i_ScrollbarValueHorz = i_NewValue;
            adjustHorizontalScrollbar();
            if (i_NewValue < 0)
              sub_File.i_ViewOriginX = 0;
            if (i_NewValue > sub_File.i_TotalFieldPixelWidth - d_Extents.width)
              sub_File.i_ViewOriginX = - (sub_File.i_TotalFieldPixelWidth - d_Extents.width);
              // give Heading a chance to scroll itself
            sub_File.subfile_Heading.repaint();
            setTextFieldPosition();
            repaint();
          }
        }
        // move focus to the first column
        if (sub_File.i_NumberOfFields > 0
	      && i_FocusColumn != 0)
          setFocusCell(i_FocusRecord, 0);
      }
      else if (sub_File.scrollbar_Vert.isEnabled())
      {
        Dimension d_Extents = getSize();
        // The first partly seen row minus (lines - 2) is brought to the top edge. First row 30
        // with 13 lines gives row 19.
        int i_FirstViewed = (- i_ViewOriginY / sub_File.i_FontHeight);
        // keep one line of the next page visible
        i_FirstViewed -= i_NumberOfVisibleLines - 2;
        i_FirstViewed = i_FirstViewed > 0
                       ? i_FirstViewed
	               : 0;
        setCellVisible(i_FirstViewed, -1);

        // Afterwards the last wholly seen row, capped at the last record, takes the focus unless
        // the old focus is still in view.
        i_FirstViewed = (- i_ViewOriginY / sub_File.i_FontHeight);
        // the row that holds the last pixel of the panel
        int i_LastViewed = (d_Extents.height - i_ViewOriginY - 1)/ sub_File.i_FontHeight;
	      // a partly seen last line does not count
        if ((d_Extents.height - i_ViewOriginY) % sub_File.i_FontHeight != 0)
          i_LastViewed --;
        i_LastViewed = i_LastViewed < i_NumberOfRecords -1
	          ? i_LastViewed
	          : i_NumberOfRecords - 1;
        // if the focus is still in view, move it to the first record
        if (i_FocusRecord >= i_FirstViewed && i_FocusRecord <= i_LastViewed)
        {
          i_LastViewed = 0;
        }
        if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect)
        {
          selectRecord(i_LastViewed, false, true, true);
        }
        setFocusRecord(i_LastViewed);
      }
      else
      {
        // Without vertical scrolling, PgUp goes straight to record 0.
        if (i_NumberOfRecords > 0)
        {
          if (i_FocusRecord != 0)
          {
            if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect)
              selectRecord(0, false, true, true);
            setFocusRecord(0);
          }
        }
      }
    }
    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_LEFT)
    {
      // figure out if the entry field is being used
      if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1)
      {
        if (!keyevent_Current.isControlDown())
        {
          // move focus one column to the left, scrolling it into view if necessary
          if (i_FocusColumn > 0)
          {
            setFocusCell(i_FocusRecord, i_FocusColumn -1);
            setCellVisible(i_FocusRecord, i_FocusColumn);
          }
        }
        else // CTRL-left arrow scrolls one character width to the left
        {
          if (sub_File.scrollbar_Horz.isEnabled() && sub_File.i_ViewOriginX != 0)
          {
            // Ctrl-Left scrolls by one character width, or less near the left end. Origin -5 with
            // 8 pixel characters moves to 0.
            int i_LessIncrement = - sub_File.i_ViewOriginX;
            i_LessIncrement = i_LessIncrement < sub_File.i_CharacterWidth
                                ? i_LessIncrement
                                : sub_File.i_CharacterWidth;
            sub_File.i_ViewOriginX += i_LessIncrement;
            i_ScrollbarValueHorz = - sub_File.i_ViewOriginX;
            // The stored value is set before setValue, so the resulting adjustment event changes
            // nothing.
            sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);
            sub_File.subfile_Heading.repaint();
            if (i_NumberOfRecords > 0)
              repaint();
          }
        }
      }
    }
    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_RIGHT)
    {
      // figure out if the entry field is being used
      if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1)
      {
        if (!keyevent_Current.isControlDown())
        {
          // move focus one column to the right
          if (i_FocusColumn != sub_File.i_NumberOfFields -1)
          {
            setFocusCell(i_FocusRecord, i_FocusColumn +1);
            setCellVisible(i_FocusRecord, i_FocusColumn);
          }
        }
        else // CTRL-right arrow scrolls one character width to the right
        {
          if (sub_File.scrollbar_Horz.isEnabled())
          {
            Dimension d_Extents = getSize();
            // Compares against the rightmost origin, which is total width minus panel width.
            if (- sub_File.i_ViewOriginX != sub_File.i_TotalFieldPixelWidth - d_Extents.width) // not at right-most value already
            {
              // The remaining distance to the right end. Total 1000, panel 600 and origin -395
              // give 5, so the step is 5 rather than a character width.
              int i_MoreIncrement = sub_File.i_TotalFieldPixelWidth - d_Extents.width + sub_File.i_ViewOriginX;
              i_MoreIncrement = i_MoreIncrement < sub_File.i_CharacterWidth
                                  ? i_MoreIncrement
                                  : sub_File.i_CharacterWidth;
              sub_File.i_ViewOriginX -= i_MoreIncrement;
              i_ScrollbarValueHorz = - sub_File.i_ViewOriginX;
              sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);
              sub_File.subfile_Heading.repaint();
              if (i_NumberOfRecords > 0)
                repaint();
            }
          }
        }
      }
    }
    // the space key toggles the selection in multiple/extended mode,
    // or else selects the focus record
    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_SPACE)
    {
      if (sub_File.b_MultipleSelect || sub_File.b_ExtendedSelect)
      {
        selectRecord(i_FocusRecord, true, false, true);
      }
      else // in single-mode select always
      {
        // Space on the already selected record does nothing in single mode.
        if (i_FocusRecord != sub_File.i_SingleSelectedRecord)
          selectRecord(i_FocusRecord, false, true, true);
      }
    }
    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_TAB)
    {
        // while editing, move the edit to the next (or with shift the previous) editable cell
        if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1)
        {
          // only move on if the edited value is valid
          if (subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited))
          {
            // Tab and Shift-Tab act only while an edit is running.
            if (!keyevent_Current.isShiftDown())
            {
              // Walks column by column, wrapping to the next record, and from the last record to
              // record 0. It stops only on a column that is neither hidden nor read-only.
              while (true)
              {
                if (++ i_FieldBeingEdited >= sub_File.i_NumberOfFields)
                {
                  i_FieldBeingEdited = 0;
                  if (++ i_RecordBeingEdited >= sub_File.vector_SubfileRecords.size())
                    i_RecordBeingEdited = 0;
                  }
                SubfileColumn subfile_Column = sub_File.vector_SubfileColumns.elementAt(i_FieldBeingEdited);
                SubfileColumnDefinition subfile_ColumnDefinition = subfile_Column.column_Definition;
                if (!subfile_ColumnDefinition.b_Hidden)
                {
                  FieldAttributes fa_FieldAttributes = subfile_Column.as400_Field.field_Attributes;
                  if (!fa_FieldAttributes.b_ReadOnly)
                  	break;
                }
              }
            }
            else // SHIFT key down go to previous field, record
            {
              // The same walk backwards: it wraps to the last column of the previous record, and
              // from record 0 to the last record.
              while (true)
              {
                if (-- i_FieldBeingEdited < 0)
                {
                  i_FieldBeingEdited = sub_File.i_NumberOfFields - 1;
                  if (-- i_RecordBeingEdited < 0)
                    i_RecordBeingEdited = sub_File.vector_SubfileRecords.size() -1;
                  }

                SubfileColumn subfile_Column = sub_File.vector_SubfileColumns.elementAt(i_FieldBeingEdited);
                SubfileColumnDefinition subfile_ColumnDefinition = subfile_Column.column_Definition;
                if (!subfile_ColumnDefinition.b_Hidden)
                {
                  FieldAttributes fa_FieldAttributes = subfile_Column.as400_Field.field_Attributes;
                  if (!fa_FieldAttributes.b_ReadOnly)
                  	break;
                }
              }
            }
          }
          else
            sub_File.showValidationMessageBox(i_FieldBeingEdited);
          // On a failed commit the indices are unchanged, so the same cell is reopened.
          i_FocusRecord = i_RecordBeingEdited;
          i_FocusColumn = i_FieldBeingEdited;
          subfile_EntryField.setCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
          setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
          setTextFieldPosition();
          // Consumed so that no later listener acts on this Tab.
          keyevent_Current.consume();
        }
      }

    else if (keyevent_Current.getKeyCode() == KeyEvent.VK_UP)
    {
      // figure out if the entry field is being used
      if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1)
      {
        // Single mode with a selection moves the selection; with no selection only the focus
        // moves.
        if (!(sub_File.b_MultipleSelect || sub_File.b_ExtendedSelect)
            && sub_File.i_SingleSelectedRecord != -1)
        {
          if (sub_File.i_SingleSelectedRecord != 0)
          {
            setFocusRecord(sub_File.i_SingleSelectedRecord - 1);
            selectRecord(sub_File.i_SingleSelectedRecord - 1, false, true, true);
            setCellVisible(sub_File.i_SingleSelectedRecord, -1);
          }
        }
        else // only the focus moves
        {
          if (i_FocusRecord != 0)
          {
            setFocusRecord(i_FocusRecord - 1);
            setCellVisible(i_FocusRecord, -1);
          }
        }
      }
      else // we are editing a field, so move the edit to the previous record
      {
        if (subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited))
        {
          // Moving above record 0 wraps to the last record.
          if (-- i_RecordBeingEdited < 0)
            i_RecordBeingEdited = sub_File.vector_SubfileRecords.size() - 1;
        }
        else
          sub_File.showValidationMessageBox(i_FieldBeingEdited);
        i_FocusRecord = i_RecordBeingEdited;
        i_FocusColumn = i_FieldBeingEdited;
        subfile_EntryField.setCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
        setCellVisible(i_RecordBeingEdited, i_FieldBeingEdited);
        setTextFieldPosition();
      }
    }
  }  // end handle keyPressed

  public void keyReleased(KeyEvent keyevent_Current)
  {
  }  // end handle keyReleased


  public void keyTyped(KeyEvent keyevent_Current)
  {
  }  // end handle keyTyped

  public void mouseClicked(MouseEvent mouseevent_Current)
  {
  }  // end handle mouseClicked

  /**
   * Extends or shrinks the drag selection in extended selection mode.
   */
  public void mouseDragged(MouseEvent mouseevent_Current)
  {
    // Only a press in extended mode sets the anchor, and mouseReleased clears it. Drags in other
    // modes, or after a release, do nothing here.
    if (sub_File.b_ExtendedSelect && i_DragAnchorRecord != -1)
    {
      Dimension d_Extents = getSize();

      if (mouseevent_Current.getY() >= 0 && mouseevent_Current.getY() < d_Extents.height)
      {
        // Only pointer positions inside the panel are used. Dragging above or below it changes
        // nothing and does not scroll.
        int i_Current = (mouseevent_Current.getY() - i_ViewOriginY) / sub_File.i_FontHeight;
        // only if an actual record is under the mouse
        if (i_Current < i_NumberOfRecords)
        {
	  int i_FirstRecord = -1;
          int i_LastRecord = -1;
          if (i_Current < i_DragAnchorRecord)
          {
	     i_FirstRecord = i_Current;
             i_LastRecord =  i_DragAnchorRecord;
          }
          else
          {
	     i_FirstRecord = i_DragAnchorRecord;
	     i_LastRecord = i_Current;
          }
	  int i_FirstViewed = (- i_ViewOriginY / sub_File.i_FontHeight);
          // i_LastViewed is the last record covered by the cache taken at the press. Records
          // beyond that page are not restored.
          int i_LastViewed = i_FirstViewed + barray_DragRecords.length -1;
          int i_Index = 0;
          SubfileRecord r_Current = null;
          // restore the records above the dragged range
          if (i_FirstViewed < i_FirstRecord)
            for (int i_Record = i_FirstViewed; i_Record < i_FirstRecord; i_Record ++)
            {
              // Slot i_Index pairs with record i_FirstViewed + i_Index. The three loops must take
              // slots in record order, or every later restore shifts by one.
              boolean b_Select = barray_DragRecords[i_Index ++];
              r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
              if (b_Select != r_Current.b_Selected)
              {
	        r_Current.b_Selected = b_Select;
                generateItemEvent(i_Record, b_Select);
                repaint(10, 0, sub_File.i_FontHeight * i_Record + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
              }
            }
          // apply the drag mode to the dragged range
          for (int i_Record = i_FirstRecord; i_Record <= i_LastRecord; i_Record ++)
          {
            // After a shift-click the anchor keeps the state it got on the press. It is skipped
            // here but still uses up its slot.
            if (i_Record == i_DragAnchorRecord && b_BlockSelected)
              {
                i_Index ++;
	      }
            else
            {
            r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
            if (b_DragModeIsSelect != r_Current.b_Selected)
            {
	      r_Current.b_Selected = b_DragModeIsSelect;
              generateItemEvent(i_Record, b_DragModeIsSelect);
              repaint(10, 0, sub_File.i_FontHeight * i_Record + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
            }
            i_Index ++;
            }
          }
          // restore the records below the dragged range
          if (i_LastRecord < i_LastViewed)
            for (int i_Record = i_LastRecord + 1; i_Record <= i_LastViewed; i_Record ++)
            {
              // After a shift-click block, every record below the range reverts to deselected,
              // matching the clearing in handleBlockSelection. Otherwise the state cached at the
              // press comes back.
              boolean b_Select = b_BlockSelected ? false : barray_DragRecords[i_Index ++];
              r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
              if (b_Select != r_Current.b_Selected)
              {
	          r_Current.b_Selected = b_Select;
                  generateItemEvent(i_Record, b_Select);
                  repaint(10, 0, sub_File.i_FontHeight * i_Record + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
              }
            }
        }
      }
    }
  }  // end handle mouseDragged

  public void mouseEntered(MouseEvent mouseevent_Current)
  {
  }  // end handle mouseEntered

  public void mouseExited(MouseEvent mouseevent_Current)
  {
  }  // end handle mouseExited

  public void mouseMoved(MouseEvent mouseevent_Current)
  {
  }  // end handle mouseMoved
  /**
   * Handles the gesture of clicking on a record in the subfile, which responds
   * by focusing and selecting that record, or with Alt by starting to edit the cell.
   */
  public void  mousePressed(MouseEvent mouseevent_Current)
  {
    if (! b_HaveFocus)
      this.requestFocus();

    // The Subfile and its heading also deliver presses here (see the constructor), so the source
    // decides whether this is a click in the list.
    Object obj_Source = mouseevent_Current.getSource();
	// clicks on the heading or the subfile itself only end the edit
    if (obj_Source == sub_File.subfile_Heading || obj_Source == sub_File)
    {
      // The commit result is not checked; the edit ends either way.
      if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1)
      {
        subfile_EntryField.setVisible(false);
        subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
        i_RecordBeingEdited = -1;
        i_FieldBeingEdited = -1;
      }
    }
    else // interacting with the list itself
    {
      if (!mouseevent_Current.isAltDown()) // the alt-key isn't down
      {
        if (i_RecordBeingEdited == -1 && i_FieldBeingEdited == -1)
        {
          Point p_IN = mouseevent_Current.getPoint();
          // Row under the pointer. With font height 16, origin -40 and y 10: (10 + 40) / 16 = 3.
          int i_Record = (p_IN.y - i_ViewOriginY) / sub_File.i_FontHeight;
          // only if an actual record was clicked on
          if (i_Record < i_NumberOfRecords)
          {
            // Each Point holds a field's left edge in x and its width in y. A press outside every
            // field leaves i_FieldNumber at -1, which becomes the focus column as is.
            int i_FieldsTouched = sub_File.i_NumberOfFields;
            int i_FieldNumber = -1;
            Point p_XCoordinates = null;
            int i_FieldOriginX = sub_File.i_ViewOriginX;
            for (int i_Index = 0; i_Index < i_FieldsTouched; i_Index ++)
            {
              p_XCoordinates = sub_File.array_ptFieldXCoordinates[i_Index];
              i_FieldOriginX = p_XCoordinates.x + sub_File.i_ViewOriginX;
              if (p_IN.x >= i_FieldOriginX && p_IN.x < i_FieldOriginX + p_XCoordinates.y)
              {
                i_FieldNumber = i_Index;
                break;
              }
            }
            setFocusCell(i_Record, i_FieldNumber);
            if (sub_File.b_MultipleSelect)
            {
              setFocusRecord(i_Record);
              selectRecord(i_Record, true, false, true);
            }
            else
            {
              if (sub_File.b_ExtendedSelect)
              {
                i_DragAnchorRecord = i_Record;
                int i_FirstRecord = (- i_ViewOriginY / sub_File.i_FontHeight);
                // The cache covers the page from the first partly seen row. First row 3, 7 visible
                // lines and 20 records give rows 3..10, which is 8 slots.
                int i_LastRecord = i_FirstRecord + i_NumberOfVisibleLines;
                  // don't go past last record (inclusive for-loop)
                i_LastRecord = i_LastRecord < i_NumberOfRecords -1
	                 ? i_LastRecord
	                 : i_NumberOfRecords - 1;
                int i_VisibleCells = i_LastRecord - i_FirstRecord + 1;
                barray_DragRecords = new boolean[i_VisibleCells];
                SubfileRecord r_Current = null;

                // A plain press clears all selections and starts a selecting drag from this
                // record. The all-false cache makes rows outside the dragged range revert to
                // deselected.
                if (!mouseevent_Current.isControlDown() && !mouseevent_Current.isShiftDown())
                {
                  b_DragModeIsSelect = true;
                  selectRecord(-1, false,false,true);
                  setFocusRecord(i_Record);
                  selectRecord(i_Record, false,true,true);
                  for (int i_Index = 0; i_Index < barray_DragRecords.length; i_Index ++)
                  {
                  	barray_DragRecords[i_Index] = false;
                  }
                }
                else
                { // remember the current selection of the visible records
                  // With Ctrl or Shift the page's prior selection is cached, so shrinking the drag
                  // puts it back.
                  int i_Index = 0;
                  for (int i_Record0 = i_FirstRecord; i_Record0 <= i_LastRecord; i_Record0 ++)
                  {
                    r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record0);
                    barray_DragRecords[i_Index ++] = r_Current.b_Selected;
                  }
                  r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
                  if (mouseevent_Current.isControlDown())
                  {
                    // Ctrl makes the drag toggle: pressing on a selected record deselects the
                    // dragged range.
                    b_DragModeIsSelect = ! r_Current.b_Selected;
                  }
                  else // shift mode always selects
                  {
                    b_DragModeIsSelect = true;
                  }
		  setFocusRecord(i_Record);
	          selectRecord(i_Record, false,b_DragModeIsSelect,true);
                }
                // Runs after the press selection, so the block start already has its final state.
                handleBlockSelection(mouseevent_Current, i_Record);
              }
              else // single selection mode
              {
                // Clicking the already selected record does nothing in single mode, so no item
                // event fires.
                if (i_Record != sub_File.i_SingleSelectedRecord)
                {
                  setFocusRecord(i_Record);
	          selectRecord(i_Record, false,true,true);
                }
              }
            }
          } // end if a record was clicked on
        }
        else // we're in editing mode already
        {
          subfile_EntryField.setVisible(false);
          subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
          i_RecordBeingEdited = -1;
          i_FieldBeingEdited = -1;
        }
      }
      else // the ALT key is down - start editing the clicked cell
      {
        // An Alt-press first commits any running edit, ignoring the result, and then opens the
        // clicked cell.
        if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1)
        {
          subfile_EntryField.setVisible(false);
          subfile_EntryField.commitCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
          i_RecordBeingEdited = -1;
          i_FieldBeingEdited = -1;
        }
        Point p_IN = mouseevent_Current.getPoint();
        int i_Record = (p_IN.y - i_ViewOriginY) / sub_File.i_FontHeight;
        // only if an actual record was clicked on
        if (i_Record < i_NumberOfRecords)
        {
          int i_FieldNumber = -1;
          int i_FieldsTouched = sub_File.i_NumberOfFields;
          Point p_XCoordinates = null;
          int i_FieldOriginX = sub_File.i_ViewOriginX;
          for (int i_Index = 0; i_Index < i_FieldsTouched; i_Index ++)
          {
            p_XCoordinates = sub_File.array_ptFieldXCoordinates[i_Index];
            i_FieldOriginX = p_XCoordinates.x + sub_File.i_ViewOriginX;
            if (p_IN.x >= i_FieldOriginX && p_IN.x < i_FieldOriginX + p_XCoordinates.y)
            {
              i_FieldNumber = i_Index;
              break;
            }
          }
          if (i_FieldNumber != -1)
          {
            // ignore all read-only fields
            SubfileColumn subfile_Column = sub_File.vector_SubfileColumns.elementAt(i_FieldNumber);
            FieldAttributes fa_FieldAttributes = subfile_Column.as400_Field.field_Attributes;
            // A read-only or unmatched cell leaves no edit running, since the previous one was
            // already ended above.
            if (!fa_FieldAttributes.b_ReadOnly)
            {
              if (subfile_EntryField == null)
              {
                subfile_EntryField = new SubfileEntryField(sub_File);
                subfile_EntryField.addKeyListener(this);
                this.add(subfile_EntryField);
              }
              subfile_EntryField.setFont(sub_File.font_Subfile);
              i_FieldBeingEdited = i_FieldNumber;
              i_RecordBeingEdited = i_Record;
              subfile_EntryField.setCellBeingEdited(i_Record, i_FieldNumber);
              setTextFieldPosition();
            }
          } // end if cell was touched
        } // end if a record was clicked on
      } //  end if alt key is down
    } // end else (interaction )
  }  // end handle mousePressed



  /**
   * Handles the mouse-up event and discards the old values of drag-selected records
   * to get ready for the next drag operation.
   */
  public void mouseReleased(MouseEvent mouseevent_Current)
  {
    if (barray_DragRecords != null)
    {
      barray_DragRecords = null;
    }
    // A drag now needs a new press to set the anchor and cache again.
    i_DragAnchorRecord = -1;
  }  // end handle mouseReleased


  /**
   * Paints the subfile list.
   */
  public void paintComponent(Graphics g)
  {
    Dimension d_Extents = getSize();
    // Without a background color the panel is not cleared here.
    if (sub_File.color_Background != null)
    {
       g.setColor(sub_File.color_Background);
       g.fillRect(0, 0, d_Extents.width, d_Extents.height);
    }

    if (i_NumberOfRecords > 0)
    {
       g.setFont(sub_File.font_Subfile);
       // Only rows and fields touching the clip are painted.
       Rectangle r_Rectangle = g.getClipBounds();
       Rectangle r_VisibleRecordFields = new Rectangle();
       int i_FieldOriginX = calculateVisibleRecordFields(r_Rectangle,r_VisibleRecordFields);
      int i_FirstVisibleField = r_VisibleRecordFields.x;
      int i_FirstVisibleRecord = r_VisibleRecordFields.y;
      int i_LastVisibleField = r_VisibleRecordFields.x + r_VisibleRecordFields.width -1;
      int i_LastVisibleRecord = r_VisibleRecordFields.y + r_VisibleRecordFields.height -1;

      int i_RecordY = i_ViewOriginY + i_FirstVisibleRecord * sub_File.i_FontHeight;
      // The system highlight color is copied into a plain Color for the record painter.
      Color color_BackgroundHighlight = new Color(SystemColor.textHighlight.getRGB());
      SubfileRecord subfilerecord_Current = null;
      for (int i_Index = i_FirstVisibleRecord; i_Index <= i_LastVisibleRecord; i_Index ++)
      {
        subfilerecord_Current = sub_File.vector_SubfileRecords.elementAt(i_Index);
        // The focus marker is passed only while this panel owns keyboard focus.
        subfilerecord_Current.paint(g, i_FirstVisibleField, i_LastVisibleField,  i_FieldOriginX,  i_RecordY,
                              d_Extents.width,   sub_File.i_CharacterWidth,
                              sub_File.i_FontHeight,
                              color_BackgroundHighlight,
                              b_HaveFocus && i_Index == i_FocusRecord,
                              i_FocusColumn
        );
        i_RecordY += sub_File.i_FontHeight;
      }
    } // end if there are even any records
    else if (b_HaveFocus)
      {
        // draw a focus box when there are no records
        g.setColor(Color.black);
        // With no records and with focus, a box one line high, inset 2 pixels, marks the focus.
        g.drawRect(2, 2, d_Extents.width - 4, sub_File.i_FontHeight - 4);
      }
  }  // end handle paint


  /**
   * Called after a record was added at the end.
   */
  public void recordAdded()
  {
    i_NumberOfRecords ++;

    // In single mode, the record that brings the count to 1 gets focus and selection, firing an
    // item event.
    if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect && i_NumberOfRecords == 1)
    {
      setFocusRecord(0);
      selectRecord(0, false, true, true);
    }
    // Covers a call before adjustVerticalScrollbar has ever counted the lines. This assumes a
    // non-zero font height.
    if (i_NumberOfVisibleLines == 0)
    {
      Dimension d_Extents = getSize();
      i_NumberOfVisibleLines = d_Extents.height / sub_File.i_FontHeight;
      if (d_Extents.height % sub_File.i_FontHeight > 0)
        i_NumberOfVisibleLines ++;
    }
    adjustVerticalScrollbar();
    // While all records fit, only the new last row is repainted, at (count - 1) times the font
    // height.
    if (i_NumberOfRecords <= i_NumberOfVisibleLines)
      repaint(100, 0, sub_File.i_FontHeight*(i_NumberOfRecords -1) , getSize().width, sub_File.i_FontHeight);
  }

  /**
   * Called after a record was changed; repaints the list.
   */
  public void recordChanged(int i_Record)
  {
    repaint();
  }

  /**
   * Called after a record was inserted at the specified index.
   */
  public void recordInserted(int i_Record)
  {
    i_NumberOfRecords ++;
    // The single selected record moves down with the records at and after the inserted one.
    if (sub_File.i_SingleSelectedRecord >= i_Record)
      sub_File.i_SingleSelectedRecord ++;
    if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect && i_NumberOfRecords == 1)
    {
      setFocusRecord(0);
      selectRecord(0, false, true, true);
    }

    // the focus record moves down with the inserted record, unless the list was empty
    if (i_FocusRecord >= i_Record && i_NumberOfRecords > 1)
    {
      // Inserting at or above the focus shifts the focused record down one, and the focus follows
      // it.
      setFocusRecord(i_FocusRecord + 1);
      if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect)
        {
        selectRecord(i_FocusRecord, false, true, true);
        }
      setCellVisible(i_FocusRecord,-1);
    }

    adjustVerticalScrollbar();
    if (i_NumberOfVisibleLines == 0)
    {
      Dimension d_Extents = getSize();
      i_NumberOfVisibleLines = d_Extents.height / sub_File.i_FontHeight;
      if (d_Extents.height % sub_File.i_FontHeight > 0)
        i_NumberOfVisibleLines ++;
    }
      Dimension d_Extents = getSize();

      // repaint only if the inserted record is in view
      int i_FirstViewed = (- i_ViewOriginY / sub_File.i_FontHeight);
      // One row past the partly seen bottom row also counts as in view.
      int i_LastViewed = (d_Extents.height - i_ViewOriginY )/ sub_File.i_FontHeight;
      i_LastViewed ++;
      if (i_Record >= i_FirstViewed && i_Record <= i_LastViewed)
      {
        repaint();
      }
    }


  /**
   * Called after the record at the specified index was removed.
   */
  public void recordRemoved(int i_Record)
  {
    // Any edit is cancelled first, since the edited record may have moved or be gone.
    if (i_RecordBeingEdited != -1 || i_FieldBeingEdited != -1)
    {
      subfile_EntryField.setVisible(false);
      subfile_EntryField.cancelCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      i_RecordBeingEdited = -1;
      i_FieldBeingEdited = -1;
    }
    i_NumberOfRecords --;
    adjustVerticalScrollbar();

    // move the focus to the previous record
    if (i_Record <= i_FocusRecord)
    {
      // Removing at or above the focus moves it up one, floored at 0. That keeps the same record
      // if the removed one was above, or picks the previous one if the focus itself was removed.
      int i_Focus = i_FocusRecord;
      if (-- i_Focus < 0)
      {
        i_Focus = 0;
      }
      setFocusRecord(i_Focus);

      if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect)
        {
        selectRecord(i_FocusRecord, false, true, true);
        setCellVisible(sub_File.i_SingleSelectedRecord,-1);
        }
    }
    repaint();
  }

  /**
   * Called after all records were removed.
   */
  public void recordRemovedAll()
  {
    if (i_RecordBeingEdited != -1|| i_FieldBeingEdited != -1)
    {
      subfile_EntryField.setVisible(false);
      subfile_EntryField.cancelCellBeingEdited(i_RecordBeingEdited, i_FieldBeingEdited);
      i_RecordBeingEdited = -1;
      i_FieldBeingEdited = -1;
    }
    i_NumberOfRecords = 0;
    // With no records the scrollbar is disabled and the origin reset to 0, unless the font height
    // is still 0.
    adjustVerticalScrollbar();
    // no record is selected any more
    sub_File.i_SingleSelectedRecord = -1;

    repaint();
  }

    /**
 * Removes an existing listener
 *
 * @param listener The listener to be removed
 */
public void removeItemListener(ItemListener listener)
{
    // Removes only the first registration of the listener.
    vector_ItemListeners.removeElement(listener);
}

  /**
   * Handles all select-record gestures.
   * A record number of -1 selects or deselects all records (in single selection mode
   * it deselects the selected record).
   * b_Toggle inverts the current selection of the record instead of using b_Selected.
   * In single selection mode the previously selected record gets deselected.
   */
  public void selectRecord(int i_RecordNumber, boolean b_Toggle, boolean b_Selected, boolean b_GenerateItemEvent)
  {
    // With an empty list, any index falls through to the branch for all records.
    if (i_RecordNumber != -1 && i_NumberOfRecords > 0)
    {
      SubfileRecord subfilerecord_Current = sub_File.vector_SubfileRecords.elementAt(i_RecordNumber);
      // b_Toggle overrides b_Selected.
      b_Selected = b_Toggle ? !subfilerecord_Current.b_Selected : b_Selected;
      // we can only have one (or less than one) selected
      if (!sub_File.b_MultipleSelect && !sub_File.b_ExtendedSelect)
      {
        // In single mode the old record is deselected, with its event, before the new one is
        // selected.
        if (b_Selected)
        {
          if (i_RecordNumber != sub_File.i_SingleSelectedRecord)
          {
            if (sub_File.i_SingleSelectedRecord != -1)
            {
              SubfileRecord subfilerecord_Previous = sub_File.vector_SubfileRecords.elementAt(sub_File.i_SingleSelectedRecord);
              subfilerecord_Previous.b_Selected = false;
              if (b_GenerateItemEvent)
              {
                generateItemEvent(sub_File.i_SingleSelectedRecord, false);
              }
              repaint(10, 0, sub_File.i_FontHeight * sub_File.i_SingleSelectedRecord + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
            }
          }
          sub_File.i_SingleSelectedRecord = i_RecordNumber;
        }
        else
        {
          if (sub_File.i_SingleSelectedRecord != -1)
          {
            SubfileRecord subfilerecord_Previous = sub_File.vector_SubfileRecords.elementAt(sub_File.i_SingleSelectedRecord);
            subfilerecord_Previous.b_Selected = false;
            if (b_GenerateItemEvent)
            {
              generateItemEvent(sub_File.i_SingleSelectedRecord, false);
            }
            repaint(10, 0, sub_File.i_FontHeight * sub_File.i_SingleSelectedRecord + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
          }
          sub_File.i_SingleSelectedRecord = -1;
        }
      }
      // An unchanged state fires no event and repaints nothing.
      if (b_Selected != subfilerecord_Current.b_Selected)
      {
        subfilerecord_Current.b_Selected = b_Selected;
        if (b_GenerateItemEvent)
        {
          generateItemEvent(i_RecordNumber, b_Selected);
        }
        // Repaints one row within 10 ms; its top is the font height times the index, plus the
        // origin.
        repaint(10, 0, sub_File.i_FontHeight * i_RecordNumber + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
      }
    }
    else // deselect or select all
    {
      // Here b_Selected applies to every record, and b_Toggle is ignored.
      if (sub_File.b_MultipleSelect || sub_File.b_ExtendedSelect)
      {
        SubfileRecord subfilerecord_Current = null;
        for (int i_Record= 0; i_Record < i_NumberOfRecords; i_Record ++)
        {
          subfilerecord_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
          if (subfilerecord_Current.b_Selected != b_Selected)
          {
            subfilerecord_Current.b_Selected = b_Selected;
            if (b_GenerateItemEvent)
            {
              generateItemEvent(i_Record, b_Selected);
            }
            repaint(10, 0, sub_File.i_FontHeight * i_Record + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
          }
        }
      }
      else
      {
        // In single mode this branch always deselects, whatever b_Selected says.
        if (sub_File.i_SingleSelectedRecord != -1)
        {
          SubfileRecord subfilerecord_Previous = sub_File.vector_SubfileRecords.elementAt(sub_File.i_SingleSelectedRecord);
          subfilerecord_Previous.b_Selected = false;
          if (b_GenerateItemEvent)
          {
            generateItemEvent(sub_File.i_SingleSelectedRecord, false);
          }
          repaint(10, 0, sub_File.i_FontHeight * sub_File.i_SingleSelectedRecord + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
        }
        sub_File.i_SingleSelectedRecord = -1;
      }
    }
  }

  /**
   * Makes the specified cell visible, scrolling it into place if it wasn't already there.
   * A field of -1 means the whole record, a record of -1 the whole column.
   */
  public void setCellVisible(int i_Record, int i_Field)
  {
    // The bounds are moved to 0,0 so both rectangles use the panel's own coordinates.
    Rectangle r_Extents = getBounds();
    r_Extents.x = 0;
    r_Extents.y = 0;
    Rectangle r_ToEnsure = null;
    if (i_Field == -1)
    {
      // A field of -1 targets the full row width, so only vertical scrolling can follow.
      r_ToEnsure = new Rectangle(0, i_Record * sub_File.i_FontHeight + i_ViewOriginY,
                                       r_Extents.width, sub_File.i_FontHeight);
    }
    else
    {
      if (i_Record == -1)
      {
        Point p_XCoordinates = sub_File.array_ptFieldXCoordinates[i_Field];
        r_ToEnsure = new Rectangle(p_XCoordinates.x + sub_File.i_ViewOriginX, 0,
                                       p_XCoordinates.y, r_Extents.height);
      }
      else
      {
        Point p_XCoordinates = sub_File.array_ptFieldXCoordinates[i_Field];
        r_ToEnsure = new Rectangle(p_XCoordinates.x + sub_File.i_ViewOriginX, i_Record * sub_File.i_FontHeight + i_ViewOriginY,
                                       p_XCoordinates.y, sub_File.i_FontHeight);
    }
    }
    // Nothing scrolls if the target already lies wholly inside the panel.
    Rectangle r_CommonArea = r_Extents.intersection(r_ToEnsure);
    if (!r_CommonArea.equals(r_ToEnsure))
    {
      // If the target is wider than the panel, aligning its left edge wins over aligning its right
      // edge.
      if (r_ToEnsure.x < 0)
      {
        // Shifting by -x puts the target's left edge at 0. For example, x -30 with origin -100
        // gives origin -70.
        sub_File.i_ViewOriginX -= r_ToEnsure.x;
        // The stored scrollbar value is updated before setValue. The adjustment event that
        // setValue fires then finds nothing changed and does no further work.
        i_ScrollbarValueHorz = - sub_File.i_ViewOriginX;
        sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);
        sub_File.subfile_Heading.repaint();
      }
      else if (r_ToEnsure.x + r_ToEnsure.width > r_Extents.x + r_Extents.width)
      {
        // Aligns the target's right edge to the panel's right edge. A right edge at 650 in a 600
        // wide panel moves the origin 50 further left.
        sub_File.i_ViewOriginX -= (r_ToEnsure.x + r_ToEnsure.width) - (r_Extents.x + r_Extents.width);
        // Reads the new sub_File.i_ViewOriginX to update the scrollbar's range and value.
        adjustHorizontalScrollbar();
        i_ScrollbarValueHorz = - sub_File.i_ViewOriginX;
        sub_File.scrollbar_Horz.setValue(i_ScrollbarValueHorz);
        sub_File.subfile_Heading.repaint();
      }
      if (r_ToEnsure.y < 0)
      {
        i_ViewOriginY -= r_ToEnsure.y;
        i_ScrollbarValueVert = - i_ViewOriginY;
        sub_File.scrollbar_Vert.setValue(i_ScrollbarValueVert);
      }
      else if (r_ToEnsure.y + r_ToEnsure.height > r_Extents.y + r_Extents.height)
      {
        i_ViewOriginY -= (r_ToEnsure.y + r_ToEnsure.height) - (r_Extents.y + r_Extents.height);
        i_ScrollbarValueVert = - i_ViewOriginY;
        sub_File.scrollbar_Vert.setValue(i_ScrollbarValueVert);
      }
      repaint();
    } // end if we need to scroll
  }

  /**
   * Scrolls the list so that the specified record is the first one visible,
   * as far as the number of records allows.
   */
  public void setFirstVisibleRecord(int i_RecordNumber)
  {
    int i_New = 0;
    // Clamped so the last page stays full. 50 records and 13 lines allow at most 37.
    if (i_RecordNumber > i_NumberOfRecords - i_NumberOfVisibleLines)
      i_RecordNumber = i_NumberOfRecords - i_NumberOfVisibleLines;
    // With fewer records than lines, the list stays at the top.
    if (i_RecordNumber < 0)
      {
      i_New = 0;
      i_RecordNumber = 0;
    }
    else
    {
      i_New = -(i_RecordNumber * sub_File.i_FontHeight);
    }

    // The scrollbar and painting are touched only when the origin changes.
    if (i_ViewOriginY != i_New)
    {
      i_ViewOriginY = i_New;
      adjustVerticalScrollbar();
      repaint();
    }
  }

  /**
   * Sets the focus on the entry field if a cell is being edited, else on this subfilelist
   */
  public void  setFocus()
  {
    // While editing, keyboard focus goes to the entry field.
    if (i_RecordBeingEdited != -1 && i_FieldBeingEdited != -1 && subfile_EntryField != null)
    	subfile_EntryField.requestFocus();
    else
      requestFocus();
  }

  /**
   * Sets the current focus cell, and
   * only repaints the part where the previous one was
   * and the one where the new focus is.
   */
  public void setFocusCell(int i_Record, int i_Field)
    {
      // The old row is always repainted, even when the cell does not change.
      repaint(10, 0, sub_File.i_FontHeight * i_FocusRecord + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
    if (i_Record != i_FocusRecord || i_Field != i_FocusColumn)
    {
      i_FocusColumn = i_Field;
        i_FocusRecord = i_Record;
      repaint(10, 0, sub_File.i_FontHeight * i_FocusRecord + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
      }
    }

  /**
   * Sets the current focus record, repainting the previous and the new one.
   */
  public void setFocusRecord(int i_Record)
  {
    // Repainting the current row even when it is unchanged is what focusGained and focusLost rely
    // on to draw or erase the focus marker.
    repaint(10, 0, sub_File.i_FontHeight * i_FocusRecord + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
    if (i_Record != i_FocusRecord)
    {
      i_FocusRecord = i_Record;
      repaint(10, 0, sub_File.i_FontHeight * i_FocusRecord + i_ViewOriginY, getSize().width, sub_File.i_FontHeight);
    }
  }

    /**
     * Sets the Selected attribute of a record, or of all records if the index is -1,
     * without generating item events.
     * @return false if the index is not valid
     */
    public boolean setSelectedRecord(int i_Record, boolean b_Selected)
    {
        boolean b_Update = false;
        boolean b_Valid = true;
        // No item events fire here, and one repaint covers all changes.
        if (i_Record > -1 && i_Record < i_NumberOfRecords)
        {
            SubfileRecord r_Current = sub_File.vector_SubfileRecords.elementAt(i_Record);
            if (r_Current.b_Selected != b_Selected)
            {
                r_Current.b_Selected = b_Selected;
                b_Update = true;
            }
        }
        else if (i_Record == -1 && i_NumberOfRecords > 0)
            {
            SubfileRecord r_Current = null;
            for (int i_RecordNumber= 0; i_RecordNumber < i_NumberOfRecords; i_RecordNumber ++)
            {
                r_Current = sub_File.vector_SubfileRecords.elementAt(i_RecordNumber);
                if (r_Current.b_Selected != b_Selected)
                {
                    r_Current.b_Selected = b_Selected;
                    b_Update = true;
                }
            }
        }
        else
            b_Valid = false;
        if (b_Update)
            repaint();
        // False for an index out of range, or for -1 on an empty list.
        return(b_Valid);
    } // end handle setSelectedRecord(i_Record, value)



  /**
   * This makes the overlaid data entry field for the edited cell jump
   * to the appropriate location, or hides it if the cell is not in view.
   */
  private void setTextFieldPosition()
  {
    if (subfile_EntryField != null)
    {
      if (i_RecordBeingEdited == -1 || i_FieldBeingEdited == -1)
      {
        if (subfile_EntryField.isVisible() == true)
		      subfile_EntryField.setVisible(false);
	return;
      }

    Dimension d_Extents = getSize();
    int i_OriginY = i_RecordBeingEdited * sub_File.i_FontHeight + i_ViewOriginY;
    // The field hides when no edit is running or when its row lies wholly above or below the
    // panel.
    if (i_OriginY > d_Extents.height || i_OriginY + sub_File.i_FontHeight < 0)
    {
    	if (subfile_EntryField.isVisible() == true)
    		subfile_EntryField.setVisible(false);
	return;
    }
    // expand the extent to grow up and down
    i_OriginY -= 4;
    // Pads 4 pixels above and below. Font 16, record 2 and origin 0 give y 28 and height 24.
    int i_ExtentY = sub_File.i_FontHeight + 8;
    i_OriginY = i_OriginY > 0 ? i_OriginY : 0;
    // Pushes the padded field back up so it ends at the panel's bottom edge.
    if (i_OriginY + i_ExtentY > d_Extents.height)  // keep it inside the window
      i_OriginY -= i_OriginY + i_ExtentY - d_Extents.height;

    Point p_XCoordinates = sub_File.array_ptFieldXCoordinates[i_FieldBeingEdited];
    int i_FieldOriginX = p_XCoordinates.x + sub_File.i_ViewOriginX;
    int i_FieldExtentX = p_XCoordinates.y;
    if (i_FieldOriginX >= d_Extents.width || i_FieldOriginX + i_FieldExtentX <= 0) // not-currently-visible
    {
       if (subfile_EntryField.isVisible() == true)
	       subfile_EntryField.setVisible(false);
       return;
    }

    // expand the extent to grow left and right
    i_FieldOriginX -= 4;
    // Pads 4 pixels left and right in the same way. A field at 80 that is 50 wide becomes x 76,
    // width 58.
    i_FieldExtentX += 8;
    i_FieldOriginX = i_FieldOriginX > 0 ? i_FieldOriginX : 0;
      // keep the right edge inside the window
    if (i_FieldOriginX + i_FieldExtentX > d_Extents.width)
    {
      i_FieldOriginX -= i_FieldOriginX + i_FieldExtentX - d_Extents.width;
      // no negative origin; then it takes the whole width
      if (i_FieldOriginX < 0)
      {
        // A field wider than the panel is shown across the whole panel width.
        i_FieldOriginX = 0;
        i_FieldExtentX = d_Extents.width;
      }
    }

    subfile_EntryField.setBounds(new Rectangle(i_FieldOriginX, i_OriginY, i_FieldExtentX, i_ExtentY));
   // setVisible is called only on a change of state.
   if (! subfile_EntryField.isVisible())
     subfile_EntryField.setVisible(true);
   }
  }
}
