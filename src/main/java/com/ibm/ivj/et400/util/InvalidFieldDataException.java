package com.ibm.ivj.et400.util;

/**
 * Thrown if an object is assigned an invalid value
 */

public class InvalidFieldDataException extends java.lang.Exception {
/**
 * Constructs an InvalidFieldDataException with no detail message.
 */
public InvalidFieldDataException() {
   super();
}
/**
 * Constructs an InvalidFieldDataException with the specified detail message.
 *
 * @param s the detail message
 */
public InvalidFieldDataException(String s) {
   // Extends Exception, not RuntimeException, so methods throwing it must declare it and callers
   // must handle it.
   super(s);
}
public static String Copyright() {
  return("(C) Copyright Sample Vendor 2000, 2002. All Rights Reserved.");
}
}
