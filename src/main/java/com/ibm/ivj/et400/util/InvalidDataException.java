package com.ibm.ivj.et400.util;

/**
 * Thrown if an object is assigned an invalid value
 */

public class InvalidDataException extends java.lang.Exception {
/**
 * Constructs an InvalidDataException with no detail message.
 */
public InvalidDataException() {
   // No detail message is set, so getMessage() returns null and handlers printing it must allow
   // for that.
   super();
}
/**
 * Constructs an InvalidDataException with the specified detail message.
 *
 * @param s the detail message
 */
public InvalidDataException(String s) {
   super(s);
}
public static String Copyright() {
  return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
}
}
