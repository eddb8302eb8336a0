package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.SystemColor;

/**
 * Provides the behavior of a single record (row) on an Subfile.
 * 
 * 
 */
public class SubfileRecord
{
    /**
     * Set by the cell editor on commit and cleared whenever the record data is read back.
     */
    public boolean b_Changed = false;
    public boolean b_Selected = false;
    /**
     * Cells are in column order. Index i matches vector_SubfileColumns element i and
     * array_ptFieldXCoordinates[i].
     */
    public int i_NumberOfFields = 0;
    public SubfileCell[] array_SubfileCells = null;
    public Color color_Background = null;     // background color
    public Color color_Foreground = null;     // foreground color
    private Subfile sub_File = null;           // private reference back to main form
    
    /**
     * Constructor
     * Constructor that accepts the contents of the entry (row) and builds the
     * required array of cells (fields); converts raw bytes to subfile cells (mapping data, etc). 
     */
    public SubfileRecord( Subfile subfile,
                          byte[] baRecord,
                          int iNumberOfFields)
    {
        sub_File = subfile;
        i_NumberOfFields = iNumberOfFields;
        array_SubfileCells = new SubfileCell[i_NumberOfFields];
        // baRecord must hold at least the sum of every column's data length.
        setRecordData(baRecord);
    }

    /**
     * Constructor
     * 
     * Constructor that accepts the contents of the entry (row) and builds the
     * required array of cells (fields); converts field strings to subfile cells. 
     */
    public SubfileRecord( Subfile subfile,
                          String[] straFields,
                          int iNumberOfFields)
    {
        sub_File = subfile;
        i_NumberOfFields = iNumberOfFields;
        array_SubfileCells = new SubfileCell[i_NumberOfFields];
        // straFields needs at least iNumberOfFields entries, one per column in order.
        setRecordData(straFields);
    }
    
    public static String Copyright()
    {
        return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
    }   

    /**
     * Builds the subfile entry (row) into a byte array consisting of the data
     * from all of the cells (fields) in the entry.
     * 
     * @return byte array that represents all of the cells.
     */
    public byte[] getRecordData()
    {
        AS400Field field = null;
        SubfileCell subfileCell = null;
        SubfileColumn subfileColumn = null;
        int iPosition = 0;
        int iDataLength = 0;

        // Determine length of entry (record).        
        for ( int i = 0; i < i_NumberOfFields; i++ )
        {
            subfileColumn = sub_File.vector_SubfileColumns.elementAt(i);
            field = subfileColumn.as400_Field;
   
            // The record length is the sum of the column data lengths. For example, lengths 10 and
            // 5 give 15 bytes, with the second field at offset 10.
            iDataLength = iDataLength + field.field_Attributes.s_DataLength;
        }

        byte[] baRecord = new byte[iDataLength];
        byte[] baField = null;

        // Copy fields into panel record.		
        for ( int i = 0; i < i_NumberOfFields; i++ )
        {
            subfileCell = array_SubfileCells[i];
            field = subfileCell.as400_Field;
            
            // The numeric form is preferred over the formatted text when the cell has one.
            if (subfileCell.str_Numeric != null)
                field.setValue( subfileCell.str_Numeric );
            else
                field.setValue( subfileCell.str_Formatted );
                
            baField = field.getByteArrayValue();

            iDataLength = field.field_Attributes.s_DataLength;
            
            for ( int j = 0;j < baField.length;j++)
                baRecord[iPosition++] = baField[j];
            
            // Short values are padded with spaces to the column length so each field starts at a
            // fixed offset.
            if (baField.length < iDataLength)
                for ( int j = 0;j < iDataLength - baField.length;j++ )
                    baRecord[iPosition++] = (byte)' ';
        }
        // Reading the record data clears the changed flag.
        b_Changed=false;
        return baRecord;
    }

    /**
     * Builds the subfile entry (row) into a string array consisting of the data
     * from all of the cells (fields) in the entry, after the data has been formatted.
     * 
     * @return String array that represents all of the cells.
     */
    public String[] getRecordDataAsStrings()
    {
        AS400Field field = null;
        SubfileCell subfileCell = null;
        
        String[] straFields = new String[i_NumberOfFields];
        
        // Copy fields into panel record.
        for ( int i = 0; i < i_NumberOfFields; i++ )
        {
            subfileCell = array_SubfileCells[i];
            field = subfileCell.as400_Field;
            
            if (subfileCell.str_Numeric != null) {
                field.setValue( subfileCell.str_Numeric );
                straFields[i] = field.getNumericValue();
            }
            else {
                field.setValue( subfileCell.str_Formatted );
                straFields[i] = field.getFormattedValue();
            }
        }
        
        // Reading the record data clears the changed flag, as in getRecordData.
        b_Changed=false;
        
        return straFields;
    }
    
    /**
     * Returns whether all fields in the entry (row) are valid.
     * 
     * @return boolean - whether fields are valid or not.
     */
    public boolean isValid()
    {
        boolean bValid = true;
        SubfileCell subfileCell = null;
        
        for ( int i = 0;i < i_NumberOfFields;i++ )
        {
            subfileCell = array_SubfileCells[i];

            // Stops at the first invalid cell. A record with no fields is valid.
            bValid = subfileCell.isValid();

            if (bValid == false) break;
        }        
        return bValid;
    }
    
    /**
     * Renders the row contents into the designated graphics context; 
     * ensuring proper colors and visibility information.
     */
    public void paint( Graphics g,
                       int iFrstField,
                       int iLastField,
                       int iX,
                       int iY,
                       int iListWidth,
                       int iCharacterWidth,
                       int iFontHeight,
                       Color colorBackgroundHighlight,
                       boolean bRecordHasFocus,
                       int iFocusColumn )
    {
        Color colorForegroundHighlight = null;
        
        // A selected row is filled with the highlight colour and uses the system highlight text
        // colour. Otherwise the row is filled only when the subfile has a background colour.
        if (b_Selected)
        {
            // Paint background
            g.setColor(colorBackgroundHighlight);
            g.fillRect(0, iY, iListWidth, iFontHeight);
            colorForegroundHighlight = new Color(SystemColor.textHighlightText.getRGB());
        }
        else
        {
            if (sub_File.color_Background != null)
            {
                g.setColor(sub_File.color_Background);
                g.fillRect(0, iY, iListWidth, iFontHeight);
            }
            colorForegroundHighlight = sub_File.color_Foreground;
        }

        SubfileCell subfileCell = null;
        int iFieldPixelWidth = 0;
        // Saved once and restored after every cell because cell painting changes the clip.
        Rectangle rectClip = g.getClipBounds();
        Color colorFocus = null;
        boolean bFocus = false;
        
        // The field range is inclusive and must lie within the cell array.
        for ( int i = iFrstField;i <= iLastField;i++ )
        {
            subfileCell = array_SubfileCells[i];
            
            // Get width of field
            iFieldPixelWidth = sub_File.array_ptFieldXCoordinates[i].y;

            if (bRecordHasFocus && (i == iFocusColumn))
            {
                bFocus = true;
                
                // Set focus color based on "selected" status of this record
                colorFocus = b_Selected ? colorForegroundHighlight : Color.gray;
            }
            else
                bFocus = false;
            
            // Call cell, passing parameters needed.
            subfileCell.paint( g,
                               b_Selected,
                               colorForegroundHighlight,
                               iX,
                               iY,
                               sub_File.i_FieldPixelsLeading,
                               sub_File.i_FieldPixelsTrailing,
                               iFieldPixelWidth,
                               iCharacterWidth,
                               iFontHeight,
                               bFocus,
                               colorFocus);
            
            // Reset clip
            g.setClip(rectClip.x, rectClip.y, rectClip.width, rectClip.height);

            // Fields are laid out contiguously by their widths.
            iX = iX + iFieldPixelWidth;
        }
    }
    
    /**
     * Sets the row entry by chunking up the supplied data into individual cells (columns)
     * that comprise this row.
     */
    public void setRecordData( byte[] baRecord )
    {
        AS400Field fieldDefinition = null;
        SubfileCell subfileCell = null;
        SubfileColumn subfileColumn = null;
        int iPosition = 0;
        int iDataLength = 0;

        for ( int i = 0; i < i_NumberOfFields; i++ )
        {
            subfileColumn = sub_File.vector_SubfileColumns.elementAt(i);
            fieldDefinition = subfileColumn.as400_Field;
            
            iDataLength = fieldDefinition.field_Attributes.s_DataLength;
            
            // Each cell gets its own buffer holding the next s_DataLength bytes. For example,
            // lengths 10 and 5 take bytes 0 to 9, then 10 to 14.
            byte[] baBuffer = new byte[iDataLength];
            
            int k = iPosition;
            for ( int j = 0; j <  iDataLength; j++)
                baBuffer[j] = baRecord[k++];
            
            subfileCell = new SubfileCell( sub_File,
                                           subfileColumn.as400_Field, 
                                           baBuffer,
                                           subfileColumn.column_Definition.s_DataAlignment);
            array_SubfileCells[i] = subfileCell;
            
            iPosition = iPosition + iDataLength;
        }
    }
    
    /**
     * Sets the row entry by chunking up the supplied data into individual cells (columns)
     * that comprise this row.
     */
    public void setRecordData( String[] straFields )
    {
        SubfileCell subfileCell = null;
        SubfileColumn subfileColumn = null;
        
        for ( int i = 0; i < i_NumberOfFields; i++ )
        {
            subfileColumn = sub_File.vector_SubfileColumns.elementAt(i);
            
            // One cell per string, in column order, with the column's data alignment.
            subfileCell = new SubfileCell( sub_File,
                                           subfileColumn.as400_Field, 
                                           straFields[i],
                                           subfileColumn.column_Definition.s_DataAlignment);
            array_SubfileCells[i] = subfileCell;
        }
    }
}
