/*
 * Base for mux/demux card graphics whose port layout is left to subclasses through
 * addPortGraphics. The constructor calls that hook right after the parent is built. update
 * forwards alarm events to every port graphic, and getTooltipText asks the ports before the card
 * itself. dispose turns off port alarms, then releases each graphic. A "Change Card..." popup item
 * is offered when the slot allows other types, and actionPerformed opens a ChangeCardDialog for
 * it.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Abstract class for drawing mux/demux cards.
 */
public abstract class AbstractMuxDmxCard extends CardGraphic implements ActionListener
{
   /**
    * Filled only by addPortGraphics. This initializer runs before the constructor body, so it
    * cannot wipe out what the hook assigns.
    */
   protected MuxDmxPortGraphic[] portGraphics = null;
   /**
    * Neither this nor Y_Init_Point is assigned here. Both are left for addPortGraphics to use.
    */
   protected int numPorts;
   protected int Y_Init_Point;

   protected AbstractMuxDmxCard(EntityModel cardModel, AbstractShelfLayout shelf, SDebug d)
   {
      super(cardModel, shelf, d);

      // The hook runs inside this constructor, before a subclass's own field initializers and
      // constructor body, so subclass fields still hold default values when it runs.
      addPortGraphics(cardModel);
   }

   /**
    * Must fill portGraphics, and enable port alarms if needed, for the given model. If it leaves
    * the array null, the card simply has no ports.
    */
   protected abstract void addPortGraphics(EntityModel cardModel);

   @Override
   public String getTooltipText(MouseEvent event)
   {
      try
      {
         // A null array falls through to the card's own tooltip. An exception in the lookup is
         // logged and yields null.
         if(portGraphics!=null)
         {
            for(int i=0; i<portGraphics.length; i++)
            {
               if(portGraphics[i].contains(event.getPoint()))
                  return portGraphics[i].getTooltipText();
             }
         }

         return super.getTooltipText(event);
      }
      catch(Exception e)
      {
         db.println("exception in getTooltipText: " + e);
         SDebug.printStackTrace(e);
         return null;
      }
   }

   @Override
   public void update(Observable observable, Object event)
   {
      super.update(observable, event);

      // Ports get the shared alarmStore, not the event itself, and read their own status from it.
      if(event instanceof AlarmStatus && portGraphics!=null)
      {
         for(int i=0; i<portGraphics.length; i++)
            if(portGraphics[i]!=null)
               portGraphics[i].update(observable, alarmStore);
      }
   }

   @Override 
   public void dispose()
   {
      // Alarms are turned off before the parent disposes, and the port graphics are released after
      // it.
      if (hasProvisionedCard())
      {
         alarmStore.disablePortAlarmsStatus();
      }
      super.dispose(); 
      if(portGraphics!=null)
      {
         for(int i=0; i<portGraphics.length; i++)
         {
            if(portGraphics[i]!=null)
            {
               portGraphics[i].dispose();
               portGraphics[i]=null;
            }
         }
         portGraphics = null;
      }
   }

   @Override
   protected void addCustomMenuItems(JPopupMenu popUpMenu)
   {
      IEntityModel entity = getModel();

      if(entity!=null)
      {
         if(!(entity instanceof ModuleModel))
            return;

         ModuleModel rtrcard = (ModuleModel)entity;
         IEntityModel parent = rtrcard.getParent();

         if (parent instanceof SlotModel)
         {
            SlotModel slot = (SlotModel)parent;
            List cardChangeList = slot.getListOfValidChangeType(eEqType.from_int(rtrcard.getEqType()));
            // The item appears only for a module in a slot with at least one valid replacement
            // type. Its enable flag also requires card change to be allowed and provisioning
            // authority.
            if(cardChangeList.size()>0)
            {
               popUpMenu.addSeparator();
               boolean security = AbstractPane.isUserAuthorized(rtrcard,
                                                                SecurityLevel.PROVISIONING);

               JMenuItem item = makeMenuAction("Change Card...", 
                  isCardChangeAllowed() && security);
               popUpMenu.add(item);
            }
         }
      }
   }

   public void actionPerformed(ActionEvent e)
   {
      if(e.getSource() instanceof JMenuItem)
      {
         // The command must match the label passed to makeMenuAction. Other menu commands go to
         // the parent, and non-menu sources are ignored.
         if(e.getActionCommand().equals("Change Card..."))
            new ChangeCardDialog(JOptionPane.getFrameForComponent(parent),
               (ModuleModel)getModel());
         else
            super.actionPerformed(e);
      }
   }

   protected String getStateString()
   {
      return ElementDefaults.eqStateToString(eqState);
   }

}
