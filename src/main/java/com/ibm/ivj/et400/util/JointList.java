package com.ibm.ivj.et400.util;

/**
 * Links a ListManager through the named foreign keys.
 */
class JointList implements java.io.Serializable {
    /**
     * Names of the foreign keys linking to hookedList; null until assigned.
     */
    protected String[] foreignKeyNames = null;
    protected ListManager hookedList = null;
    
    public JointList() {}

/**
 * This method returns a String containing copyright information.
 */
public static String Copyright() {
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
}
