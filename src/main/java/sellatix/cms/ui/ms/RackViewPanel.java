/*
 * Draws one rack as a gray vertical panel with a "Rack N" label above three or four BayViewPanel
 * bays, numbered from 1 and looked up by number through bayMap. As an Observer it enables its
 * popup "Delete Rack" item only while every bay reports isEmpty, and choosing that item hands the
 * rack to the owning MultishelfViewPanel for removal. Requests for the node model, view controller
 * and toolkit are forwarded to that parent.
 */
package sellatix.cms.ui.ms;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.IUiToolkit;
import sellatix.util.SDebug;
import sellatix.util.gui.ActionOrganizer;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.border.Border;

public class RackViewPanel extends JPanel implements ActionListener,
                                                     Observer {
   protected final static SDebug db = new SDebug("RackViewPanel");

   private MultishelfViewPanel parent;
   private short rackNumber;
   private HashMap bayMap = new HashMap();
   private JPopupMenu popup;
   private ActionOrganizer actOrg;
   /**
    * Set once in the constructor to 3 for a three-bay rack and 4 otherwise; it bounds both bay
    * creation and the emptiness check in update.
    */
   public final short MAX_BAYS;

   private static final String CMD_REM_RACK = "Delete Rack";
   
   private static final int BORDER_SPACE = 5;
   /**
    * Shared by all racks: the constructor combines a 1-pixel black line outside with a 5-pixel
    * empty margin inside.
    */
   private static Border RACK_IN_BORDER = BorderFactory.createEmptyBorder(BORDER_SPACE, BORDER_SPACE,
                                                                          BORDER_SPACE, BORDER_SPACE);
   private static Border RACK_OUT_BORDER = BorderFactory.createLineBorder(Color.black, 1);
         
   public RackViewPanel(MultishelfViewPanel parent, boolean threeBayRack, short number) {
      super();
      db.fine("<init>");
      MAX_BAYS = (threeBayRack) ? (short)3 : (short)4;
      rackNumber = number;
      this.parent = parent;
           
      setBorder(BorderFactory.createCompoundBorder(RACK_OUT_BORDER, RACK_IN_BORDER));
      setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
      setBackground(Color.gray);
      
      JPanel rackNumPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JLabel rackNumLabel = new JLabel("Rack " + number);
      rackNumPanel.add(rackNumLabel);
      add(rackNumPanel);
      add(Box.createVerticalGlue());
      add(Box.createVerticalStrut(5));
      add(Box.createVerticalGlue());

      // Bays are keyed by bayNum + 1, so a four-bay rack holds keys 1 to 4; spacers go between
      // bays but not after the last one.
      for (short bayNum = 0;bayNum < MAX_BAYS;bayNum++) {
         BayViewPanel bay = new BayViewPanel(this, (short)(bayNum + 1));
         bay.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
         add(bay);
         bayMap.put(new Integer(bayNum + 1), bay);
         if (bayNum + 1 < MAX_BAYS) {
            add(Box.createVerticalGlue());
            add(Box.createVerticalStrut(5));
            add(Box.createVerticalGlue());
         }
      }
      
      // create popup menu
      popup = new JPopupMenu();
      actOrg = new ActionOrganizer(this);
      // The organizer is built with this panel, which handles the item's command in
      // actionPerformed; VK_D is passed as the item's key.
      actOrg.addMenuItem(popup, null, CMD_REM_RACK, KeyEvent.VK_D);
      
      addMouseListener(new PopupListener());
   }
   
   public short getRackNum() { return rackNumber; }
   
   public NodeModelDelegate getNodeModel() { return parent.getNodeModel();  }
   
   protected AbstractViewController getViewController() {
      return parent.getViewController();
   }
   
   public IUiToolkit getUiToolkit() {
      return parent.getUiToolkit();
   }
   
   public BayViewPanel getBay(int bayNumber) {
      return (BayViewPanel)bayMap.get(new Integer(bayNumber));
   }
        
   public void update(Observable obs, Object para) {
      
      db.fine("update(" + obs + ", " + (para == ModelUpdateType.DELETED ? "DELETED" :
                                       (para == ModelUpdateType.ADDED ? "ADDED" : para.toString())) + ")");
      // The item starts enabled and is turned off at the first non-empty bay, so deletion is
      // offered only when all MAX_BAYS bays are empty; bays are looked up as 1 to MAX_BAYS to
      // match the keys in bayMap.
      actOrg.getMenuItem(CMD_REM_RACK).setEnabled(true);      
      for (int i = 0;i < MAX_BAYS;i++) 
         if (!getBay(i + 1).isEmpty()) {
            actOrg.getMenuItem(CMD_REM_RACK).setEnabled(false);
            break;
         }
   }

   public void actionPerformed(ActionEvent e) {
      // The command is matched by reference against the constant. bayMap is cleared before the
      // parent removes the rack, so getBay returns null on this panel from then on.
      if(e.getActionCommand() == CMD_REM_RACK) {
         bayMap.clear();
         parent.removeRack(this);
      }
   }
   
   public MultishelfViewPanel getMVP() { return parent; }
   
   class PopupListener extends MouseAdapter {
      public void mousePressed(MouseEvent e) {
         maybeShowPopup(e);
      }
      
      public void mouseReleased(MouseEvent e) {
         maybeShowPopup(e);
      }
      
      private void maybeShowPopup(MouseEvent e) {
         // Both press and release are checked because the platform decides which of the two events
         // carries the popup trigger.
         if (e.isPopupTrigger())
            popup.show(e.getComponent(),
                       e.getX(), e.getY());
      }
   }
}
