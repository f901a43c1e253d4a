package unnamed;

  class DeferredNotifier implements Runnable
   {
   /**  Model that has changed. */
   final Context model;
   
   /**  Who to notify. */
   final NamedContent listener;
   
   /**
    *  Constructor.
    * 
    * @param listener (Listener) component to notify.
    * @param model Model that had changed.
    */
   DeferredNotifier( NamedContent listener, final Context model )
      {
      this.listener = listener;
      this.model = model;
      
      }
         /**
          *  {@inheritDoc}
          */
         @Override
         public void run()
            {
            if( model.getRecord().getSequenceNumber() > 0L )
               {
               /*
                * Only records with a positive sequence number are reported.
                */
               listener.recordChanged( model.getRecord() );
               }
            }
   }
