package com.ibm.ivj.et400.util;

import java.beans.BeanDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes RecordIOManager to builder tools: RecordIOManagerCustomizer is its customizer. The rest
 * is found by introspection.
 */
public class RecordIOManagerBeanInfo extends SimpleBeanInfo {

	public BeanDescriptor getBeanDescriptor() {
		return new BeanDescriptor(RecordIOManager.class, RecordIOManagerCustomizer.class);
	}
}
