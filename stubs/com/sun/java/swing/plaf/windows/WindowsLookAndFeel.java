// Stand-in for the Windows look and feel, which the JDK ships only on Windows. The customizer and
// property editor set it before they lay themselves out; this one is the Metal look and feel under
// that name, supported everywhere.
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class WindowsLookAndFeel extends MetalLookAndFeel {
}
