/*
 * Serializable holder for four strings, library, file name, field name and data, all null until
 * package code assigns them.
 */
package com.ibm.ivj.et400.util;

import java.io.Serializable;

class FieldData implements Serializable {

	protected String library = null;
	protected String fileName = null;
	protected String fieldName = null;
	protected String data = null;

public FieldData() {

}

public static String Copyright()
{
  return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}

}
