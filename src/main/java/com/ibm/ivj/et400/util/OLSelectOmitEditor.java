package com.ibm.ivj.et400.util;

import java.beans.PropertyEditorSupport;

/**
 * The OLSelectOmitEditor class is used to customize the display in the Visual Editor of
 * properties of type OLSelectOmit. This class accepts 0 and 1 only.
 **/
public class OLSelectOmitEditor  extends PropertyEditorSupport
{
  /**
   * Each tag's index is the value stored for it: "0" is Integer 0 and "1" is Integer 1. Reordering
   * this array changes that mapping for every method below.
   */
  private String [] result = {"0", "1"};
    /**
    * Constructs the editor.
    **/
    public OLSelectOmitEditor()
    {
        super();
    }


    /**
    * Constructs the editor for the given source.
    **/
    public OLSelectOmitEditor(Object source)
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
      // The value must be a non-null Integer in the range 0 to 1, since it indexes result without
      // a check.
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
         // The match is exact and case-sensitive, so "0" stores Integer 0, and null never matches.
         setValue(new Integer(i));
         break;
       }
     }
   }

   /**
    Returns the value of the property as Java source: the int.

     @return  The value, as an int literal.
   **/
   public String getJavaInitializationString()
   {
     return getValue().toString();
   }

}
