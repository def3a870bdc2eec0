/*
 * Opens a modal dialog holding a filter property sheet for the given event filter, sized 525x330
 * and centred on the frame that owns the pane.
 */
package sellatix.cms.ui.event;

import sellatix.cms.model.event.EventFilter;
import sellatix.cms.ui.AbstractPane;

import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class FilterDialog extends JDialog{
  public FilterDialog(AbstractPane ap, EventFilter event,String title){
    super(JOptionPane.getFrameForComponent(ap),title,true);

    // Closing through the window frame disposes the dialog.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e){
        dispose();
      }
    });
    getContentPane().add(new FilterPropertySheet(this,event));
    setSize(new Dimension(525,330));
    setLocationRelativeTo(JOptionPane.getFrameForComponent(ap));
  }
}
