/*
 * Runs on the Swing event thread after DelayedLayout's pause. It sets the tab panel's minimum
 * height to fit its laid-out rows, then relayouts and repaints the parent and refreshes the
 * panel's handles.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JComponent;

import org.integrity.ChainedCheckedException;

class LayoutUpdater implements Runnable
   {
   final DelayedLayout task;
   
   LayoutUpdater( DelayedLayout task )
      {
      this.task = task;
      }
   /** Lays out every window again. */
   static void update()
      {
      AppContext.getInstance().refresh();
      }

   @Override
   public void run()
   {
   // When the guard is null, the row-based height below is replaced by the preferred height.
   ChainedCheckedException[] guard = TabPanel.getGuard();
       JComponent parent = (JComponent) task.panel.getParent();
            // A panel not yet added to a parent is left unchanged.
            if( parent != null )
               {
               Dimension preferredSize = task.panel.getPreferredSize();
               Dimension size = task.panel.getSize();
               
               Insets insets = task.panel.getBorder().getBorderInsets( task.panel );
               int extra = insets.bottom + insets.top;
               
               int height;
               
               if( task.panel.tabs.size() > 0 )
                  {
                  // the last component, which is the "+" link after the rows where the strip has one
                  java.awt.Component lastRow = task.panel.getComponent( task.panel.getComponentCount() - 1 );
                  // The height is the bottom edge of the last component plus the vertical border
                  // insets. For example, top 2, bottom 3, and a last component at y 40 with height
                  // 20 give 65.
                  height = (int) ( extra+ ( lastRow.getLocation().getY() + lastRow.getHeight() ) );
                  if( guard == null )
                     {
                     height = (int)preferredSize.getHeight();
                     }
                  } 
               else
                  {
                  height = (int)preferredSize.getHeight();
                  }
 
               // The 50 is overwritten at once by setSize, so only the preferred width and the
               // computed height take effect.
               Dimension dimension = new Dimension( (int)preferredSize.getWidth(), 50 );
               dimension.setSize( (int)preferredSize.getWidth(), height );
               task.panel.setMinimumSize( dimension );
 
               // The minimum size only matters once the parent has been laid out again, so this
               // runs after setMinimumSize.
               parent.validate();
               parent.revalidate();
               parent.doLayout();
               parent.repaint();
               task.panel.updateHandles();
               }
   }
   }
