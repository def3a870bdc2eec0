package com.cisco.ctc310cl.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardGraphic;
import sellatix.util.SDebug;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * A placeholder for empty card slots.
 */
public class FillerCard extends CardGraphic{

  /**
   * Used for generating a panel displayed when a slot is empty.
   *
   */
  public FillerCard(
    EntityModel parent,
    AbstractShelfLayout parentLayout,
    SDebug db){

      super(parent, parentLayout, db);
  }

  /**
   * @todo - The special handling for the Filler / Extender card should be moved to
   * CardPainter
   */
  public void paintIcon(Component c, Graphics g, int x, int y) {
    final Graphics2D g2 = (Graphics2D) g;
    // currentColor and cardPainter come from the superclass and must be set before painting.
    g2.setColor(currentColor);
    g2.fill(cardPainter.getMainRectangle());
    g2.setColor(Color.black);
    g2.drawString(getEqLabel(), CardPainter.NAME_X_OFFSET, CardPainter.NAME_Y_OFFSET);
    g2.draw(CardPainter.extractorLine1);
    g2.draw(CardPainter.extractorLine2);
    g2.draw(CardPainter.extractorArc1);
    g2.draw(CardPainter.extractorLine3);
    g2.draw(CardPainter.extractorArc2);
  }
}
