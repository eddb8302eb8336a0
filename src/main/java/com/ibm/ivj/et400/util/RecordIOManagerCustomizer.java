package com.ibm.ivj.et400.util;

/**
 * Bean customizer. It edits the object passed to setObject directly, not a copy.
 */
public class RecordIOManagerCustomizer extends javax.swing.JPanel implements java.beans.Customizer, RecordIOManagerCustomizedEditor
{

	private RecordIOManager customizedObject = null;
	private RecordIOManagerEditorTabPane tabPane = null;
	private boolean isNewRecIOMgrClass = false;
	private boolean firstTime = true;
	private java.beans.PropertyChangeSupport pcs = new java.beans.PropertyChangeSupport(this);
	private java.util.ListResourceBundle resource = null;

	/**
	 * Customizer for the RecordIOManager class.
	 */
	public RecordIOManagerCustomizer()
	{
		super();
		initialize();
	}
	/**
	 * Creates the customizer with the given layout.
	 * @param layout java.awt.LayoutManager
	 */
	public RecordIOManagerCustomizer(java.awt.LayoutManager layout)
	{
		super(layout);
		initialize();

	}
	/**
	 * Creates the customizer with the given layout and buffering strategy.
	 * @param layout java.awt.LayoutManager
	 * @param isDoubleBuffered boolean
	 */
	public RecordIOManagerCustomizer(java.awt.LayoutManager layout, boolean isDoubleBuffered)
	{
		super(layout, isDoubleBuffered);
		initialize();
	}
	/**
	 * Creates the customizer with the given buffering strategy.
	 * @param isDoubleBuffered boolean
	 */
	public RecordIOManagerCustomizer(boolean isDoubleBuffered)
	{
		super(isDoubleBuffered);
		initialize();
	}
	/**
	 * Adds listeners to this class.
	 * @param listener java.beans.PropertyChangeListener
	 */
	public synchronized void addPropertyChangeListener(java.beans.PropertyChangeListener listener)
	{
		pcs.addPropertyChangeListener(listener);
	}
	/**
	 * Answers the copyright notice.
	 * @return java.lang.String
	 */
	public static String Copyright()
	{
		return "(C) Copyright IBM Corporation 2000, 2002. All Rights Reserved.";
	}
	/**
	 * Gets the customized object.
	 * @return RecordIOManager The customized object
	 */
	public RecordIOManager getCustomizedObject()
	{
		return customizedObject;
	}
	/**
	 * Answers with whether or not the user has changed the class of object being customized.
	 * @return boolean
	 */
	public boolean getIsNewRecIOMgrClass()
	{
		return isNewRecIOMgrClass;
	}
	/**
	 * Answers the record I/O manager being customized.
	 * @return RecordIOManager
	 */
	public RecordIOManager getRecIOMgr()
	{
		return this.getCustomizedObject();
	}
	/**
	 * Answers the resource bundle of the user interface texts.
	 * @return java.util.ListResourceBundle
	 */
	public java.util.ListResourceBundle getResource()
	{
		try {
			if (resource == null) {
			   // The bundle is loaded once and cached. On failure, the exception and the bundle
			   // class name are printed, and the still-null resource is returned.
			   resource = (java.util.ListResourceBundle) java.util.ResourceBundle.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
			   }

	      return resource;
	      }		
		catch (Exception e)
		{						
			System.out.println(e);
			System.out.println(UserResourceBundle.class.getName());                                       
        	return resource;    
        }	
	}

	/**
	 * Answers the tab pane for this customizer.
	 * @return RecordIOManagerEditorTabPane
	 */
	public RecordIOManagerEditorTabPane getTabPane ()
	{
		// Created lazily and shared. The page constructors reach it through this editor.
		if (tabPane == null)
			tabPane = new RecordIOManagerEditorTabPane(this);
		return tabPane;
	}
	/**
	 * Sets the look and feel and adds the tab pane.
	 */
	private void initialize()
	{

		try
		{
			// The look and feel is set for the whole UIManager. Any Throwable is ignored, and the
			// steps after the failing one are then skipped.
			javax.swing.UIManager.setLookAndFeel(new com.sun.java.swing.plaf.windows.WindowsLookAndFeel());
			setLayout(new java.awt.BorderLayout());
			setSize(580, 450);
			add(getTabPane(), "Center");
		}
		catch (java.lang.Throwable e)
		{
		}
		
		
		
	}
	/**
	 * Removes listeners from this class.
	 * @param listener java.beans.PropertyChangeListener
	 */
	public synchronized void removePropertyChangeListener(java.beans.PropertyChangeListener listener)
	{
		pcs.removePropertyChangeListener(listener);
	}
	/**
	 * Records whether or not the user has chosen to edit a different class of object than the one originally being customized.
	 * @param value boolean
	 */
	public void setIsNewRecIOMgrClass(boolean value)
	{
		isNewRecIOMgrClass = value;
	}
	/**
	 * Sets the object to be customized.
	 * @param bean java.lang.Object
	 */
	public void setObject(Object bean)
	{
		// Objects that are not a RecordIOManager throw ClassCastException. The tab pane is
		// refreshed from the new object.
		customizedObject = (RecordIOManager) bean;
		getTabPane().setTabPaneData();
	}
	/**
	 * Sets the record I/O manager being customized.
	 * @param rm RecordIOManager
	 */
	public void setRecIOMgr(RecordIOManager rm)
	{
		// Unlike setObject, this does not refresh the tab pane.
		customizedObject = rm;
	}
}
