package com.ibm.ivj.et400.util;

import java.awt.event.KeyEvent;

public class SubfileEntryField extends AS400TextField
{
  private Subfile           sub_File = null;

  /**
   * Constructor for SubfileEntryField 
   */
  protected SubfileEntryField(Subfile subfile)
  {
    // The subfile must be set first, because the font comes from it.
    sub_File = subfile;
    setFont(sub_File.font_Subfile);  
    // Tab and Shift-Tab must reach processKeyEvent, not the focus manager.
    setFocusTraversalKeysEnabled(false);
    // The key listeners added to the subfile before this field existed.
    for (java.awt.event.KeyListener l : sub_File.getListeners(java.awt.event.KeyListener.class))
      addKeyListener(l);
  }


  /**
   * Handle a cell losing it edit behavior here
   */
  protected void cancelCellBeingEdited(int iRecordNumber, int iFieldNumber)
  {

  }



  /**
   * Handle a cell losing it edit behavior here
   */
  protected boolean commitCellBeingEdited(int iRecordNumber, int iFieldNumber)
  {  
    // Both indices must be in range, or elementAt and the array access throw.
    SubfileRecord record = sub_File.vector_SubfileRecords.elementAt(iRecordNumber);
    SubfileCell   cell = record.array_SubfileCells[iFieldNumber];
   
    // Unchanged text counts as valid and leaves the cell untouched. A cell without a field rejects
    // any change.
    boolean bValid = false;
   
    //commit or not ??
    if(b_Changed)
    {
      String sNewText = getText();

      if(cell.as400_Field != null)
      {
        // The untrimmed text is validated here, and setCellData then stores it trimmed.
        cell.as400_Field.setValue(sNewText);
        bValid = cell.as400_Field.isValid();
      }

      //setup the cell for the new data
      if(bValid)
      {
        cell.setCellData(sNewText);
        // The record is marked changed only after a valid commit.
        record.b_Changed = true;
      }
    }
    else bValid = true;
  
    return bValid;  
  }

  /**
    * Retrieves Copyright Notice.
    * @notGenerated
  **/
  public static String Copyright()
  {
    return "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";
  }

  /**
   * Forwards a Tab key press to the list and cancels the edit on an
   * Escape key press; all other keys are handled by the text field.
   * @param kEvent the KeyEvent to handle
    */  
  protected void processKeyEvent(KeyEvent kEvent) 
  {
    // Tab and Escape are consumed for every event type so the text field never sees them, but only
    // the key press is acted on.
    int     iKeyCode = -1,
            iEventId = -1;    
            
    //grab the key being pressed
    iKeyCode = kEvent.getKeyCode();
    
    //deal with tab here
    if(iKeyCode == KeyEvent.VK_TAB)
    {
      kEvent.consume();
      iEventId = kEvent.getID();
      if(iEventId == KeyEvent.KEY_PRESSED)
      {
          // Tab is handed to the list's own key handling instead of moving focus within the field.
          sub_File.subfile_List.keyPressed(kEvent);
      }
    }
    else if(iKeyCode == KeyEvent.VK_ESCAPE)
    {
      kEvent.consume();
      iEventId = kEvent.getID();
      if(iEventId == KeyEvent.KEY_PRESSED)
      {
          sub_File.subfile_List.cancelEdit();
      }
    }
    else
    {
      super.processKeyEvent(kEvent);
    }
  }

  /**
   * Set up this field as the editor for a cell of the subfile, using the
   * attributes of the cell's field and its current value.
   * @param iRecordNumber the index of the record to take input data from.
   * @param iFieldNumber the index of the field to take input data from.
   */
  protected void setCellBeingEdited(int iRecordNumber, int iFieldNumber)
  {
  
    SubfileRecord record = sub_File.vector_SubfileRecords.elementAt(iRecordNumber);
    SubfileCell   cell = record.array_SubfileCells[iFieldNumber];
    AS400Field    field = cell.as400_Field;
    String        strFormatted;    
    // A sign is allowed unless the field has edit type 1 with edit code 'Z'.
    boolean       bAllowSign = true;

      //showing an edit, we take the unformatted stuff	
      if((field.field_Attributes.s_EditType == FieldAttributes.edit_type_editcode)
      && (field.field_Attributes.c_EditCode == 'Z'))
      {
        bAllowSign = false;
      }


      // The formatted text is passed as the initial value and is replaced by setText below.
      strFormatted = cell.str_Formatted;


      setEditAttributes(field.field_Attributes.s_DataType,
    				    field.field_Attributes.s_EditType,
    				    field.field_Attributes.s_DataLength,
					    field.field_Attributes.s_DecimalPlaces,
				        bAllowSign,
				        false,                              // Allow blanks ??
	      				field.field_Attributes.b_UpperCase,
                                            strFormatted);
      //then the number
      if(cell.str_Numeric != null)
      {
        //drop a trailing plus sign
        if(cell.str_Numeric.charAt(cell.str_Numeric.length()-1) == '+')
        {
          // A trailing plus sign is dropped, so "123+" is edited as "123".
          setText(cell.str_Numeric.substring(0,(cell.str_Numeric.length()-1)));
        }
        else setText(cell.str_Numeric);
      } 
      else 
        setText(cell.str_Formatted.trim());

      // Focus is requested only after the attributes and text are in place, and on a visible
      // field: a hidden one (after an earlier edit) is refused the focus.
      setVisible(true);
      requestFocus();
  
  }


}
