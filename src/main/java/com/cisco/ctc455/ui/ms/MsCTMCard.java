/*
 * Draws the graphic for a card labelled "C/T/M" by painting the inherited blank FMEC card and then
 * adding three connectors stacked near its top and a pin connector near its bottom. The
 * constructor builds each connector once, with fixed sizes, and paintIcon places them at offsets
 * derived from those same sizes.
 */
package com.cisco.ctc455.ui.ms;

import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import com.cisco.ctc455.ui.shelf.PinConnector;
import com.cisco.ctc455.ui.shelf.SMZConnector;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class MsCTMCard extends MsFmecBlankCard {

  protected static final int OFFSET = 2;

  private static final int OFFSET_X = 6;

  private static final int OFFSET_Y = 1;

  private static final int CONNECTOR_HEIGHT = 3;

  private static final int CONNECTOR_WIDTH = 5;

  private static final int POWER_OFFSET_X = 6;

  private static final int POWER_WIDTH = 5;

  private static final int POWER_HEIGHT = 10;

  private static final int RJ_HEIGHT = 3;

  private static final int LAN_HEIGHT = 3;

  private static final int GAP = 2;

  private SMZConnector smzConnector;

  private SMZConnector rjConnector;

  private SMZConnector lanConnector;

  private PinConnector power;

  /**
   * Builds the debug channel tagged with the slot number, sets the label, and creates the
   * connectors whose heights paintIcon uses for stacking.
   */
  public MsCTMCard(EntityModel entityModel, AbstractShelfLayout msLayout) {
    super(entityModel, msLayout, new SDebug(AbstractShelfLayout.db, "CTMCard:" + entityModel.getSlot()));
    entityM.setEqLabel("C/T/M");
    smzConnector = new SMZConnector(this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT);
    rjConnector = new SMZConnector(this, CONNECTOR_WIDTH, RJ_HEIGHT);
    lanConnector = new SMZConnector(this, CONNECTOR_WIDTH, LAN_HEIGHT);
    power = new PinConnector(this, POWER_WIDTH, POWER_HEIGHT, true);
  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    // The base card is painted first so the connectors are drawn on top of it.
    super.paintIcon(c, g, x, y);
    Graphics2D g2d = (Graphics2D) g;
    AffineTransform oldTx = g2d.getTransform();
    AffineTransform tx = g2d.getTransform();

    smzConnector.draw(g2d, OFFSET_X, OFFSET_Y);
    // The second connector starts below the first plus a gap: 1 + 3 + 2 = 6.
    int offsetY = OFFSET_Y + CONNECTOR_HEIGHT + GAP;
    rjConnector.draw(g2d, OFFSET_X, offsetY);
    // The third connector starts below the second plus a gap: 1 + 3 + 2 + 3 + 2 = 11.
    offsetY = OFFSET_Y + CONNECTOR_HEIGHT + GAP + RJ_HEIGHT + GAP;
    lanConnector.draw(g2d, OFFSET_X, offsetY);
    // The power connector's bottom edge sits two units above FMEC_HEIGHT, so its top is
    // FMEC_HEIGHT - 12.
    power.draw(g2d, POWER_OFFSET_X, this.FMEC_HEIGHT - 1 - 1 - POWER_HEIGHT);
    // Restores the transform taken before drawing, so any transform change made while drawing the
    // connectors does not carry into later painting.
    g2d.setTransform(oldTx);
  }
}
