package com.ibm.ivj.et400.util;

/**
 * The list manager that a JointList hooks through its foreign keys; nothing more of it is used.
 */
class ListManager implements java.io.Serializable {
}
