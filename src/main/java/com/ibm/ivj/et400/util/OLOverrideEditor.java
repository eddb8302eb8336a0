package com.ibm.ivj.et400.util;

import java.beans.PropertyEditorSupport;

/**
 * The OLOverrideEditor class is used to customize the display in the Visual Editor of
 * properties of type OLOverride. This class accepts 0 and 1 only.
**/
public class OLOverrideEditor  extends PropertyEditorSupport
{
  /**
   * The position in this array is the stored value. Index 0 shows as "0" and index 1 as "1", and
   * getAsText, getTags and setAsText all rely on this order.
   */
  private String [] result = {"0", "1"};
    /**
    * Constructs the editor.
    **/
    public OLOverrideEditor()
    {
        super();
    }


    /**
    * Constructs the editor for the given source.
    **/
    public OLOverrideEditor(Object source)
    {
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
    Returns as text the current value of the property being edited by this property editor.

     @return  The value of the property, represented as a String.
   **/
   public String getAsText()
   {    
      // The value must be a non-null Integer of 0 or 1, because it is used directly as an index
      // into result.
      int value = ((Integer)getValue()).intValue();
      return result[value];
   }


   /**
    Returns as a set of Strings the tags for the property being edited by this property editor.

     @return  The legal values (tags) for the property being edited, as an array of Strings.
   **/
   public String[] getTags()
   {
     return result;
   }

   /**
    Set the value of the property being edited by this property editor, as a String.
    Text that matches no tag leaves the value unchanged.

     @param  s  The new value of the property. 
   **/ 
   public void setAsText(String s)
   {
     for (int i=0; i<result.length; i++)
     {
       if (result[i].equals(s)) 
       {
         // Matching uses String.equals, so "1" stores Integer 1, while " 1" or null matches
         // nothing.
         setValue(new Integer(i));
         break;
       }
     }
   }
    
}
