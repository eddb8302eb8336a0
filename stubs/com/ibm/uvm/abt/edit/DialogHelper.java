// Stand-in for the host IDE's dialog helper: the customizer and property editor were made to run
// inside a visual builder that supplied this class. Only the member the project calls is here.
package com.ibm.uvm.abt.edit;

import java.awt.Component;
import java.awt.Window;

public class DialogHelper {

	/** Places the window over the centre of the component (of the screen when it is null). */
	public static void centerWindowOnComponent(Window window, Component component) {
		window.setLocationRelativeTo(component);
	}
}
