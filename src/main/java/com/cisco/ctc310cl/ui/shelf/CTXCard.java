/*
 * Draws the face of a CTX card on the shelf view. The constructor makes one PpmSlot per
 * pluggable-slot descendant of the card's model and, for a provisioned card, starts port alarm
 * monitoring. paintIcon lets the superclass draw the base card, then draws connectors, numbered
 * pluggable slots, five RJ45 outlines and six DS3/EC1 circles in black. getTooltipText asks the
 * slot under the mouse first, then the superclass.
 */
package com.cisco.ctc310cl.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.ui.ppm.PpmSlot;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.geom.RoundRectangle2D;
import java.util.List;

public class CTXCard extends CardGraphic {

  private PpmSlot[] ppmSlots = null;

  private static final int LG_PORT_RADIUS = 10;
private static final int SM_PORT_RADIUS = 7;

  public CTXCard(EntityModel parent, AbstractShelfLayout parentLayout) {

    super(parent,
          parentLayout,
          new SDebug(AbstractShelfLayout.db, "CTXCard"));
    // Runs after super so that the inherited entityM, parent, db and alarmStore it reads are
    // already set.
    createChildren();
  }

  private void createChildren() {
    // 149 is the equipment type of the pluggable slots
    List ppmList = entityM.getDescendantsOfEqType(eEqType._PPM_SLOT);

    // instantiate the PluggableSlots
    ppmSlots = new PpmSlot[ppmList.size()];
    // List order fixes placement: entry i goes to getPpmBounds(i) and is later labelled i + 1.
    for (int i = 0; i < ppmList.size(); i++) {
      PluggableSlotModel psm = (PluggableSlotModel) ppmList.get(i);
      ppmSlots[i] = new PpmSlot(psm, parent, db, getPpmBounds(i));
    }

    if (hasProvisionedCard()) {
      /*
       * the card has been provisioned, start monitoring
       * the various alarms and dominant alarm severity
       */
      alarmStore.enablePortAlarmsStatus((ModuleModel) entityM);
      // Applies the current alarm status at once by calling update with the status observable and
      // its current value.
      update(alarmStore.getAlarmStatusObservable(), alarmStore.getAlarmStatus());
    }
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    super.paintIcon(c, g, x, y);

    final Graphics2D g2 = (Graphics2D) g;
    g2.setFont(g2.getFont().deriveFont(Font.BOLD));
    g2.addRenderingHints(new RenderingHints(
        RenderingHints.KEY_ANTIALIASING,
        RenderingHints.VALUE_ANTIALIAS_ON));

    final Font font = g2.getFont();
    // The caller's colour is kept here and restored at the end, since everything below draws in
    // black.
    final Color clr = g2.getColor();

    g2.setColor(Color.black);

    // paint card port stuff
    paintWbeConnector(g2, 5);
    paintBbeHighDensityDs3Connector(g2, 51);

    if (ppmSlots != null) {
      // paint the pluggable slots
      for (int i = 0; i < ppmSlots.length; i++) {
        if (ppmSlots[i] != null) {
          ppmSlots[i].draw(g2);

          Rectangle bounds = getPpmBounds(i);
          // Centres the number under its slot: slot 0 at (130, 40, 26, 23) gives x 143 and
          // baseline 73.
          float x1 = (float) (bounds.getX() + (bounds.getWidth() / 2.0));
          float y1 = (float) (bounds.getY() + bounds.getHeight() + 10);
          drawLabel(g2, String.valueOf(i + 1), x1, y1);
        }
      }
    }

    // leftRJ45 is 170, so the 25-pixel RJ45 boxes start at x 200, 230, 260, 290 and 320.
    final int leftRJ45 = 140 + 30;
    CardPainter.paintRJ45(g2, "LAN", leftRJ45 + 30);
    CardPainter.paintRJ45(g2, "BITS", leftRJ45 + 60);
    CardPainter.paintRJ45(g2, "ALARM", leftRJ45 + 90);
    CardPainter.paintRJ45(g2, "CRAFT", leftRJ45 + 120);
    CardPainter.paintRJ45(g2, "UDC", leftRJ45 + 150);

    // draw 6 pairs of DS3 & EC1
    paintDs3Connectors(g2, 125);

    g2.setColor(clr);
  }

  /**
   * Draws three pairs of double circles, 20 pixels wide, at top 3. With left 125 they start at x
   * 125, 165, 195, 235, 265 and 305, and each pair's number, DS3 and EC1 labels sit 17 pixels left
   * of its second circle.
   */
  private void paintDs3Connectors(final Graphics2D g2, int left) {
    int count = 6;
    int top = 3;
    int xOffset = left;
    int miniXOffset = 30;
    int xOffsetPerPair = 40;

    for (int i = 0; i < count; i++) {
      if (i % 2 > 0) {
        xOffset += xOffsetPerPair;
        final int fontOffset = xOffset - 17;
        drawLabel(g2, String.valueOf((i + 1) / 2), fontOffset + 3, top + 6);
        drawLabel(g2, "DS3", fontOffset, top + 13);
        drawLabel(g2, "EC1", fontOffset, top + 20);
      }
      else {
        xOffset += ((i == 0) ? 0 : miniXOffset);
      }

      g2.drawArc(xOffset, top, 20, 20, 0, 360);

      final int xOffsetForCircle = xOffset + 3;
      g2.drawArc(xOffsetForCircle, top + 3, 14, 14, 0, 360);
    }
  }

  private void paintWbeConnector(final Graphics2D g2, final int xOffset) {
    final int height = 20;
    final int top = 45;
    final RoundRectangle2D wbeRect = new RoundRectangle2D.Double(xOffset, top,
        120, height, 5, 5);

    drawLabel(g2, "DS1(1-21)", xOffset + 40, top + height + 10);
    g2.draw(wbeRect);
  }

  private void paintBbeHighDensityDs3Connector(final Graphics2D g2,
      final int xOffset) {
    final int height = 15;
    final int top = 15;
    final RoundRectangle2D bbeRect = new RoundRectangle2D.Double(xOffset, top,
        60, height, 5, 5);

    drawLabel(g2, "EXPANSION", xOffset + 10, top + height + 10);
    g2.draw(bbeRect);
  }


  /**
   * Used by both createChildren and paintIcon, so slots and their numbers line up; slot 2 starts
   * at x 192.
   */
  protected Rectangle getPpmBounds(int pos) {
    return new Rectangle(130 + (31 * pos), 40, 26, 23);
  }

  /**
   * to return correct tooltip region
   */
  public String getTooltipText(MouseEvent ev) {
    // Any exception, in the slot search or in the superclass call, is logged through db with a
    // stack trace when debugging is on, and null (no tooltip) is returned.
    try{
      for (int i = 0; i < ppmSlots.length; i++) {
        if(ppmSlots[i].contains(ev.getPoint())) {
          return ppmSlots[i].getTooltipText(ev);
        }
      }

      return super.getTooltipText(ev);
    }catch (Exception e) {
      db.println("exception in getTooltipText: " + e);
      if(db.on()) SDebug.printStackTrace(e);
    }
    return null;
  }

  /**
   * Draws at 7 points, derived from the current font, then puts that font back so callers keep it.
   */
  private void drawLabel(final Graphics2D g2, final String label, final float x,
      final float y) {
    final Font font = g2.getFont();
    final Font mini_font = font.deriveFont((float) 7.0);
    g2.setFont(mini_font);
    g2.drawString(label, x, y);
    g2.setFont(font);
  }

}
