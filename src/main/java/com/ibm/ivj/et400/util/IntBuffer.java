package com.ibm.ivj.et400.util;

/**
 * Mutable int holder: a callee can change i_Value and its caller sees the new value.
 */
public class IntBuffer {
  public int i_Value = 0;

public IntBuffer() {
  super();
}
public IntBuffer(int iInitialValue) {
  super();
  i_Value = iInitialValue;
}
public static String Copyright() {
  return "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
}
/**
 * Returns the integer value.
 * @return int
 */
public int getIntValue() {
  return i_Value;
}
/**
 * Sets the Integer value.
 * @param iValue int
 */
public void setIntValue(int iValue) {
  i_Value = iValue;
}
}
