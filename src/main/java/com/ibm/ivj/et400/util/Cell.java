/*
 * Single cell of a grid drawn on a JPanel. Selecting a cell makes the next paint lay a SubfileText
 * input over it in the highlight colour; deselecting copies any non-empty text from that input
 * into the value and removes the input. needRedisplay is raised by each change and cleared by
 * paint.
 */
package com.ibm.ivj.et400.util;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

class Cell {

   public static final int VALUE = 0;
   String value;
   public int type = VALUE;
   boolean selected = false;
   boolean needRedisplay;
   Color bgColor;
   Color fgColor;
   Color highlightColor;
   int width;
   int height;
   JPanel app;
   boolean paused = false;
   SubfileText input;



   public Cell (JPanel app, Color bgColor, Color fgColor,
                Color highlightColor, int width, int height) {
      this.app = app;
      this.bgColor = bgColor;
      this.fgColor = fgColor;
      this.highlightColor = highlightColor;
      this.width = width;
      this.height = height;
      needRedisplay = true;
   }

   public static String Copyright( ) { return ("(C) Copyright Example Software Group 1997, 2002. All Rights Reserved."); }

   /**
    * Must follow a paint made while selected; before that, input is null and getText throws.
    */
   public void deselect () {
      selected = false;
      paused = false;
      needRedisplay = true;
      if ( input.getText().equals ("") != true )
         setValue (input.getText()); 
      app.remove (input);
      app.repaint ();
   }

   public String getValue () { return (value); }

   public void paint (Graphics g, int x, int y) {
      if (selected){
         g.setColor (highlightColor);
         // One SubfileText is created and added per selection; deselect removes it.
         if (input == null || input.getParent () != app) {
            input = new SubfileText();
            // The input overhangs the cell by 3 pixels top and bottom: for y 20 and height 20 it
            // spans 17 to 43.
            input.setBounds (x, y-3, width, height+6);
            input.setBackground (highlightColor);
            app.add (input);
            input.setEnabled (true);
         }
      } else {
         g.setColor (bgColor);
      }
      g.fillRect (x, y, width-1, height);
      if (value != null) {
         g.setColor (fgColor);
         // Values over 14 characters are cut, so a 16-character value shows only its first 14.
         if ( value.length ()> 14 )
            g.drawString (value.substring (0, 14), x, y+height/2+5);
         else
            g.drawString (value, x, y+height/2+5);
      }
      needRedisplay = false;
   }

   public void select () {
      selected = true;
      paused = true;
   }

   public void setValue (String s) {
      paused = false;
      value = new String (s); 
      this.type = type;
      needRedisplay = true;
   }

}
