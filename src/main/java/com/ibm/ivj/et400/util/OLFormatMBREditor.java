package com.ibm.ivj.et400.util;

import java.beans.PropertyEditorSupport;

/**
 *  Property editor for a Format property offering the
 *  member list formats.
 *   
 */
public class OLFormatMBREditor extends PropertyEditorSupport {
/**
 * Empty constructor.
 */
public OLFormatMBREditor() {
    super();
}
/**
 * Constructor that initializes the source bean of the property editor.
  * 
 * @param source Object to use as source bean.
 */
public OLFormatMBREditor(Object source) {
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
    String result[] = { "MBRL0100", "MBRL0200" };
    return result;
}
}
