/*
 * Holds the unformatted text of a label and displays it through the field model's formatter, or as
 * it is when there is no model or no formatter. The internal value is the unformatted text with
 * the model's decimal symbol swapped for '.', so with a decimal symbol ',' the internal "1.5"
 * becomes the unformatted "1,5". Each change of the text fires changes of both unformattedText and
 * internalValue.
 */
package com.ibm.ivj.et400.util;

import javax.swing.JLabel;

/**
 * A label that shows its unformatted text through the formatter of its field model. The internal
 * value is the unformatted text with '.' as the decimal symbol, whatever the decimal symbol of
 * numeric data attributes is.
 */
public class JFormattedLabel extends JLabel
{
    private FieldModel fieldModel = null;
    private String unformattedText = "";

    public static String Copyright()
    {
        return "(C) Copyright Example Software Group 2000, 2002. All Rights Reserved.";
    }

    public String convertInternalToUnformatted( String value )
    {
        return value.replace( '.', decimalSymbol() );
    }

    public String convertUnformattedToInternal( String text )
    {
        return text.replace( decimalSymbol(), '.' );
    }

    /**
     * Only DataAttributes whose data type is 1 supply their own symbol. With no model, other
     * attributes or another data type the answer is '.', and both conversions then leave the text
     * unchanged.
     */
    private char decimalSymbol()
    {
        Attributes da = fieldModel == null ? null : fieldModel.getDataAttributes();
        if ( da instanceof DataAttributes && ((DataAttributes) da).getDataType() == 1 )
            return ((DataAttributes) da).getDecimalSymbol();
        return '.';
    }

    public FieldModel getFieldModel()
    {
        return fieldModel;
    }

    public String getInternalValue()
    {
        return convertUnformattedToInternal( unformattedText );
    }

    public String getUnformattedText()
    {
        return unformattedText;
    }

    public void setFieldModel( FieldModel fm )
    {
        FieldModel old = fieldModel;
        fieldModel = fm;
        firePropertyChange( "fieldModel", old, fm );
        // Sets the current text again so that the new model's formatter redraws the label and the
        // internal value is worked out with its decimal symbol.
        setUnformattedText( unformattedText );
    }

    public void setInternalValue( String value )
    {
        setUnformattedText( convertInternalToUnformatted( value ) );
    }

    public void setUnformattedText( String text )
    {
        String old = unformattedText;
        // Read before the assignment, because getInternalValue converts whatever the field holds.
        String oldInternal = getInternalValue();
        unformattedText = text;
        Formatter f = fieldModel == null ? null : fieldModel.getFormatter();
        setText( f == null ? text : f.formatString( text ) );
        firePropertyChange( "unformattedText", old, text );
        firePropertyChange( "internalValue", oldInternal, getInternalValue() );
    }
}
