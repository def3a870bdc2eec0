/*
 * A modal dialog that wraps the preferences property sheet; the constructor builds, centres and
 * shows it, so construction blocks until the dialog is closed, and closing the window disposes it.
 */
package sellatix.cms.ui;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public class PreferencesDialog extends JDialog {

   /**
    * Create the object.
    */
   public PreferencesDialog(Frame frame) {
      super(frame, "Preferences", true);

      // create and display
      addWindowListener(new WindowAdapter()
         {
            public void windowClosing(WindowEvent we) {
               dispose();
            }
         });

      Container contentPane = getContentPane();
      contentPane.add(new PreferencesPropertySheet(this, true));

      pack();
      setLocationRelativeTo(frame);
      setVisible(true);
   }
}
