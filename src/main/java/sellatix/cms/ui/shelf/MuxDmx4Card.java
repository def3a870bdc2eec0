/*
 * Places mux/demux port graphics for a card whose ports come in pairs: even indices on the left
 * and odd ones on the right, two ports per row. Positions come from the cardPainter metrics. Alarm
 * status is pushed once all graphics exist on a provisioned card, and paintIcon draws the card and
 * then one connector per port.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

public class MuxDmx4Card extends AbstractMuxDmxCard
{
    // Constructor
    public MuxDmx4Card(EntityModel modelM, AbstractShelfLayout parent,
            SDebug ll)
    {
        super(modelM, parent, ll);
    }
    
     /**
      * An even index i gets x = xOffset + xSpacing*i - 6 and y = yOffset + Y_Init_Point +
      * (ySpacing - 7)*i, with Y_Init_Point 19 for i up to 2 and 20 beyond. An odd index uses + 6
      * instead of - 6 and portX = i - 1 in place of i, so port 3 shares port 2's row at y =
      * yOffset + 19 + 2*(ySpacing - 7).
      */
     protected void addPortGraphics(EntityModel model)
     {
        if (!(model instanceof ModuleModel))
            return;

        List portModels = model.getChildren();
        numPorts = portModels.size();

        portGraphics = new MuxDmxPortGraphic[numPorts];

        for (int i = 0; i < numPorts; i += 2)
        {
            Y_Init_Point = (i > 2) ? 20 : 19;

            portGraphics[i] = new MuxDmxPortGraphic(this,
                (cardPainter.getMultiPortOpticonXOffset()
                + cardPainter.getOpticonXSpacing() * i) - 6,
                cardPainter.getMiniOpticonYOffset()+ Y_Init_Point + ((cardPainter.getMiniOpticonYSpacing() -7)* i),
                    cardPainter.getMiniPortWidth(),
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel) portModels.get(i));
        }
          // portX steps by 2 per odd port, tracking the even index on the same row; portY stays 0.
          int portX = 0;
        int portY = 0;

        for (int i = 1; i < numPorts; i += 2)
        {
           Y_Init_Point = (i>3) ? 20 : 19;     
            portGraphics[i] = new MuxDmxPortGraphic(this,
                (cardPainter.getMultiPortOpticonXOffset()
                    + cardPainter.getOpticonXSpacing() * i) + 6,
                cardPainter.getMiniOpticonYOffset() + Y_Init_Point + ((cardPainter.getMiniOpticonYSpacing() -7)* (portX) + portY),
                    cardPainter.getMiniPortWidth(),
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel) portModels.get(i));
                portX +=2;
                
        }
        
        // Same alarm hookup as the 32-port card, done after every graphic is built so that the
        // update covers all ports.
        if(hasProvisionedCard())
        {
            alarmStore.enablePortAlarmsStatus((ModuleModel)model);  
            this.update(alarmStore.getAlarmStatusObservable(),alarmStore.getAlarmStatus());
        }
     }
     
      /**
       * Draws the card, then each non-null port graphic's connector, with the third flag true once
       * numPorts reaches 11.
       */
      public void paintIcon(Component c, Graphics g, int x, int y)
    {
        Graphics2D g2d = (Graphics2D) g;
        
        super.paintIcon(c, g2d, x, y);
        
        if (portGraphics != null)
        {
              for (int i = 0; i < portGraphics.length; i++)
            {
               if (numPorts <11)  
               {
                     if (portGraphics[i]!=null)portGraphics[i].drawOnlyOneConnector(g2d, false, false);
               }
               else
                   if (portGraphics[i]!=null)portGraphics[i].drawOnlyOneConnector(g2d, false, true);
            }
        }
        
    }
}
