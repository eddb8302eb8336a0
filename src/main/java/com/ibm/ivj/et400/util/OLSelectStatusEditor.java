package com.ibm.ivj.et400.util;

/**
 * The OLSelectStatusEditor class is used to customize the display in the Visual Editor of
 * properties of type OLSelectStatus. This class accepts " ", A, D, L, P 
 * only.
**/
public class OLSelectStatusEditor  extends StringTagsEditor
{
    /**
    * Constructs the editor.
    **/
    public OLSelectStatusEditor()
    {
        super();
    }


    /**
    * Constructs the editor for the given source.
    **/
    public OLSelectStatusEditor(Object source)
    {
        // The given source, not this editor, is reported as the source of property change events.
        super(source);
    }
    
    /**
    * Returns the copyright notice.
    **/
    public static String Copyright()
    {
        return "(C) Copyright Sample Vendor Ltd. 2000, 2002. All Rights Reserved.";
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
     // The first tag is a single space, not an empty string. Text and value are handled by the
     // inherited methods, so the chosen tag is kept as a String. A new array is built on each
     // call.
     String[] result = {" ", "A", "D", "L", "P"};
     return result;
   }

}
