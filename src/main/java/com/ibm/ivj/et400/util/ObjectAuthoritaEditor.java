package com.ibm.ivj.et400.util;

/**
 *
 * The ObjectAuthoritaEditor class is used to customize the display in the Visual Editor of
 * properties of type String. The legal values for this property are the tags
 * returned by {@link #getTags()}.
**/
public class ObjectAuthoritaEditor extends StringTagsEditor
{

    /**
    * Constructs the editor.
    **/
    public ObjectAuthoritaEditor()
    {
        super();
    }


    /**
    * Constructs the editor for the given source.
    **/
    public ObjectAuthoritaEditor(Object source)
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
    Returns as a set of Strings the tags for the property being edited by this property editor.

     @return  The legal values (tags) for the property being edited, as an array of Strings.
   **/

   public String[] getTags()
   {
     // Values are stored and shown exactly as these strings, including the leading asterisk. The
     // inherited setAsText accepts any text, so this list only limits what the editor offers. A
     // new array is made on each call.
     String[] result = {"*ALL", "*CHANGE", "*USE", "*AUTLMGT", 
                                 "*OBJOPR", "*OBJMGT", "*OBJEXIST", "*OBJALTER", 
                                 "*OBJREF", "*READ", "*ADD", "*UPD", 
                                 "*DLT", "*EXECUTE", "*ANY"};
     return result;
    }

}
