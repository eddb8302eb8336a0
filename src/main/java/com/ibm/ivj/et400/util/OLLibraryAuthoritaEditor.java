package com.ibm.ivj.et400.util;

/**
 *  Property editor offering the library authority values.
 *   
 */
public class OLLibraryAuthoritaEditor extends StringTagsEditor {
/**
 * Empty constructor.
 */
public OLLibraryAuthoritaEditor() {
    super();
}
/**
 * Constructor that initializes the source bean of the property editor.
  *
 * @param source Object to use as source bean.
 */
public OLLibraryAuthoritaEditor(Object source) {
    super(source);
}
/**
 * Returns the copyright notice.
* @return java.lang.String
*/
public static java.lang.String Copyright() 
{
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
/**
  * Property getTags()
  * 
  * @return tags
  */
public String[] getTags() {
    // A new array is built on each call, in the order shown. The inherited setAsText still accepts
    // any String, so these tags only offer the choices.
    String result[] = { "*ALL", "*CHANGE", "*USE", "*OBJOPR",
                        "*OBJMGT", "*OBJEXIST", "*OBJALTER", "*OBJREF",
                        "*READ", "*ADD", "*UPD", "*DLT", "*EXECUTE" };
    return result;
}
}
