/*
 * Draws a two-slot mux/demux card whose port graphics are placed in eight groups, by the remainder
 * of each port index mod 8. addPortGraphics builds one MuxDmxPortGraphic per child model,
 * computing pixel positions from the cardPainter metrics, then pushes the current alarm status
 * when a card is provisioned. paintIcon draws the card through the superclass and then each port's
 * single connector. The slot count set in initSlotsOccupied feeds initWidth, and through it
 * getSlotDim, so the three stay consistent.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

public class MuxDmx32Card extends AbstractMuxDmxCard
{
    // Constructor
    public MuxDmx32Card (EntityModel modelM, AbstractShelfLayout parent, SDebug ll)
    {
        super(modelM, parent, ll);
    }
     
     /**
      * Each of the eight loops places the indices k, k+8, k+16 and onward, for k from 0 to 7.
      * Within a loop, Y_Init_Point starts at 0 and gains 10 per step while incrementVar counts
      * steps, so row r = i/8 sits at y = yOffset + 10r + r*(ySpacing - 7). For index 17 (k=1, r=2)
      * that gives yOffset + 20 + 2*(ySpacing - 7). Every child must be an OpticsPortModel, or the
      * cast throws ClassCastException; a model that is not a ModuleModel returns without touching
      * portGraphics.
      */
     protected void addPortGraphics (EntityModel model)
     {
         int portX = 0;
         int incrementVar = 0;
         if (!(model instanceof ModuleModel)) return;

        List portModels = model.getChildren();
        numPorts = portModels.size();
        portGraphics = new MuxDmxPortGraphic[numPorts];

        // Group k=0 uses x = xOffset + xSpacing*i - 6, so x keeps growing with i from one row to
        // the next. portX is reset to 0 each time and never changes, so it adds nothing to y.
        for (int i=0; i<numPorts; i+=8)
        {
            // Y_Init_Point is an inherited field; resetting it at the first index of each loop
            // keeps its value on entry, and the previous loop's total, out of this group.
            if(i>0){
                Y_Init_Point += 10;
                portX = 0;
            }   else{
                portX = 0;
                Y_Init_Point = 0;
            }
  
            // Width is the painter's mini port width less 9; height is the mini port height
            // unchanged.
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    (cardPainter.getMultiPortOpticonXOffset() +
                            (cardPainter.getOpticonXSpacing() * i ) - 6),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            // incrementVar multiplies the reduced spacing ySpacing - 7 for the next row of this
            // group.
            incrementVar++;
        }

        // Reset before each later group so that its row count starts over.
        incrementVar = 0;
        portX = 0;

        // Groups k=1 to 7 use x = xOffset + xSpacing*i - 5 + 7k. Index 9 gets xOffset + 9*xSpacing
        // + 2, and index 10 gets xOffset + 10*xSpacing + 9.
        for (int i=1; i<numPorts; i+=8){
            if(i>1){
                Y_Init_Point += 10;
            }
            else{
                portX = 0;
                Y_Init_Point = 0;
            } 
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    ((cardPainter.getMultiPortOpticonXOffset() +
                            (cardPainter.getOpticonXSpacing() * i - 5)) +
                        (7) ),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            incrementVar++;
        } 

        incrementVar = 0;
        portX = 0;

        for (int i=2; i<numPorts; i+=8){
            if(i>2){
                Y_Init_Point += 10;
            }
            else{ 
                portX = 0;
                Y_Init_Point = 0;
            } 
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    ((cardPainter.getMultiPortOpticonXOffset()+
                            (cardPainter.getOpticonXSpacing()*i-5)) +
                        (14)),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point 
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            incrementVar++;
        } 

        incrementVar = 0;
        portX = 0;

        for (int i=3; i<numPorts; i+=8){
            if(i>3){
                Y_Init_Point += 10;
            }
            else{ 
                portX = 0;
                Y_Init_Point = 0;
            } 
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    ((cardPainter.getMultiPortOpticonXOffset()+
                            (cardPainter.getOpticonXSpacing()*i-5)) +
                        (21)),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            incrementVar++;
        }

        incrementVar = 0;
        portX = 0;

        for (int i=4; i<numPorts; i+=8){
            if(i>4){
                Y_Init_Point += 10;
            }
            else{ 
                portX = 0;
                Y_Init_Point = 0;
            } 
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    ((cardPainter.getMultiPortOpticonXOffset()+
                            (cardPainter.getOpticonXSpacing()*i-5)) +
                        (28)),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            incrementVar++;
        } 

        incrementVar = 0;
        portX = 0;

        for (int i=5; i<numPorts; i+=8){
            if(i>5){
                Y_Init_Point += 10;
            }
            else{ 
                portX = 0;
                Y_Init_Point = 0;
            } 
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    ((cardPainter.getMultiPortOpticonXOffset()+
                            (cardPainter.getOpticonXSpacing()*i-5)) +
                        (35)),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            incrementVar++;
        } 

        incrementVar = 0;
        portX = 0;

        for (int i=6; i<numPorts; i+=8){
            if(i>6){
                Y_Init_Point += 10;
            }
            else{ 
                portX = 0;
                Y_Init_Point = 0;
            } 
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    ((cardPainter.getMultiPortOpticonXOffset()+
                            (cardPainter.getOpticonXSpacing()*i-5)) +
                        (42)),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            incrementVar++;
        } 

        incrementVar = 0;
        portX = 0;

        for (int i=7; i<numPorts; i+=8){
            if(i>7){
                Y_Init_Point += 10;
            }
            else{ 
                portX = 0;
                Y_Init_Point = 0;
            } 
            portGraphics[i] = new MuxDmxPortGraphic(this,
                    ((cardPainter.getMultiPortOpticonXOffset()+
                            (cardPainter.getOpticonXSpacing()*i-5)) +
                        (49)),
                    (cardPainter.getMiniOpticonYOffset() + Y_Init_Point
                            + ((cardPainter.getMiniOpticonYSpacing() - 7)* (incrementVar) + portX )),
                    cardPainter.getMiniPortWidth() - 9,
                    cardPainter.getMiniPortHeight(),
                    (OpticsPortModel)portModels.get(i));
            incrementVar++;
        }
    
        // Runs after all graphics exist; it enables port alarm status for the module and passes
        // the store's current status to this card's update.
        if(hasProvisionedCard())
        {
            alarmStore.enablePortAlarmsStatus((ModuleModel)model);  
            this.update(alarmStore.getAlarmStatusObservable(),alarmStore.getAlarmStatus());
        }
     }
     
     /**
      * The card always takes two slots.
      */
     protected void initSlotsOccupied()
     {
          setSlotsOccupied(2);
     }
     
      /**
       * Width spans every occupied slot; with two slots it is twice the painter's card width.
       */
      protected int initWidth()
    { 
        return cardPainter.getCardWidth() * getSlotsOccupied();
    }
      
      /**
       * Ignores the slot index and returns the full two-slot width at card height, so each slot
       * reports the whole card's size.
       */
      protected Dimension getSlotDim(int i)
    {
         // account for special layout of muxdmx card sub-modules
        return new Dimension(initWidth(), cardPainter.getCardHeight());
    }
      
      
      /**
       * After the superclass draws the card, each non-null port graphic draws one connector; the
       * third flag is true only when numPorts is 11 or more.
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
