package com.ibm.ivj.et400.util;

import java.beans.PropertyEditorSupport;

/**
 *  Property editor for a Format property offering both
 *  object list and member list formats.
 *   
 */
public class OLFormat2Editor extends PropertyEditorSupport {
/**
 * Empty constructor.
 */
public OLFormat2Editor() {
    super();
}
/**
 * Constructor that initializes the source bean of the property editor.
  * 
 * @param source Object to use as source bean.
 */
public OLFormat2Editor(Object source) {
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
    // A new array is built on each call, so callers may change it. The first seven tags match
    // OLFormatEditor and the last two match OLFormatMBREditor.
    String result[] = { "OBJL0100", "OBJL0200", "OBJL0300", "OBJL0400", "OBJL0500","OBJL0600","OBJL0700", "MBRL0100", "MBRL0200" };
    return result;
}
}
