package com.ibm.ivj.et400.util;

import java.beans.PropertyEditorSupport;

/**
 * The base of the property editors whose String property is offered as tags: the text itself is
 * the value, so that any tag can be set before the property has a value, and the Java
 * initialization string is that value quoted.
 */
abstract class StringTagsEditor extends PropertyEditorSupport
{
    StringTagsEditor()
    {
        super();
    }

    StringTagsEditor(Object source)
    {
        super(source);
    }

    /**
     * Takes the text as the value.
     *
     * @param text The new value.
     */
    public void setAsText(String text)
    {
        setValue(text);
    }

    /**
     * Returns the value as Java source: a quoted string.
     *
     * @return java.lang.String
     */
    public String getJavaInitializationString()
    {
        return "\"" + getAsText() + "\"";
    }
}
