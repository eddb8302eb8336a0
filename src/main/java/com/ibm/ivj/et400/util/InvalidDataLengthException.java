package com.ibm.ivj.et400.util;

/**
 * Thrown if an object is assigned an invalid value
 */

public class InvalidDataLengthException extends java.lang.Exception {
/**
 * Constructs an InvalidDataLengthException with no detail message.
 */
public InvalidDataLengthException() {
   super();
}
/**
 * Constructs an InvalidDataLengthException with the specified detail message.
 *
 * @param s the detail message
 */
public InvalidDataLengthException(String s) {
   // The message is kept by Exception and returned by getMessage(); this class adds no fields of
   // its own.
   super(s);
}
public static String Copyright() {
  return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
}
}
