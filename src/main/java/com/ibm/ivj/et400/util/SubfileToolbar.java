package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.LayoutManager;
import java.awt.SystemColor;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

/**
 *  This class acts as the toolbar for Subfiles.  This object will contain the various subfile
 *  control buttons (i.e. Page Top, Page Up, etc.). */
public class SubfileToolbar extends JPanel implements MouseListener, LayoutManager
{

  /**  Subfile toolbar navigation button index defines. */
  public static final int ID_SF_PAGETOP_BTN       = 1;
  public static final int ID_SF_PAGEUP_BTN        = 2;
  public static final int ID_SF_PREVREC_BTN       = 3;
  public static final int ID_SF_NEXTREC_BTN       = 4;
  public static final int ID_SF_PAGEDOWN_BTN      = 5;
  public static final int ID_SF_PAGEEND_BTN       = 6;

  private Subfile sub_File = null;
  private int i_ButtonIndex = ID_SF_PAGETOP_BTN;

  private SubfileNavigationButton snb_PageTop = null;
  private SubfileNavigationButton snb_PageUp = null;
  private SubfileNavigationButton snb_PagePrevRec = null;

  private SubfileNavigationButton snb_PageNextRec = null;
  private SubfileNavigationButton snb_PageDown = null;
  private SubfileNavigationButton snb_PageEnd = null;



/**
 *  The SubfileToolbar constructor initializes the various components used by the toolbar.
 *  @param subfile The Subfile that this toolbar instance will operate for.
*/
public SubfileToolbar(Subfile subfile)
{
  super();

  sub_File = subfile;

  setLayout(this);

  // Create the navigation buttons for the subfile.
  snb_PageTop = new SubfileNavigationButton("sfpgtop.gif");
  snb_PageUp = new SubfileNavigationButton("sfpgup.gif");
  snb_PagePrevRec = new SubfileNavigationButton("sfprvrec.gif");

  snb_PageNextRec = new SubfileNavigationButton("sfnxtrec.gif");
  snb_PageDown = new SubfileNavigationButton("sfpgdown.gif");
  snb_PageEnd = new SubfileNavigationButton("sfpgend.gif");

  snb_PageTop.setActionCommand("PAGEFIRST");
  snb_PageUp.setActionCommand("PAGEUP");
  snb_PagePrevRec.setActionCommand("LINEUP");

  snb_PageNextRec.setActionCommand("LINEDOWN");
  snb_PageDown.setActionCommand("PAGEDOWN");
  snb_PageEnd.setActionCommand("PAGELAST");

  add(snb_PageTop);
  add(snb_PageUp);
  add(snb_PagePrevRec);

  add(snb_PageNextRec);
  add(snb_PageDown);
  add(snb_PageEnd);

  addMouseListener(this);

 }



/**
 *  Add an ActionListener to each of the navigation buttons
 *  @param actionListener Specifies the ActionListener to add
*/
public synchronized void addActionListener(ActionListener actionListener)
{
  snb_PageTop.addActionListener(actionListener);
  snb_PageUp.addActionListener(actionListener);
  snb_PagePrevRec.addActionListener(actionListener);

  snb_PageNextRec.addActionListener(actionListener);
  snb_PageDown.addActionListener(actionListener);
  snb_PageEnd.addActionListener(actionListener);
}



/**
 *  Adds the specified component with the specified name
 *  to the layout.
 *  @param strName the name of the component
 *  @param comp the component to be added
*/
public void addLayoutComponent(String strName, Component comp)
{
  // This method is required to implement LayoutManager, but is not currently used by this class.
}


/**
 *  Internal method used to set up the layout management parameters.
*/
private void calculateLayoutParameters()
{
  // This method is intentionally empty.
}


/**
   *  This method returns the copyright informations.
   *  @return The copyright string.
**/
public static String Copyright()
{
    return "(C) Copyright Example Software 1997, 2002. All Rights Reserved.";
}


/**
  *  Returns the currently selected navigation button index (see the
  *  ID_SF_* constants in this class).
 */
public int getButtonIndex()
{
  return i_ButtonIndex;
}


/**
  *  Returns specified navigation button.
 */
public SubfileNavigationButton getNavigationButton(int iIndex)
{
  SubfileNavigationButton snb = null;

  switch (iIndex)
  {
    case ID_SF_PAGETOP_BTN:
    {
      snb = snb_PageTop;
      break;
    }
    case ID_SF_PAGEUP_BTN:
    {
      snb = snb_PageUp;
      break;
    }
    case ID_SF_PREVREC_BTN:
    {
      snb = snb_PagePrevRec;
      break;
    }
    case ID_SF_NEXTREC_BTN:
    {
      snb = snb_PageNextRec;
      break;
    }
    case ID_SF_PAGEDOWN_BTN:
    {
      snb = snb_PageDown;
      break;
    }
    case ID_SF_PAGEEND_BTN:
    {
      snb = snb_PageEnd;
      break;
    }
  }

  return snb;
}


/**
  *  Returns value indicating whether the currently selected navigation button
  *  is enabled.
 */
public boolean isNavButtonEnabled()
{
  return getNavigationButton(i_ButtonIndex).isEnabled();
}


/**
 *  Lays out the container in the specified panel.
 *  @param container the specified component being laid out
 */
public void layoutContainer(Container container)
{
  // Check to make sure that the toolbar is enabled for display.
  if (sub_File.b_ShowButtons == true)
  {
    Dimension dimPanel = getSize();
    int iY = 1;
    int iWidth = (dimPanel.width - 2);
    int iHeight = dimPanel.height / 6;

    snb_PageTop.setBounds(1, iY, iWidth, iHeight);
    iY += iHeight;
    snb_PageUp.setBounds(1, iY, iWidth, iHeight);
    iY += iHeight;
    snb_PagePrevRec.setBounds(1, iY, iWidth, iHeight);
    iY += iHeight;
    snb_PageNextRec.setBounds(1, iY, iWidth, iHeight);
    iY += iHeight;
    snb_PageDown.setBounds(1, iY, iWidth, iHeight);
    iY += iHeight;
    snb_PageEnd.setBounds(1, iY, iWidth, (iHeight + (dimPanel.height % 6) - 2));
   }

  else
  {
    snb_PageTop.setBounds(0,0,0,0);
    snb_PageUp.setBounds(0,0,0,0);
    snb_PagePrevRec.setBounds(0,0,0,0);
    snb_PageNextRec.setBounds(0,0,0,0);
    snb_PageDown.setBounds(0,0,0,0);
    snb_PageEnd.setBounds(0,0,0,0);
  }

}




/**
   *  This method determines the minimum layout size.
   *  @return The size of the panel.
**/
public Dimension minimumLayoutSize(Container container)
{
    return new Dimension(100, 100);
}


/**
 *  Invoked when the mouse button has been clicked (pressed and released) on a component.
 */
public void mouseClicked(MouseEvent e)
{
  if (e.getID() == MouseEvent.MOUSE_CLICKED) // Make sure we got a mouse click...!!
  {
    // Now we need to check for a double click...!
    if (e.getClickCount() == 2)
    {
      // Let the subfile know that we've had a toolbar double-click.
      sub_File.toolbarDoubleClicked();
    }
  }
}


/**
 *  Invoked when the mouse enters a component.
 */
 public void mouseEntered(MouseEvent e)
{
 // We aren't interested in this at the moment.
}


/**
 *  Invoked when the mouse exits a component.
 */
 public void mouseExited(MouseEvent e)
{
 // We aren't interested in this at the moment.
}


/**
 *  Invoked when a mouse button has been pressed on a component.
 */
public void mousePressed(MouseEvent e)
{
 // We aren't interested in this at the moment.
}


/**
 *  Invoked when a mouse button has been released on a component.
 */
public void mouseReleased(MouseEvent e)
{
  // We aren't interested in this at the moment.
}


/**
   *  This method overrides the paint() method to draw the toolbar.
   *  @param g The graphics object.
**/
public void paint(Graphics g)
{
  Dimension dimExtents = getSize();

  // Set the color to the system scrollbar color.
  g.setColor(SystemColor.scrollbar);

  // Fill the rectangle denoting the toolbar's area.
  g.fillRect(0, 0, dimExtents.width, dimExtents.height);

  // Change to black color.
  g.setColor(Color.black);

  // Draw a rectangle around the toolbar's area.
  g.drawRect(0, 0, (dimExtents.width - 1), (dimExtents.height - 1));

  // Paint the buttons over it; the JPanel parent's paint() would fill over the drawing above.
  paintChildren(g);
}


/**
   *  This method determines the preferred layout size.
   *  @return The size of the panel.
**/
public Dimension preferredLayoutSize(Container container)
{
    return new Dimension(100, 100);
}


/**
 *  Removes the specified component from the layout.
 *  @param comp the component to be removed
 */
public void removeLayoutComponent(Component comp)
{
  // No action needed, since we don't do anything with layout components.
}




/**
  *  Sets the currently selected navigation button index (see the
  *  ID_SF_* constants in this class).
 */
public void setButtonIndex(int iIndex)
{
  i_ButtonIndex = iIndex;
}


/**
 *  Sets the specified tool tip text for the currently selected navigation button.
 */
public void setButtonToolTipText(String sTipText)
{
  getNavigationButton(i_ButtonIndex).setToolTipText(sTipText);
}


/**
  *  Sets the value indicating whether the currently selected navigation button
  *  is enabled.
 */
public void setNavButtonEnabled(boolean bEnabled)
{
  if (getNavigationButton(i_ButtonIndex) != null)
  {
    getNavigationButton(i_ButtonIndex).setEnabled(bEnabled);
  }
}


}  // End class.
