/*
 * Pairs a Vector of field mappings with the ContainerManagement they belong to; the constructors
 * and setters store the references they are given, with no copy and no null check.
 */
package com.ibm.ivj.et400.util;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds the field mappings and the container manager they belong to.
 */
class FieldMappings implements Serializable, Cloneable
{
/**
 * Starts as an empty Vector, but the constructors that take a Vector replace it with the caller's,
 * which may be null.
 */
private Vector allFieldMappings = new Vector();
private ContainerManagement containerManager = null;

public FieldMappings() {
	super();
}

public FieldMappings(ContainerManagement cm) {
	super();
	setContainerManager(cm);
}

public FieldMappings(ContainerManagement cm, Vector allFieldMappings) {
	super();
	setContainerManager(cm);
	setAllFieldMappings(allFieldMappings);
}

public FieldMappings(Vector allFieldMappings) {
	super();
	setAllFieldMappings(allFieldMappings);
}

/**
 * Shallow: the copy receives the same Vector and container manager objects, so a change made to
 * the mappings through either object shows in both.
 */
public synchronized Object clone()
{
	FieldMappings c = new FieldMappings();
     
	c.setAllFieldMappings(getAllFieldMappings());
	c.setContainerManager(getContainerManager());
     
	return c;
 }

public static String Copyright()
{
  return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}

/**
 * Returns the live Vector, not a copy.
 */
public Vector getAllFieldMappings() {
	return allFieldMappings;
}

public ContainerManagement getContainerManager() {
	return containerManager;
}

public void setAllFieldMappings(Vector allMappings) {
	allFieldMappings = allMappings;
}

public void setContainerManager(ContainerManagement cm) {
	containerManager = cm;
}

}
