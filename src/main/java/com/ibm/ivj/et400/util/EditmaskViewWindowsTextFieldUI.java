package com.ibm.ivj.et400.util;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.beans.PropertyChangeEvent;

import javax.swing.plaf.basic.BasicTextFieldUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.FieldView;
import javax.swing.text.JTextComponent;
import javax.swing.text.Position;
import javax.swing.text.View;

/**
 * A text field UI that shows the field's text through an edit mask (see EditmaskAttributes). The
 * mask is the one set here, else the one of the field's keystroke verifier.
 */
public class EditmaskViewWindowsTextFieldUI extends BasicTextFieldUI
{
    private EditmaskAttributes editmaskAttributes = null;
    private View editmaskPlainView = null;

    public static String Copyright()
    {
        return "(C) Copyright Example Software Group 2000, 2002. All Rights Reserved.";
    }

    public View create( Element elem )
    {
        editmaskPlainView = new EditmaskPlainView( elem );
        return editmaskPlainView;
    }

    public EditmaskAttributes getEditmaskAttributes()
    {
        if ( editmaskAttributes != null )
            return editmaskAttributes;
        JTextComponent c = getComponent();
        if ( c != null && c.getDocument() instanceof KeystrokeVerifier
            && ((KeystrokeVerifier) c.getDocument()).getEditmaskAttributes() instanceof EditmaskAttributes )
            return (EditmaskAttributes) ((KeystrokeVerifier) c.getDocument()).getEditmaskAttributes();
        return new EditmaskAttributes( "", "" );
    }

    /**
     * The view that paints the text through the edit mask.
     */
    public View getEditmaskPlainView()
    {
        return editmaskPlainView;
    }

    /**
     * Returns the field's text as the edit mask shows it.
     */
    public String getFormattedText()
    {
        return getComponent() == null ? "" : mask( getComponent().getText(), Integer.MAX_VALUE );
    }

    /**
     * Puts the first count characters of the text into the mask, up to the place of the next one.
     */
    private String mask( String text, int count )
    {
        String editmask = getEditmaskAttributes().getEditmask();
        String maskCharacters = getEditmaskAttributes().getMaskCharacters();
        StringBuffer result = new StringBuffer();
        int next = 0;
        for ( int i = 0; i < editmask.length(); i++ )
        {
            if ( maskCharacters.indexOf( editmask.charAt( i ) ) < 0 )
                result.append( editmask.charAt( i ) );
            else if ( next == count )
                return result.toString();
            else
                result.append( next < text.length() ? text.charAt( next++ ) : ' ' );
        }
        return result.append( text.substring( Math.min( next, text.length() ), Math.min( count, text.length() ) ) ).toString();
    }

    /**
     * Repaints the field when the edit mask of its keystroke verifier changes.
     */
    public void propertyChange( PropertyChangeEvent evt )
    {
        super.propertyChange( evt );
        if ( "editmaskAttributes".equals( evt.getPropertyName() ) && getComponent() != null )
            getComponent().repaint();
    }

    public void setEditmaskAttributes( EditmaskAttributes attributes )
    {
        editmaskAttributes = attributes;
        if ( getComponent() != null )
            getComponent().repaint();
    }

    /**
     * Paints the masked text and places the caret in it.
     */
    class EditmaskPlainView extends FieldView
    {
        EditmaskPlainView( Element elem )
        {
            super( elem );
        }

        public Shape modelToView( int pos, Shape a, Position.Bias b ) throws BadLocationException
        {
            Rectangle r = super.modelToView( pos, a, b ).getBounds();
            if ( getEditmaskAttributes().getEditmask().length() > 0 )
            {
                FontMetrics fm = getComponent().getFontMetrics( getComponent().getFont() );
                r.x = adjustAllocation( a ).getBounds().x + fm.stringWidth( mask( getComponent().getText(), pos ) );
            }
            return r;
        }

        /**
         * Maps a point back through the mask: to the place before the character it is left of the
         * middle of.
         */
        public int viewToModel( float fx, float fy, Shape a, Position.Bias[] bias )
        {
            if ( getEditmaskAttributes().getEditmask().length() == 0 )
                return super.viewToModel( fx, fy, a, bias );
            FontMetrics fm = getComponent().getFontMetrics( getComponent().getFont() );
            String text = getComponent().getText();
            float x = fx - adjustAllocation( a ).getBounds().x;
            int pos = 0;
            while ( pos < text.length() && x >= fm.stringWidth( mask( text, pos ) ) + fm.charWidth( text.charAt( pos ) ) / 2f )
                pos++;
            bias[0] = Position.Bias.Forward;
            return pos;
        }

        public void paint( Graphics g, Shape a )
        {
            if ( getEditmaskAttributes().getEditmask().length() == 0 )
            {
                super.paint( g, a );
                return;
            }
            Rectangle r = adjustAllocation( a ).getBounds();
            FontMetrics fm = getComponent().getFontMetrics( getComponent().getFont() );
            g.setFont( getComponent().getFont() );
            g.setColor( getComponent().isEnabled() ? getComponent().getForeground() : getComponent().getDisabledTextColor() );
            g.drawString( getFormattedText(), r.x, r.y + fm.getAscent() );
        }
    }
}
