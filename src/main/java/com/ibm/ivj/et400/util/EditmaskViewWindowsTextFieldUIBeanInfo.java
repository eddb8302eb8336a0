/*
 * Describes the EditmaskViewWindowsTextFieldUI class to JavaBeans introspection by building three
 * property descriptors, six method descriptors, an empty event set and the superclass's BeanInfo.
 * Each descriptor builder first asks the bean class for a public method with exact parameter
 * types, falls back to findMethod by name and argument count, and then wraps the result in a
 * java.beans descriptor. The bean class, EditmaskAttributes and PropertyChangeEvent are loaded by
 * name on first use and cached in the static fields at the end of the class, which all instances
 * share. Every failure goes to handleException, which discards it, so a builder that fails yields
 * null rather than throwing, and the aggregate arrays can contain null entries.
 */
package com.ibm.ivj.et400.util;

import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.beans.ParameterDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * BeanInfo for EditmaskViewWindowsTextFieldUI.
 * <i>BeanInfo</i> classes are specialized classes which enable
 * a bean-aware tool which implements reflection capabilities
 * to provide the behavioral information about JavaBeans.
 * <pre>BeanInfo class naming convention is:
 *  <i>beanName</i>BeanInfo
 *</pre>
 */
public class EditmaskViewWindowsTextFieldUIBeanInfo extends SimpleBeanInfo {

// Note: The BeanInfo naming convention is: beanName+BeanInfo
              
/**
 * copyrightMethodDescription.
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor CopyrightMethodDescriptor() {
    // Stays null if both the lookup and the descriptor construction fail, and that null becomes an
    // element of the getMethodDescriptors array.
    MethodDescriptor aDescriptor = null;

    try {
        Method aMethod = null;
        try {
            Class[] aParameterTypes = new Class[0];
            aMethod = getBeanClass().getMethod("Copyright", aParameterTypes);
        } catch (Throwable exception) {
            handleException(exception);
            // The fallback may return null; a descriptor constructor failing on it is caught by
            // the outer handler, so the result stays null.
            aMethod = findMethod(getBeanClass(), "Copyright", 0);
        }
        try {
            ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
            // The empty parameter-descriptor array matches the zero parameters of the method.
            aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
        } catch (Throwable exception) {
            handleException(exception);
            // Retries without parameter metadata if the richer constructor threw.
            aDescriptor = new MethodDescriptor(aMethod);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return aDescriptor;
}
/**
 * editmaskAttributesPropertyDescriptor.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor editmaskAttributesPropertyDescriptor() {
    PropertyDescriptor aDescriptor = null;
    final String enumerationPropertyLabel = "enumerationValues";
    try {
        try {           
            Method aGetMethod = null;
            try {
                Class[] aGetMethodParameterTypes = new Class[0];
                aGetMethod = getBeanClass().getMethod(
                        "getEditmaskAttributes", aGetMethodParameterTypes);
            } catch (Throwable exception) {
                handleException(exception);
                aGetMethod = findMethod(getBeanClass(), "getEditmaskAttributes", 0);
            }
            Method aSetMethod = null;
            try {
                // Reuses the cached EditmaskAttributes class; on the first call it is loaded by
                // name and stored, so later calls skip Class.forName.
                Class attributesClass = editmaskAttributesClass;
                if (attributesClass == null) {
                    try {
                        attributesClass = Class.forName("com.ibm.ivj.et400.util.EditmaskAttributes");
                    } catch (ClassNotFoundException e) {
                        // NoClassDefFoundError is a Throwable, so the catch below turns it into
                        // the one-argument findMethod fallback.
                        throw new NoClassDefFoundError(e.getMessage());
                    }
                    editmaskAttributesClass = attributesClass;
                }
                Class[] aSetMethodParameterTypes = new Class[] { attributesClass };
                aSetMethod = getBeanClass().getMethod( 
                        "setEditmaskAttributes", aSetMethodParameterTypes );
            } catch (Throwable exception) {
                handleException(exception);
                aSetMethod = findMethod(getBeanClass(), "setEditmaskAttributes", 1);
            }            
            // Read/write descriptor from the two methods found; if the constructor throws, the
            // catch retries with name-based introspection.
            aDescriptor =
                new PropertyDescriptor("editmaskAttributes", aGetMethod, aSetMethod);
        } catch (Throwable exception) {
            handleException(exception);
            // This constructor finds the reader and writer itself by the get/set naming convention
            // on the bean class and throws if either is missing.
            aDescriptor = new PropertyDescriptor("editmaskAttributes", getBeanClass());
        }        
        aDescriptor.setHidden(true);
        aDescriptor.setValue(enumerationPropertyLabel, new Object[0]  );
    } catch (Throwable exception) {
        handleException(exception);
    }
    return aDescriptor;
}
/**
 * editmaskPlainViewPropertyDescriptor.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor editmaskPlainViewPropertyDescriptor() {
	// Only a getter is resolved, so the descriptor built here describes a read-only property.
	PropertyDescriptor aDescriptor = null;
	try {
		try {           
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod(
						"getEditmaskPlainView", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getEditmaskPlainView", 0);
			}
			// A null write method makes the property read-only.
			Method aSetMethod = null;            
			aDescriptor =
				new PropertyDescriptor("editmaskPlainView", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
		    handleException(exception);
		    // This constructor also requires a setEditmaskPlainView writer by naming convention;
		    // if none exists it throws and the outer catch returns null.
		    aDescriptor = new PropertyDescriptor("editmaskPlainView", getBeanClass());
		}        
	} catch (Throwable exception) {
	    handleException(exception);
	}
	return aDescriptor;
}
/**
 * Finds a public method of the given class by name and parameter count.
 * @return the method, or null if none matches
 */
public static Method findMethod(Class aClass, String methodName, int args) {
    // Scans all public methods, inherited ones included, and returns the first match in array
    // order; since getMethods has no defined order, overloads of equal arity are picked
    // arbitrarily.
    try {
        Method[] methods = aClass.getMethods();
        for (int i = 0; i < methods.length; i++) {
            Method m = methods[i];
            // For example, ("setEditmaskAttributes", 1) matches any public one-argument overload
            // of that name, whatever its parameter type.
            if (m.getParameterTypes().length == args && m.getName().equals(methodName))
                return m;
        }
    } catch (Throwable t) {
    }
    // Null means no match or a reflection failure; callers still pass the null on to the
    // descriptor constructors.
    return null;
}
/**
 * formattedTextPropertyDescriptor.
 * @return java.beans.PropertyDescriptor
 */
public PropertyDescriptor formattedTextPropertyDescriptor() {
	// Same pattern as editmaskPlainViewPropertyDescriptor: getter only, so formattedText is
	// read-only.
	PropertyDescriptor aDescriptor = null;
	try {
		try {           
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[0];
				aGetMethod = getBeanClass().getMethod(
						"getFormattedText", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getFormattedText", 0);
			}
			Method aSetMethod = null;            
			aDescriptor =
				new PropertyDescriptor("formattedText", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
		    handleException(exception);
		    // Needs both a getter and a setter by naming convention; if it throws, the method
		    // returns null.
		    aDescriptor = new PropertyDescriptor("formattedText", getBeanClass());
		}        
	} catch (Throwable exception) {
	    handleException(exception);
	}
	return aDescriptor;
}
/**
 * This method returns an array of BeanInfo objects that describe aspects or views of the Java Bean.
 * @return BeanInfo[]
 */
public BeanInfo[] getAdditionalBeanInfo() {
    // Supplies the superclass's BeanInfo so introspection of the bean can also take in what the
    // superclass describes.
    BeanInfo superBeanInfo = null;
    Class superClass = null;
    try {
        // If getBeanDescriptor returned null, the call on it throws and the method returns null.
        superClass = getBeanDescriptor().getBeanClass().getSuperclass();
    } catch(Throwable te) {
        return null;
    }
    try {
        // An IntrospectionException leaves superBeanInfo null, and the method then returns null.
        superBeanInfo = Introspector.getBeanInfo(superClass);

    } catch (IntrospectionException e) {
    }
    if (superBeanInfo != null){
        return new BeanInfo[] {superBeanInfo};
    } else {
        return null;
    }
}
/**
 * getBeanClass.
 * @return java.lang.class
 */
public static Class getBeanClass() {
    // Lazily loads the bean class and caches it in the shared static field; later calls return the
    // cached class.
    Class beanClassLocal = beanClass;
    if (beanClassLocal == null) {
        try {
            beanClassLocal = Class.forName("com.ibm.ivj.et400.util.EditmaskViewWindowsTextFieldUI");
        } catch (ClassNotFoundException e) {
            // Converted to an Error so callers that catch Throwable absorb a missing class.
            throw new NoClassDefFoundError(e.getMessage());
        }
        beanClass = beanClassLocal;
    }
    return beanClassLocal;
}
/**
 * Gets the bean's <code>className</code> attribute.
 * @return String
 */
public static String getBeanClassName() {
    // A constant name; no class is loaded here.
    return "com.ibm.ivj.et400.util.EditmaskViewWindowsTextFieldUI";
}
/**
 * Gets the bean's <code>BeanDescriptor</code>s.
 * @return BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor() {
    BeanDescriptor aDescriptor = null;
    try {
        Class beanClassLocal = null;
        // Repeats getBeanClass's lazy load against the same beanClass cache; any failure leaves
        // the descriptor null.
        beanClassLocal = beanClass;
        if (beanClassLocal == null) {
            try {
                beanClassLocal = Class.forName("com.ibm.ivj.et400.util.EditmaskViewWindowsTextFieldUI");
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError(e.getMessage());
            }
            beanClass = beanClassLocal;
        }
        aDescriptor =
            new BeanDescriptor(beanClassLocal);
    } catch (Throwable exception) {
    }
    return aDescriptor;
}
/**
 * getEditmaskAttributesMethodDescriptor.
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor getEditmaskAttributesMethodDescriptor() {
    MethodDescriptor aDescriptor = null;

    try {
        Method aMethod = null;
        try {
            Class[] aParameterTypes = new Class[0];
            aMethod = getBeanClass().getMethod("getEditmaskAttributes", aParameterTypes);
        } catch (Throwable exception) {
            handleException(exception);
            aMethod = findMethod(getBeanClass(), "getEditmaskAttributes", 0);
        }
        try {
            ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
            aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
        } catch (Throwable exception) {
            handleException(exception);
            aDescriptor = new MethodDescriptor(aMethod);
        }
    } catch (Throwable exception) {
        handleException(exception);
    }
    return aDescriptor;
}
/**
 * getEditmaskPlainViewMethodDescriptor.
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor getEditmaskPlainViewMethodDescriptor() {
	// Same pattern, for the zero-argument getEditmaskPlainView.
	MethodDescriptor aDescriptor = null;

	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[0];
			aMethod = getBeanClass().getMethod("getEditmaskPlainView", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "getEditmaskPlainView", 0);
		}
		try {
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Gets the bean's <code>EventSetDescriptor</code>s.
 * @return EventSetDescriptor[]
 */
public EventSetDescriptor[] getEventSetDescriptors() {
    EventSetDescriptor[] aDescriptorList = null;
    try {
        // An empty array declares that the bean exposes no event sets, whereas returning null
        // tells the Introspector to discover them by reflection.
        aDescriptorList = new EventSetDescriptor[0];
        return aDescriptorList;
    } catch (Throwable exception) {
        handleException(exception);
    }
    return null;
}
/**
 * getFormattedTextMethodDescriptor.
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor getFormattedTextMethodDescriptor() {
	// Same pattern, for the zero-argument getFormattedText.
	MethodDescriptor aDescriptor = null;

	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[0];
			aMethod = getBeanClass().getMethod("getFormattedText", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "getFormattedText", 0);
		}
		try {
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[0];
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Gets the bean's <code>MethodDescriptor</code>s.
 * @return MethodDescriptor[]
 */
public MethodDescriptor[] getMethodDescriptors() {
    MethodDescriptor[] aDescriptorList = null;
    try {
        // Six entries in fixed order; each builder catches its own failures, so a failed one adds
        // a null element instead of aborting the array.
        aDescriptorList = new MethodDescriptor[] {
        		CopyrightMethodDescriptor(),
                getEditmaskAttributesMethodDescriptor(),
                getEditmaskPlainViewMethodDescriptor(),
				getFormattedTextMethodDescriptor(),
                propertyChange_javabeansPropertyChangeEventMethodDescriptor(),
                setEditmaskAttributes_comibmivjet400utilEditmaskAttributesMethodDescriptor() };
        return aDescriptorList;
    } catch (Throwable exception) {
    	handleException(exception);
    }
    return aDescriptorList;
}
/**
 * Gets the bean's <code>PropertyDescriptor</code>s.
 * @return PropertyDescriptor[]
 */
public PropertyDescriptor[] getPropertyDescriptors() {
    PropertyDescriptor[] aDescriptorList = null;
    try {
        // Three properties in fixed order; a builder that failed contributes a null element.
        aDescriptorList = new PropertyDescriptor[] { 
    			editmaskAttributesPropertyDescriptor(),
    			editmaskPlainViewPropertyDescriptor(),
				formattedTextPropertyDescriptor()
        		};
        return aDescriptorList;
    } catch (Throwable exception) {
        handleException(exception);
    }
    return aDescriptorList;
}
/**
 * handleException; exceptions are ignored.
 * @param exception Throwable
 */
private void handleException(Throwable exception) {
}
/**
 * Describes the propertyChange(PropertyChangeEvent) method.
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor propertyChange_javabeansPropertyChangeEventMethodDescriptor() {
    MethodDescriptor aDescriptor = null;
    try {
        Method aMethod = null;
        try {
            // Loads and caches PropertyChangeEvent on first use, like the EditmaskAttributes
            // lookup.
            Class eventClass = propertyChangeEventClass;
            if (eventClass == null) {
                try {
                    eventClass = Class.forName("java.beans.PropertyChangeEvent");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                propertyChangeEventClass = eventClass;
            }
            Class[] aParameterTypes = new Class[]{ eventClass };
            aMethod = getBeanClass().getMethod("propertyChange", aParameterTypes);        
        } catch ( Throwable exception ) {
            handleException( exception );
            // Falls back to any public one-argument propertyChange method.
            aMethod = findMethod(getBeanClass(), "propertyChange", 1);
        }        
        try {
            ParameterDescriptor pdArg = new ParameterDescriptor();
            // The descriptor records the single parameter with the name "arg1" and the display
            // name "e".
            pdArg.setName("arg1");
            pdArg.setDisplayName("e");
            ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] {pdArg};
            aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);            
        } catch (Throwable e) {
            handleException(e);
            aDescriptor = new MethodDescriptor(aMethod);
        }    
    } catch (Throwable exception) {
        handleException(exception);
    }
    return aDescriptor; 
}
/**
 * Describes the setEditmaskAttributes(EditmaskAttributes) method.
 * @return java.beans.MethodDescriptor
 */
public MethodDescriptor setEditmaskAttributes_comibmivjet400utilEditmaskAttributesMethodDescriptor() {
    MethodDescriptor aDescriptor = null;
    try {
        Method aMethod = null;
        try {
            // Shares the editmaskAttributesClass cache with editmaskAttributesPropertyDescriptor,
            // so whichever runs first loads the class.
            Class attributesClass = editmaskAttributesClass;
            if (attributesClass == null) {
                try {
                    attributesClass = Class.forName("com.ibm.ivj.et400.util.EditmaskAttributes");
                } catch (ClassNotFoundException e) {
                    throw new NoClassDefFoundError(e.getMessage());
                }
                editmaskAttributesClass = attributesClass;
            }
            Class[] aParameterTypes = new Class[]{ attributesClass };
            aMethod = getBeanClass().getMethod("setEditmaskAttributes", aParameterTypes);        
        } catch (Throwable exception) {
            handleException( exception );
            aMethod = findMethod(getBeanClass(), "setEditmaskAttributes", 1);
        }        
        try {
            ParameterDescriptor pdArg = new ParameterDescriptor();
            // Names the single parameter "arg1" with the display name "attrib".
            pdArg.setName("arg1");
            pdArg.setDisplayName("attrib");            
            ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] {pdArg};                
            aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);            
        } catch (Throwable e) {
            handleException(e);
            aDescriptor = new MethodDescriptor(aMethod);
        }                
    } catch (Throwable exception) {
        handleException(exception);
    }
    return aDescriptor; 
}
  /**
   * Lazily filled class caches, static and therefore shared by every instance; null until the
   * first lookup succeeds.
   */
  static Class editmaskAttributesClass;
  static Class beanClass;
  static Class propertyChangeEventClass;
}
