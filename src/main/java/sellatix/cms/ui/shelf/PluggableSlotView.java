/*
 * Draws a pluggable slot inside a shelf view and keeps it in step with its model. On construction
 * it adds children through the addChildren hook, observes the slot model and any card model, and
 * sets status, tooltip, border and a right-click handler. The right-click menu lists the pluggable
 * types the slot accepts. It appears only while the slot is empty, and its items are enabled only
 * for users with provisioning rights whose parent is not deleted. ADDED and DELETED notifications
 * queue ReplaceCard on the event thread, which tears down children and observers and rebuilds
 * them. Menu actions go to doActionEvent, an empty hook.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.MfgEntityModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;

public class PluggableSlotView extends CardView implements ActionListener
{
   /**
    * Default square size; on a 600-type chassis getPreferredSize returns 36 by 36 instead.
    */
   public static final int PPM_SLOT_WIDTH = 26;
   public static final int PPM_SLOT_HEIGHT = 26;
   protected String alarmProfileString = "";
   protected String statusString = "";
   /**
    * Nothing in this class assigns these two, so they stay null unless a subclass sets them.
    * localDispose disposes the view and then clears it.
    */
   protected PluggableModel pluggableCardModel = null;
   protected CardView pluggableCardView = null;
   protected static final SDebug db = new SDebug("PluggableSlotView");

   public PluggableSlotView(EntityModel nodeTypesModel)
   {
      super(nodeTypesModel);
      if (db.on()) {
         db.println("PluggableSlotView: " +
            nodeTypesModel.getEqLabel() + "\tNum of children: " +
            nodeTypesModel.getChildren());
      }

      // addChildren runs before registration so that any card model it sets is also observed.
      addChildren();
      registerForLocalUpdates();

      updateStatus();
      setBorder(createCustomBorder());
      setBackground(Color.lightGray);

      addMouseListener( new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
               // Exact equality with BUTTON3_MASK, so a right-click made while a modifier key is
               // held does not open the menu.
               if (e.getModifiers() == InputEvent.BUTTON3_MASK) {
                  showPopupMenu(e.getPoint());
               }
            }
         }
      );
   }

   protected void updateStatus()
   {
      if ( model != null ) {
         try {
            alarmProfileString = model.getAlarmProfileName();
            // Left at -1 for models other than PPM or PIM, and passed as is to the terminology
            // lookup.
            int serviceStateType = -1;

            if ( model instanceof PpmModel || model instanceof PimModel ) {
               serviceStateType = ((MfgEntityModel) model).getServiceSt().getType();
            }
            statusString = MfgEntityModel.getTDMTerminology(model).getTermForServiceState(serviceStateType);
         } catch( Exception e )  {
            if ( db.on() ) {
               SDebug.printStackTrace(e);
            }
         }
      }
      // Runs even when the model is null or the lookup failed; updateToolTipText returns early
      // itself on a null model.
      updateToolTipText();
   }

   protected void addPorts(boolean boolUp)
   {
      // do nothing, overriding base class ports
   }

   protected void addChildren()
   {
      // nothing to add by default
   }

   protected void registerForLocalUpdates()
   {
      if (model != null) {
         model.addObserver(this);
         if ( pluggableCardModel != null )  {
            pluggableCardModel.addObserver(this);
         }
         if (db.on()) {
            db.println("PluggableSlotView: Registered parent: " + model + "\tChild: " + pluggableCardModel);
         }
      }
   }

   protected void deregisterFromLocalUpdates()
   {
      if (model != null) {
         model.deleteObserver(this);
         if (pluggableCardModel != null) {
            pluggableCardModel.deleteObserver(this);
         }
         if (db.on()) {
            db.println("PluggableSlotView: Deregistered parent: " + model + "\tChild: " + pluggableCardModel);
         }
      }
   }

   /**
    * The text is the slot's hierarchy numbers joined by '-', which requires the model to be a
    * PluggableSlotModel.
    */
   protected JLabel getLabel() {
      JLabel label = new JLabel(
         PluggableHelper.getHierarchyNumString(((PluggableSlotModel)model).getHierarchyNums(), '-'));

      label.setFont(new Font("Arial", Font.BOLD, 10));
      label.setHorizontalAlignment(SwingConstants.CENTER);
      return AbstractShelfLayout.formatLabel(label);
   }

   protected Border createCustomBorder()
   {
      if( pci.is600() ) {
         return BorderFactory.createLoweredBevelBorder();
      } else {
         return BorderFactory.createLineBorder(Color.black);
      }
   }

   /**
    * Rebuilds the slot after the card changes. It first removes observers and components, then
    * adds children and registers again. Errors are only logged, and revalidate and repaint still
    * run.
    */
   private class ReplaceCard implements Runnable
   {
      public void run()
      {
         try {
            localDispose();
            addChildren();
            registerForLocalUpdates();
         } catch (Exception e) {
            if( db.on() ) {
               db.println("Error replacing PIM/PPM card: " + e);
               SDebug.printStackTrace(e);
            }
         }
         revalidate();
         repaint();
      }
   }

   public void update( Observable o, Object arg )
   {
      if (model == null) {
         if (db.on()) {
            db.println("update: model is NULL, no update");
         }
         return;
      }

      // Reacts only once the node model is initialized, and only to Integer update types.
      if ( o instanceof EntityModel && model != null && model.getNodeModel().isInited()
         && arg instanceof Integer ) {
         Integer type = (Integer)arg;
         // ADDED counts only when it comes from this slot's own model. DELETED counts when it
         // comes from any observed PluggableModel, such as the card model.
         if( type.equals(ModelUpdateType.ADDED) && o==model ) {
            SwingUtilities.invokeLater(new ReplaceCard());
            if( db.on() ) {
               db.println("PluggableSlotView: PIM card ADDED");
            }
         } else if( type.equals(ModelUpdateType.DELETED) && o instanceof PluggableModel ) {
            SwingUtilities.invokeLater(new ReplaceCard());
            if( db.on() ) {
               db.println("PluggableSlotView: PIM Card DELETED");
            }
         }
      }
   }

   /**
    * Returns a new list each call, holding the card view if there is one.
    */
   public List getChildren()
   {
      // pluggables don't have ports but a pim card as their child.
      List v = new ArrayList();
      if( pluggableCardView != null ) {
         v.add(pluggableCardView);
      }
      return v;
   }

   public void updateToolTipText() {
      if( model==null ) return;
      StringBuffer buff = new StringBuffer();
      // Example tooltip: the equipment label followed by the dashed hierarchy numbers in brackets,
      // as in "label [1-2]".
      buff.append(model.getEqLabel());
      buff.append(" [");
      buff.append(
         PluggableHelper.getHierarchyNumString(
            ((PluggableSlotModel)model).getHierarchyNums(), '-'));
      buff.append("]");
      super.setToolTipText(buff.toString());
   }

   public boolean hasProvisionedCard()
   {
      boolean hasCard = false;
      try {
         // Any child counts as a provisioned card, and an exception yields false.
         if( model.getChildren().size() != 0 ) {
            hasCard = true;
         }
      } catch( Exception e ) {
         if( db.on() ) {
            SDebug.printStackTrace(e);
         }
      }
      return hasCard;
   }

   protected void showPopupMenu(Point p) {
      boolean auth = AbstractPane.isUserAuthorized(model, SecurityLevel.PROVISIONING);
      // Authorization is checked before this, but an occupied slot shows no menu at all.
      if (!isPopupMenuEnabled()) return;

      PluggableModel parentModel = (PluggableModel)model.getParent();
      // A deleted parent still gets the menu, but with every type item disabled.
      if (parentModel.getState() == eEqState.DELETED) {
         auth = false; // don't allow CRUD operation on deleted parent
      }
      JPopupMenu menu = new JPopupMenu();

      menu.add(new NonSelectableMI(getMenuTitle()));
      menu.addSeparator();
      eEqType[] eqTypeList = ((PluggableSlotModel)model).getPluggableTypeList();
      // A null type list leaves the menu with only its title and separator.
      for (int i=0; eqTypeList != null && i < eqTypeList.length; i++) {
         menu.add(createMenuItem(
            EntityModel.eqType2Name(
               model.getNodeModel().getTDMTerminology(), eqTypeList[i].value()), auth));
      }

      menu.show(this, p.x, p.y);
   }

   protected boolean isPopupMenuEnabled() {
      // the popup menu is enabled if there is no card
      return (model.getChildren().size() == 0);
   }

   protected JMenuItem createMenuItem(String text, boolean enabled) {
      JMenuItem mi = new JMenuItem(text);
      mi.setEnabled(enabled);
      // Only enabled items get this view as listener, so disabled entries never reach
      // doActionEvent.
      if (enabled) {
         mi.addActionListener(this);
      }
      return mi;
   }

   protected String getMenuTitle() {
      return "Add";
   }

   /**
    * inherit from actionListener
    */
   public void actionPerformed(ActionEvent e) {
      doActionEvent(e);
   }

   protected void doActionEvent(ActionEvent e) {
      // no action by default
   }

   protected class NonSelectableMI extends JMenuItem {
      public NonSelectableMI(String text) {
         super(text);
      }
      /**
       * Empty override so the title item is never highlighted as a selection.
       */
      public void menuSelectionChanged(boolean isIn) {
         // prevent from selection
      }
   }

   public Dimension getPreferredSize() {
      if (pci.is600()) {
         return new Dimension(36, 36);
      }
      return new Dimension(PPM_SLOT_WIDTH, PPM_SLOT_HEIGHT);
   }

   public void dispose()
   {
      // Observers and the card view are released before the base class disposes.
      localDispose();
      super.dispose();
   }

   protected void localDispose()
   {
      deregisterFromLocalUpdates();

      if (pluggableCardView != null) {
         pluggableCardView.dispose();
         pluggableCardView = null;
      }
      // Removes every child component so that the next addChildren starts from an empty slot.
      removeAll();
   }
}

// PluggableSlotView
