/*
 * Draws an FMEC-T54 front panel as a vertical stack of SMZ connectors. The constructor picks the
 * E1 or E3 variant from the model's equipment type, writes the matching label into the model and
 * creates seven or six connectors. paintIcon draws the blank card first, then the stack.
 */
package com.cisco.ctc455.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.EntityModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.util.SDebug;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

public class FmecSMZCard extends FmecBlankCard {
  private static final int CONNECTOR_GROUP = 7;
  private static final int CONNECTOR_GROUP_E3 = 6;
  private static final int OFFSET_X = 12;
  private static final int OFFSET_Y = 4;
  private static final int CONNECTOR_HEIGHT = 8;
  private static final int CONNECTOR_WIDTH = 13;
  private SMZConnector[] connectors;

  public FmecSMZCard(EntityModel m, AbstractShelfLayout sl) {
    super(m, sl, new SDebug(AbstractShelfLayout.db, "FmecSMZCard:" + m.getSlot()));
    // Any equipment type other than the E1 one gets the E3 label and six connectors.
    if (m.getEqType() == eEqType._FMEC_SMZ_E1_CARD) {
      entityM.setEqLabel("FMEC-T54-E1");
      connectors = new SMZConnector[CONNECTOR_GROUP];
    }
    else {
      entityM.setEqLabel("FMEC-T54-E3");
      connectors = new SMZConnector[CONNECTOR_GROUP_E3];
    }

    for (int i = 0; i < connectors.length; i++) {
      connectors[i] = new SMZConnector(this, CONNECTOR_WIDTH, CONNECTOR_HEIGHT);
    }

  }

  public void paintIcon(Component c, Graphics g, int x, int y) {
    super.paintIcon(c, g, x, y);
    Graphics2D g2d = (Graphics2D) g;
    g2d.getTransform();
    AffineTransform save = g2d.getTransform();
    // Spare height left after seven 8 px rows plus one connector height, divided into six gaps
    // between rows.
    int offset = (FMEC_HEIGHT - CONNECTOR_GROUP * 8 - CONNECTOR_HEIGHT) / 6;
    for (int i = 0; i < connectors.length; i++) {
      // Row i sits at y = 4 + (8 + offset) * i.
      connectors[i].draw(g2d, OFFSET_X, OFFSET_Y + CONNECTOR_HEIGHT * i
          + offset * i);
    }
    g2d.setTransform(save);
  }
}
