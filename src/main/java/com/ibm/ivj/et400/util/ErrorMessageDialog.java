package com.ibm.ivj.et400.util;

import com.ibm.uvm.abt.edit.DialogHelper;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/** Modal dialog that displays a message text with an OK button.
 */

class ErrorMessageDialog extends JDialog
	implements ActionListener, WindowListener
					 {
	
	private ListResourceBundle resource = null;
	private JButton buttonOK;
	private JPanel ivjContentsPanel = null;

/** Creates the dialog and shows it.
 */

public ErrorMessageDialog ( String text_ )
{
	// The dialog is modal, so setVisible(true) blocks and the constructor returns only after the
	// dialog has been disposed. The shared root frame is the owner, as for a component without a
	// frame below.
	super( JOptionPane.getRootFrame(), true );
	initialize( text_ );
	this.setVisible( true ); 
}
/** Creates the dialog centered on the given component and shows it.
 */

public ErrorMessageDialog (String text_, Component comp)
{
	// Uses the component's frame ancestor, or the shared root frame if it has none.
	super( JOptionPane.getFrameForComponent( comp ), true);
	initialize( text_ );
	DialogHelper.centerWindowOnComponent( this, comp );
	this.setVisible( true ); 
}
/** OK button processing */

public void actionPerformed( ActionEvent e )
{
	if ( e.getSource() == buttonOK )
	{
		dispose();
	}
}
/**
 * Adds a component to a GridBagLayout container with the given constraints.
 * @param container		- container to add to
 * @param component		- component to add
 * @param grid_x
 * @param grid_y
 * @param grid_width
 * @param grid_height
 * @param weight_x
 * @param weight_y
 * @param fill
 * @param anchor
 * @param top
 * @param left
 * @param bottom
 * @param right
 * @param padx
 * @param pady   */

public void addConstrain (
					 Container container,
					 Component component,
					 int grid_x, int grid_y,
					 int grid_width, int grid_height,
					 double weight_x, double weight_y,
					 int fill, int anchor,
					 int top, int left,
					 int bottom, int right,
					 int padx, int pady)
   {
	 GridBagConstraints c = new GridBagConstraints();
	 c.gridx = grid_x;
	 c.gridy = grid_y;
	 c.gridwidth = grid_width;
	 c.gridheight = grid_height;
	 c.fill = fill;
	 c.anchor = anchor;
	 c.weightx = weight_x;			// horizontal stretching
	 c.weighty = weight_y;			//   vertical stretching
	 // Insets are set only when the sides sum to more than zero; otherwise the default zero insets
	 // stay.
	 if ( top + bottom + left + right > 0 )
		c.insets = new Insets( top, left, bottom, right);
	 c.ipadx = padx;
	 c.ipady = pady;

	 ((GridBagLayout)container.getLayout()).setConstraints( component, c );
	 container.add( component );
}

static Class userResourceBundleClass=null;

/** Get the JPanel to be used with this dialog
 * @return the JPanel
 * @param text_ message to be displayed              
 */

private JPanel getContentsPanel(String text_) 
{
	// The panel is built once; on later calls text_ is ignored and the cached panel is returned.
	if (ivjContentsPanel == null) 
	{
		try 
		{
			JScrollPane scrollPane;
			ivjContentsPanel = new JPanel();
			ivjContentsPanel.setLayout(new GridBagLayout());		
			JTextArea area = new JTextArea(text_, 4, 40);
			area.setEditable(false);
			area.setForeground(Color.black);
			area.setLineWrap(true);
			area.setWrapStyleWord(true);
			scrollPane = new JScrollPane( area );
			scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
			scrollPane.setPreferredSize(new Dimension( 300, 100 ));
			// The text area grows with the dialog.
			addConstrain(ivjContentsPanel,			// top, left, bottom, right insets
						scrollPane,     0, 0, 1, 1,  1.0, 1.0, GridBagConstraints.BOTH, GridBagConstraints.CENTER, 20, 20, 15, 20, 0, 0);

			// resource must already be loaded, which is why initialize loads the bundle before
			// building the panel.
			buttonOK = new JButton( resource.getString("DFU_OKB") );	
			buttonOK.addActionListener( this );		
			// Both weights are zero, so the button keeps its width while
			// the text area absorbs extra space.
			addConstrain(ivjContentsPanel,			// top, left, bottom, right insets
						buttonOK,   0, 1, 1, 1,  0.0, 0.0, GridBagConstraints.VERTICAL, GridBagConstraints.CENTER, 0, 0, 15, 0, 0, 0 );			
		} catch (java.lang.Throwable ivjExc) 
		{
		}		
	}
	return ivjContentsPanel;
}

/** standard Copyright Method */

public static String Copyright ()
{
	return  "(C) Copyright Example Vendor 2000, 2002. "
		  + "All Rights Reserved.";
}
/** main initialization routine used by constructors
 */

private void initialize(String text) 
{
	try 
	{
		if ( resource == null )
			resource = (ListResourceBundle) ResourceBundle.getBundle("com.ibm.ivj.et400.util.UserResourceBundle");
	}
	catch( Exception e )
	{
		System.out.println( e );
		Class bundleClass = userResourceBundleClass;
		if ( bundleClass == null )
		{
			try
			{
				bundleClass = Class.forName( "com.ibm.ivj.et400.util.UserResourceBundle" );
			}
			catch( ClassNotFoundException e1 )
			{
				throw new NoClassDefFoundError( e1.getMessage() );
			}
			userResourceBundleClass = bundleClass;
		}
		System.out.println( bundleClass.getName() );
	}

	this.setTitle( resource.getString("DFU_Msg") );
	this.setResizable(true);
	this.getContentPane().add( getContentsPanel(text) , "Center");
	this.addWindowListener( this );
	// Packing after the panel is added sizes the dialog from the 300 by 100 preferred size of the
	// scroll pane plus insets and button.
	pack();
}

/** Not used. */

public void windowActivated(WindowEvent e)
{
	// ignore
}

/** Not used. */

public void windowClosed(WindowEvent e)
{
	// ignore
}

/** Disposes the dialog when its window is closing. */

public void windowClosing(WindowEvent e)
{
	if ( e.getSource() == this )
	{
		// Disposing instead of only hiding releases the window and ends the modal wait in the
		// constructor.
		dispose();
	}
}

/** Not used. */

public void windowDeactivated(WindowEvent e)
{
	// ignore
}

/** Not used. */

public void windowDeiconified(WindowEvent e)
{
	// ignore
}

/** Not used. */

public void windowIconified(WindowEvent e)
{
	// ignore
}

/** Not used. */

public void windowOpened(WindowEvent e)
{
	//ignore
}
}
