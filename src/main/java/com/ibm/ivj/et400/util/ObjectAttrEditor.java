package com.ibm.ivj.et400.util;

/**
 * The ObjectAttrEditor class is used to customize the display in the Visual Editor of
 * properties of type String. The legal values for this property are the tags
 * returned by {@link #getTags()}.
*/
public class ObjectAttrEditor extends StringTagsEditor
{

    /**
    * Constructs the editor.
    **/
    public ObjectAttrEditor()
    {
        super();
    }


    /**
    * Constructs the editor for the given source.
    **/
    public ObjectAttrEditor(Object source)
    {
        super(source);
    }

    /**
    * Returns the copyright notice.
    **/
    public static String Copyright()
    {
        return "(C) Copyright Sample Vendor Ltd. 1998, 2002. All Rights Reserved.";
    }

// --------------------------------------------------------------------------------
// PropertyEditorSupport methods
// --------------------------------------------------------------------------------

   /**
    Returns as a set of Strings the tags for the property being edited by this property editor.

     @return  The legal values (tags) for the property being edited, as an array of Strings.
   **/

   public String[] getTags()
   {
     // After the first six entries, the list runs in alphabetical order. The inherited getAsText
     // and setAsText pass any string through unchanged, so these tags guide the choice in the
     // editor but are not checked. A new array is built on every call, so a caller changing it
     // does not affect later calls.
     String[] result = {"*ALL", "*DATABASE", "DSPF", "PF", 
                                 "LF", "*BLANK", "BAS", "BAS36", 
                                 "BAS38", "BSCF38", "C", "CBL", 
                                 "CBL36", "CBL38", "CLE", "CLP", 
                                 "CLP38", "CMD", "CMD38", "CMNF38", 
                                 "CSPAE", "DDMF", "DFU", "DFUEXEC", 
                                 "DFUNOTEXC", "DKTF", "DSPF", "DSPF36", 
                                 "DSPF38", "FTN", "ICFF", "LF", 
                                 "LF38", "MXDF38", "PAS", "PF-DTA", 
                                 "PF-SRC", "PF38", "PLI", "PLI38", 
                                 "PRTF", "PRTF38", "QRY38", "RMC", 
                                 "RPG", "RPG36", "RPG38", "RPT", 
                                 "RPT36", "RPT38", "SAVF", "SPADCT", 
                                 "SQLC", "SQLCBL", "SQLCLE", "SQLFTN", 
                                 "SQLPLI", "SQLRPG", "TAPF", "TBL"};
     return result;
    }

}
