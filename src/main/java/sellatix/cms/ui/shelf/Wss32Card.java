/*
 * Draws a two-slot WSS card on the shelf. It builds one MuxDmxPortGraphic for each child port of a
 * module model and places the ports on square cells a quarter of the card width across. After
 * placing the ports it hooks up port alarms when the card is provisioned. When painting, it draws
 * connectors for every port except the PT ports.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.OpticsPortModel;
import sellatix.cms.model.ParserIfName;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.List;

public class Wss32Card extends AbstractMuxDmxCard {

  public Wss32Card(EntityModel cardModel, AbstractShelfLayout shelfLayout, SDebug db) {
    super(cardModel, shelfLayout, db);
  }
  
  /**
   * The loop places every child except the last one, which is always placed afterwards at a fixed
   * position.
   */
  protected void addPortGraphics(EntityModel cardModel) {
    if (!(cardModel instanceof ModuleModel)) return;
    List portModels = cardModel.getChildren();
    numPorts = portModels.size();
    portGraphics = new MuxDmxPortGraphic[numPorts];
    
    int pt      = 0;
    int add =   0;
    int drop =  0;
    int exp =   0;
    int com0 =  0;
    int com1 =  0;
    
    // Size of each square port cell; for example, a card width of 84 gives (84 - 4) / 4 = 20.
    int tempWidth = (cardPainter.getCardWidth() - 4)/4;
    
    int index = 0;
    int x; 
    int y;
    for (int i=0; i < numPorts -1 ;i++) {
      index = i;
      int ag = 1;
      if (new ParserIfName((OpticsPortModel)portModels.get(i)).isPTport()) {
        // PT ports are shifted back by 32 so that they reuse the grid positions of the first 32
        // ports.
        index -=32;
        ag = 1;
      }
      int xi = (index)%8;
      int yi = (index)/8;

      // Each group of 8 ports fills two rows of 4 cells, and each further group moves down by 20
      // plus the cell size. For example, index 13 gives xi = 5 and yi = 1, so x = 27 + w and y =
      // offset + 20 + w + w.
      x = 27 + (tempWidth)*(xi%4);
      y = cardPainter.getMiniOpticonYOffset()+20*(yi) + (tempWidth)*(xi/4)+(tempWidth)*ag; 
      // Patch for line ports
      if (new ParserIfName((OpticsPortModel)portModels.get(i)).isLINEport() ) {
        // Line ports are counted from child 64 and laid out in pairs, odd offsets on the left. For
        // example, child 64 goes to x = 27 + w, y = offset + w + 80, and child 65 goes to x = 27
        // on the same row.
        int linInd = (i - 64);
        x = 27 + (tempWidth)*((linInd +1)%2);
        y = cardPainter.getMiniOpticonYOffset()+(tempWidth)*((linInd)/2 + 1) + 80; 
      }
      portGraphics[i] = new MuxDmxPortGraphic(this, x,y, tempWidth,tempWidth, (OpticsPortModel)portModels.get(i));
      
    }
    // The last child takes the right-hand column one cell above the first line port, at y = offset
    // + 80.
    x = 27 + (tempWidth)*((0+1)%2);
    y = cardPainter.getMiniOpticonYOffset()+(tempWidth)*((0)/2 +0) + 80; 
    portGraphics[(numPorts -1)] = new MuxDmxPortGraphic(this, x,y, tempWidth,tempWidth, (OpticsPortModel)portModels.get(numPorts -1));
      
    if (hasProvisionedCard()) {
      alarmStore.enablePortAlarmsStatus((ModuleModel)cardModel);
      update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
    }
  }
  
  protected void initSlotsOccupied() {
    // The card spans two slots, and initWidth and getSlotDim multiply the card width by this
    // count.
    setSlotsOccupied(2);
  }

  protected int initWidth() {
    return cardPainter.getCardWidth()*getSlotsOccupied();
  }

  protected Dimension getSlotDim(int slot) {
    return new Dimension(initWidth(), cardPainter.getCardHeight());
  }

  /* (non-Javadoc)
   * @see javax.swing.Icon#paintIcon(java.awt.Component, java.awt.Graphics, int, int)
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {
    Graphics2D g2 = (Graphics2D) g;
    super.paintIcon(c, g2, x, y);
    
    if (portGraphics != null) {
      for (int i = 0; i < portGraphics.length; i++) {
        // PT ports get no connector drawn, although they still have graphics.
        if ((portGraphics[i] != null) && (!(new ParserIfName(portGraphics[i].getPortModel()).isPTport())) ) portGraphics[i].drawOnlyOneConnector(g2, false, true);
      }
    }
    
  }
}
