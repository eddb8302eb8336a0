/*
 * Contract for objects that give their data as one String.
 */
package com.ibm.ivj.et400.util;

public interface SerializedObject {
	public abstract String serializedData();
  String copyright = "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved.";
}
