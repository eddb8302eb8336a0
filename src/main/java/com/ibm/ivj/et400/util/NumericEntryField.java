package com.ibm.ivj.et400.util;

import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
* This is a TextField component that only accepts integer numeric input.
*/

public class NumericEntryField extends TextField implements KeyListener {
/**
  * Default constructor.  This use the TextField default constructor.
  * 
  */
public NumericEntryField() {
    super();
    // Every constructor registers the field as its own key listener, so the filter is always
    // active.
    addKeyListener(this);
}
/**
  * This is the matching TextField constructor.  It creates the TextField
  * with the given number of columns.
  * 
  */
public NumericEntryField(int columns) {
    super(columns);
    addKeyListener(this);
}
/**
  * This is the matching TextField constructor.  It creates the TextField
  * with the given text.
  * 
  */
public NumericEntryField(String text) {
    super(text);
    addKeyListener(this);
}
/**
  * This is the matching TextField constructor.  It creates the TextField
  * with the given text and number of columns.
  * 
  */
public NumericEntryField(String text, int columns) {
    super(text, columns);
    addKeyListener(this);
}
/**
 * Returns the copyright notice.
* @return java.lang.String
*/
public static String Copyright() {
    return "(C) Copyright IBM Corporation 1997, 2002. All Rights Reserved.";
}
/**
  * This interface method restricts how keys are used when this component has focus.
  * 
  */
public void keyPressed(java.awt.event.KeyEvent ke) {
    int keycode = ke.getKeyCode(); 
    // Only VK_0 to VK_9 pass, plus Backspace, Delete, Left, Right, Home, End and Tab. Every other
    // key press is consumed. That includes the numpad digits, whose VK_NUMPAD codes lie outside
    // this range, as well as minus and period.
    if ( !( (keycode >= KeyEvent.VK_0 && keycode <= KeyEvent.VK_9) || 
            keycode == KeyEvent.VK_BACK_SPACE ||
            keycode == KeyEvent.VK_DELETE ||
            keycode == KeyEvent.VK_LEFT ||
            keycode == KeyEvent.VK_RIGHT ||
            keycode == KeyEvent.VK_HOME ||
            keycode == KeyEvent.VK_END ||
            keycode == KeyEvent.VK_TAB) )
    {
        ke.consume();
    }
}
/**
  * This interfac method gets called when a key gets released.  This method does nothing.
  * 
  */
public void keyReleased(KeyEvent ke) {
}
/**
  * This interface method gets called when a key is typed.  The typed character is what the
  * field inserts, so only digits and control characters (Backspace, Delete, Tab) pass.
  * 
  */
public void keyTyped(KeyEvent ke) {
    char c = ke.getKeyChar();
    if (!((c >= '0' && c <= '9') || Character.isISOControl(c)))
        ke.consume();
}
}
