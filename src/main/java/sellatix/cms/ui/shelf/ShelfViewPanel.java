/*
 * Shows the graphical shelf view area with a fixed preferred size and a right-click menu holding
 * one command that asks the view controller to jump to the parent view. The menu is shown from
 * either mouse press or release, whichever the look and feel reports as the popup trigger.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.ui.ShelfViewController;
import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.GridBagPanel;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

public class ShelfViewPanel extends GridBagPanel
      implements ActionListener
{
   public static final Dimension GRAPHIC_VIEW_DIM = new Dimension(600,248);
   private static final String CMD_UP = "Go To Parent View";

   private ShelfViewController svc;
   private JPopupMenu popup;

   public ShelfViewPanel(ShelfViewController svc)
   {
      if (db.on())
         db.println("<init>");

      this.svc = svc;

      setPreferredSize(GRAPHIC_VIEW_DIM);
      // The minimum width matches the preferred width of 600, while the height may shrink to 0.
      setMinimumSize(new Dimension((int)GRAPHIC_VIEW_DIM.getWidth(),0));

      gbl.setConstraints(this, gbc);

      popup = new JPopupMenu();
      ActionOrganizer ao = new ActionOrganizer(this);
      ao.addMenuItem(popup, null, CMD_UP, KeyEvent.VK_U);
      addMouseListener(new PopupListener());
   }

   public void actionPerformed(ActionEvent ae)
   {
      if (ae.getActionCommand() == CMD_UP)
         svc.tryJumpView(svc.getParentVC().getViewName());
   }


   class PopupListener extends MouseAdapter
   {
      public void mousePressed(MouseEvent e)
      {
         maybeShowPopup(e);
      }

      public void mouseReleased(MouseEvent e)
      {
         maybeShowPopup(e);
      }

      private void maybeShowPopup(MouseEvent e)
      {
         // Checked on both press and release because platforms differ on which event is the popup
         // trigger.
         if (e.isPopupTrigger())
         {
            popup.show(e.getComponent(), e.getX(), e.getY());
         }
      }
   }

   protected static final SDebug db = new SDebug("ShelfViewPanel");
}
