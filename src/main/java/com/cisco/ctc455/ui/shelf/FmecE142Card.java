/*
 * Draws an E1-42 style FMEC front panel as columns of pin connectors, two stacked per occupied
 * slot. The constructor builds one PinConnector pair per slot and marks the pair for an optional
 * protection slot as unfilled. paintIcon then walks the pairs left to right, skipping unfilled
 * ones while still advancing the column position.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

public class FmecE142Card extends FmecBlankCard {
  protected static final int OFFSET_X = 12;
  protected static final int OFFSET_Y = 5;
  protected static final int CONNECTOR_WIDTH = 13;
  /**
   * Two connectors are stacked with OFFSET_Y above, between and below them, so three offsets are
   * subtracted and the rest is halved.
   */
  protected static final int CONNECTOR_HEIGHT =
      (FMEC_HEIGHT - 3 * OFFSET_Y) / 2;
  protected static final int NO_PROTECTION_SLOT = -1;

  /**
   * Sized when field initializers run, after the superclass constructor, from the slotsOccupied
   * value at that moment.
   */
  protected PinConnector[] connectors = new PinConnector[slotsOccupied * 2];

  public FmecE142Card(EntityModel m, AbstractShelfLayout sl) {
    this(m, sl, new SDebug(AbstractShelfLayout.db, "FmecE142Card:" + m.getSlot()), "FmecE142Card");
  }

  public FmecE142Card(EntityModel m, AbstractShelfLayout sl, SDebug db,
      String LABEL) {
    this(m, sl, db, LABEL, NO_PROTECTION_SLOT);
  }

  public FmecE142Card(EntityModel m, AbstractShelfLayout sl, SDebug db,
      String LABEL, int protectionSlot) {
    super(m, sl, db, LABEL);
    for (int i = 0; i < connectors.length; i++) {
      // Pair index i / 2 is filled unless it equals protectionSlot - 1. With NO_PROTECTION_SLOT
      // that value is -2, so every pair is filled.
      connectors[i] = new PinConnector(this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT,
          (i / 2) != (protectionSlot - 1));
      connectors[i].setColumnOfPins(4);
    }
  }

  protected void initSlotsOccupied() {
    if (entityM instanceof ModuleModel) {
      setSlotsOccupied(((ModuleModel) entityM).getSlotsOccupied());
    }
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    super.paintIcon(c, g, x, y);
    Graphics2D g2d = (Graphics2D) g;
    int postion = OFFSET_X;
    // connectors come in pairs, an upper and a lower one per column
    for (int i = 0; i < connectors.length; i++) {
      if (connectors[i].isFilled()) {
        connectors[i].draw(g2d, postion, OFFSET_Y);
        i++;
        connectors[i].draw(g2d, postion, OFFSET_Y + 5 + CONNECTOR_HEIGHT);
      }
      else {
        i++;
      }
      // Each column takes 37 px (12 + 13 + 12), so columns start at x 12, 49, 86 and so on, even
      // after a skipped pair.
      postion += 2 * OFFSET_X + CONNECTOR_WIDTH;
    }
  }
}
