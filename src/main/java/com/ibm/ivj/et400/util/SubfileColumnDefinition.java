package com.ibm.ivj.et400.util;

/**
 * This class is a container clas for all the metadata that goes with a particular Column.
 * All the Column parameters that we will need for the Column to display are stored 
 * in this class.  
 */


public class SubfileColumnDefinition
{
  // protected members
  /**   The string used to display this <CODE>SubfileColumn</CODE>*/
  protected String str_Heading1 = null;
  /**   The string used to display this <CODE>SubfileColumn</CODE>*/
  protected String str_Heading2 = null;
  /**   The string used to display this <CODE>SubfileColumn</CODE>*/
  protected String str_Heading3 = null;


  protected boolean b_Hidden = false;
  protected boolean b_DefaultColumnWidth = false;
  /** We need to cache the column width in those instances where it is set using
  * setColumnsHidden.
  */
  protected int i_ColWidthBeforeHidden = 0;


  // public members
  /** The alignment of the column heading.<p>
  *   0 = left, 1 = right, other = center
  */
  public short s_HeadingAlignment = FieldAttributes.heading_alignment_right;
  /* Must be the same alignment types as for s_HeadingAlignment */
  /** The alignment of the column data.<p>
  *   0 = left, 1 = right, other = center
  */
  public short s_DataAlignment = FieldAttributes.data_alignment_right;

  
  
  /** Default, and user specified Column Validation Message. */
  public  String str_ValidationMsg = null;


  /** the width you've asked the component to make this column in broad terms.*/
  public  int i_ColumnWidth = -1;
  


  /**
    * Retrieves Copyright Notice.
    * @notGenerated
  **/
  public static String Copyright()
  {
    return "(C) Copyright Example Corporation 1997, 2002. All Rights Reserved.";
  }

  // Constructor
  /**
    * Constructor
    * @param strHeading1 the first line of the column heading
    * @param strHeading2 the second line of the column heading
    * @param strHeading3 the third line of the column heading
    * @param bHidden The SubfileColumn is hidden from view.
    * @param sHeadingAlignment the alignment of the column heading
    * @param sDataAlignment the alignment of the column data
    * @param strValidationMsg the message shown for invalid data
    * @param iColumnWidth the width you've asked the component to make this column
    **/


  public SubfileColumnDefinition(String strHeading1,
  					 			  String strHeading2,
					 			  String strHeading3,
					  		      boolean bHidden,
                                  short sHeadingAlignment,
                                  short sDataAlignment,
                                  String strValidationMsg,
    							  int iColumnWidth) 
  {

    //set up the heading
    if(strHeading1 != null) str_Heading1 = new String(strHeading1);
    else str_Heading1 = new String();
    // Null headings become empty strings, so no heading is ever null.
    if(strHeading2 != null) str_Heading2 = new String(strHeading2);
    else str_Heading2 = new String();
    if(strHeading3 != null) str_Heading3 = new String(strHeading3);
    else str_Heading3 = new String();
 
    b_Hidden = bHidden;
    
    //align...
    s_HeadingAlignment = sHeadingAlignment;
    // Data alignment uses the same scheme as the heading: 0 is left, 1 is right and anything else
    // is center. SubfileCell applies it when drawing.
    s_DataAlignment = sDataAlignment;

    //validation msg
    str_ValidationMsg = strValidationMsg;
    
    // The short cast truncates widths outside the short range, so 70000 is stored as 4464.
    i_ColumnWidth = (short)iColumnWidth;
    // A width below 0 asks for the default width, computed from the data and headings.
    b_DefaultColumnWidth = iColumnWidth < 0;

  }

}
