/*
 * Adds a new tab at the end of the panel's strip when an action fires and selects it. The tab's
 * title is built once, when the class loads.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

  class NewItemAction implements ActionListener
   {
    final TabPanel panel;
    private static final String title;

    // Decodes the title string.
    static
      {
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      boolean checkLength = true;
      // The checkLength flag makes the loop test the bounds and transform the character at index
      // in turns, so it stops once index reaches length.
      while( true )
         {
         if( !checkLength )
            {
            int key;
            // The key cycles through seven values by index. The character at index 9 uses the same
            // key as the one at index 2.
            switch( index % 7 )
               {
               case 0:
                  key = 94;
                  break;
               case 1:
                  key = 98;
                  break;
               case 2:
                  key = 118;
                  break;
               case 3:
                  key = 10;
                  break;
               case 4:
                  key = 74;
                  break;
               case 5:
                  key = 24;
                  break;
               default:
                  key = 126;
                  break;
               }
            // Each character is XORed with 17 XOR key. Applying the same step again gives back the
            // input.
            chars[index] = (char)( chars[index] ^ ( 17 ^ key ) );
            index++;
            checkLength = true;
            continue;
            }
         if( length <= index )
            {
            break;
            }
         checkLength = false;
         }
      // Because of intern, every instance shares the same String object for the title.
      title = new String( chars ).intern();
      }
   
     NewItemAction( TabPanel panel ) 
      {
      this.panel = panel;
      }
   @Override
   public void actionPerformed( ActionEvent e ) 
      {
       final ItemBuilder builder =new ItemBuilder();
             
       // The tab goes at position tabs.size(), after every existing tab. It is linked to its
       // builder after it is created and before it is selected.
       final TabItem item =
          panel.addTab(
            builder,  title, panel.tabs.size(), false, true );
       builder.setItem( item );
      panel.selectTab( item );
      }
   }
