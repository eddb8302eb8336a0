/*
 * Abstract, serializable base for conditions on a Record; each subclass decides through
 * isConditionValid whether a given record satisfies it.
 */
package com.ibm.ivj.et400.util;

import com.ibm.as400.access.Record;

import java.io.Serializable;

public abstract class AbstractCondition implements Condition, Serializable {
    //
    // Constructor(s)
    //
    public AbstractCondition() {
        super();
    }
    //
    // Methods
    //
    public static String Copyright() {
        return "(C) Copyright Example Software Group 2000, 2002. All Rights Reserved.";
    }
    //
    // Interface
    //
    abstract public boolean isConditionValid(Record record);
}
