/*
 * Draws an amplifier card that spans two slots for the _OPT_AMP_L type, so its width is the card
 * width times the slot count. Port graphics are placed in a staggered two-column pattern, and each
 * is linked to the port model chosen through OadmLCardView.AMP_L_PORT_MODEL_ARRAY. Alarms are
 * enabled only for a provisioned card. After the inherited painting, each port that is not a PT
 * port gets a single connector drawn.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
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

public class AmplifierDoubleCard extends AmplifierCard {
  /** Constructor: Use the model's equipment type, to determine number of slots occupied.
    * @param model Holds the equipment type
    * @param db	The debug output.
    */
  public AmplifierDoubleCard(EntityModel model, AbstractShelfLayout shelfLayout, SDebug db) {
    super(model,shelfLayout,db);
  }

  /**
   * Even ports sit 6 pixels left of their column and odd ports 6 right. An even port's row is i
   * steps of startingY - 7. An odd port's row comes from ampTeam, which is 0, 2, 4 on successive
   * odd ports, so ports 2 and 3 both get initialY + 2 * (startingY - 7).
   */
  protected void addPortGraphics(EntityModel parent) {
    if (parent instanceof ModuleModel) {
      List ports = parent.getChildren();
      int numPorts = ports.size();
      portGraphics = new AmplifierPortGraphic[numPorts];
      int height = cardPainter.getMiniPortHeight();
      int width = cardPainter.getMiniPortWidth();
      int startingX = cardPainter.getMultiPortOpticonXOffset()
          + getMoreMultiPortOpticonXOffset();
      int startingY = cardPainter.getMiniOpticonYSpacing();
      int initialY = cardPainter.getMiniOpticonYOffset();
      int xSpacing = cardPainter.getOpticonXSpacing();
      int ampTeam = 0;
      for (int i = 0; i < numPorts; i++) {
        if ( i % 2 == 0 ) {
          int optX = startingX + xSpacing * i - 6;
          int optY = initialY + ((startingY-7)*i);
          // Graphic i shows the child at AMP_L_PORT_MODEL_ARRAY[i], not child i, so the array
          // needs at least numPorts entries.
          portGraphics[i] = new AmplifierPortGraphic(this,
              optX,
              optY,
              width,
              height,
              (OpticsPortModel) ports.get( OadmLCardView.AMP_L_PORT_MODEL_ARRAY[i] ));
        } else {
          int optX = startingX + xSpacing * i + 6;
          int optY = initialY + ((startingY-7)*ampTeam);
          portGraphics[i] = new AmplifierPortGraphic(this,
              optX,
              optY,
              width,
              height,
              (OpticsPortModel) ports.get( OadmLCardView.AMP_L_PORT_MODEL_ARRAY[i] ));
          ampTeam += 2;
        }
      }
      if (hasProvisionedCard()) {
        alarmStore.enablePortAlarmsStatus((ModuleModel)parent);
        // Pushes the current alarm status at once rather than waiting for a change.
        update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
      }
    }
  }

  protected void initSlotsOccupied() {
    // Only _OPT_AMP_L sets a count here; other types keep whatever count was set before.
    switch (getEqType()) {
      case eEqType._OPT_AMP_L: setSlotsOccupied(2); break;
    }
  }

  protected int getMoreMultiPortOpticonXOffset() {
    return 25;
  }

  /**
   * For example, two slots give twice the single card width.
   */
  protected int initWidth() {
    return (cardPainter.getCardWidth() * getSlotsOccupied());
  }

  /**
   * Every slot reports the full card size, whatever the slot number.
   */
  protected Dimension getSlotDim(int slot) {
    return new Dimension(initWidth(), cardPainter.getCardHeight());
  }

  public void paintIcon(Component c, Graphics graphics, int x, int y) {
    Graphics2D g2d = (Graphics2D) graphics;
    super.paintIcon(c, g2d, x, y);
    // Draw a single connector on every port that is not a PT port
      if (portGraphics != null) {
        for (int i = 0; i < portGraphics.length; i++) {
          if (portGraphics[i] != null) {
            if (new ParserIfName(portGraphics[i].getPortModel()).isPTport()) {
              continue;
            }
            portGraphics[i].drawOnlyOneConnector(g2d, true, false);
          }
        }
      }
  }
}
