package com.ibm.ivj.et400.util;

/**
 * Links a RecordIOManager through the named foreign keys.
 */
class JointDatabase implements java.io.Serializable {
    /**
     * Names of the foreign key fields that link to hookedDatabase; null until assigned.
     */
    protected String[] foreignKeyNames = null;
    protected RecordIOManager hookedDatabase = null;
    
    public JointDatabase() {}
    
    /**
     * This method returns a String containing copyright information.
     */
    public static String Copyright() {
        return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
    }
}
