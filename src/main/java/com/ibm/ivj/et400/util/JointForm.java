package com.ibm.ivj.et400.util;

/**
 * Links a FormManager through the named foreign keys.
 */
class JointForm implements java.io.Serializable {
    /**
     * Names of the foreign keys linking to hookedForm; null until assigned.
     */
    protected String[] foreignKeyNames = null;
    protected FormManager hookedForm = null;
    
    public JointForm() {}

/**
 * This method returns a String containing copyright information.
 */
public static String Copyright() {
    return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
}
