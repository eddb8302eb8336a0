package com.ibm.ivj.et400.util;

/**
 * Declares no methods, only a constant, so it serves purely as a type for attribute objects passed
 * to field models.
 */
public interface Attributes
{
  //
  // Interface
  //
  public static final String copyright =
    "(C) Copyright Example Software Group 1997, 2002. All Rights Reserved.";
}
