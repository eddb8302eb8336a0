package com.ibm.ivj.et400.util;

import javax.swing.text.Document;

/**
 * The field model of the AS/400 fields: it holds the data attributes, formatter, validator and
 * keystroke verifier of a field. A null formatter or validator means no formatting or validation;
 * without a document the keystroke verifier is a NumericCharacterDocument on the data attributes.
 */
public class AS400FieldModel extends AbstractFieldModel
{
    private Attributes dataAttributes;
    private Formatter formatter;
    private Validator validator;
    private Document keystrokeVerifier;

    public AS400FieldModel( Attributes AA )
    {
        this( AA, null, null, null );
    }

    public AS400FieldModel( Attributes AA, Formatter f, Validator v, Document d )
    {
        super( AA, f, v, d );
        dataAttributes = AA;
        formatter = f;
        validator = v;
        keystrokeVerifier = d;
    }

    public Attributes getDataAttributes()
    {
        return dataAttributes;
    }

    public Formatter getFormatter()
    {
        return formatter;
    }

    public Document getKeystrokeVerifier()
    {
        if ( keystrokeVerifier == null )
        {
            keystrokeVerifier = new NumericCharacterDocument( dataAttributes );
        }
        return keystrokeVerifier;
    }

    public Validator getValidator()
    {
        return validator;
    }

    public void setDataAttributes( Attributes newAttributes )
    {
        dataAttributes = newAttributes;
    }

    public void setFormatter( Formatter newFormatter )
    {
        formatter = newFormatter;
    }

    public void setKeystrokeVerifier( Document newKeystrokeVerifier )
    {
        keystrokeVerifier = newKeystrokeVerifier;
    }

    public void setValidator( Validator newValidator )
    {
        validator = newValidator;
    }
}
