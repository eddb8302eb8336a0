/*
 * Declares what the condition page and other editor panels need from their host: the edited record
 * I/O manager, the text bundle, the tab pane and a flag for a changed manager class, plus shared
 * colors taken from system colors.
 */
package com.ibm.ivj.et400.util;

public interface RecordIOManagerCustomizedEditor
{

	 public static java.awt.Color windowColor = new java.awt.Color(java.awt.SystemColor.window.getRGB());
	 public static java.awt.Color controlColor = new java.awt.Color(java.awt.SystemColor.control.getRGB());
	 public static java.awt.Color controlShadow = new java.awt.Color(java.awt.SystemColor.controlShadow.getRGB());


	public boolean getIsNewRecIOMgrClass();
	public RecordIOManager getRecIOMgr();
	public java.util.ListResourceBundle getResource();
	public RecordIOManagerEditorTabPane getTabPane();
	public void setIsNewRecIOMgrClass(boolean value);
	public void setRecIOMgr(RecordIOManager rm) ;

 public static final String copyright = "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
}
