package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;

/**
 * Works with the Subfile class to provide the Subfile headings.
 * 
 * 
 */
public class SubfileHeading extends JComponent
    implements MouseListener, MouseMotionListener
{
    /**
     * Public override colours for the heading; when null, paintComponent falls back to the
     * subfile's colours.
     */
    public Color color_Background = null;
    public Color color_Foreground = null;
    private Subfile sub_File = null;
    private int i_FieldBeingSized = -1;
    private int i_DragStartPosition = -1;
    /**
     * Set at the start of each paintComponent call; alignmentOffset reads it, so it is only valid
     * once a paint has run.
     */
    private java.awt.FontMetrics fm = null;
    
    // data for translation between screen and pixel space
    protected int i_CharacterWidth = 0;
    /**
     * Read by paintComponent as the text baseline and the step between heading lines; this class
     * never assigns either value.
     */
    protected int i_FontBaseline = 0;
    protected int i_FontHeight = 0;
    
    /**
     * Constructor
     * Parent form (required)
     */
    public SubfileHeading(Subfile subfile)
    {
        sub_File = subfile;
        
        // The heading listens to its own mouse events to drive column resizing by dragging column
        // edges.
        addMouseListener(this);
        addMouseMotionListener(this);

    }

    /**
     * Determine the starting position of the column heading.
     * 
     * @return The offset (in pixels) needed for proper alignment
     */
    private int alignmentOffset( SubfileColumnDefinition definition,
                                 int iClipWidth,
                                 String strHeading )
    {
        // Alignment codes are 0 for left, 1 for right and anything else for centre. For example,
        // with a 100-pixel clip and 60-pixel text, right gives 40 and centre gives 20. Text wider
        // than the clip gives a negative offset, and the clip cuts the text.
        int iOffset = 0;
        
        int s_Alignment = definition.s_HeadingAlignment;
        int  i_HeadingTextWidthPix = fm.stringWidth(strHeading);
        
        if (s_Alignment == FieldAttributes.heading_alignment_left) // JUSTIFY LEFT
        	iOffset = 0;
        else if (s_Alignment == FieldAttributes.heading_alignment_right) // JUSTIFY RIGHT
           	iOffset = (iClipWidth - i_HeadingTextWidthPix);
        else // JUSTIFY CENTER
           	iOffset = (iClipWidth - i_HeadingTextWidthPix) / 2;
        
        return iOffset;
    }
    
    public static String Copyright()
    {
        return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
    }   

    /**
     * Handles the mouse clicked event.
     */
    public void mouseClicked(java.awt.event.MouseEvent mEvent)
    {
        // Does nothing on a mouse clicked event.
    }

    /**
     * Handles the mouse dragged event.
     */
    public void mouseDragged(java.awt.event.MouseEvent mEvent)
    {
        int iDelta = 0;
        Point ptField = null;
        
        // A drag does nothing unless mousePressed found a column edge. Each coordinate Point holds
        // the field's x in x and its width in y.
        if (i_FieldBeingSized != -1)
        {
            iDelta = mEvent.getX() - i_DragStartPosition;
            // Get the x and width of the field being sized.
            ptField = sub_File.array_ptFieldXCoordinates[i_FieldBeingSized];
            // Don't allow the field to size smaller than 4 pixels.
            if (ptField.y + iDelta < 4)
                iDelta = 4 - ptField.y;
            
            // A zero delta leaves the drag start unchanged, so small moves keep accumulating.
            if (iDelta != 0)
            {
                SubfileColumnDefinition columnDefinition = sub_File.vector_SubfileColumns.elementAt(i_FieldBeingSized).column_Definition;
                // Marks the column as explicitly sized rather than using its default width.
                columnDefinition.b_DefaultColumnWidth = false;
                ptField.y = ptField.y + iDelta;

                // Adjust the x of each field past the one being sized.
                for (int i = i_FieldBeingSized + 1; i < sub_File.i_NumberOfFields; i++)
                {
                    ptField = sub_File.array_ptFieldXCoordinates[i];
                    ptField.x = ptField.x + iDelta;
                }
                // Reset the drag origin so the next event's delta is relative to this one.
                i_DragStartPosition = mEvent.getX();
                // After the loop ptField is the last column, even when the last column is the one
                // being sized, so the total is its x plus its width.
                sub_File.i_TotalFieldPixelWidth = ptField.x + ptField.y;
            }
            // Paints synchronously through getGraphics so the heading tracks the pointer during
            // the drag.
            java.awt.Graphics g = getGraphics();
            paint(g);
            g.dispose();
        }
    }

    /**
     * Handles the mouse entered event.
     */
    public void mouseEntered(java.awt.event.MouseEvent mEvent)
    {
        setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));
    }

    /**
     * Handles the mouse exited event.
     */
    public void mouseExited(java.awt.event.MouseEvent mEvent)
    {
        setCursor(Cursor.getDefaultCursor());
        // Leaving the heading ends any drag in progress, as if the button had been released.
        mouseReleased(mEvent);
    }

    /**
     * Handles the mouse moved event.
     */
    public void mouseMoved(java.awt.event.MouseEvent mEvent)
    {
        // Does nothing on a mouse moved event.
    }

    /**
     * Handles the mouse pressed event.
     */
    public void mousePressed(java.awt.event.MouseEvent mEvent)
    {
        Point ptField = null;
        int iMouseX = mEvent.getX();
        // Converts the mouse x into the same space as the field x coordinates by removing the view
        // origin.
        int iX = iMouseX - sub_File.i_ViewOriginX;
        for (int i = 0; i < sub_File.i_NumberOfFields; i++)
        {
            // Get the x and width of the current field.
            ptField = sub_File.array_ptFieldXCoordinates[i];
            // If mouse is on left edge of this field and not on leading edge of first 
            // field then set fieldBeingSized to one to the left of current field.
            if (iX > ptField.x && iX <= ptField.x + (ptField.y / 2))
            {
                i_FieldBeingSized = i - 1 >= 0 ? i - 1 : 0;
                i_DragStartPosition = iMouseX;
                break;
            }
            // else If mouse is on right edge of this field 
            // then set fieldBeingSized to current field.
            else if (iX > ptField.x + (ptField.y / 2) && iX <= ptField.x + ptField.y)
            {
                i_FieldBeingSized = i;
                i_DragStartPosition = iMouseX;
                break;
            }
        }
    }

    /**
     * Handles the mouse released event.
     */
    public void mouseReleased(java.awt.event.MouseEvent mEvent)
    {
        if (i_FieldBeingSized != -1)
        {
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            i_FieldBeingSized = -1;
            i_DragStartPosition = -1;
            // If every column now fits in the list, scroll back to the origin by zeroing the first
            // field's x and the view origin.
            if ((sub_File.i_TotalFieldPixelWidth <=
                   sub_File.subfile_List.getSize().width))
            {
                // Set view back to origin if width of subfile is less
                // than visible viewport.
                Point ptField = sub_File.array_ptFieldXCoordinates[0];
                ptField.x = 0;
                sub_File.i_ViewOriginX = 0;
            }
            // The list is resynchronised with the new widths, not just the heading.
            sub_File.subfile_List.adjustHorizontalScrollbar();
            sub_File.subfile_List.repaint();
            repaint();
        }            
    }

    /**
     * Renders the headings.
     */
    public void paintComponent(Graphics g)
    {
        // Set the heading font.
        g.setFont(sub_File.font_SubfileHeading);
        // Refreshed on every paint because alignmentOffset measures text with it.
        fm = sub_File.getFontMetrics(sub_File.font_SubfileHeading);

        SubfileColumnDefinition columnDefinition = null;
        
        int iX = sub_File.i_ViewOriginX;
        int iY = 0;
        int iPaintWidth = 0;
        final int iClipWidth_VertSep = 0;
        
        Dimension dimExtents = getSize(); 

        // The heading's own colours take precedence over the subfile's. If both are null, no fill
        // is done and the current graphics colour is kept.
        Color colorForeground = null;
        if (this.color_Foreground != null){
        	colorForeground = this.color_Foreground;
        }
        else if (sub_File.color_Foreground != null){
        	colorForeground = sub_File.color_Foreground;
        }
        Color colorBackground = null;
        if (this.color_Background != null){
        	colorBackground = this.color_Background;
        }
        else if (sub_File.color_Background != null) {
        	colorBackground = sub_File.color_Background;
        }
            
        if (colorBackground != null) {
        	g.setColor(colorBackground);
        	g.fillRect(0, 0, dimExtents.width, dimExtents.height);
        }
 
        int iFieldPixelWidth = 0;
        
        for (int i = 0; i < sub_File.i_NumberOfFields; i++)
        {
            iFieldPixelWidth = sub_File.array_ptFieldXCoordinates[i].y;   // simpler access to column width
            // Columns with zero width are skipped entirely and do not advance iX.
            if (iFieldPixelWidth > 0)
            {
                columnDefinition = sub_File.vector_SubfileColumns.elementAt(i).column_Definition;
                iY = 0;
                
                if (colorForeground != null) 
                	g.setColor(colorForeground);
                
                // calculate width of text paint area (includes padding on both ends)
                iPaintWidth = dimExtents.width - iX;
                // The text area is the smaller of the field width and the remaining component
                // width, less the padding on both sides. For example, a width of 80 with 50 pixels
                // left, 2 leading and 3 trailing gives 45.
                iPaintWidth = (iFieldPixelWidth < iPaintWidth) ? iFieldPixelWidth : iPaintWidth;
                iPaintWidth = iPaintWidth - sub_File.i_FieldPixelsTrailing - sub_File.i_FieldPixelsLeading;  
                
                // draw column contents on screen
                if ((iPaintWidth > 0))
                {
                	// The clip starts after the leading padding; when iX is not positive, the clip
                	// x is just the padding and the part scrolled off the left is taken off its width.
                	g.setClip((iX > 0) ? iX + sub_File.i_FieldPixelsLeading : sub_File.i_FieldPixelsLeading, 
                                0, (iX > 0) ? iPaintWidth : iPaintWidth + iX, dimExtents.height);
                	
                	// Only 1, 2 or 3 heading lines draw text. Each line sits i_FontHeight below
                	// the previous one, and an empty heading string leaves its line blank.
                	if (sub_File.i_NumberOfHeadingLines == 3) {
                	    // Print the first line of heading.
                		if (columnDefinition.str_Heading1.length() > 0){
                			g.drawString( columnDefinition.str_Heading1,
                                          iX + sub_File.i_FieldPixelsLeading +
                                          alignmentOffset( columnDefinition, iPaintWidth, columnDefinition.str_Heading1),
                                          iY + i_FontBaseline);
                		}

                        // Print the second line of heading.
                        iY = iY + i_FontHeight;
                        if (columnDefinition.str_Heading2.length() > 0){
                       		g.drawString( columnDefinition.str_Heading2, 
                                          iX  + sub_File.i_FieldPixelsLeading +
                                          alignmentOffset( columnDefinition, iPaintWidth, columnDefinition.str_Heading2),
                                          iY + i_FontBaseline);
                        }
                		
                        // Print the third line of heading.
                        iY = iY + i_FontHeight;
                        if (columnDefinition.str_Heading3.length() > 0){
                        	g.drawString( columnDefinition.str_Heading3, 
                                          iX  + sub_File.i_FieldPixelsLeading +
                                          alignmentOffset( columnDefinition, iPaintWidth, columnDefinition.str_Heading3),
                                          iY + i_FontBaseline);
				        }
                	}
                	else if (sub_File.i_NumberOfHeadingLines == 2) {
                	    // Print first line of heading.
                		if (columnDefinition.str_Heading1.length() > 0){
                        	g.drawString( columnDefinition.str_Heading1, 
                                          iX + sub_File.i_FieldPixelsLeading +
                                          alignmentOffset( columnDefinition, iPaintWidth, columnDefinition.str_Heading1),
                                          iY + i_FontBaseline);
                        }
                        // Print second line of heading.
                        iY = iY + i_FontHeight;
                        if (columnDefinition.str_Heading2.length() > 0){
                        	g.drawString( columnDefinition.str_Heading2, 
                                          iX + sub_File.i_FieldPixelsLeading +
                                          alignmentOffset( columnDefinition, iPaintWidth, columnDefinition.str_Heading2),
                                          iY + i_FontBaseline);
                        }
                	}
                	else {
                	    // Print first line of heading.
                	    if (sub_File.i_NumberOfHeadingLines == 1)
                	    {   
                		    if (columnDefinition.str_Heading1.length() > 0){
                			    g.drawString( columnDefinition.str_Heading1,
                                              iX + sub_File.i_FieldPixelsLeading +
                                              alignmentOffset( columnDefinition,
                                                              iPaintWidth,
                                                              columnDefinition.str_Heading1),
                                              iY + i_FontBaseline);
                		    }
                	    }
                	}
                }

                // The frame is recomputed without padding so it covers the full visible column
                // width.
                iPaintWidth = dimExtents.width - iX;
                iPaintWidth = (iFieldPixelWidth < iPaintWidth) ? iFieldPixelWidth : iPaintWidth;

                // draw 3D rectangle around column heading
                g.setColor(colorBackground);
                // The clip x is at least 1.
                g.setClip((iX < 1) ? 1 : iX + iClipWidth_VertSep, 0, iPaintWidth, dimExtents.height);
                // Two nested raised 3D rectangles form the bevelled column border.
                g.draw3DRect(iX, 0, iPaintWidth-1, dimExtents.height-1, true);
                g.draw3DRect(iX + 1, 1, iPaintWidth-3, dimExtents.height-3, true);
                // Advances by the full field width, not the clipped width, so later columns keep
                // their positions.
                iX += iFieldPixelWidth;
            }
        }
    }
}
