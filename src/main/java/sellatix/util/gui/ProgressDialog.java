package sellatix.util.gui;

import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

/**
 * Dialog showing the progress of a threaded operation.  It creates and starts that operation by executing
 * the ProgressDialogControl.executeTask() method on it's own thread.
 *
 */
public class ProgressDialog extends UDialog implements Observer, Runnable
{
   private static final String STOP= "Stop";
   private static final SDebug db= new SDebug( "ProgressDialog");

   private String note;
   private JLabel noteLabel;
   private int completion;
   private JProgressBar progressBar;
   private JButton stopButton;
   private boolean stoppable;

   /** 
    * The control object that sets the task-related text and completion percentages in the ProgressDialog.
    * When the Stop button is hit, this control's stop() method is called.
    */ 
   private ProgressDialogControl control;

   private Exception exception= null;
   private boolean showResultDlg= true;

   private ProgressDialog( Frame w, String title, Object args)
   {
      super( w, title, true, args);
      setDefaultCloseOperation( DO_NOTHING_ON_CLOSE);
   }

   private ProgressDialog( Dialog w, String title, Object args)
   {
      super( w, title, true, args);
      setDefaultCloseOperation( DO_NOTHING_ON_CLOSE);
   }

   /**
    * While the dialog is showing, closing it never disposes it. It either asks a stoppable task to
    * stop or does nothing. Only a hidden dialog is really disposed.
    */
   public void dispose()
   {
      if (!isShowing())
      {
         if (db.on)
         {
            db.println("dispose: calling super.dispose");
         }
         super.dispose();
      }
      else if (stoppable)
      {         
         if (db.on)
         {
            db.println("dispose: stopping control");
         }         
         control.stop();
      }
      else if (db.on)
      {
         db.println("dispose: not allowed to stop");
      }
   }

   /**
    * start a ProgressDialog task.  The calling Thread blocks at this point until the panel has been dismissed.
    * @param parent the component coordinates for this Dialog (this Dialog determines the actual coordinate)
    * @param title the title of this ProgressDialog window.
    * @param note the text to display for the task in progress
    * @param control the task to be done
    * @param updateFreq the frequency at which the dialog updates 0 = no auto update
    * @param updateIncr the amount to increment the progress bar on each auto update
    * @param stoppable indicates whether the task is able to be stopped
    */
   public static ProgressDialog start( Component parent, String title,String note, ProgressDialogControl control,
                                       int updateFreq,  int updateIncr, boolean stoppable)
   {
      return ( start( parent, title, note, control, updateFreq, updateIncr, stoppable, true));
   }

   /**
    * start a ProgressDialog task.  The calling Thread blocks at this point until the panel has been dismissed.
    * @param parent the component coordinates for this Dialog (this Dialog determines the actual coordinate)
    * @param title the title of this ProgressDialog window.
    * @param note the text to display for the task in progress
    * @param control the task to be done
    * @param updateFreq the frequency at which the dialog updates 0 = no auto update
    * @param updateIncr the amount to increment the progress bar on each auto update
    * @param stoppable indicates whether the task is able to be stopped
    * @param showResultDlg indicates whether to show the result dialog at the completion of the task.
    */
   public static ProgressDialog start( Component parent, String title, String note, ProgressDialogControl control,
                                       int updateFreq, int updateIncr, boolean stoppable, boolean showResultDlg)
   {
      // Note and stoppable travel through the superclass constructor as args. They are read back
      // in initContentPane, which may run before the fields of this subclass are set.
      Object[] args= new Object[ 2];
      args[ 0]= note;
      args[ 1]= new Boolean( stoppable);
      
      ProgressDialog pd;
      if ( parent instanceof Frame)
      {
         pd= new ProgressDialog( ( Frame)parent, title, args);
      }
      else if ( parent instanceof Dialog)
      {
         pd= new ProgressDialog( ( Dialog)parent, title, args);
      }
      else
      {
         // For other parents, the owning Frame of the component is used so the modal dialog still
         // has an owner.
         Frame parentFrame= JOptionPane.getFrameForComponent( parent);
         pd= new ProgressDialog( parentFrame, title, args);
      }

      pd.start( parent, title, control, updateFreq, updateIncr, showResultDlg);

      return pd;
   }

   /**
    * start a ProgressDialog task.  The calling Thread blocks at this point until the panel has been dismissed.
    * No auto updates of this progress dialog will be done.
    * @param parent the component coordinates for this Dialog (this Dialog determines the actual coordinate)
    * @param title the title of this ProgressDialog window.
    * @param note the text to display for the task in progress
    * @param control the task to be done
    * @param stoppable indicates whether the task is able to be stopped
    */
   public static ProgressDialog start( Component parent, String title,String note, ProgressDialogControl control, boolean stoppable)
   {
      return ( start( parent, title, note, control, 0, 0, stoppable));
   }

   /**
    * This runs on the calling thread and blocks in setVisible(true) because the dialog is modal.
    * It returns only after the task thread hides the dialog.
    */
   private void start( Component parent, String title, ProgressDialogControl control, int updateFreq, int updateIncr, boolean showResultDlg)
   {
      this.control= control;
      this.showResultDlg= showResultDlg;
      AutoUpdateThread autoUpdateThread= null;

      TaskThread taskThread= new TaskThread( control);
      taskThread.start();
      try //pause the thread for a bit to make sure the task thread starts its task
      {
        // This short wait lets very quick tasks finish before the dialog appears, so they never
        // flash a dialog.
        Thread.sleep(200L);
      }
      catch(Exception e2)
      {
        db.finest("Exception in ProgressDialog start(), Thread.sleep(): " + e2);
      }
      if( !taskThread.isDone()) //only show the ProgressDialog if the taskthread has not completed
      {
         // now setup automatic updating of the progress bar
         if( updateFreq>0)
         {
            autoUpdateThread= new AutoUpdateThread( updateFreq, updateIncr);
            autoUpdateThread.start();
         }

         this.setVisible( true);

         // The auto-update thread is flagged to stop only after the modal dialog closes. It may
         // still finish one more sleep cycle.
         if( autoUpdateThread!=null)
         {
            autoUpdateThread.terminate();
         }
      }

      taskThread.displayResults( parent, title);
      // By this point the dialog is hidden, so dispose() really disposes instead of stopping the
      // control.
      dispose();
   }

   public Exception getResultException()
   {
      return ( exception);
   }

   protected void initContentPane( JPanel contentPane, Object params)
   {
      completion= 0;

      Object[] args= (Object[])params;
      note= (String)args[ 0];
      stoppable= ((Boolean)args[ 1]).booleanValue();

      contentPane.setLayout( new BorderLayout());


      // top child panel for progress bar and text label
      JPanel topPanel= new JPanel( new BorderLayout());

      // this panel is needed to keep the progress bar at its desired size
      progressBar= new JProgressBar( 0, 100);
      progressBar.setPreferredSize( new Dimension( 200, 20));

      JPanel progressPanel= new JPanel( new GridLayout( 2, 1));
      progressPanel.add( progressBar);

      // blank label is needed to create a pseudo padding so that
      // the progress bar doesn't look too big.  The progress bar
      // doesn't understand setPreferredSize()
      progressPanel.add( new JLabel( " "));
      topPanel.add( progressPanel, BorderLayout.SOUTH);


      // The JLabel is created with a border which is needed to
      // prevent it from clipping the edges of displays.
      noteLabel= new JLabel( note);
      noteLabel.setBorder(BorderFactory.createEmptyBorder( 20, 20, 20, 20));
      topPanel.add( noteLabel, BorderLayout.CENTER);

      contentPane.add( topPanel, BorderLayout.CENTER);

      if (stoppable) 
      {
         // setup the stop button
         stopButton= new JButton( STOP);
         stopButton.addActionListener( new ActionListener()
         {
            public void actionPerformed( ActionEvent e)
            {
               control.stop();                        
            }
         });
         JPanel btnPnl = new JPanel();            
         btnPnl.add(stopButton);            
         contentPane.add(btnPnl, BorderLayout.SOUTH);
      }

      // initContentPane receives only the args array, so every field it needs is filled from that
      // array first.
      contentPane.revalidate();
   }

   /**
    * set the percent complete in the progress bar
    */
   public void update( Observable o, Object arg)
   {
      // An Integer sets the percentage, clamped to 0..100, and a String replaces the note. Any
      // other type is ignored and does not trigger a repaint.
      if( arg instanceof Integer)
      {
         // arg is expected to be a
         // percentage from 0 to 100.
         completion= ((Integer)arg).intValue();

         // make sure the arg is in the right range
         completion= Math.max( 0, completion);
         completion= Math.min( completion, 100);
      }
      else if( arg instanceof String)
      {
         // arg is the note
         note= (String)arg;
      }
      else
      {
         return;
      }

      // we use invokeLater here to make sure we update the UI
      // on the UI thread only
      SwingUtilities.invokeLater( this);
   }

   /**
    * completes the percent complete update process by setting the value in the progress bar
    * and calls repaint
    */
   public void run()
   {
      noteLabel.setText( note);
      progressBar.setValue( completion);
      // The dialog is repacked because a new note may change the width of the label.
      pack();
      getContentPane().repaint();
   }

   // thread that automatically updates the progress bar
   // every freq milliseconds
   class AutoUpdateThread extends Thread
   {
      private int freq; // frequency to compution update at, 0 = no updates
      private int increment; // the amount to increment each update time
      private boolean done= false;
      private int counter= 0;

      AutoUpdateThread( int freq, int increment)
      {
         super( "Progress Panel AutoUpdateThread");
         this.freq= freq;
         this.increment= increment;
      }

      public void run()
      {
         while(!done)
         {
            try
            {
               // Sleep time is in milliseconds. With an increment of 10 the bar reaches 100, then
               // the next tick exceeds 100 and wraps to 0.
               Thread.sleep(freq);

               counter+= increment;
               if( counter>100)
               {
                  counter=0;
               }

               ProgressDialog.this.update( null, new Integer(counter));
            }
            catch( Exception e)
            {
               db.finest("Exception in AutoUpdateThread/run(): " + e);
            }
         }
      }

      void terminate()
      {
         done=true;
      }
   }

   // This thread handles starting the task so the progress panel can do its thang
   class TaskThread extends Thread
   {
      /** The task handler. */
      private ProgressDialogControl control;

      /** The results of running the task. */
      private ProgressDialogResult result= null;

      /** Flag to indicate when the executeTask is complete. */
      private boolean done= false;

      /** Flag to indicate when the ProgressDialog task thread has been unblocked. */
      private boolean progressDialogThreadUnblocked= false;

      /** Creates a new TaskThread.
        * @param control the task handler.
        */
      TaskThread( ProgressDialogControl control)
      {
         super( "Progress Panel TaskThread");
         this.control= control;
      }

      /** Runs the task in the control handler. */
      public void run()
      {
         try
         {
            // Run the task.
            control.executeTask( ProgressDialog.this);

            result= control.getResult( null);
         }
         catch ( Exception e)
         {
            // Save the exception for later use.
            exception= e;
            // The control builds the result from the exception. Callers can also read it later
            // through getResultException().
            result= control.getResult( e);
         }
         finally
         {
            synchronized ( this)
            {
               done= true;
               notifyAll();
            }

            // Syncronize with the ProgressDialog thread so we don't dispose of the ProgressDialog
            // prior to its being setVisible(false) called.
            while( !progressDialogThreadUnblocked)
            {
               ProgressDialog.this.setVisible( false);

               try
               {
                  Thread.sleep( 500);
               }
               catch( Exception e2)
               {
                  db.finest("Exception in TaskThread/run(), Thread.sleep(): " + e2);
               }
            }

            control= null;
         }
      }

      /** Indicates if the executeTask is complete.
        * @return the done flag.
        */
      boolean isDone()
      {
         return ( done);
      }

      /** Goes to sleep until the run is completed. */
      void displayResults( Component parent, String title)
      {
         // ProgressDialog thread unblocked and can perform the setVisible( false).
         progressDialogThreadUnblocked= true;
         // The wait is skipped when done is already set, so a notifyAll issued before this point
         // cannot be missed.
         synchronized ( this)
         {
            if ( !done)
            {
               try
               {
                  wait();
               }
               catch ( Exception e)
               {
                  db.finest("Exception in TaskThread/displayResults(): " + e);
               }
            }
         }

         if ( !showResultDlg)
         { 
            return;	
         }

         if ( result != null)
         {
            switch ( result.getType())
            {

               // The type codes are 0 for info, 1 for warning and 2 for error. Any other code
               // throws from the caller's thread after the dialog has closed.
               case 0 : // info
                  SellatixDialog.infoDialog( parent, result.getMessages()[ 0], title);
                  break;

               case 1 : // warning
                  if ( result.getMessages() == null)
                  {
                     ErrorMsg.displayWarning( parent, result.getEmcKey());
                  }
                  else
                  {
                     ErrorMsg.displayWarning( parent, result.getEmcKey(), result.getMessages());
                  }
                  break;

               case 2 : // error
                  if ( result.getMessages() == null)
                  {
                     ErrorMsg.displayError( parent, result.getEmcKey());
                  }
                  else
                  {
                     ErrorMsg.displayError( parent, result.getEmcKey(), result.getMessages());
                  }
                  break;

               default :
                  throw new IllegalStateException( "Unknown result type");
            }
         }
      }
   }
}
