package com.ibm.ivj.et400.util;

/**
 * This is a checked exception, so callers must catch or declare it. The String constructor carries
 * the detail message.
 */
public class RecordNotFoundException 
extends Exception {
    /**
     * RecordNotFoundException constructor comment.
     */
    public RecordNotFoundException() {
	super();
    }
	
	/**
	 * RecordNotFoundException constructor comment.
	 * @param s java.lang.String
	 */
	public RecordNotFoundException(String s) {
	    super(s);
	}
  /**
    * Retrieves Copyright Notice.
    * @notGenerated
  **/
  public static String Copyright()
  {
    return "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved.";
  }
}
