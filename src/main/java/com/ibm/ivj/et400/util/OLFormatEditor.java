package com.ibm.ivj.et400.util;

/**
 *  Property editor for the Format property.
 *   
 */
public class OLFormatEditor extends StringTagsEditor {
/**
 * Empty constructor.
 */
public OLFormatEditor() {
    super();
}
/**
 * Constructor that initializes the source bean of the property editor.
  *
 * @param source Object to use as source bean.
 */
public OLFormatEditor(Object source) {
    super(source);
}
/**
 * Returns the copyright notice.
* @return java.lang.String
*/
public static java.lang.String Copyright() {
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
/**
  * Property getTags()
  * 
  * @return tags
  */
public String[] getTags() {
    // A new array is built on each call. The inherited setAsText accepts any String, not just
    // these tags.
    String result[] = { "OBJL0100", "OBJL0200", "OBJL0300", "OBJL0400", "OBJL0500", "OBJL0600","OBJL0700" };
    return result;
}
}
