/*
 * Builds optical card graphics whose ports are laid out by count: one centred port, a diagonal run
 * for two to six, and a compact mini layout for seven or more. The ports come from getPorts and
 * each graphic from createPortGraphic. Both are overridable and both are called inside the
 * constructor, so subclass fields are not yet set when they run. Provisioned cards enable port
 * alarms and take the current status at once. update passes alarm events to the ports, and dispose
 * turns alarms off before releasing the graphics.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.event.AlarmStatus;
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

/**
 * Abstract class for drawing optical cards.
 */
public abstract class AbstractOCNCard extends CardGraphic implements ActionListener
{
   /**
    * Null unless the model is a ModuleModel or PpmModel. With zero ports it becomes an empty
    * array.
    */
   protected OpticalPortGraphic[] portGraphics = null;

   /**
    * Shared action command for the card-change menu item, compared in actionPerformed.
    */
   protected static final String CHANGE_CARD_TYPE = "Change Card...";

   protected AbstractOCNCard(EntityModel cardModel, AbstractShelfLayout shelf, SDebug d)
   {
      super(cardModel, shelf, d);

      // A PpmModel is accepted as well. The alarm setup below therefore goes through
      // getModuleModel() rather than casting.
      if(cardModel instanceof ModuleModel || cardModel instanceof PpmModel)
      {
         List ports = getPorts();
         int numPorts = ports.size();
         portGraphics = new OpticalPortGraphic[numPorts];
         
         if (numPorts==1)
         {
            portGraphics[0] = createPortGraphic(
                  cardPainter.getOpticonXOffset(), cardPainter.getOpticonYOffset(), (PortModel) ports.get(0));
         }
         else if(numPorts<7)
         {
            // Covers two to six ports, and zero too, where the loop adds nothing. Each port steps
            // by one spacing in both x and y, so port 2 sits at the multi-port offset plus
            // 2*xSpacing across and 2*ySpacing down.
            for(int i=0; i<numPorts; i++)
               portGraphics[i] = createPortGraphic(
                  cardPainter.getMultiPortOpticonXOffset() +
                     cardPainter.getOpticonXSpacing()*i,
                  cardPainter.getOpticonYOffset() +
                     cardPainter.getOpticonYSpacing()*i,
                  (PortModel)ports.get(i));
         }
         else
         {
            // Ports after the fourth are shifted down
            for (int i=0; i<numPorts; i++)
            {
               // For seven or more ports, ports 4 onward drop by twice the gap between mini
               // spacing and mini height. With spacing 12 and height 8, port 5's y is miniYOffset
               // + 60 + 8.
               int verticalShift = 0;
                 if(i > 3)
                 {
                     verticalShift = (cardPainter.getMiniOpticonYSpacing() - 
                       cardPainter.getMiniPortHeight())*2;
                 }

               portGraphics[i] = createPortGraphic(
                  cardPainter.getMultiPortOpticonXOffset() +
                  cardPainter.getOpticonXSpacing()*i,
                  cardPainter.getMiniOpticonYOffset() +
                  cardPainter.getMiniOpticonYSpacing()*i + verticalShift,
                  cardPainter.getMiniPortWidth(),
                  cardPainter.getMiniPortHeight(),
                  (PortModel)ports.get(i));
            }
         }

         if (hasProvisionedCard())
         {
            // The initial update shows existing alarms immediately rather than after the next
            // event.
            alarmStore.enablePortAlarmsStatus(cardModel.getModuleModel());
            update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
         }
      }
   }

   protected List getPorts()
   {
      // Default source of ports. Because the constructor calls this, an override must not depend
      // on subclass fields.
      return getModel().getChildren();
   }

   @Override
   public String getTooltipText(MouseEvent event)
   {
      // Exceptions from the lookup, including a null array, are logged and turn into no tooltip.
      try
      {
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

      if(event instanceof AlarmStatus && portGraphics!=null)
      {
        // Each port receives the shared alarmStore and reads its own state from it.
        for(int i=0; i<portGraphics.length; i++){
          if(portGraphics[i]!=null) {
            portGraphics[i].update(observable, alarmStore);
          }
        }
      }
   }

   @Override 
   public void dispose()
   {
      // Alarms stop before the parent disposes. The graphics are then released and the array
      // nulled so paint and update skip them.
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

   public void actionPerformed(ActionEvent e)
   {
      if(e.getSource() instanceof JMenuItem)
      {
         // Non-menu sources are ignored, and other menu commands go to the parent.
         if(e.getActionCommand().equals(CHANGE_CARD_TYPE))
            new ChangeCardDialog(JOptionPane.getFrameForComponent(parent),
               (ModuleModel)getModel());
         else
            super.actionPerformed(e);
      }
   }

   protected String getStateString()
   {
      // A null state gives an empty string instead of passing null to the OCN formatter.
      if(eqState==null)
         return "";
      return ElementDefaults.eqStateToOCNString(eqState);
   }

   @Override
   public void paintIcon(Component c, Graphics g, int x, int y)
   {
      Graphics2D g2 = (Graphics2D)g;
      super.paintIcon(c, g2, x, y);

      // draw ports
      if(portGraphics!=null)
      for(int i=0; i<portGraphics.length; i++)
      {
         // Ports are drawn after the card body so they appear on top.
         portGraphics[i].draw(g2);
      }
   }


   /**
    * Used for the single-port and two-to-six layouts, which keep the graphic's own default size.
    * Subclasses may return a different OpticalPortGraphic.
    */
   protected OpticalPortGraphic createPortGraphic(int xOffset, int yOffset, PortModel portModel)
   {
      return new OCNPortGraphic(this, xOffset, yOffset, portModel);
   }

   /**
    * Used for the seven-plus layout so each port gets the painter's mini width and height.
    */
   protected OpticalPortGraphic createPortGraphic(int xOffset, int yOffset, int width, int height, PortModel portModel)
   {
      return new OCNPortGraphic(this, xOffset, yOffset, width, height, portModel);
   }

}
