package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * This class is an abstraction of a &quot;cell&quot; of data that will be
 * drawn onscreen (in a list component) as a line of text with various 
 * font and color attributes.<p>
 *
 * When a cell is instantiated, the input data is converted to a String.
 */
public class SubfileCell
{
  //     MEMBER VARIABLES

  // _pub mbr vars
  /** This Color is used to fill the cell background, if set; otherwise sub_File.color_Background is used */
  public Color              color_Background = null;
  /** This Color is used to draw the text, if set; otherwise sub_File.color_Foreground is used */
  public Color              color_Foreground = null;
  /** Used for AS400Fields to extract the data from the input */
  public AS400Field         as400_Field = null;
  /** The string containing the formatted data. */  
  public String             str_Formatted = null;
  /** The string containing the numeric data. Null for non-numeric columns */
  public String             str_Numeric = null;


  // _pri mbr vars
  /** A pixel count of the String to be displayed, measured in the font it is painted in */
  private int               i_DataWidthPix = 0;
  /**
   * This is refreshed from the list width at the start of every paint. cellClip clips against it,
   * so it is 0 until the first paint.
   */
  private int               _listWidth;
  /** The 0-relative alignment for the cell data */
  private short             s_Alignment = FieldAttributes.data_alignment_left;
  /** The enclosing Subfile */
  private Subfile           sub_File = null;
  
  //     MEMBER FUNCTIONS

  // _pri mbr func
  /**
   * Given the alignment, and the width of the clipping rectangle, give an
   * absolute horizontal offset, left justified, the String should be placed at.
   * @param iClipWidth the width of the clipping rectangle.
   * @return 0 for left justified, iClipWidth-i_DataWidthPix for right-justified,
   * (int)((iClipWidth-i_DataWidthPix)/2) for center-justified.<p>
   */
  private int alignmentOffset(int iClipWidth)
  {
    // Alignment 0 is left, 1 is right and any other value is center. For a 100-pixel clip and
    // 40-pixel text, right gives 60 and center gives 30. Text wider than the clip gives a negative
    // offset, so its left part falls outside the clip.
    int     iOffset = 0;

    if(s_Alignment != FieldAttributes.data_alignment_left)
    {
      if(s_Alignment == FieldAttributes.data_alignment_right)
      {
        iOffset = iClipWidth-i_DataWidthPix;
      }
      else
      {
        iOffset = (iClipWidth-i_DataWidthPix) / 2;
      }
    }
    return iOffset;
  }


  // _pub mbr func
  /**
   * This function intersects the rectangle whose values are passed in with
   * the horizontal extent of the list that this cell will be drawn in.
   * @param x initial horizontal position of the rectangle
   * @param y initial vertical position of the rectangle
   * @param w initial width of the rectangle
   * @param h initial height of the rectangle
   * @return Rectangle explicit with dimensions that have been clipped by
   * the boundaries of the List (if necessary).<p>
   */
  public Rectangle cellClip(int x, int y, int w, int h)
  {
    // Only x and width are clipped to the list; y and h pass through. With a list width of 200,
    // (-10, w 50) becomes (0, 40), (180, w 50) becomes (180, 20), and x 250 becomes (200, 0).
    int newX, 
        newW;
    
    //try and intersect with this List's shape
    if(x > _listWidth)
    {
      newX = _listWidth;
      newW = 0;
    }
    else
    {
      if(x < 0)
      {
        newX = 0;
        if((x+w) > _listWidth)
        {
          newW = _listWidth;
        }
        else newW = (x+w);
      }
      else
      {
        newX = x;
        if((x+w) > _listWidth)
        {
          newW = _listWidth - x;
        }
        else newW = w;
      }
    }
        
    return new Rectangle(newX, y, newW, h);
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
   * This function tells whether this cell is lexically valid using the
   * <CODE>AS400Field</CODE> inside this cell.<p>
   * @return <CODE>true</CODE> for lexically valid input, <CODE>false</CODE> for invalid.<p>
   */
  public boolean isValid()
  {
    boolean bValid = false;
    
    // A cell without a field is never valid.
    if(as400_Field != null)
    {
      // The numeric string is preferred when present, so validation sees the value without
      // formatting.
      as400_Field.setValue((str_Numeric != null ? str_Numeric : str_Formatted));
    
      bValid = as400_Field.isValid();
    }
    return bValid;  
  }

  // Constructor
  /**
   * Constructor for SubfileCell 
   * @param subfile The enclosing subfile for this cell.
   * @param as400Field an instantiated object of type AS400Field
   * <b>bound to the input data</b>.
   * @param baData a byte array of field data.
   * @param sAlignment 0-2, 0 is left, 1 is right and 2 is center alignment.
   */
  public SubfileCell(Subfile subfile, AS400Field as400Field, byte [] baData, short sAlignment)
  {
    // as400Field must be non-null. Its formatted and numeric strings are read only after setValue
    // has bound it to the data.
    //instantiate a reference our SubfileColumn to use the resources
    //in there
    sub_File = subfile;
    //instantiate the AS400Field
    as400_Field = as400Field;

    //save the alignment
    s_Alignment = sAlignment;
    //validate or not
    as400_Field.setValue(baData);
    
    //make a string for this cell
    str_Formatted = new String(as400_Field.str_Formatted);
    // Trimmed so that the pixel width, and with it the alignment offset, ignores padding.
    str_Formatted = str_Formatted.trim();

    //make the String for the numeric value if one is present
    if(as400_Field.str_Numeric != null)
    {
      str_Numeric = new String(as400_Field.str_Numeric);
      str_Numeric = str_Numeric.trim();
    }
  }

  /**
   * Constructor for SubfileCell 
   * @param subfile The enclosing subfile for this cell.
   * @param as400Field an instantiated object of type AS400Field
   * <b>bound to the input data</b>.
   * @param strData String of field data.
   * @param sAlignment 0-2, 0 is left, 1 is right and 2 is center data alignment.
   */
  public SubfileCell(Subfile subfile, AS400Field as400Field, String strData, short sAlignment)
  {
    // Same steps as the byte-array constructor, but the field is bound to a String value.
    //instantiate a reference our SubfileColumn to use the resources
    //in there
    sub_File = subfile;
    //instantiate the AS400Field
    as400_Field = as400Field;

    //save the alignment
    s_Alignment = sAlignment;
    //validate or not
    as400_Field.setValue(strData);
    
    //make a string for this cell
    str_Formatted = new String(as400_Field.str_Formatted);
    str_Formatted = str_Formatted.trim();

    //make the String for the numeric value if one is present
    if(as400_Field.str_Numeric != null)
    {
      str_Numeric = new String(as400_Field.str_Numeric);
      str_Numeric = str_Numeric.trim();
    }
  }

  /**
   * Draw the data of this cell.
   * @param g The <code>java.awt.Graphics</code> context to draw into.
   * @param bSelected This cell is part of a row that has been selected.
   * @param colorForegroundHighlight The color to draw the text of selected cells
   * @param iX the initial pixel from the left to begin the cell rectangle.
   * @param iY the initial pixel from the top to begin the cell rectangle.
   * @param iFieldPixelsLeading The padding before the text of the field.<p>
   * @param iFieldPixelsTrailing The padding after the text of the field.<p>
   * @param iFieldPixelWidth The width in pixels of this cell.
   * @param iCharacterWidth The width of the font used by the List for this cell.
   * @param iFontHeight The height of the font used by the List for this cell.
   * @param bFocus This cell has the focus of the enclosing <CODE>SubfileList</CODE>
   * @param colorFocus the <CODE>Color</CODE> to draw around the cell if it has 
   * the focus.
   */
  public void paint(Graphics g, boolean bSelected, Color colorForegroundHighlight, 
  					int iX, int iY, int iFieldPixelsLeading, int iFieldPixelsTrailing,
					int iFieldPixelWidth, int iCharacterWidth, int iFontHeight, boolean bFocus, Color colorFocus)
  {
    // The text clip width is the cell width less the subfile's leading and trailing padding.
    int     iClipWidth = -1;

    //if there is no non-white space visible just return
    if (iFieldPixelWidth <= 0)
       return;
	
	//get the current width of the list
	_listWidth = sub_File.subfile_List.getWidth();
	  
	//check that this thing isn't clipped completely out of the picture
	if(iX > _listWidth || (iX + iFieldPixelWidth) < 0)
		return;

	// The text is placed by its width in the font it is painted in, which a font change may replace.
	i_DataWidthPix = g.getFontMetrics().stringWidth(str_Formatted);

    //what width should we do the clip on?
    iClipWidth = iFieldPixelWidth - sub_File.i_FieldPixelsTrailing - sub_File.i_FieldPixelsLeading;
    
    //now paint the cell, since we know it's not clipped away to nothing

    // this case just needs a block of color
	if(! bSelected)
	{
    	// For unselected cells the cell's own background wins over the subfile's. If neither is
    	// set, no background is filled.
    	if (color_Background != null) 
		{
      		g.setColor(color_Background);
			g.fillRect(iX, iY, iFieldPixelWidth, iFontHeight);

    	} else
		{
    		if (sub_File.color_Background != null) 
			{
      			g.setColor(sub_File.color_Background);
				g.fillRect(iX, iY, iFieldPixelWidth, iFontHeight);
			}
		}			
	    // The text color falls back from the cell to the subfile, and then to the color already on
	    // the Graphics.
	    if (color_Foreground != null) 
		{
      		g.setColor(color_Foreground);
		    // The clip keeps text inside the padded area so long values do not spill into
		    // neighbouring cells.
		    g.setClip(cellClip(iX + iFieldPixelsLeading, iY, iClipWidth, iFontHeight));
    		g.drawString(str_Formatted, 
			    (iX + iFieldPixelsLeading + alignmentOffset(iClipWidth)), 
			     iY + sub_File.i_FontBaseline); 
		} else
		{
    		if (sub_File.color_Foreground != null) 
			{
      			g.setColor(sub_File.color_Foreground);
			    g.setClip(cellClip(iX + iFieldPixelsLeading, iY, iClipWidth, iFontHeight));
    			g.drawString(str_Formatted, 
							 iX + iFieldPixelsLeading + alignmentOffset(iClipWidth), 
							 iY + sub_File.i_FontBaseline);
			} else
			{
			    g.setClip(cellClip(iX + iFieldPixelsLeading, iY, iClipWidth, iFontHeight));
    			g.drawString(str_Formatted, 
    				         iX + iFieldPixelsLeading + alignmentOffset(iClipWidth), 
							 iY + sub_File.i_FontBaseline);
			}
		}
	} else
	{
		// Selected cells draw only the text, in the highlight color, with no background fill.
		g.setColor(colorForegroundHighlight);
	    g.setClip(cellClip(iX + iFieldPixelsLeading, iY, iClipWidth, iFontHeight));
   		g.drawString(str_Formatted, 
    		         iX + iFieldPixelsLeading + alignmentOffset(iClipWidth), 
					 iY + sub_File.i_FontBaseline);
	}
    g.setColor(Color.black);
    // The clip is widened back to the whole cell, still within the list, so the separators and
    // focus border can reach the edges.
    g.setClip(cellClip(iX, iY, iFieldPixelWidth, iFontHeight));
 	
    //if we need to, draw separator lines at the edges
    //of the rectangle
    //vertical separator first
    if (sub_File.b_SeparatorRuleVert == true) {
	    //   iX
      	int iXOrigin = iX + iFieldPixelWidth-1;
		
	    // The vertical rule is two pixels wide at the right edge, black outside and light gray
	    // inside. With iX 10 and width 50, black falls at x 59 and gray at x 58.
	    g.setColor(Color.black);
    	g.drawLine(iXOrigin,
        	       iY,
            	   iXOrigin,
	               iY + iFontHeight-1);
    	g.setColor(Color.lightGray);
    	g.drawLine(iXOrigin-1,
        	       iY,
            	   iXOrigin-1,
                   iY + iFontHeight-1);
	
    }

    //now draw a bottom separator (horizontal) if so configured
    if (sub_File.b_SeparatorRuleHorz == true) {
  
	    //  iY
	    int iYOrigin = iY + iFontHeight-1;

	    g.setColor(Color.black);
	    g.drawLine(iX,
	               iYOrigin,
	               iX + iFieldPixelWidth-1,
	               iYOrigin);
	    g.setColor(Color.lightGray);
	    // When the vertical rule is drawn, the gray bottom line stops one pixel early so it does
	    // not overwrite the black vertical line.
	    g.drawLine(iX,
	               iYOrigin-1,
	               iX + (sub_File.b_SeparatorRuleVert == true ? iFieldPixelWidth-2 : iFieldPixelWidth-1),
	               iYOrigin-1);
	
    }

	if(bFocus)
	{
		g.setColor(colorFocus);
        // Two lowered 3D rectangles, the second inset by one pixel, form a two-pixel focus border.
        g.draw3DRect(iX+0, iY+0, iFieldPixelWidth-2, iFontHeight-2, false);
        g.draw3DRect(iX+1, iY+1, iFieldPixelWidth-4, iFontHeight-4, false);
	}
  }

  // _pub mbr func
  /**
   * This function sets a new value for this cell
   */
  public void setCellData(String strInput)
  {
  	// The input is trimmed before validation and must be non-null.
  	strInput = strInput.trim();
  	
  	//validate - we check the string as entered
    as400_Field.setValue(strInput);

    //make a string for this cell, trimmed as in the constructors
    str_Formatted = new String(as400_Field.str_Formatted).trim();

    if(as400_Field.str_Numeric != null)
    {
      str_Numeric = new String(as400_Field.str_Numeric).trim();
    }
  }




}
