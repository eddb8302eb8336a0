/*
 * Declares a field model's four parts as get/set pairs: data attributes, formatter, a Swing
 * Document used as keystroke verifier, and validator; only setDataAttributes may refuse a value,
 * by throwing PropertyVetoException.
 */
package com.ibm.ivj.et400.util;

import java.beans.PropertyVetoException;

import javax.swing.text.Document;

public interface FieldModel
{
String copyright = "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";

public Attributes getDataAttributes();
public Formatter getFormatter();
public Document getKeystrokeVerifier();
public Validator getValidator();

public void setDataAttributes(Attributes attrs) throws PropertyVetoException;
public void setFormatter(Formatter f);
public void setKeystrokeVerifier(Document verifier);
public void setValidator(Validator v);


}
