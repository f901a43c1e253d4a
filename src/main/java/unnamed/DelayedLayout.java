/*
 * Waits 200 ms on the thread that runs it, ignoring interruption, and then hands a LayoutUpdater
 * for this panel to the Swing event thread.
 */
package unnamed;

import javax.swing.SwingUtilities;

class DelayedLayout implements Runnable
   {
   final TabPanel panel;
      
   DelayedLayout( TabPanel panel )
      {
      this.panel = panel;
      }
      @Override
      public void run()
         {
         try
            {
            Thread.sleep( 200 );
            }
         catch( InterruptedException e ){}
           
         SwingUtilities.invokeLater( new LayoutUpdater( this ) );
          
         }
   }
