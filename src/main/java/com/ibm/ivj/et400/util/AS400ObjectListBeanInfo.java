/*
 * Describes AS400ObjectList to builder tools: getPropertyDescriptors introspects the class's
 * properties, then sets the property editor class of each one named in the editors table.
 */
package com.ibm.ivj.et400.util;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
 * Describes AS400ObjectList to builder tools: its properties, found by introspection, with the
 * property editors that offer the values of the object list settings.
 */
public class AS400ObjectListBeanInfo extends SimpleBeanInfo {
  /**
   * Pairs of property name and editor class; names must match exactly, case included, and a name
   * no property has is ignored.
   */
  private static final Object[][] editors = {
    { "OBJLFormat", OLFormatEditor.class },
    { "OBJLLibraryauth", OLLibraryAuthoritaEditor.class },
    { "OBJLObjectauth", ObjectAuthoritaEditor.class },
    { "OBJLObjecttype", ObjectTypeEditor.class },
    { "OBJLObjectattr", ObjectAttrEditor.class },
    { "OBJLSelectstatus", OLSelectStatusEditor.class },
    { "OBJLSelectomit", OLSelectOmitEditor.class } };

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // IGNORE_ALL_BEANINFO keeps the Introspector from consulting this BeanInfo again, which
      // would recurse.
      PropertyDescriptor[] properties = Introspector.getBeanInfo(AS400ObjectList.class, Introspector.IGNORE_ALL_BEANINFO).getPropertyDescriptors();
      for (PropertyDescriptor property : properties)
        for (Object[] editor : editors)
          if (property.getName().equals(editor[0]))
            property.setPropertyEditorClass((Class) editor[1]);
      return properties;
    } catch (IntrospectionException e) {
      // Null tells the Introspector to fall back to plain reflection.
      return null;
    }
  }
}
