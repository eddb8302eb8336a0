package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;
import javax.swing.text.Document;

/**
 * A text field that works through a FieldModel: the model's keystroke verifier is its document and
 * filters what is typed; when the field loses the focus the model's validator checks the text
 * (the field shows the reverse-image colour of the data attributes while the data is invalid) and
 * the model's formatter shows it formatted until the field gains the focus again. Without a
 * formatter the text stays as typed.
 */
public class JFormattedTextField extends JTextField implements FocusListener
{
    private FieldModel fieldModel = null;
    /** The background to restore once the data is valid again; null while it is valid. */
    private Color validBackground = null;

    public JFormattedTextField()
    {
        this( null, null, 0, null );
    }

    public JFormattedTextField( int columns )
    {
        this( null, null, columns, null );
    }

    public JFormattedTextField( FieldModel fm )
    {
        this( null, null, 0, fm );
    }

    public JFormattedTextField( String text, int columns )
    {
        this( null, text, columns, null );
    }

    public JFormattedTextField( Document doc, String text, int columns )
    {
        this( doc, text, columns, null );
    }

    /**
     * A null document falls back to the keystroke verifier of the field model.
     */
    public JFormattedTextField( Document doc, String text, int columns, FieldModel fm )
    {
        super( doc == null && fm != null ? fm.getKeystrokeVerifier() : doc, text, columns );
        fieldModel = fm;
        addFocusListener( this );
        if ( getDocument() instanceof KeystrokeVerifier )
            ((KeystrokeVerifier) getDocument()).setCurrentFocusField( this );
        showFormatted();
    }

    /**
     * Shows the text as typed while the field has the focus.
     */
    public void focusGained( FocusEvent e )
    {
        if ( getFormatter() != null && getDocument() instanceof KeystrokeVerifier )
            display( getUnformattedText() );
    }

    /**
     * Checks the text with the validator and shows it formatted.
     */
    public void focusLost( FocusEvent e )
    {
        Validator v = fieldModel == null ? null : fieldModel.getValidator();
        boolean invalid = v != null && !v.isDataValid( getUnformattedText() );
        if ( invalid && validBackground == null && fieldModel.getDataAttributes() instanceof DataAttributes )
        {
            validBackground = getBackground();
            setBackground( ((DataAttributes) fieldModel.getDataAttributes()).getReverseImageColor() );
        }
        else if ( !invalid && validBackground != null )
        {
            setBackground( validBackground );
            validBackground = null;
        }
        showFormatted();
    }

    private Formatter getFormatter()
    {
        return fieldModel == null ? null : fieldModel.getFormatter();
    }

    /**
     * Returns the text as typed, without formatting.
     */
    public String getUnformattedText()
    {
        if ( getDocument() instanceof KeystrokeVerifier )
            return ((KeystrokeVerifier) getDocument()).getUneditedText();
        return getText();
    }

    /**
     * Installs the model's keystroke verifier as the document.
     */
    public void setFieldModel( FieldModel fm )
    {
        fieldModel = fm;
        Document d = fm == null ? null : fm.getKeystrokeVerifier();
        if ( d != null )
            setDocument( d );
        if ( d instanceof KeystrokeVerifier )
            ((KeystrokeVerifier) d).setCurrentFocusField( this );
        showFormatted();
    }

    public void setUnformattedText( String text )
    {
        setText( text );
        showFormatted();
    }

    /**
     * Shows the text with the verifier's checking off, so that the verifier keeps the unedited text.
     */
    private void display( String text )
    {
        KeystrokeVerifier kv = (KeystrokeVerifier) getDocument();
        kv.enableErrorChecking( false );
        setText( text );
        kv.enableErrorChecking( true );
    }

    /**
     * Shows the unedited text through the formatter while the field does not have the focus.
     */
    private void showFormatted()
    {
        Formatter f = getFormatter();
        if ( f != null && getDocument() instanceof KeystrokeVerifier && !hasFocus() )
            display( f.formatString( getUnformattedText() ) );
    }
}
