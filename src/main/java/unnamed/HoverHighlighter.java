/*
 * Changes a link label's text color as the mouse enters and leaves it, so the label shows when it
 * is under the pointer. Press, release and click events are ignored.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

  class HoverHighlighter implements MouseListener 
   {
   final TabPanel panel;
   final ActionLink label;
   
   HoverHighlighter( TabPanel panel, ActionLink label )
      {
      this.panel = panel;
      this.label = label;
      }
   
   @Override
   public void mouseClicked( MouseEvent e ){}
   @Override
   public void mousePressed( MouseEvent e ){}
   @Override
   public void mouseReleased( MouseEvent e ){}
   
   @Override
   public void mouseEntered( MouseEvent e ) 
      {
      // Each event builds a new opaque color; leaving sets a second, fixed color, so the label
      // never returns to any color it had before the first hover.
      label.setForeground( new Color( 50, 100, 150, 255 ) );
      }
   
   @Override
   public void mouseExited( MouseEvent e )
      {
      label.setForeground( new Color( 100, 100, 100, 255 ) );
      }
   }
