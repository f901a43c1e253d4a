package unnamed;

class SelectPreviousTabTask implements Runnable
   {
   final TabPanel panel;
   final int index;
   /**
    * Constructor
    *
    * @param panel owning tab panel
    * @param index tab index
    */
   SelectPreviousTabTask( TabPanel panel, final int index )
      {
      this.panel = panel;
      this.index = index;
      }
   
   @Override
   public void run()
      {
      if( index > 0 && index == panel.parent.getTabs().size() - 1 )
         {
         panel.parent.selectIndex( index - 1 );
         }
      }
   }
