/*
 * Draws MMU cards with up to six small optical port graphics laid out in two interleaved columns.
 * The constructor builds the port graphics only for a ModuleModel, then turns on port alarm
 * reporting and pulls the current alarm status. Alarm events reach the ports through update, and
 * paintIcon draws them over the card body. dispose stops port alarms before releasing the
 * graphics. A "Change Card..." popup item added by addCustomMenuItems is handled in
 * actionPerformed, which opens a ChangeCardDialog.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.SlotModel;
import sellatix.cms.model.event.AlarmStatus;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.Observable;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

/**
 * Abstract class for drawing MMU cards.
 */
public abstract class AbstractMmuCard extends CardGraphic implements ActionListener
{
   /**
    * Stays null unless the card model is a ModuleModel, so update, dispose and paintIcon all test
    * it before use.
    */
   protected OadmPortGraphic[] portGraphics = null;
   /**
    * Vertical start offset shared by both layout loops and overwritten for every port: 20 for the
    * first row (positions 0 and 1) and 9 for later rows.
    */
   protected int Y_Init_Point;

   /**
    * Subclass constructors run only after this one, so the port graphics and the alarm hookup
    * exist before any subclass code.
    */
   protected AbstractMmuCard(EntityModel cardModel, AbstractShelfLayout shelf, SDebug d)
   {
      super(cardModel, shelf, d);

      if(cardModel instanceof ModuleModel)
      {
         List children = cardModel.getChildren();
         int numPorts = children.size();
         portGraphics = new OadmPortGraphic[numPorts];

         // The local width comes from the painter's mini height and the local height from its mini
         // width, so each OadmPortGraphic is given (mini width, mini height).
         int portWidth =  cardPainter.getMiniPortHeight();
         int portHeight =  cardPainter.getMiniPortWidth();
         int originXOffset =  cardPainter.getMultiPortOpticonXOffset();
         
         int originYSpacing =  cardPainter.getMiniOpticonYSpacing();
         int originYOffset =  cardPainter.getMiniOpticonYOffset();
         
         int originXSpacing =  cardPainter.getOpticonXSpacing();
         // add graphics for Odd ports (even position)
         int evenPort = 0;
         
         // The ports are numbered differently in the database than in the graphic.
         // This array models that difference so this "widget" can hook up the appropriate
         // port model to the appropriate port graphic.
         int[] portGraphicModelOrder = {4, 5, 0, 1, 2, 3}; 
         
         // Even positions form the left column, shifted 6 left of the spacing grid. For i=0: x =
         // xOffset - 6, y = yOffset + 20. For i=2: x = xOffset + 2*xSpacing - 6, y = yOffset + 9 +
         // (ySpacing-7)*2 + (ySpacing-portWidth)*17.
         for (int i=0; i<numPorts; i+=2) 
         {
            Y_Init_Point = (i>1)?9:20;
            int yOffsetAdjustment = (i>1)?(originYSpacing-portWidth)*17:0;
            portGraphics[i] = new OadmPortGraphic(this, 
                     originXOffset + originXSpacing*i - 6, 
                     originYOffset + Y_Init_Point + (originYSpacing-7)*i + yOffsetAdjustment,
                     portHeight, portWidth, (OpticsPortModel)children.get(portGraphicModelOrder[i]));
         }

         // add graphics for even ports (odd position)
         int oddPort = 0;
         // Odd positions form the right column, shifted 6 right. oddPort steps 0, 2, 4, so
         // positions 1, 3 and 5 get the same row offset as 0, 2 and 4. Because the threshold is
         // i>2, position 1 shares row 0's start of 20.
         for (int i=1; i<numPorts; i+=2) 
         {
            Y_Init_Point = (i>2)?9:20;
            int yOffsetAdjustment = (i>2)?(originYSpacing-portWidth)*17:0;
            portGraphics[i] = new OadmPortGraphic(this, 
                     originXOffset + originXSpacing*i + 6, 
                     originYOffset + Y_Init_Point + (originYSpacing-7)*oddPort + yOffsetAdjustment,
                     portHeight, portWidth, (OpticsPortModel)children.get(portGraphicModelOrder[i]));
            // Keeps the odd column's row multiplier equal to the even neighbour's index.
            oddPort = oddPort + 2;
         }

         // set port alarm Status 
         if (hasProvisionedCard())
         {
            // Alarms are enabled first, and the current status is then pushed through update so
            // ports show alarms at once instead of waiting for the next event.
            alarmStore.enablePortAlarmsStatus((ModuleModel)cardModel);
            update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus()); // get initial alarm status
         }
      }
   }

   @Override
   public String getTooltipText(MouseEvent event)
   {
      // Any exception during the lookup, including one raised while walking portGraphics, is
      // logged and yields null, meaning no tooltip.
      try
      {
         // The first port whose area holds the pointer wins. Otherwise the card's own tooltip is
         // used.
         for(int i=0; i<portGraphics.length; i++)
         {
            if(portGraphics[i].contains(event.getPoint()))
               return portGraphics[i].getTooltipText();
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

      // Each port is given the shared alarmStore, not the event, and reads its own state from it.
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
      // Port alarm reporting is switched off before the parent disposes, which mirrors the
      // constructor's enable step.
      if (hasProvisionedCard())
      {
         alarmStore.disablePortAlarmsStatus();
      }
      super.dispose(); 
      // Clearing the entries and the array makes later update or paint calls skip the ports.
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
         // Only module cards sitting in a slot with at least one valid replacement type get the
         // menu item.
         if(!(entity instanceof ModuleModel))
            return;

         ModuleModel rtrcard = (ModuleModel)entity;
         IEntityModel parent = rtrcard.getParent();

         if (parent instanceof SlotModel)
         {
            SlotModel slot = (SlotModel)parent;
            List cardChangeList = slot.getListOfValidChangeType(eEqType.from_int(rtrcard.getEqType()));
            if(cardChangeList.size()>0)
            {
               popUpMenu.addSeparator();
               boolean security = AbstractPane.isUserAuthorized(rtrcard,
                                                                SecurityLevel.PROVISIONING);

               // The item is always added when replacements exist. The flag passed to
               // makeMenuAction is true only if card change is allowed and the user holds
               // provisioning authority.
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
         // The command must equal the label given to makeMenuAction. Other menu commands go to the
         // parent, and events from non-menu sources are ignored.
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

   @Override
   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      Graphics2D g2 = (Graphics2D)g;
      // The card body is painted first so the port connectors land on top of it.
      super.paintIcon(c, g2, x, y);
      // Ports are not drawn when pci.is600() holds or there are no port graphics.
      if (pci.is600() || portGraphics == null) return;
      // draw ports
      for(int i=0; i<portGraphics.length; i++)
      {
         // portGraphics was checked for null above, so a non-module card draws no ports.
         portGraphics[i].drawOnlyOneConnector(g2, true, false); 
      }
   }

}
