/*
 * Abstract FieldModel base that declares paired getters and setters for the data attributes, the
 * formatter, the validator and a Swing Document used as keystroke verifier; subclasses hold all of
 * that state.
 */
package com.ibm.ivj.et400.util;

import java.beans.PropertyVetoException;

import javax.swing.text.Document;

abstract public class AbstractFieldModel implements FieldModel
{
  //
  // Constructors
  //
  public AbstractFieldModel()
  {
  }

  /**
   * None of these constructors stores its arguments, so a subclass must keep them itself and
   * return them from the getters.
   */
  public AbstractFieldModel( Attributes AA )
  {
  }

  public AbstractFieldModel( Attributes AA, Formatter f )
  {
  }

  public AbstractFieldModel( Attributes AA, Formatter f, Validator v )
  {
  }

  public AbstractFieldModel( Attributes AA, Formatter f, Validator v, Document d )
  {
  }

  //
  // Methods
  //
  public static String Copyright()
  {
    return "(C) Copyright Example Software Group 1997, 2002. All Rights Reserved.";
  }

  //
  // Interface
  //
  public abstract Attributes getDataAttributes();

  public abstract Formatter getFormatter();

  public abstract Document getKeystrokeVerifier();

  public abstract Validator getValidator();

  /**
   * The declared PropertyVetoException lets an implementation refuse new attributes.
   */
  public abstract void setDataAttributes(Attributes newAttributes )
  throws PropertyVetoException;

  public abstract void setFormatter( Formatter newFormatter );

  public abstract void setKeystrokeVerifier( Document newKeystrokeVerifier );

  public abstract void setValidator( Validator newValidator );
}
