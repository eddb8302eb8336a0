package com.ibm.ivj.et400.util;

/**
 * The form manager that a JointForm hooks through its foreign keys; nothing more of it is used.
 */
class FormManager implements java.io.Serializable {
}
