/*
 * Relays each resize of the watched component to the tab panel as a delayed layout request. Shown,
 * moved and hidden events are ignored.
 */
package unnamed;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

  class ResizeListener2 implements ComponentListener
   {
    final TabPanel panel;
    
    ResizeListener2( TabPanel panel )
      {
       this.panel = panel;
      }
    @Override
   public void componentShown( ComponentEvent e ){}
   @Override
   public void componentResized( ComponentEvent e )
      {
      // Each resize queues a separate delayed layout, so a burst of resizes leads to several
      // updates.
      panel.scheduleLayout();
      }
   @Override
   public void componentMoved( ComponentEvent e ){}
   @Override
   public void componentHidden( ComponentEvent e ){}
   }
