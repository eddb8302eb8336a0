/*
 * Abstract serializable base whose subclasses return their data as a String from serializedData;
 * the new-page combo lists its loadable subclasses.
 */
package com.ibm.ivj.et400.util;

import java.io.Serializable;

public abstract class RecordIOManagerSerializedData
implements SerializedObject, Serializable {
  /**
    * Retrieves Copyright Notice.
    * @notGenerated
  **/
  public static String Copyright()
  {
    return "(C) Copyright Example Corporation 2000, 2002. All Rights Reserved.";
  }

    abstract public String serializedData();

}
