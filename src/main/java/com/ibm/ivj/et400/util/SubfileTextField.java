package com.ibm.ivj.et400.util;

/**
 * A AS400TextField Cell Editor for the Subfile Part.
 * 
 * A AS400TextField based class modified for use as a Subfile Cell Editor.
 * 
 */

public class SubfileTextField extends AS400TextField
{
    private Subfile sub_File = null;
    private String str_OriginalDisplay = null;

    /**
     * SubfileTextField constructor; uses the Subfile font.
     */
    public SubfileTextField(Subfile subfile)
    {
        super();

        if (Trace.traceon)
            Trace.functionEntry(this, "SubfileTextField");

        sub_File = subfile;
        // The editor uses the subfile data font so edited text matches the painted cells.
        setFont(sub_File.font_Subfile);

        if (Trace.traceon)
            Trace.functionExit(this, "SubfileTextField");

    }
    
    /**
     * Abandons the edit. No action is taken.
     * 
     *  
     */
    public void cancelCellBeingEdited(int iRecordNumber, int iFieldNumber)
    {
    }
    
    /**
     * Commits the edit. Updates the SubfileCell object associated with the cell
     * being edited.
     * 
     */
    public void commitCellBeingEdited(int iRecordNumber, int iFieldNumber)
    {
        // Both indexes must be valid for the record vector and that record's cell array.
        SubfileRecord record = sub_File.vector_SubfileRecords.elementAt(iRecordNumber);
        SubfileCell cell = record.array_SubfileCells[iFieldNumber];
        AS400Field field = cell.as400_Field;
        
        // Writes back only when the editor's changed flag is set; otherwise the cell is untouched.
        if ( b_Changed )
        {
            field.setValue( getText());
            // If the field has no numeric form, the cell keeps its previous str_Numeric.
            cell.str_Formatted = new String(field.str_Formatted).trim();
            if (field.str_Numeric != null)
                cell.str_Numeric = field.str_Numeric.trim();
            // Marks the record as changed until its data is next read back.
            record.b_Changed = true;
        }
    }
    
    public static String Copyright()
    {
        return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
    }
    
    /**
     * Loads the given cell into the editor and requests focus.
     * 
     *  
     */
    public void setCellBeingEdited(int iRecordNumber, int iFieldNumber)
    {
        SubfileRecord record = sub_File.vector_SubfileRecords.elementAt(iRecordNumber);
        SubfileCell cell = record.array_SubfileCells[iFieldNumber];
        AS400Field field = cell.as400_Field;

        // Sign entry is disallowed only for edit type 1 with edit code 'Z'.
        boolean bAllowSign = true;
        if ((field.field_Attributes.s_EditType == FieldAttributes.edit_type_editcode) &&
             (field.field_Attributes.c_EditCode == 'Z'))
            bAllowSign = false;
        String strFormatted = cell.str_Formatted;

        setEditAttributes( field.field_Attributes.s_DataType,
                           field.field_Attributes.s_EditType,
                           field.field_Attributes.s_DataLength,
                           field.field_Attributes.s_DecimalPlaces,
                           bAllowSign,
                           true,
                           true,
                           strFormatted);
        
        // Shows the numeric form when present, the same preference SubfileRecord uses.
        if (cell.str_Numeric != null)
            setText(cell.str_Numeric);
        else
            setText(cell.str_Formatted);
        
        requestFocus();
    }
}
