package com.ibm.ivj.et400.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes ComparisonRangeValidator to builder tools: its properties as introspection finds them,
 * with ComparisonTypeEditor as the editor of comparisonType.
 */
public class ComparisonRangeValidatorBeanInfo extends SimpleBeanInfo {
public PropertyDescriptor[] getPropertyDescriptors() {
	try {
		PropertyDescriptor[] descriptors = Introspector.getBeanInfo(ComparisonRangeValidator.class, Introspector.IGNORE_IMMEDIATE_BEANINFO).getPropertyDescriptors();
		for (int i = 0; i < descriptors.length; i++)
			if (descriptors[i].getName().equals("comparisonType"))
				descriptors[i].setPropertyEditorClass(ComparisonTypeEditor.class);
		return descriptors;
	} catch (IntrospectionException exception) {
		return null;
	}
}
}
