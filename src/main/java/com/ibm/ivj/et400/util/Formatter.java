package com.ibm.ivj.et400.util;

import java.beans.PropertyVetoException;

public interface Formatter {
   public final static String copyright = "(C) Copyright Sample Vendor 1997, 2002. All Rights Reserved.";
   public abstract Attributes getDataAttributes();
   /**
    * Implementations may refuse new attributes by throwing PropertyVetoException, which callers
    * must catch or declare.
    */
   public abstract void setDataAttributes(Attributes NewDataFormat) throws PropertyVetoException;
   /**
    * Formats String data in the desired way.
    *
    * @param Data String value to be formatted
    * @return Formatted String value of Data
    */
   public abstract String formatString(String Data);
}
