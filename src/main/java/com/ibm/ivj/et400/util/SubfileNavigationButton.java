/*
 * A button whose icon is an image read from the class path, where the constructor prefixes the
 * given file name with a fixed package folder and leaves the button without an icon when loading
 * fails.
 */
package com.ibm.ivj.et400.util;

public class SubfileNavigationButton extends javax.swing.JButton
{
    private javax.swing.ImageIcon _image = null;
    
    public SubfileNavigationButton(String strImageFile)
    {
        loadImage( "com/ibm/varpg/parts/" + strImageFile );
        // _image stays null when the resource is missing or unreadable, so setIcon is skipped.
        if (_image != null)
            setIcon( _image);
    }       
    
    public static String Copyright()
    {
        return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
    }   

    private void loadImage(String strFilename)
    {
        try
        {
            java.io.InputStream is = null;
            Class cls = getClass();
            if (cls != null)
                is = cls.getResourceAsStream("/" + strFilename);
            if (is != null)
            {
                java.io.BufferedInputStream bis = new java.io.BufferedInputStream(is);
                if (bis != null)
                {
                    // The image is read whole and the stream closed. Any exception leaves
                    // _image null.
                    byte[] ba = bis.readAllBytes();
                    bis.close();
                    _image = new javax.swing.ImageIcon(ba);
                }
            }
        } catch (Exception e) {};
    }

}
