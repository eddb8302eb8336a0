package com.ibm.ivj.et400.util;

import javax.swing.JComponent;
import javax.swing.text.Document;

/**
 * The KeystrokeVerifier interface extends javax.swing.text.Document in order to provide
 * keystroke verification for formatted text components.
 */
public interface KeystrokeVerifier extends Document {

    /**
     * Interface fields are implicitly public, static and final, so every implementation exposes
     * this constant. Because the interface extends Document, an implementation can serve as the
     * model of any Swing text component.
     */
    String copyright = "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";

    /**
     * Use this method to enable or disable error checking.
     */
    public void enableErrorChecking(boolean value);

    /**
     * This method returns the Attributes object for the data.
     */
    public Attributes getDataAttributes();

    /**
     * This method returns the Attributes object for the edit mask.
     */
    public Attributes getEditmaskAttributes();

    /**
     * This method is used to get the unedited text of the associated Swing
     * document.
     */
    public String getUneditedText();

/**
 * Use this method to set the component having current focus.
 */
public void setCurrentFocusField(JComponent cf);

    /**
     * This method sets the Attributes object for the data by applying the new settings
     * specified by the passed Attributes object.
     */
    public void setDataAttributes(Attributes da) throws java.beans.PropertyVetoException;

    /**
     * This method sets the Attributes object for the edit mask by applying the new settings
     * specified by the passed Attributes object.
     */
    public void setEditmaskAttributes(Attributes ea) throws java.beans.PropertyVetoException;
}
