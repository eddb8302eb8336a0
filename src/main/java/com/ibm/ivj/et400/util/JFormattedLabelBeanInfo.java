/*
 * Supplies JavaBeans introspection metadata for the class named by getBeanClassName, so builder
 * tools can show its properties, methods and icons. Each per-feature builder first looks up a
 * public method by its exact signature. If that fails, it falls back to findMethod, which matches
 * by name and parameter count. It then wraps the result in a MethodDescriptor or
 * PropertyDescriptor. Failures pass to handleException, which discards them, so a builder returns
 * null instead of throwing. getMethodDescriptors and getPropertyDescriptors gather the builders'
 * results into arrays, and getAdditionalBeanInfo adds the superclass's introspected info.
 */
package com.ibm.ivj.et400.util;

import java.awt.Image;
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
 * The class has no fields, so every call rebuilds its descriptors through reflection and nothing
 * is cached or shared between calls.
 */
public class JFormattedLabelBeanInfo extends SimpleBeanInfo {
public JFormattedLabelBeanInfo() {
	super();
}
/**
 * Return the MethodDescriptor of the "convertInternalToUnformatted(java.lang.String)" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor convertInternalToUnformatted_javalangStringMethodDescriptor() {
	// Stays null if every step below fails, which leaves a null slot in the array built by
	// getMethodDescriptors.
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			// Exact-signature lookup comes first; if the class or method cannot be resolved, the
			// catch falls back to the first public one-argument method of that name, whatever its
			// parameter type.
			Class[] aParameterTypes = new Class[] { Class.forName("java.lang.String") };
			aMethod = getBeanClass().getMethod("convertInternalToUnformatted", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "convertInternalToUnformatted", 1);
		}
		try {
			// Gives builder tools a readable label for the single argument; if this throws, the
			// catch below still describes the method, but without parameter metadata.
			ParameterDescriptor aParameterDescriptor =  new ParameterDescriptor();
			aParameterDescriptor.setName("arg1");
			aParameterDescriptor.setDisplayName("value");

			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] { aParameterDescriptor };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}
	} catch (Throwable exception) {
		// Catches anything the fallback path throws, including a NoClassDefFoundError from
		// getBeanClass, so the caller sees null instead of an error.
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Return the MethodDescriptor of the "convertUnformattedToInternal(java.lang.String)" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor convertUnformattedToInternal_javalangStringMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			// Same two-step lookup as the converter above; the String argument is labelled text
			// here instead of value.
			Class[] aParameterTypes = new Class[] { Class.forName("java.lang.String") };
			aMethod = getBeanClass().getMethod("convertUnformattedToInternal", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "convertUnformattedToInternal", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor =  new ParameterDescriptor();
			aParameterDescriptor.setName("arg1");
			aParameterDescriptor.setDisplayName("text");

			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] { aParameterDescriptor };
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
 * Return the MethodDescriptor of the "Copyright()" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor CopyrightMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			// An empty type array selects the no-argument overload only; the fallback also asks
			// for arity 0.
			Class[] aParameterTypes = new Class[] {  };
			aMethod = getBeanClass().getMethod("Copyright", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "Copyright", 0);
		}
		try {
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] {  };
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
 * Return the get/set PropertyDescriptor of the "fieldModel" property, or null.
 *
 * @return java.beans.PropertyDescriptor
 * @see java.beans.PropertyDescriptor
 */
public PropertyDescriptor fieldModelPropertyDescriptor() {
	// The getter and setter are resolved independently, each with its own arity fallback, so one
	// can succeed while the other does not.
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[] {  };
				aGetMethod = getBeanClass().getMethod("getFieldModel", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getFieldModel", 0);
			}
			Method aSetMethod = null;
			try {
				// The setter must take the model type exactly; otherwise the fallback accepts any
				// public one-argument setFieldModel.
				Class[] aSetMethodParameterTypes = new Class[] { Class.forName("com.ibm.ivj.et400.util.FieldModel") };
				aSetMethod = getBeanClass().getMethod("setFieldModel", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setFieldModel", 1);
			}
			// Pairs the two resolved accessors under the property name; if this constructor
			// rejects them, the catch retries with the bean class alone.
			aDescriptor = new PropertyDescriptor("fieldModel", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			// This fallback relies on the standard get/is and set naming for the property; if it
			// also throws, the outer catch leaves the descriptor null and skips the flags below.
			aDescriptor = new PropertyDescriptor("fieldModel", getBeanClass());
		}
		// The bound flag and the preferred attribute are set only when a descriptor was actually
		// built.
		aDescriptor.setBound(true);
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Returns the first public method with the given name and number of parameters.
 * @param aClass Class to search.
 * @param methodName Name of the method.
 * @param parameterCount Number of method parameters.
 * @return Method The matching method, or null if none is found or the lookup fails.
 */
public static Method findMethod(Class aClass, String methodName, int parameterCount) {
	// getMethods lists public methods, including inherited ones, and the first match in array
	// order wins. Reflection does not fix that order, so with two same-arity overloads, for
	// example setX(String) and setX(Object) searched with count 1, either may be returned.
	try {
		Method[] methods = aClass.getMethods();
		for (int index = 0; index < methods.length; index++) {
			Method method = methods[index];
			// Matches on parameter count only, never on types, so the result is just a best guess
			// when the exact lookup has failed.
			if (method.getParameterTypes().length == parameterCount && method.getName().equals(methodName)) {
				return method;
			}
		}
		return null;
	} catch (Throwable exception) {
		// Any failure, such as a null class argument, is reported as no match.
		return null;
	}
}
/**
 * Return the BeanInfo of the bean's superclass, or null if it is unavailable.
 * @return BeanInfo[] Array of BeanInfo instances.
 */
public BeanInfo[] getAdditionalBeanInfo() {
	BeanInfo superBeanInfo = null;

	Class superBean = null;
	try {
		// Goes through getBeanDescriptor, which can return null; the resulting
		// NullPointerException lands in this catch and means no additional info.
		superBean = getBeanDescriptor().getBeanClass().getSuperclass();
	} catch (Throwable exception) {
		return null;
	}

	try {
		// Introspecting the superclass lets inherited features appear alongside the ones this
		// class describes.
		superBeanInfo = Introspector.getBeanInfo(superBean);
	} catch (IntrospectionException exception) {
		// Treated as no introspection available
	}

	// Returns either a one-element array or null; null tells introspection there is no extra
	// BeanInfo.
	if (null != superBeanInfo) {
		BeanInfo ret[] = new BeanInfo[1];
		ret[0] = superBeanInfo;
		return ret;
	}

	return null;
}
/**
 * Return the Class associated with these methods.
 *
 * @return the com.ibm.ivj.et400.util.JFormattedLabel class
 */
public static Class getBeanClass() {
	Class aClass = null;
	try {
		// The class name is the fixed string from getBeanClassName, so the bean class must be
		// loadable by the caller's class loader.
		aClass = Class.forName(getBeanClassName());
	} catch (java.lang.Throwable exception) {
		// Turns any lookup failure into an Error. Builders catch it through catch (Throwable), but
		// callers outside this class see it propagate.
		throw new java.lang.NoClassDefFoundError(exception.getMessage());
	}
	return aClass;
}
/**
 * Return the Name of the Class associated with these methods.
 *
 * @return java.lang.String
 */
public static String getBeanClassName() {
	return "com.ibm.ivj.et400.util.JFormattedLabel";
}
/**
 * Return the BeanDescriptor of the associated JavaBean.
 *
 * @return java.beans.BeanDescriptor
 * @see java.beans.BeanDescriptor
 */
public BeanDescriptor getBeanDescriptor() {
	BeanDescriptor aDescriptor = null;
	try {
		// If getBeanClass throws, the catch leaves the descriptor null, and getAdditionalBeanInfo
		// relies on that.
		aDescriptor = new BeanDescriptor(getBeanClass());
		aDescriptor.setDisplayName("JFormattedLabel");
		aDescriptor.setShortDescription("com.ibm.ivj.et400.util.JFormattedLabel");
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Return the EventSetDescriptors of the associated JavaBean.
 *
 * @return java.beans.EventSetDescriptor[]
 * @see java.beans.EventSetDescriptor
 */
public EventSetDescriptor[] getEventSetDescriptors() {
	EventSetDescriptor[] aDescriptorList = null;
	try {
		// An empty array tells introspection the bean exposes no event sets; returning null would
		// instead ask for automatic analysis.
		aDescriptorList = new EventSetDescriptor[] {
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptorList;
}
/**
 * Return the MethodDescriptor of the "getFieldModel()" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor getFieldModelMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[] {  };
			aMethod = getBeanClass().getMethod("getFieldModel", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "getFieldModel", 0);
		}
		try {
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] {  };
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
 * Obtain specific icon information about this Bean.
 * @param iconKind Integer value of icon value.
 * @return Image instance associated with the requested icon, if available.
 */
public Image getIcon(int iconKind) {
	Image image = null;

	// The checks are independent, but the icon kinds are distinct constants, so at most one
	// matches; any other kind returns null.
	if (iconKind == java.beans.BeanInfo.ICON_COLOR_16x16) {
		image = loadImage("/com/ibm/ivj/et400/util/JFormattedLabel16.gif");
	}

	if (iconKind == java.beans.BeanInfo.ICON_MONO_16x16) {
		// Monochrome requests reuse the colour image of the same size, so 16x16 and 32x32 each map
		// to one file.
		image = loadImage("/com/ibm/ivj/et400/util/JFormattedLabel16.gif");
	}

	if (iconKind == java.beans.BeanInfo.ICON_COLOR_32x32) {
		image = loadImage("/com/ibm/ivj/et400/util/JFormattedLabel32.gif");
	}

	if (iconKind == java.beans.BeanInfo.ICON_MONO_32x32) {
		// SimpleBeanInfo.loadImage yields null when the resource cannot be loaded, so a missing
		// file gives no icon rather than an error.
		image = loadImage("/com/ibm/ivj/et400/util/JFormattedLabel32.gif");
	}

	return image;
}
/**
 * Return the MethodDescriptor of the "getInternalValue()" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor getInternalValueMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[] {  };
			aMethod = getBeanClass().getMethod("getInternalValue", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "getInternalValue", 0);
		}
		try {
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] {  };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}

		// Marks the method with the named attribute preferred so tools can list it prominently;
		// this runs only after one of the two constructors above succeeded.
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Return the MethodDescriptors of the associated JavaBean.
 *
 * @return java.beans.MethodDescriptor[]
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor[] getMethodDescriptors() {
	MethodDescriptor[] aDescriptorList = null;
	try {
		// The order here is the order tools receive. Any builder that failed contributes a null
		// entry rather than shortening the array.
		aDescriptorList = new MethodDescriptor[] {
			convertInternalToUnformatted_javalangStringMethodDescriptor(),
			convertUnformattedToInternal_javalangStringMethodDescriptor(),
			CopyrightMethodDescriptor(),
			getFieldModelMethodDescriptor(),
			getInternalValueMethodDescriptor(),
			getUnformattedTextMethodDescriptor(),
			setFieldModel_comibmivjet400utilFieldModelMethodDescriptor(),
			setInternalValue_javalangStringMethodDescriptor(),
			setUnformattedText_javalangStringMethodDescriptor()
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptorList;
}
/**
 * Return the PropertyDescriptors of the associated JavaBean.
 *
 * @return java.beans.PropertyDescriptor[]
 * @see java.beans.PropertyDescriptor
 */
public PropertyDescriptor[] getPropertyDescriptors() {
	PropertyDescriptor[] aDescriptorList = null;
	try {
		// Holds three entries in this order; a failed builder leaves null in its slot.
		aDescriptorList = new PropertyDescriptor[] {
			fieldModelPropertyDescriptor(),
			internalValuePropertyDescriptor(),
			unformattedTextPropertyDescriptor()
		};
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptorList;
}
/**
 * Return the MethodDescriptor of the "getUnformattedText()" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor getUnformattedTextMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[] {  };
			aMethod = getBeanClass().getMethod("getUnformattedText", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "getUnformattedText", 0);
		}
		try {
			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] {  };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}

		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Handle any Throwables that were caught.
 * @param exception Throwable Exception that was caught.
 */
private void handleException(Throwable exception) {
	// exceptions are silently ignored
}
/**
 * Return the get/set PropertyDescriptor of the "internalValue" property, or null.
 *
 * @return java.beans.PropertyDescriptor
 * @see java.beans.PropertyDescriptor
 */
public PropertyDescriptor internalValuePropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[] {  };
				aGetMethod = getBeanClass().getMethod("getInternalValue", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getInternalValue", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[] { Class.forName("java.lang.String") };
				aSetMethod = getBeanClass().getMethod("setInternalValue", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setInternalValue", 1);
			}
			aDescriptor = new PropertyDescriptor("internalValue", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("internalValue", getBeanClass());
		}
		// Declared bound, like fieldModel, so tools expect change notifications for it.
		aDescriptor.setBound(true);

		// The property is hidden from property sheets, while getInternalValue and setInternalValue
		// are still listed as preferred methods.
		aDescriptor.setHidden(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Return the MethodDescriptor of the "setFieldModel(com.ibm.ivj.et400.util.FieldModel)" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor setFieldModel_comibmivjet400utilFieldModelMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			// An exact match needs the model class to load by name; if it does not, the fallback
			// takes the first public one-argument setFieldModel.
			Class[] aParameterTypes = new Class[] { Class.forName("com.ibm.ivj.et400.util.FieldModel") };
			aMethod = getBeanClass().getMethod("setFieldModel", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "setFieldModel", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor =  new ParameterDescriptor();
			aParameterDescriptor.setName("arg1");
			// The argument is shown to tools as fm; the internal name stays arg1, as in the other
			// builders.
			aParameterDescriptor.setDisplayName("fm");

			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] { aParameterDescriptor };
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
 * Return the MethodDescriptor of the "setInternalValue(java.lang.String)" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor setInternalValue_javalangStringMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[] { Class.forName("java.lang.String") };
			aMethod = getBeanClass().getMethod("setInternalValue", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			// Matches by name and a single argument, so a setInternalValue overload with another
			// type could be picked.
			aMethod = findMethod(getBeanClass(), "setInternalValue", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor =  new ParameterDescriptor();
			aParameterDescriptor.setName("arg1");
			aParameterDescriptor.setDisplayName("value");

			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] { aParameterDescriptor };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}

		// Preferred like its getter, even though the internalValue property itself is hidden.
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Return the MethodDescriptor of the "setUnformattedText(java.lang.String)" method, or null.
 *
 * @return java.beans.MethodDescriptor
 * @see java.beans.MethodDescriptor
 */
public MethodDescriptor setUnformattedText_javalangStringMethodDescriptor() {
	MethodDescriptor aDescriptor = null;
	try {
		Method aMethod = null;
		try {
			Class[] aParameterTypes = new Class[] { Class.forName("java.lang.String") };
			// The String signature is tried first; the arity-1 fallback below covers the case
			// where that lookup fails.
			aMethod = getBeanClass().getMethod("setUnformattedText", aParameterTypes);
		} catch (Throwable exception) {
			handleException(exception);
			aMethod = findMethod(getBeanClass(), "setUnformattedText", 1);
		}
		try {
			ParameterDescriptor aParameterDescriptor =  new ParameterDescriptor();
			aParameterDescriptor.setName("arg1");
			aParameterDescriptor.setDisplayName("text");

			ParameterDescriptor[] aParameterDescriptors = new ParameterDescriptor[] { aParameterDescriptor };
			aDescriptor = new MethodDescriptor(aMethod, aParameterDescriptors);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new MethodDescriptor(aMethod);
		}

		// Makes the setter prominent in method lists, matching getUnformattedTextMethodDescriptor.
		aDescriptor.setValue("preferred", new Boolean(true));
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
/**
 * Return the get/set PropertyDescriptor of the "unformattedText" property, or null.
 *
 * @return java.beans.PropertyDescriptor
 * @see java.beans.PropertyDescriptor
 */
public PropertyDescriptor unformattedTextPropertyDescriptor() {
	PropertyDescriptor aDescriptor = null;
	try {
		try {
			Method aGetMethod = null;
			try {
				Class[] aGetMethodParameterTypes = new Class[] {  };
				aGetMethod = getBeanClass().getMethod("getUnformattedText", aGetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aGetMethod = findMethod(getBeanClass(), "getUnformattedText", 0);
			}
			Method aSetMethod = null;
			try {
				Class[] aSetMethodParameterTypes = new Class[] { Class.forName("java.lang.String") };
				aSetMethod = getBeanClass().getMethod("setUnformattedText", aSetMethodParameterTypes);
			} catch (Throwable exception) {
				handleException(exception);
				aSetMethod = findMethod(getBeanClass(), "setUnformattedText", 1);
			}
			// Uses the same accessor pair that the getUnformattedText and setUnformattedText
			// method descriptors resolve, so the property and the method list describe the same
			// two methods.
			aDescriptor = new PropertyDescriptor("unformattedText", aGetMethod, aSetMethod);
		} catch (Throwable exception) {
			handleException(exception);
			aDescriptor = new PropertyDescriptor("unformattedText", getBeanClass());
		}
		aDescriptor.setBound(true);

		// Like internalValue, this property is hidden from property sheets, while its accessors
		// stay listed as preferred methods.
		aDescriptor.setHidden(true);
	} catch (Throwable exception) {
		handleException(exception);
	}
	return aDescriptor;
}
}
